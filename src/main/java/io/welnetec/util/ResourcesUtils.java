package io.welnetec.util;

import io.welnetec.sentence.Nouns;
import io.welnetec.sentence.Sentence;
import io.welnetec.sentence.Superlatives;

import java.io.InputStream;

public final class ResourcesUtils {

    private ResourcesUtils () {
    }

    /**
     * Opens the classpath resource at an absolute path such as "/application.properties". An
     * absent one throws the IllegalStateException "The variable inputStream is null.".
     */
    public static InputStream getInputStream ( final String path ) {

        final InputStream inputStream = ResourcesUtils.class.getResourceAsStream ( path );

        if ( inputStream == null ) {
            throw new IllegalStateException (
                    Sentence.the ( Nouns.VARIABLE, "inputStream" )
                            .is ( Superlatives.NULL )
                            .period ()
            );

        } // END if

        return inputStream;
    }

}
