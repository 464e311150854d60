/*
 * Maps RefreshTokenResponseDto to and from a JSON object with four required keys: two strings and
 * two ints. One string adapter and one int adapter each serve two properties. fromJson stores
 * whatever it finds in nullable locals and rejects explicit nulls immediately. Only after the
 * object ends does it check that every key arrived, then it builds the DTO through its
 * constructor. toJson writes the four keys in constructor order.
 */
package de.syletec.ladeapp.apimodel.model

import de.syletec.ladeapp.apimodel.AdapterStrings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenResponseDto>() {
    /**
     * The position in this list is the selectName result handled by the when below: accessToken 0,
     * expiresIn 1, refreshToken 2, refreshExpiresIn 3.
     */
    private val options = JsonReader.Options.of("accessToken",
            "expiresIn", "refreshToken", "refreshExpiresIn")

    /**
     * This adapter serves both accessToken and refreshToken; the field name given here is only the
     * one passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * This primitive int adapter is shared by expiresIn and refreshExpiresIn. The values land in
     * Int? locals so that an absent key can be told apart from zero.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "expiresIn")

    override fun fromJson(reader: JsonReader): RefreshTokenResponseDto {
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiresIn: Int? = null
        var refreshExpiresIn: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, and a repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    if (accessToken == null) {
                        throw Util.unexpectedNull("accessToken",
                                "accessToken", reader)
                    }
                }
                1 -> {
                    expiresIn = intAdapter.fromJson(reader)
                    if (expiresIn == null) {
                        throw Util.unexpectedNull("expiresIn",
                                "expiresIn", reader)
                    }
                }
                2 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    if (refreshToken == null) {
                        throw Util.unexpectedNull("refreshToken",
                                "refreshToken", reader)
                    }
                }
                3 -> {
                    refreshExpiresIn = intAdapter.fromJson(reader)
                    if (refreshExpiresIn == null) {
                        throw Util.unexpectedNull("refreshExpiresIn",
                                "refreshExpiresIn", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The nested checks report only the first absent key, in the order accessToken, expiresIn,
        // refreshToken, refreshExpiresIn. For example, JSON lacking both expiresIn and
        // refreshToken fails naming expiresIn.
        return if (accessToken != null) {
            if (expiresIn != null) {
                if (refreshToken != null) {
                    if (refreshExpiresIn != null) {
                        RefreshTokenResponseDto(
                                accessToken = accessToken,
                                expiresIn = expiresIn,
                                refreshToken = refreshToken,
                                refreshExpiresIn = refreshExpiresIn
                        )
                    } else {
                        throw Util.missingProperty("refreshExpiresIn",
                                "refreshExpiresIn", reader)
                    }
                } else {
                    throw Util.missingProperty("refreshToken",
                            "refreshToken", reader)
                }
            } else {
                throw Util.missingProperty("expiresIn",
                        "expiresIn", reader)
            }
        } else {
            throw Util.missingProperty("accessToken", "accessToken",
                    reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RefreshTokenResponseDto?) {
        // A null DTO is refused here; wrap the adapter with nullSafe() for nullable use.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("expiresIn")
        intAdapter.toJson(writer, value_.expiresIn)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("refreshExpiresIn")
        intAdapter.toJson(writer, value_.refreshExpiresIn)
        writer.endObject()
    }

    /**
     * 45 is the length of the label text.
     */
    override fun toString(): String = AdapterStrings.buildString(45, "GeneratedJsonAdapter(RefreshTokenResponseDto)")
}
