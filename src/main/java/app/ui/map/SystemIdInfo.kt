/*
 * Pairs a work spec ID and generation with a system ID.
 */
package app.ui.map

data class SystemIdInfo(
    val workSpecId: String,
    val generation: Int,
    val systemId: Int
)
