/*
 * Converts TariffDetailsDto to and from JSON with five keys: currency and taxRate are required,
 * and the other three have constructor defaults. fromJson collects the values in a name-matching
 * loop and records in a bit mask which defaulted keys appeared. If all three appeared, it calls
 * the primary constructor. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, so that absent parameters take their declared defaults. toJson writes all five keys
 * in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.Currency2
import de.syletec.ladeapp.apimodel.model.JsonWrites
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import kotlin.jvm.internal.DefaultConstructorMarker

public class TariffDetailsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TariffDetailsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "currency",
      "taxRate",
      "minutelyPricingThreshold",
      "freeTime",
      "maxUsageTimePrice",
  )

  private val currencyAdapter: JsonAdapter<Currency2> = moshi.adapter<Currency2>(Currency2::class.java,
      emptySet(), "currency")

  private val taxRateAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
      emptySet(), "taxRate")

  private val minutelyPricingThresholdAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "minutelyPricingThreshold")

  private val freeTimeAdapter: JsonAdapter<DurationDto?> =
      moshi.adapter<DurationDto?>(DurationDto::class.java, emptySet(), "freeTime")

  private val maxUsageTimePriceAdapter: JsonAdapter<PriceDto?> =
      moshi.adapter<PriceDto?>(PriceDto::class.java, emptySet(), "maxUsageTimePrice")

  @Volatile
  private var constructorRef: Constructor<TariffDetailsDto>? = null

  public override fun fromJson(reader: JsonReader): TariffDetailsDto {
    var currency: Currency2? = null
    var taxRate: BigDecimal? = null
    // 0 is only a placeholder. If the key is absent, its mask bit stays set and the defaults
    // constructor substitutes 1.
    var minutelyPricingThreshold: Int? = 0
    var freeTime: DurationDto? = null
    var maxUsageTimePrice: PriceDto? = null
    // All bits start set. Bits 2, 3 and 4 stand for minutelyPricingThreshold, freeTime and
    // maxUsageTimePrice, and each is cleared when its key is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency",
              reader)
        }
      1 -> {
        taxRate = taxRateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxRate", "taxRate",
              reader)
      }
      2 -> {
        minutelyPricingThreshold = minutelyPricingThresholdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("minutelyPricingThreshold", "minutelyPricingThreshold", reader)
        // 0xfffffffb clears bit 2 (value 4), marking minutelyPricingThreshold as supplied.
        mask = mask and 0xfffffffb.toInt()
      }
      3 -> {
              // A JSON null is accepted here and still clears bit 3 (value 8), so an explicit null
              // is passed as given.
              freeTime = freeTimeAdapter.fromJson(reader)
              mask = mask and 0xfffffff7.toInt()
            }
          4 -> {
              maxUsageTimePrice = maxUsageTimePriceAdapter.fromJson(reader)
              // 0xffffffef clears bit 4 (value 16) for maxUsageTimePrice, whether the value read
              // was null or not.
              mask = mask and 0xffffffef.toInt()
            }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 (4 + 8 + 16 = 28) cleared, which means all three
    // optional keys appeared. Example: if only freeTime appears among them, the mask is 0xfffffff7
    // and the reflective path is taken.
    if (mask == 0xffffffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TariffDetailsDto(
          currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
          taxRate = taxRate ?: throw Util.missingProperty("taxRate", "taxRate", reader),
          minutelyPricingThreshold = minutelyPricingThreshold!!,
          freeTime = freeTime,
          maxUsageTimePrice = maxUsageTimePrice
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TariffDetailsDto> = this.constructorRef ?:
          TariffDetailsDto::class.java.getDeclaredConstructor(Currency2::class.java, BigDecimal::class.java,
          Int::class.javaPrimitiveType, DurationDto::class.java, PriceDto::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // Required fields are still checked here. In the freeTime-only example, bits 2 and 4 are
      // set, so the threshold becomes 1 and maxUsageTimePrice becomes null.
      return localConstructor.newInstance(
          currency ?: throw Util.missingProperty("currency", "currency", reader),
          taxRate ?: throw Util.missingProperty("taxRate", "taxRate", reader),
          minutelyPricingThreshold,
          freeTime,
          maxUsageTimePrice,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: TariffDetailsDto?) {
    // A null DTO is refused; nullSafe() is needed to write one.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    currencyAdapter.toJson(writer, value.currency)
    writer.name("taxRate")
    taxRateAdapter.toJson(writer, value.taxRate)
    writer.name("minutelyPricingThreshold")
    // Writes the int value, then the next name "freeTime"
    JsonWrites.writeInt(value.minutelyPricingThreshold, minutelyPricingThresholdAdapter, writer, "freeTime")
    // No name call precedes this line, so the freeTime value relies on the name having already
    // been written by the writeInt call.
    freeTimeAdapter.toJson(writer, value.freeTime)
    writer.name("maxUsageTimePrice")
    maxUsageTimePriceAdapter.toJson(writer, value.maxUsageTimePrice)
    writer.endObject()
  }

  /**
   * The argument only sets the builder's starting capacity.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TariffDetailsDto").append(')') }
}
