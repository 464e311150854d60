/*
 * Stores the arguments of several UI callbacks as a no-argument function and replays them when
 * invoked. Each constructor sets a kind number and spreads its arguments over the same five
 * untyped fields, and the field a given argument lands in changes from one constructor to the
 * next. invoke switches on the kind, casts the fields back, and then either launches a coroutine
 * task or hands a PendingAction to p4_2.a with a lifecycle owner or back stack entry.
 */
package app.actions

import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState as e0_2
import androidx.compose.runtime.State as f1_2
import K5.p4_2
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.address.AddressViewModel
import app.addressform.AddressFormViewModel
import app.content.ContentState
import app.detail.DetailLaunchTask
import app.detail.DetailViewModel
import app.edit.EditInput
import app.form.FormSubmitTask
import app.form.FormViewModel
import app.screen.ScreenModel
import app.selection.AddressSelection
import app.start.StartRequest
import app.start.StartTask
import app.status.StatusHolder
import app.tracking.Tracker
import app.tracking.TrackingActive
import de.syletec.ladeapp.model.AddressType
import kotlin.jvm.functions.Function3
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry

// Each kind is one deferred action; the constructor used decides the kind and what the fields hold.
class DeferredAction : () -> Unit {
    /**
     * Selects the branch in invoke. Values 0 through 6 each have their own branch, and 7 or any
     * other value goes to the last branch.
     */
    private val kind: Int
    /**
     * The five Any? fields have no fixed meaning. Each constructor sets which object goes in which
     * field, and invoke must cast them back with that same layout or it throws ClassCastException.
     */
    private val target: Any?
    private val dependency: Any?
    private val subject: Any?
    private val model: Any?
    private val navigation: Any?

    constructor(scope: CoroutineScope, content: ContentState, state: e0_2<Any?>, viewModel: DetailViewModel, navController: NavController) {
        kind = 6
        target = scope
        dependency = content
        subject = state
        model = viewModel
        navigation = navController
    }

    /**
     * The caller supplies the kind. Branches 0 and 1 read this layout and launch ActionsSubmitTask
     * or FormSubmitTask, with the second state taken from dependency.
     */
    constructor(scope: CoroutineScope, state: e0_2<Any?>, viewModel: ViewModel, navController: NavController, secondState: e0_2<Any?>, kind: Int) {
        this.kind = kind
        target = scope
        subject = state
        model = viewModel
        navigation = navController
        dependency = secondState
    }

    constructor(entry: NavBackStackEntry, viewModel: AddressViewModel, input: EditInput, navController: NavController, state: e0_2<Any?>) {
        kind = 4
        target = entry
        dependency = viewModel
        model = input
        navigation = navController
        subject = state
    }

    constructor(entry: NavBackStackEntry, holder: StatusHolder, scope: CoroutineScope, tracker: Tracker, request: StartRequest) {
        kind = 7
        subject = entry
        dependency = holder
        target = scope
        model = tracker
        navigation = request
    }

    /**
     * The caller supplies the kind. Branches 3 and 5 read this layout, and they differ only in
     * casting dependency to AddressViewModel or to AddressFormViewModel.
     */
    constructor(entry: NavBackStackEntry, type: AddressType, viewModel: ViewModel, selection: AddressSelection, navController: NavController, kind: Int) {
        this.kind = kind
        target = entry
        subject = type
        dependency = viewModel
        model = selection
        navigation = navController
    }

    /**
     * The content function goes into dependency and the state into model, which reverses where the
     * state sits compared with the other constructors. Branch 2 reads that state back as a
     * read-only State.
     */
    constructor(owner: LifecycleOwner, screen: ScreenModel, navController: NavController, content: Function3<*, *, *, *>, state: e0_2<Any?>) {
        kind = 2
        target = owner
        subject = screen
        navigation = navController
        dependency = content
        model = state
    }

    override fun invoke() {
        when (kind) {
            // launch returns at once and its Job is dropped, so invoke never waits for the task.
            // Every task here gets null as its last argument.
            0 -> (target as CoroutineScope).launch(block = ActionsSubmitTask(subject as e0_2<Any?>, model as ActionsViewModel, navigation as NavController, dependency as e0_2<Any?>, null))
            1 -> (target as CoroutineScope).launch(block = FormSubmitTask(subject as e0_2<Any?>, model as FormViewModel, navigation as NavController, dependency as e0_2<Any?>, null))
            2 -> p4_2.a(
                target as LifecycleOwner,
                PendingAction(subject as ScreenModel, navigation as NavController, dependency as Function3<*, *, *, *>, model as f1_2<*>, 6)
            )
            3 -> p4_2.a(
                target as NavBackStackEntry,
                PendingAction(subject as AddressType, dependency as AddressViewModel, model as AddressSelection, navigation as NavController, 10)
            )
            4 -> p4_2.a(
                target as NavBackStackEntry,
                PendingAction(dependency as AddressViewModel, model as EditInput, navigation as NavController, subject as e0_2<Any?>, 13)
            )
            5 -> p4_2.a(
                target as NavBackStackEntry,
                PendingAction(subject as AddressType, dependency as AddressFormViewModel, model as AddressSelection, navigation as NavController, 17)
            )
            6 -> (target as CoroutineScope).launch(block = DetailLaunchTask(dependency as ContentState, subject as e0_2<Any?>, model as DetailViewModel, navigation as NavController, null))
            else -> {
                // The back stack entry is read only as a LifecycleOwner. Its lifecycle is then
                // cast to LifecycleRegistry so that currentState can be read.
                val lifecycleOwner: LifecycleOwner = subject as NavBackStackEntry
                val holder = dependency as StatusHolder
                val scope = target as CoroutineScope
                val tracker = model as Tracker
                val request = navigation as StartRequest
                // Only acts while the lifecycle is at least started
                if ((lifecycleOwner.lifecycle as LifecycleRegistry).currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
                    // Lifecycle states are ordered, so the check passes only for STARTED or
                    // RESUMED. The holder is switched on only when it does not already report
                    // TrackingActive.
                    if (holder.current() !is TrackingActive) {
                        holder.update(true)
                    }
                    // The start task runs whenever the lifecycle check passes, whether or not the
                    // holder was already active. Below STARTED, invoke does nothing at all.
                    scope.launch(block = StartTask(tracker, request, null))
                }
            }
        }
    }
}
