/*
 * Secret source for the tests, answering each call from the Map given at construction; a name the
 * map lacks gives false from exists and null from getString.
 */
package io.welnetec.variable;

import java.util.Map;

/**
 * A caller's secret source, backed by a Map.
 */
final class MapSecretVariables extends SecretVariables {

    private final Map<String, String> secrets;

    MapSecretVariables ( final Map<String, String> secrets ) {

        this.secrets = secrets;
    }

    @Override
    public boolean exists ( final String name ) {

        return this.secrets.containsKey ( name );
    }

    @Override
    public String getString ( final String name ) {

        return this.secrets.get ( name );
    }

    @Override
    public boolean isEmpty () {

        return this.secrets.isEmpty ();
    }

}
