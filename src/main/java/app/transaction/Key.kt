/*
 * Cache key for repositories. As a data class, it matches only when both ids are equal.
 */
package app.transaction

internal data class Key(
    val transactionId: String,
    val installationId: String,
)
