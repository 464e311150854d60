package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * # Operator
 *
 * A charging station operator.
 *
 */
@JsonClass(generateAdapter = true)
public data class OperatorDto(
  /**
   * A unique id given to the entity by the system that provides it.
   */
  @Json(name = "id")
  public val id: String,
  /**
   * A unique id given to the entity in BDEW network.
   */
  @Json(name = "bdewId")
  public val bdewId: String,
  /**
   * Name of the operator.
   */
  @Json(name = "name")
  public val name: String,
  /**
   * Logo of the operator.
   */
  @Json(name = "logo")
  public val logo: ImageDto? = null,
  /**
   * Contact information of the charging station operator.
   */
  @Json(name = "contact")
  public val contact: CustomerContactDto? = null,
  /**
   * Legal documents for using this operator.
   */
  @Json(name = "legalDocuments")
  public val legalDocuments: LegalDocumentsDto? = null,
  @Json(name = "reservationAmount")
  public val reservationAmount: PriceDto? = null,
)
