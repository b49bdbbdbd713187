package io.welnetec.sentence;

/**
 * What a sentence says of its noun. The constant's name, in lower case with underscores as spaces,
 * is the words that a sentence uses: AN_INTEGER gives "an integer".
 */
public enum Superlatives {
    A_BOOLEAN,
    A_BYTE,
    A_CHAR,
    A_DOUBLE,
    A_DUPLICATE,
    A_FLOAT,
    A_LONG,
    A_SHORT,
    ALREADY_ASSIGNED,
    AN_INTEGER,
    EMPTY,
    FOUND,
    NULL,
    TOO_LARGE,
    VALID
}
