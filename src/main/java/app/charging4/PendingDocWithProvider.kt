/*
 * Pairs a document awaiting acceptance with its provider.
 */
package app.charging4

data class PendingDocWithProvider(
    val pendingDoc: DocumentToAccept, val provider: Provider,
)
