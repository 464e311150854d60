/*
 * Holds one operator entry, a BdewId and name, for Filter's operators list.
 */
package app.fenrelio

import app.charging4.BdewId

data class FilteredOperator(
    @JvmField
    val bdewId: BdewId,
    val name: String
)
