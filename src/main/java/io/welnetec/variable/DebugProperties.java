/*
 * Eager singleton over the classpath resource /debug.properties, loaded once at class
 * initialisation; a missing file leaves it empty.
 */
package io.welnetec.variable;

import io.welnetec.validator.Nouns;

public final class DebugProperties extends AbstractProperties {

    private static final DebugProperties INSTANCE = new DebugProperties ();

    private DebugProperties () {
        super ( Nouns.DEBUG_PROPERTY, "/debug.properties" );
    }

    public static DebugProperties getInstance () {

        return INSTANCE;
    }

}
