/*
 * Single-method interface for objects that can produce a kotlin.time Instant.
 */
package app.errors;

import kotlin.time.Instant;

public interface InstantProvider {
    Instant toInstant();
}
