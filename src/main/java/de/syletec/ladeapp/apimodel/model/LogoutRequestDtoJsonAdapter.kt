/*
 * Converts LogoutRequestDto to and from a JSON object whose only required key is refreshToken.
 * Other keys are skipped on read and never written.
 */
package de.syletec.ladeapp.apimodel.model

import de.syletec.ladeapp.apimodel.AdapterStrings
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi

class LogoutRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutRequestDto>() {
    private val options: JsonOptions = JsonOptions.of("refreshToken")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "refreshToken")

    /**
     * Reads key by key until the object ends, so refreshToken may appear anywhere among unknown
     * keys.
     */
    override fun fromJson(r: JsonReader): LogoutRequestDto {
        var refreshToken: String? = null
        r.beginObject()
        while (r.hasNext()) {
            when (r.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    r.skipName()
                    r.skipValue()
                }
                // A JSON null throws at once; a repeated key keeps its last value.
                0 -> refreshToken = stringAdapter.fromJson(r) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", r)
            }
        }
        r.endObject()
        // An object without refreshToken, including the empty object {}, fails here after
        // endObject.
        return LogoutRequestDto(refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", r))
    }

    override fun toJson(w: JsonWriter, value: LogoutRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        w.beginObject()
        // The string is always written, since the field cannot be null.
        w.name("refreshToken")
        stringAdapter.toJson(w, value.refreshToken)
        w.endObject()
    }

    override fun toString(): String = AdapterStrings.buildString(38, "GeneratedJsonAdapter(LogoutRequestDto)")
}
