package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/** Writing steps the generated adapters share. */
object JsonWrites {
    /** Writes [value] through [adapter], then the name of the next property. */
    @JvmStatic
    fun <T> writeInt(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }

    /** Same as [writeInt]. */
    @JvmStatic
    fun <T> writeIntThenName(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) =
        writeInt(value, adapter, writer, nextName)
}
