/*
 * Builds message text by chaining calls. A static the call starts "The <noun> <name>", a verb
 * method appends the words of a Superlatives constant, and period returns the text with a full
 * stop. Constant names become words by lower-casing with Locale.ROOT and turning underscores into
 * spaces, so APPLICATION_PROPERTY reads "application property".
 */
package io.welnetec.sentence;

import io.welnetec.validator.Noun;

import java.util.Locale;

/**
 * Builds a one-line message: Sentence.the ( Nouns.FILE, "path" ).isNot ( Superlatives.VALID )
 * .period () gives "The file path is not valid.".
 */
public final class Sentence {

    private final StringBuilder text;

    private Sentence ( final String text ) {

        this.text = new StringBuilder ( text );
    }

    public static Sentence the ( final Noun noun,
                                 final String name ) {

        return new Sentence ( "The " + words ( noun.name () ) + " " + name );
    }

    public static Sentence the ( final Noun noun,
                                 final String name,
                                 final String value ) {

        // The value is quoted: the ( FILE, "path", "/bad-escape.properties" ) gives 'The file path
        // "/bad-escape.properties"'.
        return new Sentence ( "The " + words ( noun.name () ) + " " + name + " \"" + value + "\"" );
    }

    public Sentence contains ( final Superlatives superlative ) {

        return this.append ( " contains ", superlative );
    }

    public Sentence is ( final Superlatives superlative ) {

        return this.append ( " is ", superlative );
    }

    public Sentence isNot ( final Superlatives superlative ) {

        return this.append ( " is not ", superlative );
    }

    public String period () {

        // Verb methods append to the one builder and return this; period returns a new String and
        // leaves the builder unchanged.
        return this.text + ".";
    }

    public Sentence wasNot ( final Superlatives superlative ) {

        return this.append ( " was not ", superlative );
    }

    private Sentence append ( final String verb,
                              final Superlatives superlative ) {

        this.text.append ( verb )
                .append ( words ( superlative.name () ) );

        return this;
    }

    private static String words ( final String name ) {

        // Locale.ROOT keeps the result the same under any default locale, such as the "I" of
        // AN_INTEGER.
        return name.toLowerCase ( Locale.ROOT )
                .replace ( '_', ' ' );
    }

}
