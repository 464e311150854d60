package registry;

import app.factory.Factory;

/**
 * Base of the keyed factories that look a repository up by its key.
 */
public interface BaseLookup extends Factory {
}
