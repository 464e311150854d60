/*
 * Converts FuturePelraDorDto to and from a JSON object with the keys id, validFrom and
 * acceptanceRequired, using one Moshi delegate adapter per property type. fromJson reads the keys
 * in any order into nullable locals and builds the DTO only after the object is closed, so every
 * key must appear with a non-null value. toJson writes the three keys in a fixed order and needs a
 * non-null value.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.syletec.ladeapp.apimodel.AdapterStrings
import java.time.OffsetDateTime

class FuturePelraDorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FuturePelraDorDto>() {

    /**
     * Order matters: selectName returns a position in this list, and the when branches in fromJson
     * map positions 0, 1 and 2 to properties.
     */
    private val options: JsonOptions = JsonOptions.of("id", "validFrom", "acceptanceRequired")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "validFrom")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "acceptanceRequired")

    override fun fromJson(reader: JsonReader): FuturePelraDorDto {

        reader.beginObject()

        var id: String? = null
        var validFrom: OffsetDateTime? = null
        var acceptanceRequired: Boolean? = null

        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped together with their whole value. A repeated
            // key overwrites the earlier value, so {"id":"a","id":"b"} gives id "b".
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with JSON null fails here via unexpectedNull, while an absent key
                // fails later via missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> validFrom = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validFrom", "validFrom", reader)
                2 -> acceptanceRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acceptanceRequired", "acceptanceRequired", reader)
            }
        }
        reader.endObject()
        return FuturePelraDorDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            validFrom = validFrom ?: throw Util.missingProperty("validFrom", "validFrom", reader),
            acceptanceRequired = acceptanceRequired ?: throw Util.missingProperty("acceptanceRequired", "acceptanceRequired", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FuturePelraDorDto?) {
        // Null is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("validFrom")
        offsetDateTimeAdapter.toJson(writer, value.validFrom)
        writer.name("acceptanceRequired")
        booleanAdapter.toJson(writer, value.acceptanceRequired)
        writer.endObject()
    }

    override fun toString(): String = AdapterStrings.buildString(44, "GeneratedJsonAdapter(FuturePelraDorDto)")
}
