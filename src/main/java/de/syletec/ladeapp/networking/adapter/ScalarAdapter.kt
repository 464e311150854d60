package de.syletec.ladeapp.networking.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.math.BigDecimal
import java.util.UUID

/**
 * Adapter of one scalar type, by [kind]: 0 BigDecimal (a JSON number or numeric string, written
 * as a number), 1 UUID (a string). JSON null reads as null.
 */
class ScalarAdapter(private val kind: Int) : JsonAdapter<Any>() {

    override fun fromJson(reader: JsonReader): Any? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Any>()
        // nextString also reads numbers, keeping all their digits.
        val text = reader.nextString()
        return when (kind) {
            0 -> BigDecimal(text)
            else -> UUID.fromString(text)
        }
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        when (value) {
            null -> writer.nullValue()
            is BigDecimal -> writer.value(value)
            else -> writer.value(value.toString())
        }
    }
}
