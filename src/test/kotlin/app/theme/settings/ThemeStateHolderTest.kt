/*
 * Checks that the theme style stored through ThemeSettings in the "theme" preferences is what a
 * newly built ThemeStateHolder reports. Each assertion builds a fresh holder, and the steps build
 * on each other. Provider kind before any provider id is stored gives DefaultVariant, a stored id
 * then gives that Provider, and Material kind gives MaterialVariant.
 */
package app.theme.settings

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.settings.ThemeStyleKind
import app.theme.DefaultVariant
import app.theme.MaterialVariant
import app.theme.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The colours stored in the settings give the theme at the next start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeStateHolderTest {
    private val preferences = ApplicationProvider.getApplicationContext<Application>()
        .getSharedPreferences("theme", Context.MODE_PRIVATE)

    /**
     * A new holder on the same preferences stands for the next start, so its first themeState
     * value must come from what is stored.
     */
    private fun nextStart() = ThemeStateHolder(ThemeSettings(preferences)).themeState.value

    @Test
    fun storedStyleGivesTheThemeVariant() {
        val settings = ThemeSettings(preferences)
        settings.themeStyleKind = ThemeStyleKind.Provider
        assertEquals(DefaultVariant.INSTANCE, nextStart().themeStyle)

        // The kind stays Provider, so this result depends on both stored values together.
        settings.providerId = "9a7e0000-0000-4000-8000-000000000001"
        assertEquals(Provider("9a7e0000-0000-4000-8000-000000000001"), nextStart().themeStyle)

        settings.themeStyleKind = ThemeStyleKind.Material
        assertEquals(MaterialVariant, nextStart().themeStyle)
    }
}
