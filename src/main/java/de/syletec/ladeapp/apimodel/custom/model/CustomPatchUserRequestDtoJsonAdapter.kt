/*
 * Converts CustomPatchUserRequestDto to and from a JSON object with three optional properties,
 * each read through a Moshi adapter resolved once at construction. fromJson clears one mask bit
 * for each property it sees. It calls the primary constructor when all three were present, and
 * otherwise a cached reflective constructor that uses the mask to fill in defaults. toJson writes
 * all three names in a fixed order.
 */
package de.syletec.ladeapp.apimodel.custom.model

import app.api.enums.Salutation
import de.syletec.ladeapp.apimodel.SerializeNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomPatchUserRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomPatchUserRequestDto>() {
    /**
     * Indices 0 to 2 here match both the when branches and mask bits 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName",
        "lastName",
        "salutation",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName",
    )
    /**
     * This is resolved with the annotation set built from SerializeNull, not by type alone.
     */
    private val salutationAdapter: JsonAdapter<Salutation?> = moshi.adapter(
        Salutation::class.java,
        setOf(SerializeNull()),
        "salutation",
    )

    @Volatile
    private var constructorCache: Constructor<CustomPatchUserRequestDto>? = null
    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(CustomPatchUserRequestDto)") }

    override fun fromJson(reader: JsonReader): CustomPatchUserRequestDto {
        // Starts with every bit set; reading firstName, lastName or salutation clears bit 0, 1 or
        // 2, even when the value read is null.
        var mask0 = -1
        var firstName: String? = null
        var lastName: String? = null
        var salutation: Salutation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    salutation = salutationAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown names and their values are skipped, so extra properties are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read, so no default values are needed
        if (mask0 == 0xfffffff8.toInt()) {
            return CustomPatchUserRequestDto(
                firstName = firstName,
                lastName = lastName,
                salutation = salutation,
            )
        }
        // Example: a body holding only lastName leaves mask0 at -1 and not 2, which is 0xfffffffd,
        // so bits 0 and 2 stay set and the constructor applies defaults for firstName and
        // salutation.
        val localConstructor: Constructor<CustomPatchUserRequestDto> = constructorCache
            ?: CustomPatchUserRequestDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Salutation::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorCache = it
            }
        // The trailing null is the marker argument that this reflective constructor signature
        // requires.
        return localConstructor.newInstance(
            firstName,
            lastName,
            salutation,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, `value`: CustomPatchUserRequestDto?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, `value`.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, `value`.lastName)
        writer.name("salutation")
        salutationAdapter.toJson(writer, `value`.salutation)
        writer.endObject()
    }
}
