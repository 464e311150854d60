package app.di

import accountdata.ProfileRepository
import androidx.compose.runtime.MutableState
import app.charging.nav.StationDetailViewModel
import app.payment.screen.PaymentViewModel
import app.syletec.preview.CheckoutViewModel
import app.ui.UnsavedChangesGuard
import app.ui2.onRetry
import kotlinx.coroutines.flow.MutableSharedFlow

// The members FunctionRefAdapter's bound references name, on the view models as they are now.

/** Loads the signed-in user's charge cards anew (the cards flow of the station detail). */
fun StationDetailViewModel.clearSessionFlow() {
    (sessionFlow.get() as ProfileRepository).refresh()
}

/** Whether the payment form is being sent. */
val PaymentViewModel.submitting: MutableState<Boolean> get() = isSubmitting

/** Emitting here makes the profile flows load again. */
internal val ProfileRepository.refreshEvents: MutableSharedFlow<Unit> get() = updates

/** Loads the offer of the order-cards form again. */
fun CheckoutViewModel.refreshLiveOffer() = onRetry()

/** Back with the unsaved-changes check. */
fun UnsavedChangesGuard.onBackPressed() = requestBack()
