package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.charging4.Transaction
import app.theme.ThemeUtils
import app.transactions.TransactionItem
import java.time.OffsetDateTime

// Plain (Kotlin-callable) forms of ComposeComponents2 entries, under the argument names the
// transaction list uses.

/** The date of [date] in the app's date format. */
@Composable
fun ComposeComponents2.DateLabel(date: OffsetDateTime, modifier: Modifier = Modifier) {
    DateLabel(date.toLocalDate(), modifier, currentComposer, 0)
}

/**
 * One transaction row: [leading], then the provider's name (when known) over the transaction id,
 * then [trailing].
 */
@Composable
fun ComposeComponents2.ShapedContainer(
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    transaction: Transaction,
    transactionUi: TransactionItem,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading()
        Column(modifier = Modifier.weight(1f)) {
            val providerName = transactionUi.providerName
            if (providerName != null) {
                Text(providerName, style = ThemeUtils.typographyLocal.current.bodyMedium(), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            Text(
                transaction.id,
                style = ThemeUtils.typographyLocal.current.bodySmall(),
                color = ThemeUtils.colorLocal.current.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        trailing()
    }
}

/**
 * A list card ([ComposeComponents2.MaxWidthContainer]) that runs [onExpandedChange] on click;
 * [expanded] and [backStack] mark it as the first and the last card of its group (rounded top and
 * bottom corners).
 */
@Composable
fun ComposeComponents2.ExpandableCard(
    modifier: Modifier = Modifier,
    onExpandedChange: () -> Unit,
    expanded: Boolean,
    backStack: Boolean,
    content: @Composable () -> Unit,
) {
    MaxWidthContainer(modifier = modifier, onClick = onExpandedChange, isFirst = expanded, isLast = backStack, content = content)
}
