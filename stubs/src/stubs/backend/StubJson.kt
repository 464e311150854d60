// Stand-in for the JSON layer of the app's backend (the server side of the app's Moshi DTOs in
// de.syletec.ladeapp.apimodel): reads request bodies into maps and lists and writes replies.
package stubs.backend

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.Buffer
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/** A refused request: HTTP status, the backend's error code (ErrorCode names) and a message. */
internal class ApiError(val status: Int, val code: String?, message: String) : RuntimeException(message)

internal fun badRequest(message: String, code: String = "E_VALIDATION"): Nothing = throw ApiError(400, code, message)
internal fun notFound(what: String): Nothing = throw ApiError(404, null, "$what not found")
internal fun conflict(message: String, code: String = "E_VERSION_CONFLICT"): Nothing = throw ApiError(409, code, message)

internal object StubJson {
    fun parse(text: String): Any? {
        if (text.isBlank()) return null
        val reader = JsonReader.of(Buffer().writeUtf8(text))
        reader.isLenient = false
        return reader.readJsonValue()
    }

    fun write(value: Any?): String {
        val buffer = Buffer()
        JsonWriter.of(buffer).use { writeValue(it, value) }
        return buffer.readUtf8()
    }

    private fun writeValue(writer: JsonWriter, value: Any?) {
        when (value) {
            null -> writer.nullValue()
            is Map<*, *> -> {
                writer.beginObject()
                // Absent optional fields are left out rather than written as null.
                for ((key, item) in value) {
                    if (item == null) continue
                    writer.name(key.toString())
                    writeValue(writer, item)
                }
                writer.endObject()
            }
            is Iterable<*> -> {
                writer.beginArray()
                value.forEach { writeValue(writer, it) }
                writer.endArray()
            }
            is Boolean -> writer.value(value)
            is Number -> writer.value(value)
            is OffsetDateTime -> writer.value(value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
            is LocalDate -> writer.value(value.toString())
            is LocalTime -> writer.value(value.format(DateTimeFormatter.ISO_LOCAL_TIME))
            is Enum<*> -> writer.value(value.name)
            else -> writer.value(value.toString())
        }
    }
}

/** A JSON object with its absent (null) members left out. */
internal fun obj(vararg members: Pair<String, Any?>): Map<String, Any?> =
    linkedMapOf(*members.filter { it.second != null }.toTypedArray())

/** Typed reads from a parsed request body; a missing required member is a 400. */
@Suppress("UNCHECKED_CAST")
internal class Body(val map: Map<String, Any?>, private val where: String = "") {
    fun has(name: String) = map.containsKey(name)

    fun str(name: String): String = strOrNull(name) ?: badRequest("$where$name is required")

    fun strOrNull(name: String): String? = when (val v = map[name]) {
        null -> null
        is String -> v
        is Double -> if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()
        else -> v.toString()
    }

    fun int(name: String): Int = intOrNull(name) ?: badRequest("$where$name is required")

    fun intOrNull(name: String): Int? = when (val v = map[name]) {
        null -> null
        is Number -> v.toInt()
        else -> badRequest("$where$name must be a number")
    }

    fun decimalOrNull(name: String): BigDecimal? = map[name]?.let { coordinate(it, "$where$name") }

    fun bool(name: String): Boolean = boolOrNull(name) ?: badRequest("$where$name is required")

    fun boolOrNull(name: String): Boolean? = when (val v = map[name]) {
        null -> null
        is Boolean -> v
        else -> badRequest("$where$name must be true or false")
    }

    fun obj(name: String): Body = objOrNull(name) ?: badRequest("$where$name is required")

    fun objOrNull(name: String): Body? = when (val v = map[name]) {
        null -> null
        is Map<*, *> -> Body(v as Map<String, Any?>, "$where$name.")
        else -> badRequest("$where$name must be an object")
    }

    fun strList(name: String): List<String>? = when (val v = map[name]) {
        null -> null
        is List<*> -> v.map { it?.toString() ?: badRequest("$where$name has a null entry") }
        else -> badRequest("$where$name must be a list")
    }

    fun objList(name: String): List<Body>? = when (val v = map[name]) {
        null -> null
        is List<*> -> v.map { Body(it as? Map<String, Any?> ?: badRequest("$where$name has a non-object"), "$where$name.") }
        else -> badRequest("$where$name must be a list")
    }

    /** An enum constant given by name, checked against the allowed names. */
    fun enum(name: String, allowed: Collection<String>): String =
        enumOrNull(name, allowed) ?: badRequest("$where$name is required")

    fun enumOrNull(name: String, allowed: Collection<String>): String? {
        val v = strOrNull(name) ?: return null
        if (v !in allowed) badRequest("$where$name: unknown value $v")
        return v
    }

    companion object {
        fun of(text: String): Body {
            val parsed = try {
                StubJson.parse(text)
            } catch (e: Exception) {
                badRequest("malformed JSON: ${e.message}")
            }
            return Body(parsed as? Map<String, Any?> ?: badRequest("a JSON object is expected"))
        }

        /**
         * Coordinates travel as decimal strings (CoordinateDto wraps the text); a plain number is
         * taken as well.
         */
        fun coordinate(raw: Any?, where: String): BigDecimal = when (raw) {
            is String -> raw.toBigDecimalOrNull() ?: badRequest("$where is not a number")
            is Number -> BigDecimal(raw.toString())
            else -> badRequest("$where is required")
        }
    }
}
