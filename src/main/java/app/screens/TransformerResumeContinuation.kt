/*
 * Calls the owner's transform with null and returns its result.
 */
package app.screens

import app.transform.ResultTransformer

internal class TransformerResumeContinuation(
    private val owner: ResultTransformer
) {

    suspend fun run() = owner.transform(null)
}
