package io.welnetec.logging;

import org.slf4j.Logger;

/**
 * Implemented by every class that logs through its own SLF4J logger.
 */
public interface LoggingDependency {

    Logger getLogger ();

}
