/*
 * Looks up a FilterRepository by its name through one method.
 */
package app.fenrelio;

import app.filter.repository.FilterRepository;

public interface EntryLookup {

	FilterRepository findEntry(final String name);

}
