package app.api.enums

/**
 * Wraps the station id string. Equality and hashing compare the value.
 */
data class StationIdDto(val value: String)
