package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.charging4.ChargingSiteData
import app.home.PricingContent
import app.tariff.TariffSelection

/** The tariff pieces of the sheet previews in [ComposeLambda]. */
object TariffScreens {
    /** All pricing sections of one tariff part (AC or DC), as the contract tariffs screen shows them. */
    @Composable
    fun TariffDetails(details: ChargingSiteData) {
        PricingContent(details)
    }
}

/** The AC or DC part of the tariff this selection stands for. */
val TariffSelection.details: ChargingSiteData get() = component

/** Height that clears a bottom inset of [inset] and keeps the sheet's 16 dp content padding. */
fun bottomSpacing(inset: Dp): Dp = inset + 16.dp
