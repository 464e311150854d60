package app.executors

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.charging4.Coordinates
import app.favorites.FavoritesRepository
import app.location.InitialMapPositionProvider
import app.location.IntroPreferencesSource
import app.location.MapPositionPreferences
import app.map.MapPosition
import app.onboarding.IntroPreferences
import de.syletec.ladeapp.features.start.MainActivity
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.android.gms.maps.model.LatLng
import app.di.TestApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * On the running app: the map's station sheet shares the selected station's backend link, its
 * route opens the directions to the station in Google Maps; signed
 * in, the sheet keeps the station it loaded and the avatar shows the user's initials; a failed
 * detail loads again on "Try again"; the sheet's favourite toggle adds the station and removes it;
 * its contact opens the operator's support, whose e-mail is written to; it shows the operator's note on
 * the station; the map centres on the selected station and opens where it was left, else in the
 * locale's country.
 */
@RunWith(RobolectricTestRunner::class)
class MapStationSheetTest {
    @get:Rule
    val compose = ManualClockComposeRule()

    @get:Rule
    val app = TestApp()

    private fun openStationLink(): ActivityScenario<MainActivity> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        IntroPreferences(context.getSharedPreferences("intro", Context.MODE_PRIVATE)).isIntroShown = true
        // The station link opens the map with the station selected.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ladeapp://map/station/st-koeln-dom"))
            .setClass(context, MainActivity::class.java)
        return ActivityScenario.launch(link)
    }

    @Test
    fun signedInTheSheetKeepsItsStationAndTheAvatarShowsTheUsersInitials() {
        app.signIn()
        openStationLink().use {
            // Once loaded, the detail (with the card's prices) stays until a refresh: frame after frame.
            var loadedFrames = 0
            compose.framesUntil {
                loadedFrames = if (compose.onAllNodesWithText("Share").fetchSemanticsNodes().isEmpty()) 0 else loadedFrames + 1
                loadedFrames == 30
            }
            compose.onNode(hasText("Trankgasse 7") and !hasSetTextAction()).assertExists()
            compose.framesUntil { compose.onAllNodesWithText("MM").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun shareOnTheSelectedStationsSheetSendsItsBackendLink() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        openStationLink().use {
            compose.framesUntil { compose.onAllNodesWithText("Share").fetchSemanticsNodes().isNotEmpty() }
            // The sheet is the selected station's: its street and house number under the operator.
            compose.onNode(hasText("Trankgasse 7") and !hasSetTextAction()).assertExists()
            // Tapped through its action: in the partly expanded sheet the button may lie below the fold.
            it.onActivity { compose.onNodeWithText("Share").fetchSemanticsNode().config[SemanticsActions.OnClick].action!!() }

            // Other starts (the location permission request) are skipped.
            var sent: Intent? = null
            compose.framesUntil {
                sent = generateSequence { shadowOf(context).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_SEND }
                sent != null
            }
            assertEquals("text/plain", sent!!.type)
            assertEquals("Charge station", sent!!.getStringExtra(Intent.EXTRA_SUBJECT))
            assertEquals(
                "https://backend.example/ladeapp-api/api/v1/deeplink/station?stationId=st-koeln-dom",
                sent!!.getStringExtra(Intent.EXTRA_TEXT),
            )
        }
    }

    /** The search field shows the selected station's address, as the first commit's LocationSearchField does. */
    @Test
    fun theSearchFieldShowsTheSelectedStationsAddress() {
        openStationLink().use {
            compose.framesUntil { compose.onAllNodes(hasSetTextAction() and hasText("Trankgasse 7")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun theSheetShowsTheOperatorsNoteOnTheStation() {
        openStationLink().use {
            compose.framesUntil { compose.onAllNodesWithText("Ebene -2, Einfahrt Trankgasse").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Notes").assertExists()
        }
    }

    @Test
    fun theMapCentresOnTheSelectedStation() {
        openStationLink().use {
            // Selected by its id alone, the station is centred once its detail gives its place.
            compose.framesUntil { compose.waitForIdle(); app.cameraUpdates.any { it.first == "newLatLngZoom" } }
            val (target, zoom) = app.cameraUpdates.first { it.first == "newLatLngZoom" }.second
            assertEquals(LatLng(50.9421, 6.9573), target)
            assertTrue(zoom as Float in 14f..20f)
        }
    }

    @Test
    fun routeOnTheSelectedStationsSheetOpensTheDirectionsInGoogleMaps() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        openStationLink().use {
            compose.framesUntil { compose.onAllNodesWithText("Route").fetchSemanticsNodes().isNotEmpty() }
            it.onActivity { compose.onNodeWithText("Route").fetchSemanticsNode().config[SemanticsActions.OnClick].action!!() }

            var sent: Intent? = null
            compose.framesUntil {
                sent = generateSequence { shadowOf(context).nextStartedActivity }.firstOrNull { it.`package` == "com.google.android.apps.maps" }
                sent != null
            }
            assertEquals(Intent.ACTION_VIEW, sent!!.action)
            assertEquals("https://www.google.com/maps/dir/?api=1&destination=50.942100,6.957300", sent!!.dataString)
        }
    }

    @Test
    fun tryAgainOnAFailedStationDetailLoadsItAgain() {
        // The stand-in knows the station again only after its first load has failed.
        val station = synchronized(app.backend.state) { app.backend.state.stations.remove("st-koeln-dom")!! }
        openStationLink().use {
            compose.framesUntil { compose.onAllNodesWithText("Try again").fetchSemanticsNodes().isNotEmpty() }
            synchronized(app.backend.state) { app.backend.state.stations["st-koeln-dom"] = station }
            compose.clickNode(it, hasText("Try again"))
            compose.framesUntil { compose.onAllNodesWithText("Trankgasse 7").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun theSheetsFavouriteToggleAddsTheStationAndRemovesItAgain() {
        val favoriteIds = (app.component.favoritesRepository.get() as FavoritesRepository).favoriteIds
        openStationLink().use {
            // The toggle is the button without a text beside the station's address.
            val toggle = hasAnySibling(hasText("Trankgasse 7")) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
            compose.clickNode(it, toggle)
            compose.framesUntil { compose.waitForIdle(); "st-koeln-dom" in favoriteIds.value }
            // The sheet shows the stored favourite from the next frame on: the toggle then removes it.
            compose.waitForIdle()
            compose.mainClock.advanceTimeByFrame()
            compose.clickNode(it, toggle)
            compose.framesUntil { compose.waitForIdle(); favoriteIds.value.isEmpty() }
        }
    }

    @Test
    fun contactOnTheSelectedStationsSheetOpensTheOperatorsSupportWritesToItAndDialsIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        openStationLink().use {
            compose.clickNode(it, hasText("Contact"))
            compose.clickNode(it, hasText("laden@swn.example"))

            var sent: Intent? = null
            compose.framesUntil {
                sent = generateSequence { shadowOf(context).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
                sent != null
            }
            // Written through the chooser (ContactActionLauncher), the address in EXTRA_EMAIL.
            val mail = sent!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals(listOf("laden@swn.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
            // Its phone number is dialled.
            compose.clickNode(it, hasText("+49 221 5550100"))
            var dial: Intent? = null
            compose.framesUntil { dial = generateSequence { shadowOf(context).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL }; dial != null }
            assertEquals("tel:+49 221 5550100", dial!!.dataString)
        }
    }

    @Test
    @Config(qualifiers = "de-rAT")
    fun theMapOpensWhereItWasLeftElseInTheMiddleOfTheLocalesCountry() {
        val stored = app.component.mapPositionPreferencesProvider.get() as MapPositionPreferences
        // Each start builds the provider anew (ServiceProvider 51).
        fun opened() = InitialMapPositionProvider(app.component.introPreferencesSourceProvider.get() as IntroPreferencesSource, stored).initialPosition.value
        val austria = MapPosition(Coordinates(BigDecimal("47.696472"), BigDecimal("13.345734")), 7f)
        assertEquals(austria, opened())
        // A stored coordinate that is no number is ignored.
        stored.latitude = "50.942100"
        stored.longitude = "east"
        assertEquals(austria, opened())
        val left = MapPosition(Coordinates(BigDecimal("50.942100"), BigDecimal("6.957300")), 15f)
        (app.component.initialPositionProvider.get() as InitialMapPositionProvider).save(left)
        assertEquals(left, opened())
    }
}
