/*
 * Converts ChargePointsTariffDto to and from JSON with the required keys tariffComponent and
 * evseIdList and the optional key tariffId. fromJson reads keys in any order, skipping unknown
 * ones, and tracks in mask whether tariffId was seen. When it was, the primary constructor
 * receives the read value, null included. Otherwise the synthetic defaults constructor, found once
 * by reflection and kept in constructorRef, supplies the declared default of null. toJson always
 * emits all three keys in declaration order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChargePointsTariffDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChargePointsTariffDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tariffComponent", "evseIdList", "tariffId")

  @JvmField
  val pricingBlockDtoAdapter: JsonAdapter<PricingBlockDto> =
      moshi.adapter<PricingBlockDto>(PricingBlockDto::class.java, emptySet(), "tariffComponent")

  @JvmField
  val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "evseIdList")

  @JvmField
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "tariffId")

  @Volatile
  private var constructorRef: Constructor<ChargePointsTariffDto>? = null

  public override fun fromJson(reader: JsonReader): ChargePointsTariffDto {
    // Only bit 2 is ever cleared, at tariffId; bits 0 and 1 stay set but have no effect, since
    // only parameters with defaults consult their bit and tariffComponent and evseIdList have
    // none.
    var mask = -1
    var tariffComponent: PricingBlockDto? = null
    var evseIdList: List<String>? = null
    var tariffId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> tariffComponent = pricingBlockDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tariffComponent", "tariffComponent",
            reader)
        // An empty array is accepted; only a JSON null or an absent key makes this field fail.
        1 -> evseIdList = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evseIdList", "evseIdList", reader)
        2 -> {
          tariffId = nullableStringAdapter.fromJson(reader)
          // Example: -1 and 0xfffffffb leaves 0xfffffffb, the value the check after the loop
          // compares against to choose the direct constructor.
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()

    return if (mask == 0xfffffffb.toInt()) {
      ChargePointsTariffDto(
          tariffComponent = tariffComponent ?: throw Util.missingProperty("tariffComponent",
              "tariffComponent", reader),
          evseIdList = evseIdList ?: throw Util.missingProperty("evseIdList", "evseIdList", reader),
          tariffId = tariffId
      )
    } else {
      // The listed parameter types must match the defaults constructor exactly: the three declared
      // types, Int for the mask and the marker class; List is the erased type of evseIdList.
      @Suppress("UNCHECKED_CAST") // Constructor is synthesized and always matches the signature
      val localConstructor : Constructor<ChargePointsTariffDto>
          = constructorRef
        ?: ChargePointsTariffDto::class.java.getDeclaredConstructor(
            PricingBlockDto::class.java,
            List::class.java,
            String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
      // With mask still -1, the constructor uses tariffId's default even though the local
      // tariffId, still null, is passed along.
      localConstructor.newInstance(
          tariffComponent ?: throw Util.missingProperty("tariffComponent", "tariffComponent", reader),
          evseIdList ?: throw Util.missingProperty("evseIdList", "evseIdList", reader),
          tariffId,
          mask,
          null
        )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ChargePointsTariffDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("tariffComponent")
    pricingBlockDtoAdapter.toJson(writer, value_.tariffComponent)

    writer.name("evseIdList")
    listOfStringAdapter.toJson(writer, value_.evseIdList)

    // Whether a null tariffId produces a "tariffId": null pair depends on the writer's
    // serializeNulls setting.
    writer.name("tariffId")
    nullableStringAdapter.toJson(writer, value_.tariffId)

    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ChargePointsTariffDto").append(')')
    }
}
