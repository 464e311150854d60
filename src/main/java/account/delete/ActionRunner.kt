/*
 * Bundles several screen callbacks into one zero-argument function that casts its six captured
 * values according to kind. Kinds 0 to 2 follow one pattern: if the back stack entry has reached
 * STARTED, they launch a coroutine in the given scope. That coroutine runs a submit routine with
 * an error state, a loading flag, a view model and a nav controller. Any other kind binds the back
 * camera to an activity with two use cases and hands back its camera control, or logs, reports and
 * signals failure. Constructor arguments must follow the order the chosen kind casts them in, or
 * invoke throws ClassCastException.
 */
package account.delete

import app.compose.CompanyProfileViewModel
import app.compose.saveProfileAction
import app.filter.StateSetter
import app.phone.PhoneViewModel
import app.phone.submitPhoneCoroutine
import app.store.ErrorReporter
import app.ui.ErrorState
import timber.log.Timber
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared action callback; [kind] selects which of the captured actions runs.
 */
class ActionRunner(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val fifth: Any,
    private val sixth: Any,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Returns without doing anything while the entry's lifecycle is below STARTED,
                // that is CREATED, INITIALIZED or DESTROYED.
                if ((first as NavBackStackEntry).lifecycle.currentState < Lifecycle.State.STARTED) return
                (second as CoroutineScope).launch {
                    // Launching lets this plain callback run the suspend routine, which sets and
                    // clears the loading flag and fills the error state itself.
                    submitCoroutine(
                        third as ErrorState,
                        fourth as MutableState<Boolean>,
                        fifth as DeleteAccountViewModel,
                        sixth as NavController
                    )
                }
            }
            1 -> {
                if ((first as NavBackStackEntry).lifecycle.currentState < Lifecycle.State.STARTED) return
                (second as CoroutineScope).launch {
                    // Same shape as kind 0, but it saves the company profile through its own view
                    // model.
                    saveProfileAction(
                        third as ErrorState,
                        fourth as MutableState<Boolean>,
                        fifth as CompanyProfileViewModel,
                        sixth as NavController
                    )
                }
            }
            2 -> {
                if ((first as NavBackStackEntry).lifecycle.currentState < Lifecycle.State.STARTED) return
                (second as CoroutineScope).launch {
                    // Same shape again, for the phone form.
                    submitPhoneCoroutine(
                        third as ErrorState,
                        fourth as MutableState<Boolean>,
                        fifth as PhoneViewModel,
                        sixth as NavController
                    )
                }
            }
            else -> {
                val cameraProviderFuture = first as ListenableFuture<ProcessCameraProvider>
                val context = second as Context
                val previewTarget = third as UseCase
                val imageUseCase = fourth as UseCase
                val onCameraControl = fifth as StateSetter
                val onFailure = sixth as () -> Unit
                try {
                    // get() blocks until the provider future completes; if the future failed,
                    // get() throws and the catch below handles it.
                    val cameraProvider = cameraProviderFuture.get()
                    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    // Removes every earlier binding first, so the two use cases can be bound again
                    // on a repeat call.
                    cameraProvider.unbindAll()
                    // The context must be a ComponentActivity; any other context throws
                    // ClassCastException here, which the catch below also handles.
                    val camera = cameraProvider.bindToLifecycle(
                        context as ComponentActivity,
                        cameraSelector,
                        previewTarget,
                        imageUseCase
                    )
                    // Only reached after a successful bind, so the caller receives control of the
                    // bound camera.
                    onCameraControl(camera.cameraControl)
                } catch (e: Exception) {
                    // Any exception from getting, unbinding or binding is logged, reported and
                    // ends in onFailure.
                    Timber.e(e, "camera could not be bound")
                    ErrorReporter.getInstance().report(e)
                    onFailure()
                }
            }
        }
    }
}
