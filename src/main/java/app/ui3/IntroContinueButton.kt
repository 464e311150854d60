package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkout.AppContinueButton
import app.onboarding.IntroScreenContent
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.textSecondary
import app.ui.ScrollContainer
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.asComposableOf
import de.syletec.ladeapp.R

// The location intro's own composables, taken out of MapControls.kt (merged with a copy of the maps
// CameraUpdateFactory binder calls).

/**
 * Scrollable intro content with the continue button in the bottom bar. The bar's elevation follows
 * the scroll state's canScrollForward.
 */
@Composable
fun ContinueButton(onContinueClicked: () -> Unit, modifier: Modifier = Modifier) {
    // One scroll state is shared by the content (its parallax image and scrolling) and the bar.
    val scrollState = rememberScrollState()
    val content = remember(scrollState) {
        IntroScreenContent(scrollState, 1).asComposableOf<@Composable (PaddingValues) -> Unit>()
    }
    ScrollContainer(
        bottomBar = { AppContinueButton(enabled = true, onClick = onContinueClicked) },
        canScroll = { scrollState.canScrollForward },
        modifier = modifier.padding(8.dp),
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        content = content,
    )
}

/**
 * Title and subtitle texts in a horizontally padded column.
 */
@Composable
fun TitleAndSubtitle(modifier: Modifier) {
    // One value sets both the side padding and the gap between the texts, so they stay equal.
    val spacing = 16.dp
    Column(modifier = modifier.padding(horizontal = spacing)) {
        StyledText(
            text = stringResource(R.string.location_intro_title),
            style = LocalAppTypography.current.headline,
        )
        Spacer(Modifier.height(spacing))
        StyledText(
            text = stringResource(R.string.location_intro_text),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.body,
        )
    }
}
