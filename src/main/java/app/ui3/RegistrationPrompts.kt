package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.syletec.ladeapp.R
import app.components.AppButtons
import app.ui.components.ComposeComponents
import app.prompt.ContentContainerMeasurePolicy
import app.theme.AppColorRoles
import app.theme.AppColors
import app.theme.ThemeUtils
import app.ui2.HolderUtils.applyTo
import app.ui2.HolderUtils.rememberHolder
import com.google.android.material.color.MaterialColors

/**
 * Registration prompt composables and color helpers.
 */
object RegistrationPrompts {

    /**
     * Card with a title, a description and a button at the bottom; [isPrimary] picks the button style.
     */
    @Composable
    fun PromptCard(
        titleRes: Int,
        descriptionRes: Int,
        buttonTextRes: Int,
        isPrimary: Boolean = false,
        onClick: () -> Unit,
    ) {
        // The dark gradient is drawn first and the translucent tint over it. Both backgrounds come
        // before fillMaxSize and padding, so they fill the whole card while only the content is
        // inset by 16dp.
        Column(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color(0x99002E1E),
                            Color(0x33004856),
                        )
                    )
                )
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color(0x1A1EC48B),
                            Color(0x1A30B0C7),
                            Color(0x1AFFFFFF),
                        )
                    )
                )
                .fillMaxSize()
                .padding(16.dp),
        ) {
            ComposeComponents.StyledText(
                text = stringResource(titleRes),
                color = Color.White,
                typographyStyle = ThemeUtils.typographyLocal.current.titleStyle,
            )

            ComposeComponents.StyledText(
                text = stringResource(descriptionRes),
                modifier = Modifier.padding(top = 8.dp),
                color = Color.White,
                typographyStyle = ThemeUtils.typographyLocal.current.getDisplayStyle(),
            )

            // The weighted spacer takes all leftover height and pins the button to the bottom.
            // This needs the bounded height from fillMaxSize above.
            Spacer(modifier = Modifier.weight(1f))

            // Both branches use the same text, modifier and click handler; only the button style
            // differs.
            if (isPrimary) {
                AppButtons.PrimaryButton(
                    text = stringResource(buttonTextRes),
                    modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                    onClick = onClick,
                )
            } else {
                AppButtons.SecondaryButton(
                    text = stringResource(buttonTextRes),
                    modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                    onClick = onClick,
                )
            }
        }
    }

    @Composable
    fun RegistrationPrompt(
        onRegisterClicked: () -> Unit,
        onWithoutRegistrationClicked: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The holder is remembered, so the same instance is kept across recompositions and the
        // modifier is attached to it.
        val holder = rememberHolder()
        val dialogModifier = modifier.fillMaxSize().applyTo(holder)

        // The 16dp padding is applied outside the navigation bar inset, so the content clears
        // both.
        contentContainer(
            modifier = dialogModifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .navigationBarsPadding()
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                ComposeComponents.StyledText(
                    text = stringResource(R.string.prompt_register_for_app_notification_access_perk_1),
                    typographyStyle = ThemeUtils.typographyLocal.current.titleStyle,
                )

                Spacer(modifier = Modifier.height(8.dp))

                ComposeComponents.StyledText(
                    text = stringResource(R.string.prompt_register_for_app_notification_access_perk_2),
                    typographyStyle = ThemeUtils.typographyLocal.current.getDisplayStyle(),
                )

                Spacer(modifier = Modifier.height(8.dp))

                ComposeComponents.StyledText(
                    text = stringResource(R.string.prompt_register_for_app_notification_access_perk_3),
                    typographyStyle = ThemeUtils.typographyLocal.current.getDisplayStyle(),
                )

                // Together with the button's 16dp top padding, this leaves a 48dp gap between the
                // last text and the register button.
                Spacer(modifier = Modifier.height(32.dp))

                AppButtons.PrimaryButton(
                    text = stringResource(R.string.prompt_register_for_app_notification_access_register_button),
                    modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                    onClick = { onRegisterClicked() },
                )

                // Together with the next button's 16dp top padding, the two buttons end up 24dp
                // apart.
                Spacer(modifier = Modifier.height(8.dp))

                AppButtons.SecondaryButton(
                    text = stringResource(R.string.prompt_register_for_app_notification_access_no_register_button),
                    modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                    onClick = { onWithoutRegistrationClicked() },
                )
            }
        }
    }

    /**
     * Builds a color set from the tonal roles of [color], first harmonized toward [harmonizeWith] when it is given.
     * Light-theme tones are used unless [isDark] is set.
     */
    fun createColorScheme(
        color: Int,
        isDark: Boolean,
        harmonizeWith: Int?,
    ): AppColorRoles {
        // With no harmonizeWith, the color is used unchanged.
        val baseColor = if (harmonizeWith != null) MaterialColors.harmonize(color, harmonizeWith) else color
        // The second argument asks for light-theme roles, hence the negation of isDark.
        val roles = MaterialColors.getColorRoles(baseColor, !isDark)
        // The roles are passed by position in this order: accent, on accent, container, on
        // container.
        return AppColorRoles(
            Color(roles.accent),
            Color(roles.onAccent),
            Color(roles.accentContainer),
            Color(roles.onAccentContainer),
        )
    }

    /**
     * Lays out [content] with the container's own measure policy.
     */
    @Composable
    fun contentContainer(
        modifier: Modifier,
        content: @Composable () -> Unit,
    ) {
        // ContentContainerMeasurePolicy is an object, so remember keeps that same instance.
        val measurePolicy = remember { ContentContainerMeasurePolicy }
        Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
    }

    /**
     * Returns the surface container color one elevation level above [color].
     *
     * Elevation level       | Returned color
     * --------------------- | --------------
     * Lowest                | Low
     * Low                   | Container
     * Container             | High
     * High                  | Highest
     * anything else         | Highest
     *
     * This is only useful for surface colors.
     *
     * @param appColors A `AppColors` value.
     * @param color A surface container color, such as `surfaceContainerLowest`.
     *
     * @return A color that can be used for the `surface` of Material components.
     */
    fun elevatedSurfaceColorFor(appColors: AppColors, color: Color): Color {
        val highest = appColors.surfaceContainerHighest
        val high = appColors.surfaceContainerHigh
        val mid = appColors.surfaceContainer
        val low = appColors.surfaceContainerLow
        // Branches are tried in order, so if two levels share a value the lower level wins.
        // Highest, or any color not listed, maps to highest.
        return when (color) {
            appColors.surfaceContainerLowest -> low
            low -> mid
            mid -> high
            high -> highest
            else -> highest
        }
    }

    /**
     * Returns a color to be used for the `content` color of Material components,
     * such as `onSurface`, `onSurfaceVariant`, and `onTertiaryContainer`.
     *
     * Use only for contents such as text and icons.
     *
     * The return value depends on which color of [appColors] [color] is;
     * for any other color [Color.Unspecified] is returned.
     *
     * @param color A variable representing a color that can be used for the `color`
     * of Material components, such as the color of [AppColors.primary].
     */
    fun contentColorFor(appColors: AppColors, color: Color): Color {
        // The first matching branch wins. If two roles hold the same color, for example primary
        // and error, the content color of the earlier role is returned.
        return when (color) {
            appColors.primary.color -> appColors.primary.onColor
            appColors.secondary.color -> appColors.secondary.onColor
            appColors.tertiary.color -> appColors.tertiary.onColor
            appColors.primary.colorContainer -> appColors.primary.onColorContainer
            appColors.secondary.colorContainer -> appColors.secondary.onColorContainer
            appColors.tertiary.colorContainer -> appColors.tertiary.onColorContainer
            appColors.surface -> appColors.onSurface
            appColors.surfaceVariant -> appColors.onSurfaceVariant
            appColors.surfaceContainerLowest -> appColors.onSurface
            appColors.surfaceContainerLow -> appColors.onSurface
            appColors.surfaceContainer -> appColors.onSurface
            appColors.surfaceContainerHigh -> appColors.onSurface
            appColors.surfaceContainerHighest -> appColors.onSurface
            appColors.surfaceDim -> appColors.onSurface
            appColors.surfaceBright -> appColors.onSurface
            appColors.inverseSurface -> appColors.inverseOnSurface
            // Status colors
            appColors.error.color -> appColors.error.onColor
            // Status roles are checked only after every main and surface role has failed to match.
            appColors.warning.color -> appColors.warning.onColor
            appColors.inoperative.color -> appColors.inoperative.onColor
            appColors.favorite.color -> appColors.favorite.onColor
            appColors.available.color -> appColors.available.onColor
            // Status container colors
            appColors.error.colorContainer -> appColors.error.onColorContainer
            appColors.warning.colorContainer -> appColors.warning.onColorContainer
            appColors.inoperative.colorContainer -> appColors.inoperative.onColorContainer
            appColors.favorite.colorContainer -> appColors.favorite.onColorContainer
            appColors.available.colorContainer -> appColors.available.onColorContainer
            else -> Color.Unspecified
        }
    }

    /**
     * Returns [color] with the medium-emphasis alpha.
     */
    @Composable
    fun mediumEmphasisColor(color: Color): Color {
        // copy keeps the red, green and blue values and replaces only the alpha.
        val alpha = ThemeUtils.iconLocal.current.getSecondary()
        return color.copy(alpha = alpha)
    }

    /**
     * Returns [color] with the disabled alpha.
     */
    @Composable
    fun disabledColor(color: Color): Color {
        val alpha = ThemeUtils.iconLocal.current.getDisabled()
        return color.copy(alpha = alpha)
    }

    /**
     * Returns [color] with the transparent alpha.
     */
    @Composable
    fun transparentColor(color: Color): Color {
        val alpha = ThemeUtils.iconLocal.current.getTransparent()
        return color.copy(alpha = alpha)
    }

}
