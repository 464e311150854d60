package registry;

import app.factory.ObjectFactory;

/**
 * Base of the repositories that the keyed factories hand out.
 */
public interface BaseEntry extends ObjectFactory {
}
