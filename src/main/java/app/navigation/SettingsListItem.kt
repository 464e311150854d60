/*
 * Maps an index to the composable content of one settings list entry and returns it untyped, so
 * callers must cast it back to the receiver its branch uses. Index 0 gives a LazyGridItemScope
 * lambda and 6 gives a ColumnScope lambda. Every other index, including negatives and anything
 * above 7, gives a LazyItemScope lambda. Nothing is composed here: each branch only builds a
 * lambda, and its composable calls run later, when the caller invokes it within the matching
 * scope.
 */
package app.navigation

import app.ui.components.ComposeComponents.StyledText as AppText
import app.ui.components.MaterialComponentsKt.ClickableCard
import app.ui.ErrorMessage
import app.ui.components.IconContainer
import app.ui.TitledIconBlock
import app.ui.VerticalSpacer
import app.ui2.DocumentIcons
import app.ui2.FavoriteIcons
import app.charging5.SupportSection
import app.theme.ThemeUtils

import cards.CardContents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// Each variant is the content of one settings list item or card.
internal fun SettingsListItem(
    it: Int
): Any = when (it) {
    0 -> {
        val content: @Composable LazyGridItemScope.() -> Unit = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {}
        }
        content
    }

    1 -> {
        // The outer box adds 40 dp above and 60 dp below. Inside it, the support section is
        // centred at 80 dp tall within 16 dp of its own padding.
        val content: @Composable LazyItemScope.() -> Unit = {
            Box(
                modifier = Modifier.fillMaxWidth().padding(
                    start = 16.dp, top = 40.dp, end = 16.dp, bottom = 60.dp
                )
            ) {
                SupportSection(
                    Modifier
                        .padding(16.dp)
                        .height(80.dp)
                        .align(Alignment.Center)
                )
            }
        }
        content
    }

    2 -> {
        // Modifier.animateItem needs the LazyItemScope receiver, which is why this lambda is typed
        // for a lazy list.
        val content: @Composable LazyItemScope.() -> Unit = {
            TitledIconBlock(
                {},
                Modifier.animateItem(),
                onClick = {}
            )
        }
        content
    }

    3 -> {
        // fillParentMaxWidth also comes from LazyItemScope and sizes the spacer to the list's
        // maximum width.
        val content: @Composable LazyItemScope.() -> Unit = {
            VerticalSpacer(Modifier.fillParentMaxWidth())
        }
        content
    }

    4 -> {
        // Both texts are resolved from resources during composition, so they follow the current
        // configuration.
        val content: @Composable LazyItemScope.() -> Unit = {
            ErrorMessage(
                message = stringResource(2131952397),
                modifier = Modifier.padding(horizontal = 16.dp),
                icon = FavoriteIcons.favoriteFilled,
                description = stringResource(2131952398)
            )
        }
        content
    }

    5 -> {
        val content: @Composable LazyItemScope.() -> Unit = {
            TitledIconBlock(
                {},
                Modifier.animateItem(),
                icon = DocumentIcons.searchIcon
            )
        }
        content
    }

    6 -> {
        // This is the only branch typed for ColumnScope, so its result must be invoked inside a
        // Column, not a lazy list.
        val content: @Composable ColumnScope.() -> Unit = {
            Row(modifier = Modifier.padding(16.dp)) {
                // The container uses onSurfaceVariant as its background with onSurface for the
                // icon, and the text beside it reuses onSurfaceVariant.
                IconContainer(
                    DocumentIcons.searchIcon,
                    null,
                    Modifier.padding(end = 16.dp),
                    containerColor = ThemeUtils.LocalAppColors.current.onSurfaceVariant,
                    contentColor = ThemeUtils.LocalAppColors.current.onSurface
                )
                AppText(
                    stringResource(2131952166),
                    color = ThemeUtils.LocalAppColors.current.onSurfaceVariant,
                    style = ThemeUtils.LocalAppTypography.current.bodyMedium
                )
            }
        }
        content
    }

    7 -> {
        val content: @Composable LazyItemScope.() -> Unit = {
            ClickableCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                content = CardContents.infoCard
            )
        }
        content
    }

    else -> {
        // Fallback for any unmatched index: a full-width spacer with 16 dp above and below.
        val content: @Composable LazyItemScope.() -> Unit = {
            VerticalSpacer(Modifier.fillMaxWidth().padding(vertical = 16.dp))
        }
        content
    }
}
