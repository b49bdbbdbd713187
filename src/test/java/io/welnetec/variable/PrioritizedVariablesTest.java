/*
 * Without setPriority, a name comes from the first of secrets, application properties and
 * environment that holds it. Debug properties are not read, so TEST_DEBUG is not found. The secret
 * source is registered before getInstance is called.
 */
package io.welnetec.variable;

import static io.welnetec.variable.Rejections.assertRejected;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Map;

import org.junit.jupiter.api.Test;

class PrioritizedVariablesTest {

    @Test
    void takesEachNameFromSecretsThenApplicationPropertiesThenTheEnvironment () {

        SecretVariables.instantiate ( new MapSecretVariables ( Map.of ( "TEST_STRING", "secret" ) ) );
        final PrioritizedVariables variables = PrioritizedVariables.getInstance ();

        assertFalse ( PrioritizedVariables.isPrioritized () );
        assertEquals ( "secret", variables.getString ( "TEST_STRING" ) );
        // TEST_SHARED is also in the debug file, but that file is not read in this order.
        assertEquals ( "application", variables.getString ( "TEST_SHARED" ) );
        assertEquals ( "environment", variables.getString ( "TEST_NAME" ) );
        assertEquals ( 8080, variables.getInt ( "TEST_INT" ) );
        assertRejected ( "The prioritized variable TEST_DEBUG was not found.",
                () -> variables.getString ( "TEST_DEBUG" ) );
    }

}
