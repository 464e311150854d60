/*
 * Renders the branding settings screen, where the user picks a theme mode and a colour branding.
 * ChargeCardNavHost collects the view model's card themes and default-card provider as Compose
 * state and passes them to ChargeCardScreen, which fills an AppScaffold through
 * PaddedContentLambda. BrandingScreens.ContractRow runs ThemeSettingsContent inside bridge, which
 * builds one row per theme mode and a list of BrandingOption values. Every row reads the shared
 * ThemeState to decide whether it is selected, by comparing with equality, and writes its own mode
 * or branding back to that state when clicked, so the rows redraw as the state changes.
 */
package app.branding

import androidx.compose.runtime.Composer
import app.ui.components.bridge
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.map.SyncState as ThemeState
import app.theme.LadeAppVariant as AppBranding
import app.theme.ThemeVariant as Branding
import app.theme.AppDefaultColors
import app.theme.Provider as CardBranding
import app.theme.DefaultVariant.INSTANCE as DefaultCardBranding
import app.theme.LocalAppColors
import androidx.compose.material3.LocalContentColor
import app.theme.LocalAppShapes
import app.theme.LocalAppTypography
import app.theme.MaterialVariant as SystemBranding
import app.ui.components.ComposeComponents.StyledText as AppText
import app.ui.components.HintText
import app.ui.components.SectionHeader
import app.ui.components.SelectableCard
import app.ui.components.TopBarOptions as TopBarConfig
import app.ui.components.AppScaffold
import app.ui.util.rememberDebouncedAction as rememberClickHandler
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import work.result.Success
import java.util.Optional
import app.theme.background
import app.theme.textPrimary
import app.theme.main
import app.theme.content

/** Text whose font weight grows smoothly while [selected] is true. */
@Composable
internal fun AnimatedWeightText(selected: Boolean, text: String, modifier: Modifier = Modifier) {
    val style = LocalAppTypography.current.body
    val progress by animateFloatAsState(if (selected) 1f else 0f)
    // Remembered once from the first composition's style, 200 above the base weight, so a body
    // weight of 400 animates toward 600.
    val boldWeight = remember { FontWeight(style.fontWeight!!.weight + 200) }
    // The lerp rounds between the two weights: at progress 0.5, 400 and 600 give 500. Clamping
    // keeps the value inside FontWeight's 1..1000 range, so a 900 base caps at 1000 instead of
    // 1100.
    val weight = lerp(style.fontWeight!!.weight, boldWeight.weight, progress).coerceIn(1, 1000)
    AppText(
        text,
        modifier,
        style = LocalAppTypography.current.body.copy(fontWeight = FontWeight(weight)),
    )
}

/** Two overlapping circles showing the secondary and primary colors. */
@Composable
internal fun ThemeColorsPreview() {
    // Clipping before the background makes each square RectangleShape fill show as a 27dp circle.
    val circle = Modifier.clip(CircleShape).size(27.dp)
    Box {
        // Both boxes start at the Box's left edge and are 47dp wide. The secondary circle spans
        // 20..47dp and the primary spans 0..27dp, so they overlap by 7dp, and the primary circle,
        // drawn later, sits on top.
        val offset = 20.dp
        Box(
            Modifier.padding(start = offset)
                .then(circle)
                .background(LocalAppColors.current.secondary.main, RectangleShape)
        )
        Box(
            Modifier.padding(end = offset)
                .then(circle)
                .background(LocalAppColors.current.primary.main, RectangleShape)
        )
    }
}

/**
 * Lays out a mode section and a branding section, each inside a SettingsCard with the same 16dp
 * side padding, with a 24dp gap between them. The options offered depend on isRemote and on which
 * cards are available.
 */
@Composable
private fun ThemeSettingsContent(
    themeState: ThemeState,
    isRemote: Boolean,
    themes: ImmutableList<ChargeCard>?,
    defaultCard: ChargeCard?,
) {
    SectionHeader(stringResource(2131952834))
    val horizontalPadding = 16.dp
    SettingsCard(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
        // One row per ThemeModeOption entry, in declaration order.
        ThemeModeOption.entries.forEach { ThemeModeRow(it, themeState) }
    }
    Spacer(Modifier.height(24.dp))
    if (isRemote) {
        HintText(stringResource(2131952828), Modifier.padding(horizontal = horizontalPadding))
    }
    SectionHeader(stringResource(2131952833))
    val systemLabel = stringResource(2131952826)
    val context = LocalContext.current
    // Remembered without keys, so the system colours are read once from the first composition's
    // context.
    val systemColors = remember { dynamicBrandingColors(context) }
    val systemOption = BrandingOption(systemLabel, SystemBranding, systemColors)
    // With no defaultCard, the first theme stands in. If both are missing, or the list is empty,
    // no default-card option is shown.
    val card = defaultCard ?: themes?.firstOrNull()
    val defaultCardOption = if (card == null) {
        null
    } else {
        BrandingOption(stringResource(2131952830), DefaultCardBranding, brandingColorsOf(card.color))
    }
    // Individual cards are only offered when there is more than one.
    val otherCards = themes?.takeIf { it.size > 1 } ?: emptyList()
    val appLabel = stringResource(2131952823)
    // When remote, the order is default card (if any), system, then each other card. For three
    // themes plus a default card, that gives 1 + 1 + 3 = 5 options. When local, only the app and
    // system options appear.
    val options = buildList<BrandingOption> {
        if (isRemote) {
            if (defaultCardOption != null) {
                add(defaultCardOption)
            }
            add(systemOption)
            // Each card option's branding is CardBranding keyed by the card id, which is distinct
            // from DefaultCardBranding. So the default card can also appear here as a separate
            // option.
            addAll(otherCards.map { BrandingOption(it.name, CardBranding(it.id), brandingColorsOf(it.color)) })
        } else {
            add(BrandingOption(appLabel, AppBranding, AppDefaultColors.Default))
            add(systemOption)
        }
    }
    SettingsCard(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
        options.forEach { BrandingOptionItem(it, themeState, Modifier.fillMaxWidth()) }
    }
}

@Composable
private fun ThemeModeRow(option: ThemeModeOption, themeState: ThemeState) {
    val label = stringResource(option.labelRes)
    // A row is selected only when its mode equals the stored mode, and clicking it overwrites that
    // mode.
    val selected = themeState.themeMode == option.mode
    ThemeOptionRow(option.icon, label, { themeState.themeMode = option.mode }, selected = selected)
}

@Composable
fun BrandingOptionRow(
    label: String,
    branding: Branding?,
    onClick: () -> Unit,
    brandingColor: AppDefaultColors,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
) {
    // The card shows the option's colours above its name and reports clicks to onClick.
    SelectableCard(selected, { onClick() }, modifier) {
        // The option's colours above its name (the first commit's card content).
        Box { with(OutlinedThemeCard(branding!!, brandingColor, selected, label)) { Content() } }
    }
}

@Composable
fun ChargeCardNavHost(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    viewModel: BrandingViewModel = hiltViewModel(backStackEntry),
) {
    // Each emission from either flow recomposes this host and the screen below it.
    val themes by viewModel.cardThemes.collectAsState()
    val defaultCardProvider by viewModel.defaultCardProvider.collectAsState()
    // Navigate-up is wrapped by rememberClickHandler before it reaches the top bar.
    val onNavigateUp = rememberClickHandler { navController.navigateUp() }
    ChargeCardScreen(onNavigateUp, viewModel.menuState, viewModel.isRemote, themes, defaultCardProvider)
}

@Composable
fun ChargeCardScreen(
    onNavigateUp: () -> Unit,
    themeState: ThemeState,
    isRemote: Boolean,
    themes: ImmutableList<ChargeCard>?,
    defaultChargeCardProvider: ChargeCardProvider,
    modifier: Modifier = Modifier,
) {
    // The same background colour is used for both the scaffold and its top bar.
    val background = LocalAppColors.current.background
    // A null default card becomes an empty Optional wrapped in Success, and null themes become an
    // empty persistent list. The content is invoked with empty PaddingValues, the current composer
    // and 0.
    AppScaffold(
        modifier,
        background,
        TopBarConfig(stringResource(2131952835), background, onNavigateUp = onNavigateUp),
    ) {
        // The settings in the first commit's list (PaddedContentLambda 0), the default card's provider as its loaded state.
        PaddedContentLambda(Success(Optional.ofNullable(defaultChargeCardProvider.defaultCard)), themeState, isRemote, themes ?: persistentListOf<ChargeCard>())(PaddingValues(), currentComposer, 0)
    }
}

@Composable
fun ThemeOptionRow(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
) {
    // This single source feeds both clickable, which has no indication, and the icon's indication
    // modifier, so press feedback is drawn only on the icon's small shape and not across the whole
    // row.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier.clickable(interactionSource = interactionSource, indication = null, onClick = { onClick() }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fading the primary colour to alpha 0, instead of switching to another colour, keeps the
        // border's hue fixed while it fades out.
        val borderColor by animateColorAsState(
            if (selected) {
                LocalAppColors.current.primary.main
            } else {
                LocalAppColors.current.primary.main.copy(alpha = 0f)
            }
        )
        val borderWidth by animateDpAsState(if (selected) 1.dp else 0.dp)
        val selectedTextColor by animateColorAsState(LocalAppColors.current.primary.content)
        val textColor by animateColorAsState(LocalAppColors.current.textPrimary)
        // This progress blends the two text colours: at 0.5 the content colour sits halfway
        // between textPrimary and the primary content colour.
        val progress by animateFloatAsState(if (selected) 1f else 0f)
        val contentColor = lerp(textColor, selectedTextColor, progress)
        AppIcon(
            icon,
            Modifier.wrapContentSize()
                .clip(LocalAppShapes.current.small)
                .indication(interactionSource, LocalIndication.current)
                .border(borderWidth, borderColor, LocalAppShapes.current.small),
            Color.Unspecified,
        )
        // Text under this provider that reads LocalContentColor takes the blended colour.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            AnimatedWeightText(selected, label)
        }
    }
}

@Composable
private fun BrandingOptionItem(option: BrandingOption, themeState: ThemeState, modifier: Modifier) {
    // Selection compares the option's branding with the stored branding by equality, and a click
    // replaces the stored value with this option's branding.
    val selected = themeState.branding == option.branding
    BrandingOptionRow(
        option.label,
        option.branding,
        { themeState.branding = option.branding },
        option.brandingColor,
        modifier,
        selected,
    )
}

/** The branding settings in compiled form (PaddedContentLambda kind 1 calls it). */
object BrandingScreens {
    /** Theme mode and branding options; [defaultCard] is the card of the selected contract. */
    fun ContractRow(themeState: ThemeState, isRemote: Boolean, themes: ImmutableList<*>, defaultCard: ChargeCard?, composer: Composer, changed: Int) =
        bridge(composer) {
            // The list arrives as ImmutableList<*> and is treated as a list of ChargeCard for
            // ThemeSettingsContent.
            @Suppress("UNCHECKED_CAST")
            ThemeSettingsContent(themeState, isRemote, themes as ImmutableList<ChargeCard>, defaultCard)
        }
}
