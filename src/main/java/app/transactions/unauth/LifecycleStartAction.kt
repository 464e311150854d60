/*
 * A navigation action that reads a Compose state when invoked and opens either a transaction or
 * the support graph. The two public constructors differ only in parameter order, and that order
 * picks the kind. The state is read each time the action is invoked, not when it is constructed,
 * so it always sees the latest value.
 */
package app.transactions.unauth

import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.charging4.ZallaRo
import app.charging4.TransactionDetails
import app.navigation.routes.runWhenStarted
import app.navsupport.NavRouteSupportGraph
import work.result.ScreenState

// kind 0 opens the loaded transaction, kind 1 opens the support route
class LifecycleStartAction private constructor(
    private val kind: Int,
    private val state: State<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val navController: NavController
) : () -> Unit {

    /**
     * Putting the state first selects kind 0.
     */
    constructor(
        state: State<*>,
        lifecycleOwner: LifecycleOwner,
        navController: NavController,
    ) : this(
        0, state, lifecycleOwner, navController
    )

    /**
     * Putting the LifecycleOwner first selects kind 1, so swapping the argument order at a call
     * site switches the behaviour.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        navController: NavController,
        state: State<*>,
    ) : this(
        1, state, lifecycleOwner, navController
    )

    override fun invoke() {
        when(kind) {
            // The state must hold a ScreenState whose data is a TransactionDetails or absent. With
            // no data yet nothing happens, and otherwise navigation goes through runWhenStarted.
            0 -> {
                ((state.value as ScreenState<*>)
                    .dataOrNull() as TransactionDetails?)
                    ?.let { transaction ->
                        lifecycleOwner.runWhenStarted {
                            navController.openTransaction(transaction)
                        }
                    }
            }
            else -> {
                // Navigates only if the owner is started at this moment; otherwise the call is
                // dropped, not deferred.
                if(lifecycleOwner.isStarted) {
                    // State must hold a ZallaRo or null, else the cast throws. With null,
                    // both ids are passed as null.
                    navController.navigate(
                        NavRouteSupportGraph(
                            placemarkId = (state.value as ZallaRo?)?.operatorBdewId?.value,
                            providerId = (state.value as ZallaRo?)?.contractData?.providerId
                        )
                    )
                }
            }
        }
    }

}
