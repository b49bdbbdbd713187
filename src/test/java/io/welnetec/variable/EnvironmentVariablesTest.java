/*
 * Needs the process environment to hold TEST_NAME as "environment" and TEST_EMPTY as an empty
 * value.
 */
package io.welnetec.variable;

import static io.welnetec.variable.Rejections.assertRejected;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EnvironmentVariablesTest {

    private final EnvironmentVariables variables = EnvironmentVariables.getInstance ();

    @Test
    void readsTheEnvironmentAndRejectsAnEmptyVariable () {

        assertEquals ( "environment", this.variables.getString ( "TEST_NAME" ) );
        // An empty variable still exists, yet getString rejects it rather than returning "".
        assertTrue ( this.variables.exists ( "TEST_EMPTY" ) );
        assertRejected ( "The environment variable TEST_EMPTY is empty.",
                () -> this.variables.getString ( "TEST_EMPTY" ) );
        assertRejected ( "The environment variable TEST_MISSING was not found.",
                () -> this.variables.getString ( "TEST_MISSING" ) );
    }

}
