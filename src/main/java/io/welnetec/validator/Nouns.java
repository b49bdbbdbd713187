/*
 * What validation messages name; APPLICATION_PROPERTY reads "application property".
 */
package io.welnetec.validator;

public enum Nouns implements Noun {
    ARGUMENT,
    APPLICATION_PROPERTY,
    DEBUG_PROPERTY,
    ENVIRONMENT_VARIABLE,
    PRIORITIZED_VARIABLE,
    PROPERTY,
    SECRET,
    VARIABLE
}
