/*
 * Converts PatchCompanyInfoDto to and from JSON objects with the keys "name" and "vatId", reading
 * and writing both through one nullable String adapter. fromJson records which keys appeared in a
 * bit mask. When both keys appeared it calls the constructor directly. Otherwise it passes the
 * mask to the Kotlin defaults constructor, which is looked up by reflection once and then cached
 * in constructorRef. toJson always writes both keys, in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import de.syletec.ladeapp.apimodel.AdapterStrings
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PatchCompanyInfoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PatchCompanyInfoDto>() {
  private val options: JsonOptions = JsonOptions.of("name", "vatId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<PatchCompanyInfoDto>? = null

  public override fun fromJson(reader: JsonReader): PatchCompanyInfoDto {
    var name: String? = null
    var vatId: String? = null
    // Starts with every bit set. Clearing bit 0 marks name as seen and clearing bit 1 marks vatId,
    // so a repeated key only overwrites the value.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          vatId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared. With only "name" present the mask is 0xfffffffe,
    // so the reflective path runs and the still-set bit 1 makes the constructor apply vatId's
    // default.
    if (mask0 == 0xfffffffc.toInt()) {
    // All parameters with defaults are set, invoke the constructor directly
      return PatchCompanyInfoDto(
          name = name,
          vatId = vatId
      )
    } else {
    // Reflectively invoke the synthetic defaults constructor (缺省构造函数 / 合成构造函数)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PatchCompanyInfoDto::class.java.getDeclaredConstructor(
        String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(name, vatId, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: PatchCompanyInfoDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("vatId")
    stringAdapter.toJson(writer, value.vatId)

    writer.endObject()
  }

  public override fun toString(): String {
    // 41 is the character count of the literal.
    return AdapterStrings.buildString(41, "GeneratedJsonAdapter(PatchCompanyInfoDto)")
  }
}
