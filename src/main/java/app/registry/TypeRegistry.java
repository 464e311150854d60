/*
 * Registers a class with an error consumer and returns a registry, so calls can be chained.
 */
package app.registry;

import callbacks.ErrorConsumer;

public interface TypeRegistry {
	TypeRegistry registerType(final Class cls, final ErrorConsumer errorConsumer);
}
