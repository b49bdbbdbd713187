/*
 * Sets the lookup order of PrioritizedVariables once, with debug properties ahead of the
 * environment, and checks that only those two origins are read afterwards. Invalid orders are
 * tried first; they throw before any order is stored, so the valid one can still be set.
 */
package io.welnetec.variable;

import static io.welnetec.variable.PrioritizedVariables.Origin.APPLICATION_PROPERTIES;
import static io.welnetec.variable.PrioritizedVariables.Origin.DEBUG_PROPERTIES;
import static io.welnetec.variable.PrioritizedVariables.Origin.ENVIRONMENT_VARIABLES;
import static io.welnetec.variable.PrioritizedVariables.Origin.SECRET_VARIABLES;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PrioritizedVariablesPriorityTest {

    @Test
    void setsTheOrderOnceWithUpToFourDistinctOrigins () {

        assertEquals ( "The argument origins contains a duplicate.",
                assertThrows ( IllegalArgumentException.class,
                        () -> PrioritizedVariables.setPriority ( DEBUG_PROPERTIES, DEBUG_PROPERTIES ) )
                        .getMessage () );
        // The fifth origin repeats the first, yet the size fault is the one reported.
        assertEquals ( "The argument origins is too large.",
                assertThrows ( IllegalArgumentException.class,
                        () -> PrioritizedVariables.setPriority ( DEBUG_PROPERTIES, ENVIRONMENT_VARIABLES,
                                APPLICATION_PROPERTIES, SECRET_VARIABLES, DEBUG_PROPERTIES ) )
                        .getMessage () );
        // Neither rejected call stored an order.
        assertFalse ( PrioritizedVariables.isPrioritized () );

        PrioritizedVariables.setPriority ( DEBUG_PROPERTIES, ENVIRONMENT_VARIABLES );
        final PrioritizedVariables variables = PrioritizedVariables.getInstance ();

        assertTrue ( PrioritizedVariables.isPrioritized () );
        // TEST_SHARED is "application" in the application file, as PrioritizedVariablesTest shows,
        // so "debug" here proves debug properties come first.
        assertEquals ( "debug", variables.getString ( "TEST_SHARED" ) );
        assertEquals ( "environment", variables.getString ( "TEST_NAME" ) );
        // TEST_STRING is held only by the application properties, which this order leaves out.
        assertFalse ( variables.exists ( "TEST_STRING" ) );
        // After one order is assigned, any further setPriority call throws.
        assertEquals ( "The property priority is already assigned.",
                assertThrows ( IllegalStateException.class,
                        () -> PrioritizedVariables.setPriority ( APPLICATION_PROPERTIES ) )
                        .getMessage () );
    }

}
