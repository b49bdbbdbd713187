package io.welnetec.validator;

/**
 * What a sentence is about. The constant's name, in lower case with underscores as spaces, is the
 * word that a sentence uses.
 */
public interface Noun {

    String name ();

}
