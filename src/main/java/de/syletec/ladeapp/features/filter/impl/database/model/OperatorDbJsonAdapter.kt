/*
 * Reads and writes OperatorDb as a JSON object with two string keys. fromJson accepts the keys in
 * any order and skips unknown keys. It throws on a null value right away, and on a missing key
 * only after the whole object has been read. toJson writes bdewId and then name.
 */
package de.syletec.ladeapp.features.filter.impl.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OperatorDbJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OperatorDb>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bdewId", "name")

    /**
     * A single String adapter serves both fields, because both are non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bdewId")

    override fun fromJson(reader: JsonReader): OperatorDb {
        var bdewId: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key appears more than once, each read overwrites the earlier one, so the
                // last value wins.
                0 -> bdewId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bdewId", "bdewId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        // The elvis throws here run only after endObject, so a missing key is reported once the
        // object has been fully consumed.
        return OperatorDb(
            bdewId = bdewId ?: throw Util.missingProperty("bdewId", "bdewId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OperatorDb?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bdewId")
        val bdewId = value_.bdewId
        stringAdapter.toJson(writer, bdewId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * The capacity of 32 is the exact result length: 21 plus 10 for the class name plus 1.
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("OperatorDb").append(')') }
}
