/*
 * Adds a size limit to the null check of ObjectValidator. getMessage reports the parent's fault
 * first, and only then compares the collection's size with maximumSize. That limit starts at
 * Integer.MAX_VALUE, so no collection is too large until maximumSize is called.
 */
package io.welnetec.validator;

import io.welnetec.sentence.Superlatives;

import java.util.Collection;

/**
 * Rejects a null collection, and one larger than its maximum size when one is set.
 */
public final class CollectionValidator extends ObjectValidator {

    private int maximumSize = Integer.MAX_VALUE;

    private CollectionValidator ( final Noun noun,
                                  final String name,
                                  final Collection<?> value ) {

        super ( noun, name, value );
    }

    public static CollectionValidator the ( final Noun noun,
                                            final String name,
                                            final Collection<?> value ) {

        return new CollectionValidator ( noun, name, value );
    }

    @Override
    public String getMessage () {

        final String message = super.getMessage ();

        // The cast runs only when message is null, so it never meets a null value; five origins
        // give "The argument origins is too large." in PrioritizedVariablesPriorityTest.
        if ( message == null && ( (Collection<?>) this.value ).size () > this.maximumSize ) {
            return this.say ( Superlatives.TOO_LARGE );

        } // END if

        return message;
    }

    public CollectionValidator maximumSize ( final int maximumSize ) {

        this.maximumSize = maximumSize;

        return this;
    }

}
