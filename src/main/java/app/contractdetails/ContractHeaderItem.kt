package app.contractdetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging4.ContractDetails
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.bridge

/** The head of the contract details list: the offer's name and its provider; a tap runs [onClick]. */
@Composable
fun ContractHeader(details: ContractDetails, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.dp)) {
        StyledText(details.pelraDor.name, style = LocalAppTypography.current.titleStyle)
        StyledText(details.provider.name, color = LocalAppColors.current.onSurfaceVariant)
    }
}

/**
 * The list item of [ContractHeader] as the compiled list builds it (ListContentLambda kind 0):
 * `composableLambdaInstance(key, true, ContractHeaderItem(details, onClick, modifier, 11))`.
 * [kind] is the item's number in that list.
 */
class ContractHeaderItem(
    val details: ContractDetails,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The item has no state of its own: skip when the list says nothing changed.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            bridge(composer) { ContractHeader(details, onClick, modifier) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
