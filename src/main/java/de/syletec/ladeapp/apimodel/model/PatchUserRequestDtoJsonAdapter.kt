/*
 * Converts PatchUserRequestDto to and from JSON objects with Moshi. fromJson reads the three
 * optional keys in any order and clears one bit of a mask for each key it sees. If every key was
 * present, it calls the constructor directly. Otherwise it passes the mask to the Kotlin defaults
 * constructor, which is looked up by reflection once and then cached. toJson writes all three
 * names in declaration order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader
import app.api.enums.Salutation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PatchUserRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PatchUserRequestDto>() {
  /**
   * Each option's index is the branch number in fromJson's when: 0 is firstName, 1 is lastName and
   * 2 is salutation.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "firstName",
        "lastName",
        "salutation"
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val salutationAdapter: JsonAdapter<Salutation?> = moshi.adapter(Salutation::class.java,
      emptySet(), "salutation")

  /**
   * Volatile, so a constructor stored by one thread is visible to other threads and the reflective
   * lookup is not repeated.
   */
  @Volatile
  private var cachedConstructor: Constructor<PatchUserRequestDto>? = null

  override fun fromJson(reader: JsonReader): PatchUserRequestDto? {
    var firstName: String? = null
    var lastName: String? = null
    var salutation: Salutation? = null
    // Starts with all bits set, meaning every parameter takes its default. Reading firstName,
    // lastName or salutation clears bit 0, 1 or 2, even when the JSON value is null.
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
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          salutation = salutationAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
      }
    }
    reader.endObject()
    // -8 has only the low three bits clear, so all keys were present. If only firstName arrives,
    // mask0 is -2, and bits 1 and 2 tell the defaults constructor to use the defaults for lastName
    // and salutation.
    if (mask0 == -8) {
      return PatchUserRequestDto(
          firstName = firstName,
          lastName = lastName,
          salutation = salutation
      )
    } else {
      val localConstructor: Constructor<PatchUserRequestDto> = this.cachedConstructor ?:
          PatchUserRequestDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Salutation::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The trailing null fills the constructor-marker parameter that the defaults constructor
      // signature requires.
      return localConstructor.newInstance(
          firstName,
          lastName,
          salutation,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PatchUserRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("salutation")
    salutationAdapter.toJson(writer, value_.salutation)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(41).append("GeneratedJsonAdapter(").append("PatchUserRequestDto")
      .append(')').toString()
}
