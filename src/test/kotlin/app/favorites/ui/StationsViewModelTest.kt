/*
 * Tests StationsViewModel, which joins the favourites stored in an in-memory Room database with
 * live station previews loaded from a test backend. It also tests FavoritesContent, the composable
 * that draws that list. The view model's FavoritesRepository and StationRepository share one
 * coroutine scope. After each test the scope is cancelled and the database closed. The data tests
 * insert rows through the DAO and wait on viewModel.favorites. The UI tests put FavoritesContent
 * with a fixed FavoriteUI on a bare activity and step frames by the rule's manual clock.
 */
package app.favorites.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.TestBackend
import app.api.idleUntil
import app.charging4.ChargePointCounts
import app.charging4.Coordinates
import app.charging4.StationId
import app.favorite.AddressInfoEntity
import app.favorite.FavoriteEntity
import app.favorites.FavoritesRepository
import app.theme.ThemeUtils
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.favorites.impl.database.FavoritesDatabase
import java.math.BigDecimal
import java.util.Optional
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stations.repository.StationRepository
import work.result.ErrorWithValue
import work.result.Success

/** The favourites list shows each favourite with its station's live preview; removing one deletes it on leaving. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StationsViewModelTest {
    /**
     * Serves the station data the previews load. Closing it makes those loads fail.
     */
    @get:Rule
    val backend = TestBackend()

    @get:Rule
    val compose = ManualClockComposeRule()
    /**
     * Built per test instance, so each test starts with no favourites.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), FavoritesDatabase::class.java).build()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val favorites = FavoritesRepository(scope, database.favoriteDao())
    /**
     * The view model and both repositories work in the one scope, so cancelling it in stop ends
     * all their work together.
     */
    private val viewModel = StationsViewModel(SavedStateHandle(), favorites, StationRepository(scope, backend.api()))

    @After
    fun stop() {
        // Cancelled before the database closes, so nothing started in the scope still runs on it.
        runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        database.close()
    }

    /**
     * Unwraps a favourite's preview. infos must be a Success holding an Optional: an empty
     * Optional gives null, and any other result makes the cast throw.
     */
    private fun preview(favorite: FavoriteUI) = ((favorite.infos as Success<*>).value as Optional<*>).orElse(null) as StationInfos?

    @Test
    fun favouritesShowTheirStationsAndARemovedOneIsDeletedOnLeaving() = runBlocking {
        database.favoriteDao().insert(FavoriteEntity("st-koeln-dom", AddressInfoEntity(BigDecimal("50.9421"), BigDecimal("6.9573")), false, "Trankgasse 7", "Nordheim"))
        database.favoriteDao().insert(FavoriteEntity("st-bonn-hbf", AddressInfoEntity(BigDecimal("50.732"), BigDecimal("7.097")), false, "Poststraße 1", "Südtal"))

        // Previews arrive after the stored rows, so this waits for both favourites and a preview
        // for each.
        val shown = withTimeout(10_000) { viewModel.favorites.first { list -> list.size == 2 && list.all { preview(it) != null } } }
        // These counts come from the backend's data for the station; the stored favourite row
        // holds none.
        assertEquals(ChargePointCounts(1, 2), preview(shown.single { it.stationId == StationId("st-koeln-dom") })!!.chargePointCounts)

        // A removal taken back (the snackbar's Undo) keeps the favourite.
        viewModel.markForDeletion(StationId("st-bonn-hbf"))
        viewModel.undoDelete(StationId("st-bonn-hbf"))
        viewModel.markForDeletion(StationId("st-koeln-dom"))
        // Only the Cologne row, still marked, leaves the list. Bonn, whose mark was taken back,
        // stays.
        assertEquals(listOf(StationId("st-bonn-hbf")), withTimeout(10_000) { viewModel.favorites.first { it.size == 1 } }.map { it.stationId })
        viewModel.onStop()

        // The stored ids are checked after onStop. idleUntil returns true once they hold Bonn's id
        // alone.
        assertEquals(true, idleUntil { favorites.favoriteIds.value == setOf("st-bonn-hbf") })
    }

    /** Without the backend the favourites are still listed, with the previews' error for their infos (the list failed and the app ended). */
    @Test
    fun favouritesWhosePreviewsCannotLoadAreListedWithoutInfos() = runBlocking {
        database.favoriteDao().insert(FavoriteEntity("st-koeln-dom", AddressInfoEntity(BigDecimal("50.9421"), BigDecimal("6.9573")), false, "Trankgasse 7", "Nordheim"))
        // The row must reach the repository before the backend closes, so that only the preview
        // load fails and the favourite is still listed.
        assertEquals(true, idleUntil { favorites.favoriteIds.value.isNotEmpty() })
        backend.close()

        val shown = withTimeout(10_000) { viewModel.favorites.first { it.size == 1 } }
        // The favourite is still shown, with ErrorWithValue in place of its infos.
        assertEquals(true, shown.single().infos is ErrorWithValue)
    }

    /** A favourite's row names its opening state and free charge points as the app's texts do (roaming has none). */
    @Test
    fun aFavouritesRowShowsItsOpeningStateAndFreeChargePoints() {
        // A fixed FavoriteUI with Coordinates.ZERO and OPEN infos: no database or backend is
        // involved, only the row's drawing.
        val favorite = FavoriteUI(StationId("st-koeln-dom"), Coordinates.ZERO, true, "Trankgasse 7", "Nordheim", Success(Optional.of(StationInfos.OPEN)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ThemeUtils.themeContent { FavoritesContent(persistentListOf(favorite), rememberLocationState(), {}, {}, {}, {}) } }
        // The row's one text joins the opening state and the free charge points with a middle dot.
        compose.framesUntil { compose.onAllNodesWithText("Open · 1–3").fetchSemanticsNodes().isNotEmpty() }
    }

    /** A favourite's row dragged to the start uncovers the app's dismiss background (the error container). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFavouriteDraggedToTheStartUncoversTheDismissBackground() {
        val favorite = FavoriteUI(StationId("st-koeln-dom"), Coordinates.ZERO, true, "Trankgasse 7", "Nordheim", Success(Optional.of(StationInfos.OPEN)))
        // Read inside the themed content, so it holds the theme's colour that is actually drawn.
        var dismiss = Color.Unspecified
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ThemeUtils.themeContent {
                dismiss = ThemeUtils.colorLocal.current.error.colorContainer
                FavoritesContent(persistentListOf(favorite), rememberLocationState(), {}, {}, {}, {})
            }
        }
        compose.framesUntil { compose.onAllNodesWithText("Trankgasse 7").fetchSemanticsNodes().isNotEmpty() }
        val row = compose.onAllNodesWithText("Trankgasse 7")[0]
        // Moves left 300 px in all from the row's centre and never lifts, so the row stays dragged
        // and its background stays uncovered.
        row.performTouchInput { down(center); moveBy(Offset(-200f, 0f)); moveBy(Offset(-100f, 0f)) }
        // Under the manual clock the drag's animation only moves on by these 500 ms.
        compose.mainClock.advanceTimeBy(500)
        val view = activity.window.decorView
        // Native graphics mode makes drawing the view into this bitmap produce real pixels.
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(screen))
        // The pixel 4 px in from the right edge, at the row's height, lies in the strip the row
        // was dragged away from, which the background now fills.
        assertEquals(dismiss.toArgb(), screen.getPixel(view.width - 4, row.fetchSemanticsNode().boundsInWindow.center.y.toInt()))
    }
}
