/*
 * Marks a javax.inject Provider that ScopedProvider.of accepts and wraps.
 */
package app.inject;

import javax.inject.Provider;

public interface ProviderSource extends Provider {}
