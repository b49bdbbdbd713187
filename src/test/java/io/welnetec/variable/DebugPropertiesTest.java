/*
 * Reads the debug file on its own; TEST_STRING, present in the application file, is not found
 * here.
 */
package io.welnetec.variable;

import static io.welnetec.variable.Rejections.assertRejected;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DebugPropertiesTest {

    @Test
    void readsTheDebugFile () {

        assertEquals ( "debug", DebugProperties.getInstance ().getString ( "TEST_DEBUG" ) );
        assertRejected ( "The debug property TEST_STRING was not found.",
                () -> DebugProperties.getInstance ().getString ( "TEST_STRING" ) );
    }

}
