/*
 * Checks that InstallationIdStore makes an id when none is stored and that a second store on the
 * same preferences returns it unchanged.
 */
package app.transactions.unauth

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import app.auth.InstallationIdStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A guest's ad-hoc transactions are asked for under this installation's id, made once and kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuestTransactionsTest {
    @Test
    fun installationIdIsMadeOnceAndKeptForTheNextStart() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = app.getSharedPreferences("pref_installation_id", Context.MODE_PRIVATE)
        // Clearing with commit, which writes synchronously, makes the first store create the id
        // instead of reading an old one.
        preferences.edit().clear().commit()

        val id = InstallationIdStore(app, preferences).id

        assertTrue(id.startsWith("${app.packageName}_${Build.ID}_"))
        // A separate store gives the same id only if the first one wrote it to the preferences.
        assertEquals(id, InstallationIdStore(app, preferences).id)
    }
}
