package injection;

import inject.InstanceProvider;

/**
 * Adds nothing to InstanceProvider. Both caching providers here implement it.
 */
public interface Supplier extends InstanceProvider {
}
