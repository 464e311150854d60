/*
 * Sets the target ToggleState's flag to true on each call; the charging card passed in is not
 * read.
 */
package app.screens

import app.charging4.ChargingCard
import app.ui.ToggleState

class ToggleEnabledAction(val target: ToggleState, val kind: Int) : (ChargingCard) -> Unit {
    override fun invoke(it: ChargingCard) {
        when (kind) {
            0 -> target.setFlag(true)
            else -> target.setFlag(true)
        }
    }
}
