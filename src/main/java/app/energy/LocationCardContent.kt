package app.energy

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EvStation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.charging4.ChargePointLocation
import app.dispatch.ChargePointTexts
import app.ui.components.ComposeComponents
import app.ui.components.MaterialComponentsKt

/**
 * Content of the clickable card under the transaction's station map: the charge point's location
 * name over its EVSE id, after a charging-station icon. [block] is the [ChargePointLocation];
 * [mode] is the slot number the card's caller passes (3). A (composer, changed) lambda for
 * composableLambda.
 */
class LocationCardContent(val block: Any?, val mode: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val location = block as ChargePointLocation
        val content: @Composable () -> Unit = { ChargePointRow(location) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
        return Unit
    }
}

@Composable
private fun ChargePointRow(location: ChargePointLocation) {
    ComposeComponents.WeightedRowWithSlot(
        leadingContent = { MaterialComponentsKt.ImageIcon(Icons.Filled.EvStation, null) },
        fillWidth = true,
        shadowElevation = 8.dp,
    ) {
        ChargePointTexts(location)
    }
}
