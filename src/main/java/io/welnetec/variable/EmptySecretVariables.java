/*
 * Placeholder secret source that SecretVariables holds until a real one is installed. It contains
 * nothing: exists is always false and isEmpty always true. After validating the name, getString
 * always logs and throws a not-found error that names a secret.
 */
package io.welnetec.variable;

import io.welnetec.sentence.Sentence;
import io.welnetec.sentence.Superlatives;
import io.welnetec.validator.Nouns;
import io.welnetec.validator.StringValidator;

final class EmptySecretVariables extends SecretVariables {

    EmptySecretVariables () {
        super ();
    }

    @Override
    public boolean exists ( final String name ) {
        StringValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        return false;
    }

    @Override
    public String getString ( final String name ) {
        StringValidator.the ( Nouns.ARGUMENT, "name" , name )
                .validate ();

        final String message = Sentence.the ( io.welnetec.sentence.Nouns.SECRET, name )
                .wasNot ( Superlatives.FOUND )
                .period ();

        this.getLogger ()
                .error ( message );

        throw new IllegalStateException (
                message
        );
    }

    @Override
    public boolean isEmpty () {
        return true;
    }

}
