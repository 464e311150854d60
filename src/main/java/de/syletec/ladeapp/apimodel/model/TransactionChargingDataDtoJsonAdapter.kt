/*
 * Reads and writes TransactionChargingDataDto as a JSON object with six required keys. The
 * constructor fetches one adapter for each distinct property type from the given Moshi, so start
 * and end share a single OffsetDateTime adapter. fromJson accepts the keys in any order, stores
 * them in nullable locals and skips unknown keys. It builds the object only after endObject, and
 * any absent key becomes a missingProperty error. toJson emits the six keys in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException
import java.math.BigDecimal
import java.time.OffsetDateTime

class TransactionChargingDataDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionChargingDataDto>() {
  /**
   * selectName returns indices 0 to 5 in this key order, and the when branches below must match
   * them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "duration",
      "chargedKwh", "chargePoint", "operator")

  /**
   * Also used for end, because both timestamps are OffsetDateTime.
   */
  private val startAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java,
      emptySet(), "start")

  private val durationAdapter: JsonAdapter<DurationDto> = moshi.adapter<DurationDto>(DurationDto::class.java,
      emptySet(), "duration")

  /**
   * The Moshi instance must supply BigDecimal, OffsetDateTime and the nested DTO adapters. Each
   * lookup happens here, during construction, not on first use.
   */
  private val chargedKwhAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
      emptySet(), "chargedKwh")

  private val chargePointAdapter: JsonAdapter<ChargePointLocationDto> =
      moshi.adapter<ChargePointLocationDto>(ChargePointLocationDto::class.java, emptySet(),
      "chargePoint")

  private val operatorAdapter: JsonAdapter<OperatorDto> = moshi.adapter<OperatorDto>(OperatorDto::class.java,
      emptySet(), "operator")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): TransactionChargingDataDto {
    var start: OffsetDateTime? = null
    var end: OffsetDateTime? = null
    var duration: DurationDto? = null
    var chargedKwh: BigDecimal? = null
    var chargePoint: ChargePointLocationDto? = null
    var operator: OperatorDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null under a known key throws unexpectedNull at once. A repeated key simply
      // overwrites the earlier value, so its last value wins.
      when (reader.selectName(options)) {
        0 -> start = startAdapter.fromJson(reader) ?: throw unexpectedNull("start", "start", reader)
        1 -> end = startAdapter.fromJson(reader) ?: throw unexpectedNull("end", "end", reader)
        2 -> duration = durationAdapter.fromJson(reader) ?: throw unexpectedNull("duration",
            "duration", reader)
        3 -> chargedKwh = chargedKwhAdapter.fromJson(reader) ?: throw unexpectedNull("chargedKwh",
            "chargedKwh", reader)
        4 -> chargePoint = chargePointAdapter.fromJson(reader) ?: throw unexpectedNull("chargePoint",
            "chargePoint", reader)
        5 -> operator = operatorAdapter.fromJson(reader) ?: throw unexpectedNull("operator_",
            "operator", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked in constructor order, so an object holding only start reports end
    // as missing.
    return TransactionChargingDataDto(
        start = start ?: throw missingProperty("start", "start", reader),
        end = end ?: throw missingProperty("end", "end", reader),
        duration = duration ?: throw missingProperty("duration", "duration", reader),
        chargedKwh = chargedKwh ?: throw missingProperty("chargedKwh", "chargedKwh", reader),
        chargePoint = chargePoint ?: throw missingProperty("chargePoint", "chargePoint", reader),
        operator = operator ?: throw missingProperty("operator_", "operator", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: TransactionChargingDataDto?) {
    // A top-level null is refused; callers who want a JSON null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    startAdapter.toJson(writer, value_.start)
    writer.name("end")
    startAdapter.toJson(writer, value_.end)
    writer.name("duration")
    durationAdapter.toJson(writer, value_.duration)
    writer.name("chargedKwh")
    chargedKwhAdapter.toJson(writer, value_.chargedKwh)
    writer.name("chargePoint")
    chargePointAdapter.toJson(writer, value_.chargePoint)
    writer.name("operator")
    operatorAdapter.toJson(writer, value_.operator)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TransactionChargingDataDto)"
}
