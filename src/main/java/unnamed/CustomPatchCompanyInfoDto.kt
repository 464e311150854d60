/*
 * Pairs a required company name with an optional vatId that defaults to null and is marked
 * SerializeNull.
 */
package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.syletec.ladeapp.apimodel.SerializeNull

@JsonClass(generateAdapter = true)
data class CustomPatchCompanyInfoDto(
    @Json(name = "name") val name: String,
    @Json(name = "vatId") @SerializeNull val vatId: String? = null,
)
