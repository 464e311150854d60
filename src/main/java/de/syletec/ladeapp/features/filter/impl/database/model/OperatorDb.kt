/*
 * Holds an operator's bdewId and name, both required, which Moshi maps to JSON keys of the same
 * names.
 */
package de.syletec.ladeapp.features.filter.impl.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OperatorDb(
    @Json(name = "bdewId")
    val bdewId: String,
    @Json(name = "name")
    val name: String,
)
