/*
 * Draws one chip inside a Compose item lambda, which passes the item scope, the composer and the
 * changed flags as untyped arguments. The index picks the chip's label, its current value from the
 * state and the opposite value, and the chip's click hands that prepared change to onFilterChange.
 */
package app.filter

import androidx.compose.runtime.Composer
import app.chargepoint.ChargePointFilterMapper
import app.ui.components.MaterialComponentsKt
import de.syletec.ladeapp.R

/**
 * One quick-filter chip of the map's filter row: [index] 0 fast charging, 1 free spots only, any
 * other the operator's network only. A click sends the chip's new value (not a toggle) to
 * [onFilterChange], as FilterViewModel.setQuickFilter takes it.
 */
class FilterChipItem(
    val state: QuickFilterState,
    val onFilterChange: (Any?) -> Unit,
    val tonalElevation: Float,
    val shadowElevation: Float,
    val index: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(itemScope: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The body runs unless the changed bits say nothing changed (bit 0x10 set, bit 0x01 clear)
        // and the composer may skip; otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val label: Int
            val selected: Boolean
            val change: AddressRewriter
            when (index) {
                0 -> {
                    label = R.string.filter_option_24
                    selected = state.fastCharging
                    // The new value is the opposite of the shown one: with fastCharging true, a
                    // click sends FastChargingFilter(false).
                    change = FastChargingFilter(!selected)
                }
                1 -> {
                    label = R.string.filter_option_23
                    selected = state.freeSpotsOnly
                    change = FreeSpotsOnlyFilter(!selected)
                }
                else -> {
                    label = R.string.filter_option_25
                    selected = state.inNetworkOnly
                    change = InNetworkOnlyFilter(!selected)
                }
            }
            // The click lambda captures the change built in this composition, so it always matches
            // the selection being drawn.
            MaterialComponentsKt.SelectableChip(
                ChargePointFilterMapper.getStringResource(label, composer), null, selected, { onFilterChange(change) },
                null, true, true, tonalElevation, shadowElevation, composer, 0, 0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
