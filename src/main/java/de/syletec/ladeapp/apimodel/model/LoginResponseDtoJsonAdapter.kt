/*
 * Converts LoginResponseDto to and from a JSON object with four required keys. One String adapter
 * serves both tokens and one Int adapter serves both expiry values. fromJson collects each key
 * into a nullable local and skips unknown keys. After the object closes it throws for any key that
 * never arrived. toJson writes the keys in the same order as options.
 */
package de.syletec.ladeapp.apimodel.model

import de.syletec.ladeapp.apimodel.AdapterStrings
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi

class LoginResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponseDto>() {
    /**
     * Index order here drives the when branches: 0 and 2 are strings, 1 and 3 are ints.
     */
    private val options: JsonOptions = JsonOptions.of("accessToken", "expiresIn", "refreshToken", "refreshExpiresIn")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")
    /**
     * Shared by expiresIn and refreshExpiresIn.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "expiresIn")

    override fun fromJson(r: JsonReader): LoginResponseDto {
        var accessToken: String? = null
        // Kept nullable so that an absent key can be told apart from a value of 0.
        var expiresIn: Int? = null
        var refreshToken: String? = null
        var refreshExpiresIn: Int? = null
        r.beginObject()
        while (r.hasNext()) {
            when (r.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    r.skipName()
                    r.skipValue()
                }
                0 -> accessToken = stringAdapter.fromJson(r) ?: throw Util.unexpectedNull("accessToken", "accessToken", r)
                // A JSON null throws here; an absent key is caught only at construction below.
                1 -> expiresIn = intAdapter.fromJson(r) ?: throw Util.unexpectedNull("expiresIn", "expiresIn", r)
                2 -> refreshToken = stringAdapter.fromJson(r) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", r)
                3 -> refreshExpiresIn = intAdapter.fromJson(r) ?: throw Util.unexpectedNull("refreshExpiresIn", "refreshExpiresIn", r)
            }
        }
        r.endObject()
        // Arguments are checked in declaration order. With several keys missing, the one reported
        // is the earliest of accessToken, expiresIn, refreshToken, refreshExpiresIn.
        return LoginResponseDto(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", r),
                expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expiresIn", r),
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", r),
                refreshExpiresIn = refreshExpiresIn ?: throw Util.missingProperty("refreshExpiresIn", "refreshExpiresIn", r))
    }

    override fun toJson(w: JsonWriter, value: LoginResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        w.beginObject()
        w.name("accessToken")
        stringAdapter.toJson(w, value.accessToken)
        w.name("expiresIn")
        intAdapter.toJson(w, value.expiresIn)
        w.name("refreshToken")
        stringAdapter.toJson(w, value.refreshToken)
        w.name("refreshExpiresIn")
        intAdapter.toJson(w, value.refreshExpiresIn)
        w.endObject()
    }

    override fun toString(): String = AdapterStrings.buildString(38, "GeneratedJsonAdapter(LoginResponseDto)")
}
