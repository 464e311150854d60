/*
 * Checks that openMapsDirections calls its error callback exactly once and starts no activity when
 * no app can handle the directions intent.
 */
package app.ui2

import android.app.Activity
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

/** Without the Google Maps app, the directions to a station show the error instead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContextSerialHelpersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    init {
        // With checkActivities on, Robolectric makes startActivity throw when no activity resolves
        // the intent, which forces the helper's error path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    }

    @Test
    fun withoutGoogleMapsTheErrorIsShownInstead() {
        var shown = 0

        activity.openMapsDirections("50.9421,6.9573") { shown++ }

        assertEquals(1, shown)
        // Null here means no activity start was recorded.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
