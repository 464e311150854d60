/*
 * Converts StartContractZallaRoRequestDto to and from a JSON object with the two string keys
 * chargingCardId and evseId, using Moshi. fromJson accepts the keys in any order, matches each
 * name against options by index and decodes the value with the single shared string adapter. It
 * builds the DTO only after the whole object has been read. toJson always writes the same two keys
 * in a fixed order. The adapter keeps no per-call state, only the name table and the sub-adapter.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes StartContractZallaRoRequestDto; both fields are required and must be
 * non-null strings.
 */
class StartContractZallaRoRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartContractZallaRoRequestDto>() {
    /**
     * The positions in this list are the case numbers in fromJson's when: 0 is chargingCardId and
     * 1 is evseId.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "chargingCardId",
            "evseId",
        )
    /**
     * One String adapter serves both fields, because both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "chargingCardId",
        )

    override fun fromJson(reader: JsonReader): StartContractZallaRoRequestDto {
        var chargingCardId: String? = null
        var evseId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index, or -1 for an unknown name without consuming
            // it. A repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once. A key that is absent altogether is
                    // caught only after the loop.
                    chargingCardId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "chargingCardId",
                                "chargingCardId",
                                reader,
                            )
                }

                1 -> {
                    evseId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "evseId",
                                "evseId",
                                reader,
                            )
                }

                -1 -> {
                    // Both calls are needed: the unmatched name is still pending, and its value is
                    // then discarded whatever its shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"evseId":"X"} chargingCardId is still null after the loop, so construction
        // throws a missing-property error naming chargingCardId.
        return StartContractZallaRoRequestDto(
            chargingCardId = chargingCardId ?: throw Util.missingProperty("chargingCardId", "chargingCardId", reader),
            evseId = evseId ?: throw Util.missingProperty("evseId", "evseId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StartContractZallaRoRequestDto?,
    ): Unit {
        // The adapter itself rejects null, so callers must wrap it with nullSafe() to write a null
        // DTO.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chargingCardId")
        stringAdapter.toJson(writer, value.chargingCardId)
        writer.name("evseId")
        stringAdapter.toJson(writer, value.evseId)
        writer.endObject()
    }

    /**
     * The capacity argument is only a starting size for the builder and does not limit the result.
     */
    override fun toString(): String = buildString(58) { append("GeneratedJsonAdapter(").append("StartContractZallaRoRequestDto").append(')') }
}
