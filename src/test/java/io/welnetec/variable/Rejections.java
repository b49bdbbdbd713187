package io.welnetec.variable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.function.Executable;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

final class Rejections {

    private Rejections () {
    }

    /**
     * Asserts that the call throws IllegalStateException with the message, and that slf4j-simple
     * logged that message to the standard error.
     */
    static void assertRejected ( final String message,
                                 final Executable executable ) {

        final PrintStream standardError = System.err;
        final ByteArrayOutputStream log = new ByteArrayOutputStream ();

        System.setErr ( new PrintStream ( log, true ) );

        try {
            assertEquals ( message, assertThrows ( IllegalStateException.class, executable ).getMessage () );

        } finally {
            System.setErr ( standardError );

        } // END try / finally

        assertTrue ( log.toString ().contains ( message ), log::toString );
    }

}
