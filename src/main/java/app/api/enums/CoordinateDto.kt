package app.api.enums

import com.squareup.moshi.JsonClass

/** On the wire a plain JSON string ("50.942100"); CoordinateDtoJsonAdapter reads and writes it. */
@JsonClass(generateAdapter = true)
data class CoordinateDto(val value: String) {
    /**
     * Gives the same text the data class would generate, showing the raw value.
     */
    override fun toString(): String = "CoordinateDto(value=$value)"
}
