/*
 * Adds one centered list item that shows the outcome of a redirect action. The action string picks
 * a title, an optional success icon, and a message inside an outlined card. For the success case,
 * the message also depends on whether the flow began at a charge or a contract. Any string other
 * than the three handled literals throws IllegalStateException during composition.
 */
package app.payment2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.ComposeComponents.StyledText
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.success
import app.theme.main
import app.theme.background

/**
 * List item showing the result of a redirect action ("success", "paymenterror" or "contracterror").
 */
internal fun LazyListScope.redirectActionResultItem(
    redirectAction: String,
    entryPoint: PaymentFlowEntryPoint,
) {
    // Everything is placed in a single item, so the list has one entry.
    item {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This must list the same literals as the message lookup below, or an action would
            // pass one when and fail the other.
            val titleRes = when (redirectAction) {
                "paymenterror" -> 2131952934
                "contracterror" -> 2131952931
                "success" -> 2131952937
                else -> throw IllegalStateException("Unknown redirect action: $redirectAction")
            }
            StyledText(
                text = stringResource(titleRes),
                modifier = Modifier.padding(16.dp),
                style = LocalAppTypography.current.title,
                textAlign = TextAlign.Center,
            )
            // Only success gets an icon. The two error cases show title and card only.
            if (redirectAction == "success") {
                // size comes before padding, so the icon takes 80dp of layout with a 64dp drawn
                // area inside it; contentDescription is null, so accessibility services skip it.
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(80.dp).padding(8.dp),
                    tint = LocalAppColors.current.success.main,
                )
            }
            OutlinedCard(
                modifier = Modifier.padding(16.dp),
                containerColor = LocalAppColors.current.background,
            ) {
                // Here the else branch is unreachable for unknown strings, because the title
                // lookup above has already thrown for them.
                val messageRes = when (redirectAction) {
                    "paymenterror" -> 2131952933
                    "contracterror" -> 2131952935
                    "success" -> when (entryPoint) {
                        PaymentFlowEntryPoint.CHARGE -> 2131952936
                        PaymentFlowEntryPoint.CONTRACT -> 2131952932
                    }
                    else -> throw IllegalStateException("Unknown redirect action: $redirectAction")
                }
                CardText(
                    text = stringResource(messageRes),
                    modifier = Modifier.padding(16.dp),
                )
            }
        }
    }
}
