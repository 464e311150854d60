package stations.viewmodel

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J38: back from the payment page, the registration confirmation reads how the payment ended. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StationViewModelTest {
    @Test
    fun confirmationReadsTheRedirectActionOfItsRoute() {
        val viewModel = StationViewModel(SavedStateHandle(mapOf("redirectAction" to "paymenterror")))

        assertEquals("paymenterror", viewModel.stationId)
    }
}
