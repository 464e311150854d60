/*
 * Wraps a contract identifier string as a single-value data class.
 */
package app.api.enums

data class ContractIdDto(val value: String)
