/*
 * Reads and writes ContractTariffDto as a JSON object through Moshi. It uses a list adapter for
 * the components and a String adapter for the name, and init sets up both before any call.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.ParameterizedType

class ContractTariffDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContractTariffDto>() {
  protected val options: JsonReader.Options = JsonReader.Options.of("components", "tariffName")

  protected val componentsAdapter: JsonAdapter<List<ContractTariffComponentDto>>

  protected val tariffNameAdapter: JsonAdapter<String>

  init {
    val type1: ParameterizedType = Types.newParameterizedType(List::class.java,
        ContractTariffComponentDto::class.java)
    this.componentsAdapter = moshi.adapter(type1, setOf(), "components")
    this.tariffNameAdapter = moshi.adapter(String::class.java, setOf(), "tariffName")
  }

  override fun fromJson(reader: JsonReader): ContractTariffDto {
    var components: List<ContractTariffComponentDto>? = null
    var tariffName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys come back as -1 and are skipped along with their values. A required key that
      // is present but null fails at once with unexpectedNull.
      when (reader.selectName(options)) {
        0 -> components = componentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("components",
            "components", reader)

        1 -> tariffName = tariffNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tariffName",
            "tariffName", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required and have no defaults, so the plain constructor is always enough,
    // and absent keys fail with missingProperty.
    return ContractTariffDto(
      components = components ?: throw Util.missingProperty("components", "components",
          reader),
      tariffName = tariffName ?: throw Util.missingProperty("tariffName", "tariffName",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContractTariffDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes components before tariffName, regardless of the order in which they were read.
    writer.beginObject()
    writer.name("components")
    componentsAdapter.toJson(writer, value_.components)
    writer.name("tariffName")
    tariffNameAdapter.toJson(writer, value_.tariffName)
    writer.endObject()
  }

  /**
   * The capacity of 39 fits the result exactly: 21 characters for the prefix, 17 for the class
   * name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ContractTariffDto").append(')') }
}
