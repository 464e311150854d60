/*
 * Gives a cluster's string id its own type, distinct from other strings.
 */
package app.charging4

@JvmInline
value class ClusterId(val value: String)
