package app.ui2

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import app.ui2.ContextSerialHelpers.openMapsDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J44: directions to a station open in the Google Maps app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContextSerialHelpersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val directions = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=50.9421,6.9573")

    init {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    }

    @Test
    fun directionsToTheStationOpenInGoogleMaps() {
        val maps = Intent(Intent.ACTION_VIEW, directions).setPackage("com.google.android.apps.maps")
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            maps,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = maps.`package`; name = "Maps" } },
        )

        val opened = activity.openMapsDirections("50.9421,6.9573") { error("Maps is installed") }

        assertEquals(true, opened)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(directions, started.data)
        assertEquals("com.google.android.apps.maps", started.`package`)
    }

    @Test
    fun withoutGoogleMapsTheErrorIsShownInstead() {
        var shown = 0

        activity.openMapsDirections("50.9421,6.9573") { shown++ }

        assertEquals(1, shown)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
