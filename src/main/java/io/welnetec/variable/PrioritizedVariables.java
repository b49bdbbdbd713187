/*
 * Merges the other sources into one lookup. getOrigin walks the priority list in order and returns
 * the first source that is non-empty and holds the name, and getString then reads from that source
 * alone, so an earlier source shadows later ones for the same key. The default order is secrets,
 * then application properties, then environment variables; debug properties are consulted only if
 * setPriority lists them. setPriority can succeed once per class loading and replaces the order
 * for every later lookup.
 */
package io.welnetec.variable;

import io.welnetec.sentence.Sentence;
import io.welnetec.sentence.Superlatives;
import io.welnetec.validator.CollectionValidator;
import io.welnetec.validator.Nouns;
import io.welnetec.validator.StringValidator;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PrioritizedVariables extends AbstractSystemProperties {

    /**
     * getOrigin, getString and isEmpty each test every constant, but the order of the constants
     * here has no effect on lookup.
     */
    public enum Origin {
        APPLICATION_PROPERTIES,
        DEBUG_PROPERTIES,
        ENVIRONMENT_VARIABLES,
        SECRET_VARIABLES
    }

    private static final PrioritizedVariables INSTANCE = new PrioritizedVariables ();

    /**
     * Set by the first successful setPriority; every later call throws.
     */
    final static AtomicBoolean PRIORITIZED = new AtomicBoolean ( false );

    /**
     * A name present both as a secret and in application.properties resolves to the secret.
     * List.of makes this list immutable, so the order changes only by replacing the whole list.
     */
    List<Origin> priority =
            List.of(
            Origin.SECRET_VARIABLES,
            Origin.APPLICATION_PROPERTIES,
            Origin.ENVIRONMENT_VARIABLES);

    private PrioritizedVariables () {
        super ( Nouns.PRIORITIZED_VARIABLE );
    }

    @Override
    public boolean exists ( final String name) {

        // A name exists only if some listed source holds it; sources left out of the list are
        // never consulted.
        return this.getOrigin ( name ) != null;
    }

    public static PrioritizedVariables getInstance () {

        return INSTANCE;
    }

    Origin getOrigin ( final String name ) {

        StringValidator.the ( Nouns.ARGUMENT, "name" , name )
                .validate ();

        // Returns early when every listed source is empty, which skips the per-source existence
        // checks.
        if ( this.isEmpty () ) {
            return null;

        } // END if

        // Example: with the default order and a key set only in the environment, secrets and
        // application properties miss, so ENVIRONMENT_VARIABLES is returned.
        for ( final Origin origin : this.priority ) {
            if ( origin == Origin.APPLICATION_PROPERTIES ) {
                if ( !ApplicationProperties.getInstance ()
                        .isEmpty () &&
                     ApplicationProperties.getInstance ()
                             .exists ( name ) ) {
                    return Origin.APPLICATION_PROPERTIES;

                } // END if

            } // END if

            if ( origin == Origin.DEBUG_PROPERTIES ) {
                if ( !DebugProperties.getInstance()
                        .isEmpty () &&
                     DebugProperties.getInstance()
                             .exists ( name )) {
                    return Origin.DEBUG_PROPERTIES;

                } // END if

            } // END if

            if ( origin == Origin.ENVIRONMENT_VARIABLES ) {
                if ( !EnvironmentVariables.getInstance()
                        .isEmpty () &&
                     EnvironmentVariables.getInstance()
                             .exists ( name )) {
                    return Origin.ENVIRONMENT_VARIABLES;

                } // END if

            } // END if

            if ( origin == Origin.SECRET_VARIABLES ) {
                if ( !SecretVariables.getInstance()
                        .isEmpty () &&
                     SecretVariables.getInstance()
                             .exists ( name )) {
                    return Origin.SECRET_VARIABLES;

                } // END if

            } // END if

        } // END for loop

        return null;
    }

    @Override
    public String getString ( final String name) {

        // getOrigin validates the name, so no separate check is needed here.
        final Origin origin = this.getOrigin ( name );

        if ( origin == null ) {
            final String message = Sentence.the ( this.noun, name )
                    .wasNot ( Superlatives.FOUND )
                    .period ();

            this.getLogger ()
                    .error ( message );

            throw new IllegalStateException (
                    message
            );

        } // END if

        String value = null;

        // The chosen source repeats its own existence and validity checks, and any error it raises
        // names that source.
        if ( origin == Origin.APPLICATION_PROPERTIES ) {
            value = ApplicationProperties.getInstance()
                    .getString ( name );

        } else if ( origin == Origin.DEBUG_PROPERTIES ) {
            value = DebugProperties.getInstance()
                    .getString ( name );

        } else if ( origin == Origin.ENVIRONMENT_VARIABLES ) {
            value = EnvironmentVariables.getInstance()
                    .getString ( name );

        } else if ( origin == Origin.SECRET_VARIABLES ) {
            value = SecretVariables.getInstance()
                    .getString ( name );

        } // END if

        // The value is validated again here, and any failure names it as a variable.
        StringValidator.the ( Nouns.VARIABLE, name, value )
                .validate ();

        return value;
    }

    @Override
    public boolean isEmpty () {

        // As in getOrigin, only sources in the current list count, so under the default order a
        // non-empty debug file is ignored.
        for ( final Origin origin : this.priority ) {
            if ( origin == Origin.APPLICATION_PROPERTIES ) {
                if ( !ApplicationProperties.getInstance ().isEmpty () ) {
                    return false;
                } // END if
            } // END if
            if ( origin == Origin.DEBUG_PROPERTIES ) {
                if ( !DebugProperties.getInstance().isEmpty() ) {
                    return false;
                } // END if
            } // END if
            if ( origin == Origin.ENVIRONMENT_VARIABLES ) {
                if ( !EnvironmentVariables.getInstance().isEmpty() ) {
                    return false;
                } // END if
            } // END if
            if ( origin == Origin.SECRET_VARIABLES ) {
                if ( !SecretVariables.getInstance().isEmpty() ) {
                    return false;
                } // END if
            } // END if
        } // END for loop

        return true;
    }

    public static boolean isPrioritized () {

        return PRIORITIZED.get ();
    }

    public static void setPriority ( final Origin... origins ) {
        // List.of throws NullPointerException for a null array or a null origin, before the
        // validator runs.
        final List<Origin> list = List.of ( origins );

        // Allows at most four entries, one for each Origin constant.
        CollectionValidator.the ( Nouns.ARGUMENT, "origins" , list )
                .maximumSize ( 4 )
                    .validate ();

        try {
            // Set.of throws IllegalArgumentException on duplicate elements. The set is discarded
            // because the call serves only as this check, so passing SECRET_VARIABLES twice is
            // refused.
            Set.of(origins);

        } catch (final IllegalArgumentException illegalArgumentException) {
            throw new IllegalArgumentException(
                    Sentence.the(Nouns.ARGUMENT, "origins")
                            .contains(Superlatives.A_DUPLICATE)
                            .period()
            );

        } // END try / catch

        // compareAndSet lets only one caller install an order, even when calls run concurrently. A
        // call that fails validation above leaves the flag unset, so a corrected call can still
        // succeed.
        if ( PRIORITIZED.compareAndSet ( false, true )) {
            PrioritizedVariables.getInstance()
                    .priority = list;

        } else {
            throw new IllegalStateException (
                    Sentence.the ( Nouns.PROPERTY, "priority" )
                            .is ( Superlatives.ALREADY_ASSIGNED )
                            .period ()
            );

        } // END if

    }

}
