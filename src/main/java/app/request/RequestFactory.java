/*
 * Creates a TransactionRepository from a URL string and a body string.
 */
package app.request;

import app.transaction.TransactionRepository;

public interface RequestFactory {

    TransactionRepository createRequest(String url, String body);
}
