/*
 * Converts a JSON object with a single string key, refreshToken, into RefreshTokenRequestDto and
 * back. Other keys are skipped on read, and a read fails unless refreshToken appears with a
 * non-null value.
 */
package de.syletec.ladeapp.apimodel.model

import de.syletec.ladeapp.apimodel.AdapterStrings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenRequestDto>() {
    private val options = JsonReader.Options.of("refreshToken")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "refreshToken")

    override fun fromJson(reader: JsonReader): RefreshTokenRequestDto {
        var refreshToken: String? = null

        reader.beginObject()

        // If the key occurs more than once, the last value wins; each occurrence is still checked
        // for null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    // A null value fails here, at the value itself, whereas an absent key fails
                    // only after endObject, through missingProperty.
                    if (refreshToken == null) {
                        throw Util.unexpectedNull("refreshToken",
                                "refreshToken", reader)
                    }
                }
            }
        }
        reader.endObject()
        return if (refreshToken != null) {
            RefreshTokenRequestDto(
                    refreshToken = refreshToken
            )
        } else {
            throw Util.missingProperty("refreshToken", "refreshToken", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RefreshTokenRequestDto?) {
        // Callers that may hold a null DTO must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }

    /**
     * 44 is the length of the label text.
     */
    override fun toString(): String = AdapterStrings.buildString(44, "GeneratedJsonAdapter(RefreshTokenRequestDto)")
}
