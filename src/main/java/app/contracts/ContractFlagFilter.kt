/*
 * Predicate that keeps contract previews whose active flag equals the comparator given at
 * construction.
 */
package app.contracts

import app.charging4.ContractPreview

class ContractFlagFilter(
    val comparator: Boolean,
) : (ContractPreview) -> Boolean {

    override fun invoke(it: ContractPreview): Boolean = it.active == comparator
}
