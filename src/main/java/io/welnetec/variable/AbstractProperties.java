/*
 * Loads one classpath properties resource into a Properties map when constructed and answers name
 * lookups against that map. It adds the existence and validity checks that the typed getters of
 * the base class rely on through getString. A missing resource does not fail construction: the map
 * stays empty, isEmpty reports true and every lookup reports not found.
 */
package io.welnetec.variable;

import io.welnetec.sentence.Sentence;
import io.welnetec.sentence.Superlatives;
import io.welnetec.util.ResourcesUtils;
import io.welnetec.validator.Noun;
import io.welnetec.validator.Nouns;
import io.welnetec.validator.StringValidator;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

abstract class AbstractProperties extends AbstractSystemProperties {

    /**
     * Filled only in the constructor, so later reads never reload the resource.
     */
    final Properties properties;

    AbstractProperties (final Noun noun,
                        final String path) {

        super ( noun );

        StringValidator.the ( Nouns.ARGUMENT, "path" , path )
                    .validate ();

        this.properties = new Properties ();

        // getInputStream returns null when the resource is absent, and try-with-resources accepts
        // a null resource, so load is skipped and the map stays empty.
        try ( final InputStream inputStream = this.getInputStream ( path ) ) {
            if ( inputStream != null ) {
                this.properties.load ( inputStream );

            } // END if

        } catch ( final IOException ioException ) {
            throw new RuntimeException ( ioException );

        } catch ( final IllegalArgumentException illegalArgumentException ) {
            // Properties.load throws IllegalArgumentException for a malformed Unicode escape, and
            // that case is reported as an invalid file at this path.
            throw new IllegalStateException (
                    Sentence.the ( io.welnetec.sentence.Nouns.FILE, "path" , path )
                            .isNot ( Superlatives.VALID )
                            .period ()
            );

        } // END try / catch

    }

    @Override
    public boolean exists ( final String name ) {

        StringValidator.the ( Nouns.ARGUMENT, "name" , name )
                    .validate ();

        return this.properties
                    .containsKey ( name );
    }

    InputStream getInputStream ( final String path ) {

        try {
            return ResourcesUtils.getInputStream ( path );

        } catch ( final IllegalStateException illegalStateException ) {
            // An IllegalStateException whose message matches this exact sentence means the
            // resource is absent and is turned into null. Any other message is rethrown, so a
            // change in the wording on either side would make an absent file fail construction.
            final String expectedMessage = Sentence.the ( io.welnetec.sentence.Nouns.VARIABLE, "inputStream" )
                    .is ( Superlatives.NULL )
                    .period ();

            final String actualMessage = illegalStateException.getMessage ();

            if ( actualMessage.compareTo( expectedMessage ) == 0 ) {
                return null;

            } // END if

            throw illegalStateException;

        } // END try / catch

    }

    @Override
    public String getString ( final String name ) {
        StringValidator.the ( Nouns.ARGUMENT, "name" , name )
                    .validate ();

        if ( !this.exists ( name )) {
            final String message = Sentence.the ( this.noun, name )
                    .wasNot ( Superlatives.FOUND )
                    .period ();

            this.getLogger ()
                    .error ( message );

            throw new IllegalStateException (
                    message
            );

        } // END if

        // The cast holds because load stores only String keys and values.
        final String value = (String) this.properties
                .get ( name );

        // getMessage returns null when the value passes the string checks. Otherwise the message
        // is logged and thrown, so a present but invalid value fails the same way as an absent
        // name.
        final String message = StringValidator.the ( this.noun, name, value )
                    .getMessage ();

        if ( message != null ) {
            this.getLogger ()
                    .error ( message );

            throw new IllegalStateException (
                    message
            );

        } // END if

        return value;
    }

    @Override
    public boolean isEmpty () {

        return this.properties
                    .isEmpty ();
    }

}
