/*
 * Base of every variable source: subclasses supply exists, getString and isEmpty. Each typed
 * getter reads the raw string through getString and parses it, so lookup failures come from the
 * subclass and parse failures are built here. Every getter has an Enum overload that validates the
 * constant and uses name() as the key, so a constant FOO reads the key "FOO". Parse failures are
 * logged through a logger created per concrete class and thrown as IllegalStateException naming
 * the source's noun.
 */
package io.welnetec.variable;

import io.welnetec.logging.LoggingDependency;
import io.welnetec.sentence.Sentence;
import io.welnetec.sentence.Superlatives;
import io.welnetec.validator.Noun;
import io.welnetec.validator.Nouns;
import io.welnetec.validator.ObjectValidator;
import io.welnetec.validator.StringValidator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class AbstractSystemProperties implements LoggingDependency {

    /**
     * Keyed by the runtime class, so each concrete source logs under its own name.
     */
    private final Logger logger = LoggerFactory.getLogger ( this.getClass () );

    /**
     * Names the source in error messages, such as "not found" or "is not a boolean".
     */
    protected final Noun    noun;

    protected AbstractSystemProperties (
            final Noun noun
    ) {

        ObjectValidator.the ( Nouns.ARGUMENT, "noun", noun )
                .validate ();

        this.noun    = noun;
    }

    public boolean exists ( final Enum<?> name) {

        ObjectValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        return this.exists ( name.name () );
    }

    public abstract boolean exists ( final String name );

    public boolean getBoolean ( final Enum<?> name) {

        ObjectValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        return this.getBoolean ( name.name () );
    }

    public boolean getBoolean ( final String name) {

        StringValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        final String value = this.getString ( name );

        // Case-insensitive: "true", "True" and "TRUE" all give true. The value is not trimmed, so
        // " true" falls through to the exception.
        if ( value.toUpperCase ().compareTo ( "TRUE" ) == 0 ) {
            return true;

        } // END if

        if ( value.toUpperCase ().compareTo ( "FALSE" ) == 0 ) {
            return false;

        } // END if

        // Any other text, such as "yes" or "1", is rejected rather than read as false.
        throw this.logged ( new IllegalStateException (
                Sentence.the ( this.noun, name )
                        .isNot ( Superlatives.A_BOOLEAN )
                        .period ()
        ) );
    }

    public byte getByte ( final Enum<?> name) {

        ObjectValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        return this.getByte ( name.name () );
    }

    public byte getByte ( final String name) {

        StringValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        final String value = this.getString ( name );

        try {
            // parseByte accepts -128 to 127 with an optional sign. Input such as "128" or " 1"
            // throws NumberFormatException, which is turned into the logged exception below.
            return Byte.parseByte(value);

        } catch ( final NumberFormatException numberFormatException) {
            throw this.logged ( new IllegalStateException(
                    Sentence.the(this.noun, name)
                            .isNot(Superlatives.A_BYTE)
                            .period()
            ) );

        } // END try / catch

    }

    public char getChar ( final Enum<?> name) {

        ObjectValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        return this.getChar ( name.name () );
    }

    public char getChar ( final String name) {

        StringValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        // Unlike the other getters this one trims, so " x " yields 'x'. "xy" fails, and so does a
        // value made only of spaces, because it trims to nothing.
        final String value = this.getString ( name )
                .trim (); // remove leading and trailing whitespaces

        if ( value.length () == 1 ) {
            return value.charAt( 0 );

        } // END if

        throw this.logged ( new IllegalStateException (
                Sentence.the ( this.noun, name )
                        .isNot ( Superlatives.A_CHAR )
                        .period ()
        ) );
    }

    public double getDouble ( final Enum<?> name) {

        ObjectValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        return this.getDouble ( name.name () );
    }

    public double getDouble ( final String name) {

        StringValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        final String value = this.getString ( name );

        try {
            // parseDouble ignores surrounding whitespace and accepts forms such as "1e3", "NaN"
            // and "Infinity", so it takes more than the integral parsers do.
            return Double.parseDouble(value);

        } catch ( final NumberFormatException numberFormatException) {
            throw this.logged ( new IllegalStateException(
                    Sentence.the(this.noun, name)
                            .isNot(Superlatives.A_DOUBLE)
                            .period()
            ) );

        } // END try / catch

    }

    public float getFloat ( final Enum<?> name) {

        ObjectValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        return this.getFloat ( name.name () );
    }

    public float getFloat ( final String name) {

        StringValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        final String value = this.getString ( name );

        try {
            // Like parseDouble, this ignores surrounding whitespace. A value beyond float range,
            // such as "1e40", becomes Infinity instead of failing.
            return Float.parseFloat(value);

        } catch ( final NumberFormatException numberFormatException) {
            throw this.logged ( new IllegalStateException(
                    Sentence.the(this.noun, name)
                            .isNot(Superlatives.A_FLOAT)
                            .period()
            ) );

        } // END try / catch

    }

    public final Logger getLogger () {

        return this.logger;
    }

    public long getLong ( final Enum<?> name) {

        ObjectValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        return this.getLong ( name.name () );
    }

    public long getLong ( final String name) {

        StringValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        final String value = this.getString ( name );

        try {
            // Rejects values outside the 64-bit range and decimals such as "1.0".
            return Long.parseLong(value);

        } catch ( final NumberFormatException numberFormatException) {
            throw this.logged ( new IllegalStateException(
                    Sentence.the(this.noun, name)
                            .isNot(Superlatives.A_LONG)
                            .period()
            ) );

        } // END try / catch

    }

    public int getInt ( final Enum<?> name) {

        ObjectValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        return this.getInt ( name.name () );
    }

    public int getInt ( final String name) {

        StringValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        final String value = this.getString ( name );

        try {
            // "2147483648" overflows int and is reported as not an integer.
            return Integer.parseInt(value);

        } catch ( final NumberFormatException numberFormatException) {
            throw this.logged ( new IllegalStateException(
                    Sentence.the(this.noun, name)
                            .isNot(Superlatives.AN_INTEGER)
                            .period()
            ) );

        } // END try / catch

    }

    public short getShort ( final Enum<?> name) {

        ObjectValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        return this.getShort ( name.name () );
    }

    public short getShort ( final String name) {

        StringValidator.the ( Nouns.ARGUMENT, "name", name )
                .validate ();

        final String value = this.getString ( name );

        try {
            // Accepts only -32768 to 32767.
            return Short.parseShort(value);

        } catch ( final NumberFormatException numberFormatException) {
            throw this.logged ( new IllegalStateException(
                    Sentence.the(this.noun, name)
                            .isNot(Superlatives.A_SHORT)
                            .period()
            ) );

        } // END try / catch

    }

    public String getString ( final Enum<?> name ) {

        ObjectValidator.the ( Nouns.ARGUMENT, "name" , name )
                .validate ();

        return this.getString ( name.name () );
    }

    /**
     * getBoolean and getChar call methods on the result without a null check. Every implementation
     * shown throws on an absent name instead of returning null.
     */
    public abstract String getString ( final String name );

    /**
     * PrioritizedVariables uses this to skip sources that hold nothing.
     */
    public abstract boolean isEmpty ();

    /**
     * Logs the message of a bad value before it is thrown.
     */
    final IllegalStateException logged ( final IllegalStateException illegalStateException ) {

        // Logs only the message and returns the exception untouched, which is why callers write
        // throw this.logged(...).
        this.getLogger ()
                .error ( illegalStateException.getMessage () );

        return illegalStateException;
    }

}
