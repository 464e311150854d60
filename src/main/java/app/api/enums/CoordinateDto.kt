package app.api.enums

data class CoordinateDto(val value: String) {
    /**
     * Gives the same text the data class would generate, showing the raw value.
     */
    override fun toString(): String = "CoordinateDto(value=$value)"
}
