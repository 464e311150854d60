/*
 * Converts ContractTariffComponentDto to and from a JSON object through Moshi, handing each
 * property to a nested adapter that is fetched once at construction. Reading accepts keys in any
 * order and skips unknown ones. It records which optional keys appeared in a bit mask, and that
 * mask decides whether the plain constructor or a cached defaults constructor builds the result.
 * Writing emits all seven keys in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.api.enums.CurrentType
import java.lang.reflect.Constructor

class ContractTariffComponentDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContractTariffComponentDto>() {
  /**
   * Holds the defaults constructor, found by reflection on the first read that lacks an optional
   * key and reused on later reads. It is volatile so other threads see it, and a race between
   * threads only repeats the lookup.
   */
  @Volatile
  protected var cachedConstructor: Constructor<ContractTariffComponentDto>? = null

  /**
   * The index order here drives the when in fromJson: selectName returns 0 for currentType through
   * 6 for dateBasedPricingConditions, and -1 for any other key.
   */
  protected val options: JsonReader.Options = JsonReader.Options.of("currentType", "defaultPricingCondition",
      "freeTime", "maxUsageTimePrice", "weekdayPricingConditions", "timeRangePricingConditions",
      "dateBasedPricingConditions")

  protected val currentTypeAdapter: JsonAdapter<CurrentType> =
      moshi.adapter(CurrentType::class.java, setOf(), "currentType")

  protected val defaultPricingConditionAdapter: JsonAdapter<TariffPricingBlockDto> =
      moshi.adapter(TariffPricingBlockDto::class.java, setOf(), "defaultPricingCondition")

  protected val freeTimeAdapter: JsonAdapter<DurationDto> =
      moshi.adapter(DurationDto::class.java, setOf(), "freeTime")

  protected val maxUsageTimePriceAdapter: JsonAdapter<PriceDto> =
      moshi.adapter(PriceDto::class.java, setOf(), "maxUsageTimePrice")

  /**
   * The element type is kept through a parameterized type, so Moshi selects an adapter for the
   * elements rather than for a raw List.
   */
  protected val weekdayPricingConditionsAdapter: JsonAdapter<List<WeekdayPricingConditionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WeekdayPricingConditionDto::class.java), setOf(), "weekdayPricingConditions")

  protected val timeRangePricingConditionsAdapter: JsonAdapter<List<TimeRangeBasedPricingConditionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TimeRangeBasedPricingConditionDto::class.java), setOf(), "timeRangePricingConditions")

  protected val dateBasedPricingConditionsAdapter: JsonAdapter<List<DateBasedPricingConditionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DateBasedPricingConditionDto::class.java), setOf(), "dateBasedPricingConditions")

  override fun fromJson(reader: JsonReader): ContractTariffComponentDto {
    var currentType: CurrentType? = null
    var defaultPricingCondition: TariffPricingBlockDto? = null
    var freeTime: DurationDto? = null
    var maxUsageTimePrice: PriceDto? = null
    var weekdayPricingConditions: List<WeekdayPricingConditionDto>? = null
    var timeRangePricingConditions: List<TimeRangeBasedPricingConditionDto>? = null
    var dateBasedPricingConditions: List<DateBasedPricingConditionDto>? = null
    // Starts with every bit set. Reading the optional key at parameter position k clears bit k (2
    // through 6), so any bit still set later tells the defaults constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here with unexpectedNull. An absent key
        // is caught after the loop with missingProperty instead.
        0 -> currentType = currentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentType",
            "currentType", reader)

        1 -> defaultPricingCondition = defaultPricingConditionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("defaultPricingCondition", "defaultPricingCondition", reader)

        2 -> {
          freeTime = freeTimeAdapter.fromJson(reader)
          // 0xfffffffb clears bit 2, freeTime's parameter position. An explicit null still counts
          // as present and stores null, which matches the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          maxUsageTimePrice = maxUsageTimePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          weekdayPricingConditions = weekdayPricingConditionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          timeRangePricingConditions = timeRangePricingConditionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          dateBasedPricingConditions = dateBasedPricingConditionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        -1 -> {
          // selectName does not consume a name it fails to match, so the name is skipped before
          // its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff83 has bits 2 through 6 cleared, which happens only when all five optional keys were
    // seen. Example: a body with only currentType, defaultPricingCondition and freeTime leaves
    // mask0 at 0xfffffffb, so the else branch runs with bits 3 to 6 still set.
    if (mask0 == 0xffffff83.toInt()) {
      return ContractTariffComponentDto(
        currentType = currentType
            ?: throw Util.missingProperty("currentType", "currentType", reader),
        defaultPricingCondition = defaultPricingCondition
            ?: throw Util.missingProperty(
            "defaultPricingCondition", "defaultPricingCondition", reader),
        freeTime = freeTime,
        maxUsageTimePrice = maxUsageTimePrice,
        weekdayPricingConditions = weekdayPricingConditions,
        timeRangePricingConditions = timeRangePricingConditions,
        dateBasedPricingConditions = dateBasedPricingConditions)
    } else {
      // The parameter types are the seven properties, followed by the Int mask and the marker
      // argument that Kotlin's defaults constructor takes.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ContractTariffComponentDto> = this.cachedConstructor
          ?: ContractTariffComponentDto::class.java.getDeclaredConstructor(CurrentType::class.java,
              TariffPricingBlockDto::class.java, DurationDto::class.java, PriceDto::class.java,
              List::class.java, List::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it }
      // mask0 is passed as the mask and null as the marker. The required-field checks still run
      // before the constructor is invoked.
      return localConstructor.newInstance(
          currentType
              ?: throw Util.missingProperty("currentType", "currentType", reader),
          defaultPricingCondition
              ?: throw Util.missingProperty("defaultPricingCondition",
              "defaultPricingCondition", reader),
          freeTime,
          maxUsageTimePrice,
          weekdayPricingConditions,
          timeRangePricingConditions,
          dateBasedPricingConditions,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContractTariffComponentDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, whatever order they were read in. Optional fields are
    // handed to their adapters even when they are null.
    writer.beginObject()
    writer.name("currentType")
    currentTypeAdapter.toJson(writer, value_.currentType)
    writer.name("defaultPricingCondition")
    defaultPricingConditionAdapter.toJson(writer, value_.defaultPricingCondition)
    writer.name("freeTime")
    freeTimeAdapter.toJson(writer, value_.freeTime)
    writer.name("maxUsageTimePrice")
    maxUsageTimePriceAdapter.toJson(writer, value_.maxUsageTimePrice)
    writer.name("weekdayPricingConditions")
    weekdayPricingConditionsAdapter.toJson(writer, value_.weekdayPricingConditions)
    writer.name("timeRangePricingConditions")
    timeRangePricingConditionsAdapter.toJson(writer, value_.timeRangePricingConditions)
    writer.name("dateBasedPricingConditions")
    dateBasedPricingConditionsAdapter.toJson(writer, value_.dateBasedPricingConditions)
    writer.endObject()
  }

  /**
   * The capacity of 48 is the exact length of the result: 21 characters for the prefix, 26 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ContractTariffComponentDto").append(')') }
}
