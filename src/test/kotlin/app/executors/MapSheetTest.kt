package app.executors

import android.Manifest
import android.location.Location
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.text.AnnotatedString
import androidx.test.platform.app.InstrumentationRegistry
import app.charging4.Address
import app.charging4.ChargePointCounts
import app.charging4.ChargePointStatus
import app.charging4.Coordinates
import app.charging4.OpeningState
import app.charging4.StationId
import app.charging4.StationPreview
import app.di.TestApp
import app.fenrelio.EntryLookup
import app.filter.repository.FilterRepositoryImpl
import app.map3.StationActionHandler
import app.selection.MapSelectionState
import app.selection.SelectedStation
import app.stations.search.PlacesSearchCallbacks
import app.stations.search.PlacesSearchScreen
import app.stations.search.StationSearchCallbacks
import app.theme.ThemeUtils
import app.ui.DraggableSheetState
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.clickNode
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.backend.ChargePoint
import stubs.backend.PostalAddress
import stubs.backend.Station
import java.math.BigDecimal
import kotlinx.coroutines.flow.update
import work.result.Success

/**
 * On the start map's sheet: stations near the user, recently viewed, favourites, the search (stations and places). The
 * screen is tall so that the sheet at rest (a quarter of it) holds the nearby and recent sections.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapSheetTest.FusedLocation::class], qualifiers = "w411dp-h4000dp")
class MapSheetTest {
    @get:Rule
    val compose = ManualClockComposeRule()

    @get:Rule
    val app = TestApp()

    /** Play services' fused location client, missing under Robolectric: the user stands by Cologne cathedral. */
    @Implements(className = "com.google.android.gms.internal.location.zzbi", isInAndroidSdk = false)
    class FusedLocation {
        @Implementation
        fun getLastLocation(): Task<Location> = Tasks.forResult(Location("test").apply { latitude = 50.9413; longitude = 6.9583 })

        @Implementation
        fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> = Tasks.forResult(null)

        @Implementation
        fun removeLocationUpdates(callback: LocationCallback): Task<Void> = Tasks.forResult(null)
    }

    private fun shows(text: String, count: Int = 1) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size == count

    @Test
    fun theSheetListsNearbyAndRecentStationsAndTurnsToSearchResults() {
        shadowOf(app.context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // As on a phone: in keyboard mode the search field would take the first focus and open the search.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        compose.launchAfterIntro().use { scenario ->
            // The nearest station leads the nearby list, whose first five show (the four seeded near
            // here), Ehrenfeld about 3.1 km away in whole kilometres; the favourites section says there are none.
            // A tap opens the station's detail (only it has Share).
            compose.framesUntil { shows("Parkhaus Dom") && shows("Ehrenfeld Bahnhof") && shows("3 km away") && shows("No favourites yet") }
            scenario.onActivity { compose.onAllNodesWithText("Parkhaus Dom").fetchSemanticsNodes()[0].config[SemanticsActions.OnClick].action!!() }
            compose.framesUntil { shows("Share") }

            // Back closes the detail: the station now shows under nearby and under recently viewed.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.framesUntil { shows("Recently viewed") && shows("Parkhaus Dom", 2) }

            // A query turns the sheet to the search results. Their stations are searched in the map's
            // visible area, which needs the Google map (Play services), so none come here.
            scenario.onActivity {
                compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().first()
                    .config[SemanticsActions.SetText].action!!(AnnotatedString("Ehrenfeld"))
            }
            compose.framesUntil { shows("Nearby", 0) }
        }
    }

    /**
     * Part of a place's name typed into the search shows the place (the Places stand-in's) on the
     * sheet, whose pick asks the map for the place's bounds; a query that matches no place shows none
     * and no error, only the stations' search, which waits for the map's area here.
     */
    @Test
    fun aTypedPlaceIsSuggestedAndItsPickMovesTheMapToIt() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        compose.launchAfterIntro().use { scenario ->
            fun type(query: String) = scenario.onActivity {
                compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().first().config[SemanticsActions.SetText].action!!(AnnotatedString(query))
            }
            val spinners = { compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().size }
            type("Zo")
            compose.framesUntil { shows("Kölner Zoo") && shows("Riehler Straße 173, 50735 Köln") }
            // The places are there; what still loads is the stations' search.
            val stationsLoading = spinners()

            // No place matches: once loaded, no row and no error, as with the stations.
            type("Zox")
            compose.framesUntil { shows("Kölner Zoo", 0) && spinners() == stationsLoading }
            assertTrue(shows("Something went wrong", 0))

            type("Zo")
            compose.clickNode(scenario, hasText("Kölner Zoo"))
            compose.framesUntil { app.cameraUpdates.any { it.first == "newLatLngBounds" } }
            assertEquals(
                listOf(LatLngBounds(LatLng(50.9570, 6.9700), LatLng(50.9620, 6.9780)), 100),
                app.cameraUpdates.first { it.first == "newLatLngBounds" }.second,
            )
        }
    }

    /** Nearby stations that cannot load show the app's load-error card (its title, then Try again). */
    @Test
    fun nearbyStationsThatCannotLoadShowTheLoadError() {
        app.backend.close()
        shadowOf(app.context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        compose.launchAfterIntro().use { compose.framesUntil { shows("Could not load data") && shows("Try again") } }
    }

    @Test
    fun theMapFilterNarrowsTheNearbyStations() {
        shadowOf(app.context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        compose.launchAfterIntro().use { scenario ->
            compose.framesUntil { shows("Parkhaus Dom") && shows("Ehrenfeld Bahnhof") }
            // The quick filter "In network" leaves out Ehrenfeld, the one station outside the network.
            scenario.onActivity { compose.onAllNodesWithText("In network").fetchSemanticsNodes()[0].config[SemanticsActions.OnClick].action!!() }
            compose.framesUntil { shows("Ehrenfeld Bahnhof", 0) && shows("Parkhaus Dom") }
        }
    }

    /** Car sharing keeps only the car-sharing stations; switched off, the others come back. */
    @Test
    fun theCarSharingFilterNarrowsTheNearbyStationsUntilSwitchedOff() {
        synchronized(app.backend.state) {
            app.backend.state.stations["st-koeln-share"] = Station(
                "st-koeln-share", "Carsharing Ring", BigDecimal("50.945"), BigDecimal("6.950"), PostalAddress("Ring", "2", "50667", "Köln"),
                "DESWN", roaming = false, points = listOf(ChargePoint("DE*SWN*E9010*1", "AC", 22.0, listOf("TYPE_2"))), restrictionTypes = listOf("CARSHARING"),
            )
        }
        val filter = ((app.component.entryLookup.get() as EntryLookup).findEntry("adhoc") as FilterRepositoryImpl).state
        shadowOf(app.context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        compose.launchAfterIntro().use {
            compose.framesUntil { shows("Parkhaus Dom") && shows("Carsharing Ring") }
            filter.update { it.copy(carSharing = true) }
            compose.framesUntil { shows("Parkhaus Dom", 0) && shows("Carsharing Ring") }
            filter.update { it.copy(carSharing = false) }
            compose.framesUntil { shows("Parkhaus Dom") && shows("Carsharing Ring") }
        }
    }

    @Test
    fun theNearbyListsFooterShowsAllStationsAndFewerAgain() {
        // Two more stations by the cathedral: of the six nearby, the farthest (Ehrenfeld) waits for "Show all".
        synchronized(app.backend.state) {
            listOf("st-koeln-ring" to "Ring Garage", "st-koeln-sued" to "Südstadt Markt").forEachIndexed { i, (id, name) ->
                app.backend.state.stations[id] = Station(
                    id, name, BigDecimal(if (i == 0) "50.945" else "50.920"), BigDecimal("6.950"),
                    PostalAddress("Ring", "1", "50667", "Köln"), "DESWN", roaming = false,
                    points = listOf(ChargePoint("DE*SWN*E900$i*1", "AC", 22.0, listOf("TYPE_2"))),
                )
            }
        }
        shadowOf(app.context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        compose.launchAfterIntro().use { scenario ->
            compose.framesUntil { shows("Südstadt Markt") && shows("Show all") && shows("Ehrenfeld Bahnhof", 0) }
            compose.clickNode(scenario, hasText("Show all"))
            compose.framesUntil { shows("Ehrenfeld Bahnhof") && shows("Show less") }
            compose.clickNode(scenario, hasText("Show less"))
            compose.framesUntil { shows("Ehrenfeld Bahnhof", 0) && shows("Show all") }
        }
    }

    /** A station the search found shows in its row padded 16 by 12 dp (its name 12 dp below the row's top); a tap selects it. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun aSearchResultRowIsPaddedAndSelectsItsStation() {
        val station = StationPreview(
            StationId("st-1"), Coordinates.cologne, OpeningState.OPEN, ChargePointStatus.AVAILABLE, false, emptyList(), false,
            ChargePointCounts(1, 1), "Parkhaus Dom", Address.DEFAULT, "Operator",
        )
        var selected: SelectedStation? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ThemeUtils.themeContent {
                PlacesSearchScreen(
                    rememberLazyListState(), StationSearchCallbacks({ selected = it }, mutableStateOf(Success(listOf(station)))),
                    StationActionHandler(MapSelectionState(), mutableStateOf(null)), PlacesSearchCallbacks({}, {}, {}),
                    PaddingValues(), DraggableSheetState(rememberStandardBottomSheetState(), 0f, 100f), Modifier,
                )
            }
        }
        compose.framesUntil { shows("Parkhaus Dom") }
        val row = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()[0]
        val name = compose.onAllNodesWithText("Parkhaus Dom", useUnmergedTree = true).fetchSemanticsNodes()[0].boundsInRoot
        assertTrue(name.top - row.boundsInRoot.top >= 12 * activity.resources.displayMetrics.density - 1)
        row.config[SemanticsActions.OnClick].action!!()
        assertEquals(SelectedStation("st-1", Coordinates.cologne), selected)
    }
}
