/*
 * Reads and writes ChargePointPricingPreviewDto as a JSON object with the keys tariffComponent,
 * appChargingPossible and tariffId. Each value is handed to an adapter obtained once from the
 * Moshi instance at construction. fromJson walks the object's keys a single time and stores each
 * recognised value in a local. It then builds the result through the primary constructor, or, when
 * tariffId never appeared, through the reflective defaults constructor cached in constructorRef.
 * toJson writes the same three keys in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChargePointPricingPreviewDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChargePointPricingPreviewDto>() {
  /**
   * The index of each name here is what selectName returns, so the when branches 0, 1 and 2 in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tariffComponent", "appChargingPossible", "tariffId")

  @JvmField
  val pricingBlockDtoAdapter: JsonAdapter<PricingBlockDto> =
      moshi.adapter<PricingBlockDto>(PricingBlockDto::class.java, emptySet(), "tariffComponent")

  @JvmField
  val appChargingPossibleDtoAdapter: JsonAdapter<AppChargingPossibleDto> =
      moshi.adapter<AppChargingPossibleDto>(AppChargingPossibleDto::class.java, emptySet(),
      "appChargingPossible")

  @JvmField
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "tariffId"
  )

  /**
   * Looked up on the first read that lacks tariffId and reused afterwards; volatile makes a stored
   * value visible to other threads, and two threads racing here only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChargePointPricingPreviewDto>? = null

  public override fun fromJson(reader: JsonReader): ChargePointPricingPreviewDto {
    // Every bit starts set, and a set bit tells the defaults constructor to use the declared
    // default for that parameter; only bit 2, for tariffId as the third parameter, is ever
    // cleared.
    var mask = -1
    var tariffComponent: PricingBlockDto? = null
    var appChargingPossible: AppChargingPossibleDto? = null
    var tariffId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside options come back as -1 and are skipped together with their values, so
          // extra fields in the payload are ignored.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for this non-null field fails at once with unexpectedNull, while an absent
        // key is only detected after the loop; a repeated key overwrites the earlier value.
        0 -> tariffComponent = pricingBlockDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tariffComponent",
            "tariffComponent", reader)
        1 -> appChargingPossible = appChargingPossibleDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appChargingPossible",
            "appChargingPossible", reader)
        2 -> {
          tariffId = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, which records that the key was
          // present so an explicit null is kept rather than replaced by a default.
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()

    // Example: with tariffId read, -1 and 0xfffffffb gives 0xfffffffb and the direct constructor
    // runs; without it the mask stays -1 and the else branch runs.
    return if (mask == 0xfffffffb.toInt()) {
      ChargePointPricingPreviewDto(
          tariffComponent = tariffComponent ?: throw Util.missingProperty("tariffComponent",
              "tariffComponent", reader),
          appChargingPossible = appChargingPossible ?: throw Util.missingProperty("appChargingPossible",
              "appChargingPossible", reader),
          tariffId = tariffId
      )
    } else {
      @Suppress("UNCHECKED_CAST") // Constructor is synthesized and always matches the signature
      val localConstructor : Constructor<ChargePointPricingPreviewDto>
          = constructorRef
        ?: ChargePointPricingPreviewDto::class.java.getDeclaredConstructor(
            PricingBlockDto::class.java,
            AppChargingPossibleDto::class.java,
            String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
      // Arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter.
      localConstructor.newInstance(
          tariffComponent ?: throw Util.missingProperty("tariffComponent", "tariffComponent", reader),
          appChargingPossible ?: throw Util.missingProperty("appChargingPossible",
              "appChargingPossible", reader),
          tariffId,
          mask,
          null
        )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ChargePointPricingPreviewDto?): Unit {
    // Null values are rejected; callers that need null written must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("tariffComponent")
    pricingBlockDtoAdapter.toJson(writer, value_.tariffComponent)

    writer.name("appChargingPossible")
    appChargingPossibleDtoAdapter.toJson(writer, value_.appChargingPossible)

    writer.name("tariffId")
    nullableStringAdapter.toJson(writer, value_.tariffId)

    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ChargePointPricingPreviewDto").append(')')
    }
}
