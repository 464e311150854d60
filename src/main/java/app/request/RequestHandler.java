/*
 * BaseEntry subtype that declares no members of its own.
 */
package app.request;

import registry.BaseEntry;

public interface RequestHandler extends BaseEntry {
}
