package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Information about a company
 *
 * @property name name of the company
 * @property vatId vat id of the company
 */
@JsonClass(generateAdapter = true)
public data class CompanyInfoDto(
    /**
     * name of the company
     */
    @Json(name = "name")
    val name: String,
    /**
     * vat id of the company
     */
    @Json(name = "vatId")
    val vatId: String? = null,
)
