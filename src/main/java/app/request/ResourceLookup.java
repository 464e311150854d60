/*
 * Maps a URI string to an InvoiceRepository through findResource.
 */
package app.request;

import app.billing.InvoiceRepository;

public interface ResourceLookup {
    InvoiceRepository findResource(String uri);
}
