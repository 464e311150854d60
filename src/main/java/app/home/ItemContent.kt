/*
 * Draws one lazy-list item for tariff selection and picks its layout from kind. Kind 0 stacks a
 * styled section title above TariffSection for the shared state. Any other kind shows a Card
 * inside AnimatedContent, keyed on the state's contract tariff label.
 */
package app.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.tariff.TariffSelectionState
import app.theme.LocalAppTypography
import app.ui.components.ComposeComponents.StyledText as AppText

// Kind 0 shows the title with the tariff section, any other kind the animated tariff label.
class ItemContent(val state: TariffSelectionState, val kind: Int) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Only the exact value 0 takes the title branch, so kinds 1 and -1 both get the animated
        // label.
        when (kind) {
            0 -> {
                val title = stringResource(2131952718)

                // The arguments are start, top, end and bottom, so the title has a smaller 8dp gap
                // below it.
                val contentModifier =
                    Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp)

                AppText(
                    text = title,
                    modifier = contentModifier,
                    style = LocalAppTypography.current.sectionTitle
                )

                // This adds 16dp below the tariff section, closing off the item.
                val emptyTariffsModifier =
                   Modifier.padding(bottom = 16.dp)

                TariffSection(
                    state = state,
                    modifier = emptyTariffsModifier,
                    null
                )
            }
            else -> {
                // AnimatedContent animates to new content whenever this label value changes.
                AnimatedContent(state.contractTariffLabel.value) {
                    Card(
                        content = {
                        }
                    )
                }

            }
        }
    }
}
