package app.factory;

/**
 * An object built by a {@link Factory} for one key; the owner calls destroy when it drops it.
 */
public interface ObjectFactory {
    void destroy();
}
