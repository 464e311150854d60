/*
 * Holds the user's addresses as a required list under the JSON key addressList.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserAddressesResponseDto(
    @Json(name = "addressList")
    val addressList: List<UserAddressDto>
)
