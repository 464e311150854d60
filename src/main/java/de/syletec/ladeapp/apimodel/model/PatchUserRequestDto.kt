package de.syletec.ladeapp.apimodel.model

import app.api.enums.Salutation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Commands to partially update profile data.
 *
 * @property firstName Optional first name.
 * @property lastName Optional last name.
 * @property salutation Optional salutation.
 */
@JsonClass(generateAdapter = true)
internal data class PatchUserRequestDto(
    @Json(name = "firstName")
    val firstName: kotlin.String? = null,
    @Json(name = "lastName")
    val lastName: kotlin.String? = null,
    @Json(name = "salutation")
    val salutation: Salutation? = null,
)
