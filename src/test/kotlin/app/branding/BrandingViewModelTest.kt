package app.branding

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import app.activity.StartViewModel
import app.api.idleUntil
import app.di.TestApp
import app.charging4.Provider as ChargeCardProvider
import app.navigation.routes.NavRouteDebugSettingsRoute
import app.profile.presentation.NavGraphPresentation
import app.theme.DayNightStyle
import app.theme.DefaultVariant
import app.theme.LadeAppVariant
import app.theme.MaterialVariant
import app.theme.Provider
import app.theme.ThemeOptions
import app.theme.settings.ThemeSettings
import app.theme.settings.ThemeStateHolder
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import work.result.Success
import java.util.Optional

/** Choosing the app's colours or the branding of one of the user's providers. */
@RunWith(RobolectricTestRunner::class)
class BrandingViewModelTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()

    @Test
    fun providerBrandingIsOfferedAppliedAndKept() {
        app.signIn()
        runBlocking { app.userRepository.setDefaultChargingCard("ca7d0000-0000-4000-8000-000000000002") }
        val branding = app.viewModel<BrandingViewModel>()
        runBlocking { app.userRepository.syncProfile() }
        assertTrue(idleUntil { branding.cardThemes.value?.size == 2 })
        // The selection follows the provider of the user's default card.
        assertTrue(idleUntil { ((branding.selectedTheme.value as? Success<*>)?.value as Optional<*>?)?.isPresent == true })
        val selected = ((branding.selectedTheme.value as Success<*>).value as Optional<*>).get() as ChargeCardProvider
        assertEquals("Energie Südtal", selected.name)
        val swn = branding.cardThemes.value!!.single { it.name == "Stadtwerke Nordheim" }

        branding.menuState.onSelectSecondary(Provider(swn.id))

        assertEquals(Provider(swn.id), branding.themeState.themeState.value.themeStyle)
        val nextStart = ThemeStateHolder(ThemeSettings(app.context.getSharedPreferences("theme", 0)))
        assertEquals(Provider(swn.id), nextStart.themeState.value.themeStyle)
        // The app's colours are the chosen provider's.
        val start = app.viewModel<StartViewModel>()
        assertTrue(idleUntil { start.uiState.value.primary == brandingColorsOf(swn.color).primary })

        // "Default" applies the colours it previews: those of the default card's provider.
        branding.menuState.onSelectSecondary(DefaultVariant.INSTANCE)
        assertTrue(idleUntil { branding.defaultCardProvider.value.defaultCard?.name == "Energie Südtal" })
        val preview = brandingColorsOf(branding.defaultCardProvider.value.defaultCard!!.color)
        assertTrue(idleUntil { start.uiState.value.primary == preview.primary })
    }

    @Test
    fun guestIsOfferedNoProviderBranding() {
        assertNull(app.viewModel<BrandingViewModel>().cardThemes.value)
    }

    /** The system's colours and the app's colours, once picked, are the theme at the next start. */
    @Test
    fun systemAndAppColoursPickedAreKept() {
        val branding = app.viewModel<BrandingViewModel>()
        listOf(MaterialVariant, LadeAppVariant).forEach { style ->
            branding.menuState.onSelectSecondary(style)
            assertEquals(style, ThemeStateHolder(ThemeSettings(app.context.getSharedPreferences("theme", 0))).themeState.value.themeStyle)
        }
    }

    /** Signed in, the appearance screen offers the colours of the user's providers; the one picked is kept. */
    @Test
    fun providerPickedOnTheAppearanceScreenIsKept() {
        app.signIn()
        runBlocking { app.userRepository.syncProfile() }
        val stored = { ThemeStateHolder(ThemeSettings(app.context.getSharedPreferences("theme", 0))).themeState.value.themeStyle }
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavGraphPresentation) }
            compose.clickNode(scenario, hasText("Energie Südtal"))
            compose.framesUntil { stored() == Provider("9a7e0000-0000-4000-8000-000000000002") }
        }
    }

    /** The debug settings open the branding screen, whose "Use dark theme" checkbox (ThemeSwitchItem 1) applies and keeps the dark theme. */
    @Test
    fun debugBrandingScreenKeepsTheDarkTheme() {
        val stored = { ThemeStateHolder(ThemeSettings(app.context.getSharedPreferences("theme", 0))).themeState.value.dayNightStyle }
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteDebugSettingsRoute.INSTANCE) }
            compose.clickNode(scenario, hasText("Branding"))
            compose.clickNode(scenario, hasText("Use dark theme"))
            compose.framesUntil { stored() == DayNightStyle.Dark }
            // Applied at once: the screen's theme state checks the box.
            compose.framesUntil { compose.onAllNodes(hasText("Use dark theme") and isOn()).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** The branding screen's primary seed item is titled by the seed's ARGB hex (ScreenContentLambda3 kind 28). */
    @Test
    fun debugBrandingScreenShowsThePrimarySeedAsHex() {
        val hex = Color(ThemeOptions().brandingColor.primary.toULong()).toArgb().toHexString()
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteDebugSettingsRoute.INSTANCE) }
            compose.clickNode(scenario, hasText("Branding"))
            compose.framesUntil { compose.onAllNodes(hasText(hex)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** A day/night mode picked on the appearance screen is stored for the next start. */
    @Test
    fun darkModePickedOnTheAppearanceScreenIsKept() {
        val stored = { ThemeStateHolder(ThemeSettings(app.context.getSharedPreferences("theme", 0))).themeState.value.dayNightStyle }
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavGraphPresentation) }
            compose.clickNode(scenario, hasText("Dark"))
            compose.framesUntil { stored() == DayNightStyle.Dark }
        }
    }

    /** The chosen mode's name stands out from the page (it took the colour for text on primary: white on the light page). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chosenModeNameIsReadable() {
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavGraphPresentation) }
            compose.clickNode(scenario, hasText("Light"))
            compose.mainClock.advanceTimeBy(1_000)
            val name = compose.onAllNodes(hasText("Light"), useUnmergedTree = true).fetchSemanticsNodes().single().boundsInWindow
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
                val pixels = (name.left.toInt() until name.right.toInt()).flatMap { x -> (name.top.toInt() until name.bottom.toInt()).map { y -> Color(screen.getPixel(x, y)).luminance() } }
                // The darkest and the lightest pixel of the name, its letters against the page behind them: the app's
                // primary green stands 2:1 out from the page, the colour for text on primary (near white) 1.1:1.
                assertTrue((pixels.max() + 0.05f) / (pixels.min() + 0.05f) >= 1.5f)
            }
        }
    }

    /** The appearance screen lists its sections one under the other; each colour option shows its colours above its name (OutlinedThemeCard). */
    @Test
    fun appearanceOptionsShowTheirColours() {
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavGraphPresentation) }
            val name = { compose.onAllNodes(hasText("App colours"), useUnmergedTree = true).fetchSemanticsNodes() }
            val card = { compose.onAllNodes(hasText("App colours") and hasClickAction()).fetchSemanticsNodes() }
            compose.framesUntil { name().isNotEmpty() && card().isNotEmpty() }
            // The 27 dp circles stand between the card's top and the name.
            val gap = name().single().boundsInRoot.top - card().single().boundsInRoot.top
            assertTrue(gap >= 27 * app.context.resources.displayMetrics.density)
            // The colours section stands under the day/night modes (PaddedContentLambda's column), not over them.
            val bounds = { text: String -> compose.onAllNodes(hasText(text)).fetchSemanticsNodes().single().boundsInRoot }
            assertTrue(bounds("Colours").top >= bounds("Dark").bottom)
        }
    }
}
