/*
 * Eager singleton that reads /application.properties from the classpath when the class
 * initialises; a missing file leaves it empty.
 */
package io.welnetec.variable;

import io.welnetec.validator.Nouns;

public final class ApplicationProperties extends AbstractProperties {

    private static final ApplicationProperties INSTANCE = new ApplicationProperties ();

    private ApplicationProperties () {
        super ( Nouns.APPLICATION_PROPERTY, "/application.properties" );
    }

    public static ApplicationProperties getInstance () {

        return INSTANCE;
    }

}
