/*
 * Renders the customer-data step of checkout by wiring fields of a CustomerFormViewModel into
 * CheckoutScreens.CustomerDataContent. Each field is passed as a getter lambda, a setter reference
 * and an error supplier. The RegistrationViewModel is scoped to the navigation graph's back stack
 * entry, so every screen in that graph shares it, while the form view model belongs to this
 * destination. The same file holds small helpers that check for or switch to the Android main
 * thread, and a centred support button.
 */
package app.ui2

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.checkout.CheckoutScreens
import app.checkout.CustomerFormViewModel
import app.createcontract.registration.RegistrationViewModel
import app.dialogs.rememberCancelRegistrationDialog
import app.dialogs.rememberDiscardChangesDialog
import app.ui.components.ComposeComponents
import app.checkout.CustomerDataContent
import app.checkout.companyNameError
import app.checkout.emailConfirmationError
import app.checkout.emailError
import app.checkout.firstNameError
import app.checkout.isNewCustomer
import app.checkout.lastNameError
import app.checkout.loaded
import app.checkout.onContinue
import app.checkout.onEmailChanged
import app.checkout.onStart
import app.charging4.Salutation

@Composable
fun CustomerScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    registrationViewModel: RegistrationViewModel = hiltViewModel(navGraphBackStackEntry),
    customerFormViewModel: CustomerFormViewModel = hiltViewModel()
) {
    // LifecycleEventEffect runs this block each time the lifecycle reaches ON_START, not just on
    // first composition. Coming back from another screen or from the background therefore calls
    // onStart again with the shared registration view model.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        customerFormViewModel.onStart(registrationViewModel)
    }
    // This flag picks the back dialog. New customers get the cancel-registration dialog, whose
    // confirm action calls navigateUp. Existing customers get the discard-changes dialog, whose
    // confirm action calls popBackStack.
    val isNewCustomer = customerFormViewModel.isNewCustomer
    // The back action only opens a confirmation dialog; leaving happens on confirm
    val leaveDialog = if (isNewCustomer) {
        rememberCancelRegistrationDialog(navController::navigateUp)
    } else {
        rememberDiscardChangesDialog { navController.popBackStack() }
    }
    val context = LocalContext.current
    val title = stringResource(2131953012)
    // The reference is bound to whichever dialog instance was remembered above, so the content's
    // back handler opens that dialog.
    val onBack = leaveDialog::show
    val isLoaded = customerFormViewModel.loaded.value
    val isDropdownVisible = true
    // Customer type and phone number pass a constant null error supplier, so they never report an
    // error. Email goes through onEmailChanged rather than a plain property setter. The continue
    // lambda hands over this destination's back stack entry along with the shared registration
    // view model and the nav controller.
    CheckoutScreens.CustomerDataContent(
        isNewCustomer,
        title,
        isDropdownVisible,
        onBack,
        FormInput(
            { customerFormViewModel.customerType },
            (customerFormViewModel::customerType)::set,
            { null }
        ),
        DropdownInput(
            { customerFormViewModel.salutation },
            { Salutation.entries },
            (customerFormViewModel::salutation)::set,
            { salutation -> context.getString(salutation.labelRes) }
        ),
        FormInput(
            { customerFormViewModel.companyName },
            (customerFormViewModel::companyName)::set,
            { customerFormViewModel.companyNameError },
            true
        ),
        FormInput(
            { customerFormViewModel.firstName },
            (customerFormViewModel::firstName)::set,
            { customerFormViewModel.firstNameError },
            true
        ),
        FormInput(
            { customerFormViewModel.lastName },
            (customerFormViewModel::lastName)::set,
            { customerFormViewModel.lastNameError },
            true
        ),
        FormInput(
            { customerFormViewModel.email },
            { customerFormViewModel.onEmailChanged(it) },
            { customerFormViewModel.emailError },
            true
        ),
        FormInput(
            { customerFormViewModel.emailConfirmation },
            (customerFormViewModel::emailConfirmation)::set,
            { customerFormViewModel.emailConfirmationError },
            true
        ),
        FormInput(
            { customerFormViewModel.phoneNumber },
            (customerFormViewModel::phoneNumber)::set,
            { null }
        ),
        isLoaded,
        { customerFormViewModel.onContinue(backStackEntry, registrationViewModel, navController) },
        registrationViewModel.uiState,
        null
    )
}

/**
 * Throws IllegalStateException with this message when called from any other thread.
 */
fun assertMainThread() {
    check(isMainThread()) { "Not in application's main thread" }
}

fun isMainThread(): Boolean {
    // Identity comparison with the thread that owns the main Looper, so it is true only on the UI
    // thread.
    return Looper.getMainLooper().thread === Thread.currentThread()
}

/**
 * Runs the runnable synchronously when already on the main thread, otherwise queues it there.
 * Handler.post returns false when the main looper's queue is exiting, and check then throws
 * IllegalStateException.
 */
fun runOnMainThread(runnable: Runnable) {
    if (isMainThread()) {
        runnable.run()
    } else {
        check(Handler(Looper.getMainLooper()).post(runnable)) { "Unable to post to main thread" }
    }
}

/**
 * Centres a single icon button inside a Box that takes the caller's modifier.
 */
@Composable
fun SupportSection(onSupportClicked: Function0<Unit>, modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        ComposeComponents.ButtonWithIcon(
            stringResource(2131952161),
            onSupportClicked,
            icon = getSupportIcon()
        )
    }
}
