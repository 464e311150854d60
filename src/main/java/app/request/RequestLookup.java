/*
 * BaseLookup subtype that maps a URI string to a RequestHandler.
 */
package app.request;

import registry.BaseLookup;

public interface RequestLookup extends BaseLookup {
    RequestHandler findRequest(String uri);
}
