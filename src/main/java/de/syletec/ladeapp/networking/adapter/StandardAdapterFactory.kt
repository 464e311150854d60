package de.syletec.ladeapp.networking.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * ISO-8601 adapters of the java.time types the API uses, by [kind]: 0 LocalTime ("08:30:00"),
 * 1 OffsetDateTime ("2024-05-01T08:30:00+02:00"), 2 LocalDate ("2024-05-01"). Other types and
 * qualified types are left to the next factory.
 */
class StandardAdapterFactory(private val kind: Int) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        return when {
            kind == 0 && type == LocalTime::class.java ->
                IsoAdapter { LocalTime.parse(it, DateTimeFormatter.ISO_LOCAL_TIME) }
            kind == 1 && type == OffsetDateTime::class.java ->
                IsoAdapter { OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
            kind == 2 && type == LocalDate::class.java ->
                IsoAdapter { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }
            else -> null
        }
    }

    /** Reads with [parse]; writes the value's ISO-8601 text (its toString). */
    private class IsoAdapter(private val parse: (String) -> Any) : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? =
            if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Any>() else parse(reader.nextString())

        override fun toJson(writer: JsonWriter, value: Any?) {
            if (value == null) writer.nullValue() else writer.value(value.toString())
        }
    }
}
