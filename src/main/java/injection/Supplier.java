package injection;

import javax.inject.Provider;

/**
 * Adds nothing to javax.inject.Provider. Both caching providers here implement it.
 */
public interface Supplier extends Provider {
}
