/*
 * Holds reusable composable lambdas as vals of one object, so each is created once and callers
 * pass the same instance on every composition. The sheet lambdas fill a ColumnScope slot that
 * receives content padding. The item lambdas render an enum value inside a BoxScope, mapping it to
 * string resource ids and styling the text with ThemeUtils typography and colours.
 */
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.charging4.ChargingSpeed
import app.fenrelio.CardInfo
import app.ui.TariffScreens
import app.tariff.TariffSelection
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents
import de.syletec.ladeapp.model.CustomerType
import app.theme.textSecondary

internal object ComposeLambda {

    /**
     * Ignores the padding and emits nothing, for sheets with no body.
     */
    val emptyContent: @Composable ColumnScope.(PaddingValues) -> Unit = {}

    val sheetContent: @Composable ColumnScope.(PaddingValues) -> Unit = {
        ComposeComponents.StyledText(
            "Sheet Content",
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Only the bottom padding is used: it goes through bottomSpacing, and the result becomes the
     * text's height. By contrast, sheetContent ignores padding and uses 16dp on all sides.
     */
    val paddedSheetContent: @Composable ColumnScope.(PaddingValues) -> Unit = { contentPadding ->
        val height = bottomSpacing(contentPadding.calculateBottomPadding())
        ComposeComponents.StyledText(
            "Sheet Content",
            modifier = Modifier.height(height),
            textAlign = TextAlign.Center,
        )
    }

    val tariffContent: @Composable AnimatedContentScope.(TariffSelection) -> Unit = { tariff ->
        TariffScreens.TariffDetails(tariff.details)
    }

    /**
     * The when is an exhaustive expression over CustomerType, so adding a constant fails
     * compilation here until it gets a label id.
     */
    val customerTypeItem: @Composable BoxScope.(CustomerType) -> Unit = { item ->
        val label = when (item) {
            CustomerType.PRIVATE -> 2131952092
            CustomerType.COMMERCIAL -> 2131952091
        }
        ComposeComponents.StyledText(
            stringResource(label),
            modifier = Modifier.padding(12.dp),
            style = ThemeUtils.typographyLocal.current.titleStyle,
        )
    }

    val cardInfoItem: @Composable BoxScope.(CardInfo) -> Unit = { item ->
        Row(
            modifier = Modifier.align(Alignment.Center).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Matches on ordinal rather than the constant, so only the first two declared CardInfo
            // values have labels. Any other ordinal throws NoWhenBranchMatchedException during
            // composition, and reordering the declarations swaps the labels.
            val label = when (item.ordinal) {
                0 -> 2131951808
                1 -> 2131951809
                else -> throw NoWhenBranchMatchedException()
            }
            ComposeComponents.StyledText(
                stringResource(label),
                style = ThemeUtils.typographyLocal.current.titleStyle,
            )
        }
    }

    val chargingSpeedItem: @Composable BoxScope.(ChargingSpeed) -> Unit = { item ->
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Title and description are picked by the same ordinal, so ordinal 1 pairs the second
            // listed title id with the second listed description id. Ordinals above 2 throw during
            // composition.
            val title = when (item.ordinal) {
                0 -> 2131951801
                1 -> 2131951799
                2 -> 2131951803
                else -> throw NoWhenBranchMatchedException()
            }
            ComposeComponents.StyledText(
                stringResource(title),
                style = ThemeUtils.typographyLocal.current.titleStyle,
            )
            val description = when (item.ordinal) {
                0 -> 2131951800
                1 -> 2131951798
                2 -> 2131951802
                else -> throw NoWhenBranchMatchedException()
            }
            // The description starts 6dp after the title, and its weight of 1 gives it all the row
            // width the title leaves.
            ComposeComponents.StyledText(
                stringResource(description),
                modifier = Modifier.padding(start = 6.dp).weight(1f),
                color = ThemeUtils.colorLocal.current.textSecondary,
                style = ThemeUtils.typographyLocal.current.bodyStyle,
            )
        }
    }
}
