package app.request;

import app.invoice2.InvoiceRepository;

/**
 * Looks up an InvoiceRepository by its uri.
 */
public interface ResourceLookup {
    InvoiceRepository findResource(String uri);
}
