/*
 * Holds the process-wide secret source. It starts as an EmptySecretVariables set in the static
 * initializer, and instantiate can replace it with a subclass once. After that, getInstance
 * returns the replacement and isInstantiated reports true.
 */
package io.welnetec.variable;

import io.welnetec.sentence.Sentence;
import io.welnetec.sentence.Superlatives;
import io.welnetec.validator.Nouns;
import io.welnetec.validator.ObjectValidator;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SecretVariables extends AbstractSystemProperties {

    /**
     * Not final, because instantiate replaces it after the static initializer has set it.
     */
    private static SecretVariables INSTANCE;

    private final static AtomicBoolean PRIMED          = new AtomicBoolean ( false );
    private final static AtomicBoolean INSTANTIATED    = new AtomicBoolean ( false );

    static {
        if ( PRIMED.compareAndSet ( false, true) ) {
            INSTANCE = new EmptySecretVariables ();
        } // END if
    } // END static

    protected SecretVariables () {
        super ( Nouns.SECRET );
    }

    public static SecretVariables getInstance () {

        return INSTANCE;
    }

    protected static void instantiate ( final SecretVariables secretVariables ) {

        ObjectValidator.the ( Nouns.ARGUMENT, "secretVariables" ,secretVariables )
                .validate ();

        // A second call throws even with the same object. A null argument is rejected before this
        // point, so it does not use up the one allowed assignment.
        if ( INSTANTIATED.compareAndSet ( false, true )) {
            INSTANCE = secretVariables;

        } else {
            throw new IllegalStateException (
                    Sentence.the ( io.welnetec.sentence.Nouns.PROPERTY, "SecretVariables.INSTANCE" )
                            .is ( Superlatives.ALREADY_ASSIGNED )
                            .period ()

            );

        } // END if

    }

    public static boolean isInstantiated () {

        return INSTANTIATED.get ();
    }

}
