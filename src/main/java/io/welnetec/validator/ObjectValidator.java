package io.welnetec.validator;

import io.welnetec.sentence.Sentence;
import io.welnetec.sentence.Superlatives;

/**
 * Checks one named value. getMessage gives the sentence of the first fault, or null when the value
 * is good; no message holds the value, since secrets pass through here.
 */
public class ObjectValidator {

    final Noun   noun;
    final String name;
    final Object value;

    ObjectValidator ( final Noun noun,
                      final String name,
                      final Object value ) {

        this.noun  = noun;
        this.name  = name;
        this.value = value;
    }

    public static ObjectValidator the ( final Noun noun,
                                        final String name,
                                        final Object value ) {

        return new ObjectValidator ( noun, name, value );
    }

    public String getMessage () {

        if ( this.value == null ) {
            return this.say ( Superlatives.NULL );

        } // END if

        return null;
    }

    final String say ( final Superlatives superlative ) {

        return Sentence.the ( this.noun, this.name )
                .is ( superlative )
                .period ();
    }

    public void validate () {

        final String message = this.getMessage ();

        if ( message != null ) {
            throw new IllegalArgumentException (
                    message
            );

        } // END if

    }

}
