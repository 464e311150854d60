/*
 * Reads and writes VersionResult as a JSON object whose single required property, android, is
 * handled by a Moshi adapter for Android that is resolved at construction.
 */
package de.syletec.ladeapp.apimodel.custom.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VersionResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("android")
    private val androidAdapter: JsonAdapter<Android> = moshi.adapter(
        Android::class.java,
        emptySet(),
        "android",
    )

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(VersionResult)") }

    override fun fromJson(reader: JsonReader): VersionResult {
        var android: Android? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for android fails at once with unexpectedNull, while other
                // names are skipped.
                0 -> android = androidAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("android", "android", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no optional properties there is no mask or reflective constructor, and if android
        // never appeared, missingProperty is thrown here instead.
        return VersionResult(
            android = android ?: throw Util.missingProperty("android", "android", reader),
        )
    }

    override fun toJson(writer: JsonWriter, `value`: VersionResult?) {
        // A null value is refused rather than written as JSON null.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        androidAdapter.toJson(writer, `value`.android)
        writer.endObject()
    }
}
