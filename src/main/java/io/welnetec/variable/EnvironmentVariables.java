/*
 * Singleton source backed by the process environment through System.getenv, which is read on each
 * call rather than cached. getString checks that the name exists, then runs the string validator
 * on the value, and it logs and throws IllegalStateException if either check fails.
 */
package io.welnetec.variable;

import io.welnetec.sentence.Sentence;
import io.welnetec.sentence.Superlatives;
import io.welnetec.validator.Nouns;
import io.welnetec.validator.StringValidator;

public final class EnvironmentVariables extends AbstractSystemProperties {

    private static final EnvironmentVariables INSTANCE = new EnvironmentVariables ();

    private EnvironmentVariables () {
        super ( Nouns.ENVIRONMENT_VARIABLE );
    }

    @Override
    public boolean exists ( final String name ) {

        StringValidator.the ( Nouns.ARGUMENT, "name" , name )
                    .validate ();

        // getenv returns null only for unset names, so a variable set to an empty value still
        // counts as existing.
        return System.getenv ( name ) != null;
    }

    public static EnvironmentVariables getInstance () {

        return INSTANCE;
    }

    @Override
    public String getString ( final String name ) {

        StringValidator.the ( Nouns.ARGUMENT, "name" , name )
                    .validate ();

        if ( !this.exists ( name )) {
            final String message = Sentence.the ( this.noun, name )
                    .wasNot ( Superlatives.FOUND )
                    .period ();

            this.getLogger ()
                    .error ( message );

            throw new IllegalStateException (
                    message
            );

        } // END if

        final String value = System.getenv ( name );

        // The value is validated under the environment-variable noun, so the message names where
        // it came from.
        final String message = StringValidator.the ( this.noun, name, value )
                    .getMessage ();

        if ( message != null ) {
            this.getLogger ()
                    .error ( message );

            throw new IllegalStateException (
                    message
            );

        } // END if

        return value;
    }

    @Override
    public boolean isEmpty () {
        // Reports whether the whole environment has no entries, not whether a particular name is
        // missing.
        return System.getenv ()
                .isEmpty ();
    }

}
