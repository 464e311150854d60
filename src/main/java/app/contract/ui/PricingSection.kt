package app.contract.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.SectionTitle
import app.ui.components.bridge

/** The title over a pricing block of a contract, e.g. the tariff's name. */
@Composable
fun PricingSectionTitle(title: String, modifier: Modifier = Modifier) {
    SectionTitle(title, modifier, horizontalPadding = 0.dp)
}

/** Entry of the compiled list items (app.contractdetails.TitleItemComposable). */
fun pricingSectionContent(title: String, modifier: Modifier, composer: Composer, changed: Int) =
    bridge(composer) { PricingSectionTitle(title, modifier) }
