package app.api.enums

/**
 * Wraps the IBAN string. Equality and hashing compare the value.
 */
data class IbanDto(val value: String)
