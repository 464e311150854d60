package app.factory;

/**
 * Builds the object kept for one key (a repository for an id, usually).
 */
public interface Factory {
    ObjectFactory createFrom(Object key);
}
