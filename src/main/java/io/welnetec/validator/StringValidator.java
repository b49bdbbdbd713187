/*
 * Adds an empty-string check after the null check of ObjectValidator; the cast in getMessage holds
 * because the constructor accepts only a String.
 */
package io.welnetec.validator;

import io.welnetec.sentence.Superlatives;

/**
 * Rejects a null or empty String. Whitespace is kept, so " x " is good.
 */
public final class StringValidator extends ObjectValidator {

    private StringValidator ( final Noun noun,
                              final String name,
                              final String value ) {

        super ( noun, name, value );
    }

    public static StringValidator the ( final Noun noun,
                                        final String name,
                                        final String value ) {

        return new StringValidator ( noun, name, value );
    }

    @Override
    public String getMessage () {

        final String message = super.getMessage ();

        // The value is cast and tested only when the parent found no fault, so null gives "is
        // null." and "" gives "is empty.", never both.
        if ( message == null && ( (String) this.value ).isEmpty () ) {
            return this.say ( Superlatives.EMPTY );

        } // END if

        return message;
    }

}
