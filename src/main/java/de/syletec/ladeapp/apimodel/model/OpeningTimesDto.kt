package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * # Opening times
 *
 * Defines when a charging location allows access or use.
 *
 */
@JsonClass(generateAdapter = true)
public data class OpeningTimesDto(
  /**
   * Indicates whether the location is accessible 24 hours a day, 7 days a week.
   */
  @Json(name = "twentyfourseven")
  public val twentyfourseven: Boolean,
  /**
   * List of weekly regular opening periods.
   */
  @Json(name = "regularHours")
  public val regularHours: List<RegularHoursForConsumerDto>,
  /**
   * Exceptional periods in which the location is open.
   */
  @Json(name = "exceptionalOpenings")
  public val exceptionalOpenings: List<ExceptionalPeriodTypeForConsumerDto>,
  /**
   * Periods during which the location is exceptionally closed.
   */
  @Json(name = "exceptionalClosings")
  public val exceptionalClosings: List<ExceptionalPeriodTypeForConsumerDto>,
  /**
   * Indicates whether charging processes are possible during the closing times of the location
   * access.
   */
  @Json(name = "closedCharging")
  public val closedCharging: Boolean,
)
