/*
 * Converts LoginRequestDto to and from a two-key JSON object through one shared String adapter.
 * fromJson fills locals as keys arrive in any order, skips unknown keys and then builds the DTO.
 * toJson writes username before password.
 */
package de.syletec.ladeapp.apimodel.model

import de.syletec.ladeapp.apimodel.AdapterStrings
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi

class LoginRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequestDto>() {
    private val options: JsonOptions = JsonOptions.of("username", "password")
    /**
     * Shared by both fields even though it was requested under the username name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")

    override fun fromJson(r: JsonReader): LoginRequestDto {
        var username: String? = null
        var password: String? = null
        r.beginObject()
        while (r.hasNext()) {
            when (r.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    r.skipName()
                    r.skipValue()
                }
                // A JSON null for either key throws immediately; a repeated key keeps its last
                // value.
                0 -> username = stringAdapter.fromJson(r) ?: throw Util.unexpectedNull("username", "username", r)
                1 -> password = stringAdapter.fromJson(r) ?: throw Util.unexpectedNull("password", "password", r)
            }
        }
        r.endObject()
        // Both keys are required: if either never appeared, missingProperty throws, checking
        // username first.
        return LoginRequestDto(
                username = username ?: throw Util.missingProperty("username", "username", r),
                password = password ?: throw Util.missingProperty("password", "password", r))
    }

    override fun toJson(w: JsonWriter, value: LoginRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        w.beginObject()
        w.name("username")
        // Both values are non-null Strings by type, so both keys are always written.
        stringAdapter.toJson(w, value.username)
        w.name("password")
        stringAdapter.toJson(w, value.password)
        w.endObject()
    }

    override fun toString(): String = AdapterStrings.buildString(37, "GeneratedJsonAdapter(LoginRequestDto)")
}
