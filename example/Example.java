/*
 * Registers a Map-backed secret source, then reads settings through the PrioritizedVariables
 * singleton and prints each value. A name found nowhere throws IllegalStateException, whose
 * message is printed in place of a value. The secret source is registered before getInstance is
 * first called, the same order PrioritizedVariablesTest uses.
 */
import io.welnetec.variable.PrioritizedVariables;
import io.welnetec.variable.SecretVariables;

import java.util.Map;

/**
 * Uses the library as its caller would: registers a secret source, then reads through
 * PrioritizedVariables.
 */
public class Example {

    enum Setting { PORT }

    public static void main ( final String[] arguments ) {

        // A second registration would throw IllegalStateException, as SecretVariablesTest shows,
        // so this runs once.
        MapSecretVariables.register ( Map.of ( "DATABASE_PASSWORD", "s3cret" ) );

        final PrioritizedVariables variables = PrioritizedVariables.getInstance ();

        System.out.println ( "PORT (application.properties): " + variables.getInt ( "PORT" ) );
        // The constant's name is the key, so this reaches the same entry as the String "PORT"
        // above; the tests read Names.TEST_INT and "TEST_INT" alike.
        System.out.println ( "PORT (by Enum constant): " + variables.getInt ( Setting.PORT ) );
        System.out.println ( "GREETING (environment): " + variables.getString ( "GREETING" ) );
        System.out.println ( "DATABASE_PASSWORD (secret): " + variables.getString ( "DATABASE_PASSWORD" ) );
        System.out.println ( "NAME (in both, the file wins): " + variables.getString ( "NAME" ) );

        try {
            // An absent name throws instead of returning null, so only the message can be printed.
            variables.getString ( "MISSING" );

        } catch ( final IllegalStateException illegalStateException ) {
            System.out.println ( "MISSING: " + illegalStateException.getMessage () );

        } // END try / catch

    }

    /**
     * The caller's secret source, here backed by a Map.
     */
    static final class MapSecretVariables extends SecretVariables {

        private final Map<String, String> secrets;

        /**
         * The constructor is private, so register is the only way to build one.
         */
        private MapSecretVariables ( final Map<String, String> secrets ) {

            this.secrets = secrets;
        }

        static void register ( final Map<String, String> secrets ) {

            instantiate ( new MapSecretVariables ( secrets ) );
        }

        @Override
        public boolean exists ( final String name ) {

            return this.secrets.containsKey ( name );
        }

        @Override
        public String getString ( final String name ) {

            return this.secrets.get ( name );
        }

        @Override
        public boolean isEmpty () {

            return this.secrets.isEmpty ();
        }

    }

}
