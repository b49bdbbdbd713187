/*
 * Checks that SecretVariables accepts one caller source: before registration getInstance answers
 * but finds nothing, after instantiate it returns that same object, and a second instantiate
 * throws.
 */
package io.welnetec.variable;

import static io.welnetec.variable.Rejections.assertRejected;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SecretVariablesTest {

    @Test
    void registersTheCallersSourceOnce () {

        assertFalse ( SecretVariables.isInstantiated () );
        // Before registration getInstance still returns an instance, and it reports the name as
        // not found.
        assertRejected ( "The secret TEST_SECRET was not found.",
                () -> SecretVariables.getInstance ().getString ( "TEST_SECRET" ) );

        final SecretVariables secrets = new MapSecretVariables ( Map.of ( "TEST_SECRET", "secret" ) );
        SecretVariables.instantiate ( secrets );

        assertTrue ( SecretVariables.isInstantiated () );
        assertSame ( secrets, SecretVariables.getInstance () );
        assertEquals ( "secret", SecretVariables.getInstance ().getString ( "TEST_SECRET" ) );
        // Even the same source cannot be registered twice, because SecretVariables.INSTANCE stays
        // assigned.
        assertEquals ( "The property SecretVariables.INSTANCE is already assigned.",
                assertThrows ( IllegalStateException.class, () -> SecretVariables.instantiate ( secrets ) )
                        .getMessage () );
    }

}
