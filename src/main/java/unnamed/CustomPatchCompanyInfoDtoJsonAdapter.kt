/*
 * Converts CustomPatchCompanyInfoDto to and from JSON objects with the keys name and vatId.
 * fromJson matches keys by their index in options and records in a bit mask whether vatId was
 * seen. It then builds the object with the primary constructor, or with the defaults constructor
 * found by reflection and cached in constructorRef. toJson writes both keys in a fixed order, and
 * both directions hand string values to adapters obtained from moshi.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import de.syletec.ladeapp.apimodel.SerializeNull
import java.lang.reflect.Constructor

class CustomPatchCompanyInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomPatchCompanyInfoDto>() {

    val options: JsonReader.Options =
        JsonReader.Options.of("name", "vatId")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(SerializeNull()), "vatId")

    @Volatile
    private var constructorRef: Constructor<CustomPatchCompanyInfoDto>? = null

    override fun fromJson(
        reader: JsonReader
    ): CustomPatchCompanyInfoDto? {

        var name: String? = null
        var vatId: String? = null

        // With every bit set, every defaultable parameter still counts as missing; bit 1 stands
        // for vatId.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // A JSON null for name fails here, while an absent name fails later with
                // missingProperty.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "name",
                        "name",
                        reader
                    )

                1 -> {
                    vatId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, since -1 and -3 gives -3, so an explicit JSON null for vatId
                    // still counts as supplied.
                    mask = mask and (-1 - (1 shl 1))
                }

                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A mask of -3 means vatId was read, so no default is needed and the plain constructor is
        // used.
        if (mask == -3) {
            return CustomPatchCompanyInfoDto(
                name ?: throw missingProperty(
                    "name",
                    "name",
                    reader
                ),
                vatId
            )
        }

        // The defaults constructor takes the mask plus a marker argument, and a concurrent first
        // call only repeats the lookup.
        val ctor =
            constructorRef ?: CustomPatchCompanyInfoDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }

        return ctor.newInstance(
            name
                ?: throw missingProperty(
                    "name",
                    "name",
                    reader
                ),
            vatId,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CustomPatchCompanyInfoDto?
    ) {

        val value = value_
            ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )

        writer.beginObject()

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("vatId")
        // The vatId key is written every time, and how a null value is emitted is left to
        // nullableStringAdapter.
        nullableStringAdapter.toJson(writer, value.vatId)

        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the exact length of the text built here.
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("CustomPatchCompanyInfoDto")
            append(")")
        }
    }
}
