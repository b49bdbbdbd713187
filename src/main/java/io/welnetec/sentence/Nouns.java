/*
 * Nouns for sentence messages; FILE reads "file", as in "The file path".
 */
package io.welnetec.sentence;

import io.welnetec.validator.Noun;

public enum Nouns implements Noun {
    FILE,
    PROPERTY,
    SECRET,
    VARIABLE
}
