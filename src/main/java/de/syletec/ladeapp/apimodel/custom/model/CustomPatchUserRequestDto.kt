/*
 * Holds the three optional fields of a user patch, each defaulting to null; salutation carries the
 * SerializeNull qualifier that its adapter looks up.
 */
package de.syletec.ladeapp.apimodel.custom.model

import app.api.enums.Salutation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.syletec.ladeapp.apimodel.SerializeNull

@JsonClass(generateAdapter = true)
data class CustomPatchUserRequestDto (

    @Json(name = "firstName")
    val firstName: String? = null,

    @Json(name = "lastName")
    val lastName: String? = null,

    @SerializeNull
    @Json(name = "salutation")
    val salutation: Salutation? = null
)
