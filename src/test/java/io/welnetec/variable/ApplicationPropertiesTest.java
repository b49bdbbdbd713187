/*
 * Checks ApplicationProperties against the test classpath file. Every typed getter parses the
 * stored text, and a name and an Enum constant reach the same entry. Each bad lookup throws
 * IllegalStateException with a message naming only the key, which Rejections also finds in the
 * log. The last test builds AbstractProperties directly to cover an absent file and one that
 * cannot be parsed.
 */
package io.welnetec.variable;

import static io.welnetec.variable.Rejections.assertRejected;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.welnetec.validator.Nouns;

import org.junit.jupiter.api.Test;

class ApplicationPropertiesTest {

    /**
     * The constant names are the keys, so Names.TEST_INT reads the entry TEST_INT.
     */
    enum Names { TEST_INT, TEST_STRING }

    private final ApplicationProperties properties = ApplicationProperties.getInstance ();

    @Test
    void readsEveryTypeByNameAndByEnum () {

        assertFalse ( this.properties.isEmpty () );
        assertTrue ( this.properties.exists ( Names.TEST_STRING ) );
        assertFalse ( this.properties.exists ( "TEST_MISSING" ) );
        assertEquals ( "text", this.properties.getString ( Names.TEST_STRING ) );
        assertTrue ( this.properties.getBoolean ( "TEST_BOOLEAN" ) );
        // -128 is the lowest byte value, so the range's lower bound parses.
        assertEquals ( (byte) -128, this.properties.getByte ( "TEST_BYTE" ) );
        assertEquals ( 'x', this.properties.getChar ( "TEST_CHAR" ) );
        assertEquals ( 2.5, this.properties.getDouble ( "TEST_DOUBLE" ) );
        assertEquals ( 1.5f, this.properties.getFloat ( "TEST_FLOAT" ) );
        assertEquals ( 8080, this.properties.getInt ( Names.TEST_INT ) );
        // The one entry 8080 is read as int, long and short; it fits a short, whose range ends at
        // 32767.
        assertEquals ( 8080L, this.properties.getLong ( "TEST_INT" ) );
        assertEquals ( (short) 8080, this.properties.getShort ( "TEST_INT" ) );
    }

    @Test
    void rejectsAndLogsBadValuesWithoutTheValue () {

        assertRejected ( "The application property TEST_MISSING was not found.",
                () -> this.properties.getString ( "TEST_MISSING" ) );
        // TEST_EMPTY exists with empty text, so getInt reports it as empty rather than as not an
        // integer.
        assertRejected ( "The application property TEST_EMPTY is empty.",
                () -> this.properties.getInt ( "TEST_EMPTY" ) );
        // The message names the key TEST_STRING and never its value "text".
        assertRejected ( "The application property TEST_STRING is not a boolean.",
                () -> this.properties.getBoolean ( "TEST_STRING" ) );
        assertRejected ( "The application property TEST_STRING is not a byte.",
                () -> this.properties.getByte ( "TEST_STRING" ) );
        assertRejected ( "The application property TEST_STRING is not a char.",
                () -> this.properties.getChar ( "TEST_STRING" ) );
        assertRejected ( "The application property TEST_STRING is not a double.",
                () -> this.properties.getDouble ( "TEST_STRING" ) );
        assertRejected ( "The application property TEST_STRING is not a float.",
                () -> this.properties.getFloat ( "TEST_STRING" ) );
        assertRejected ( "The application property TEST_STRING is not an integer.",
                () -> this.properties.getInt ( "TEST_STRING" ) );
        assertRejected ( "The application property TEST_STRING is not a long.",
                () -> this.properties.getLong ( "TEST_STRING" ) );
        assertRejected ( "The application property TEST_STRING is not a short.",
                () -> this.properties.getShort ( "TEST_STRING" ) );
    }

    @Test
    void leavesAnAbsentFileEmptyAndRejectsAFileThatCannotBeParsed () {

        // An absent file leaves the properties empty instead of throwing.
        assertTrue ( new AbstractProperties ( Nouns.APPLICATION_PROPERTY, "/absent.properties" ) {}
                .isEmpty () );

        // A file that cannot be parsed fails at construction, and the message quotes its path.
        assertEquals ( "The file path \"/bad-escape.properties\" is not valid.",
                assertThrows ( IllegalStateException.class,
                        () -> new AbstractProperties ( Nouns.APPLICATION_PROPERTY, "/bad-escape.properties" ) {} )
                        .getMessage () );
    }

}
