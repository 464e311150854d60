/*
 * Adapts a Kotlin function reference into a no-argument call whose effect is chosen by target. The
 * bound receiver is cast to the type that target expects, and one member is invoked on it. Target
 * 0 returns an HTTP client from a dagger Lazy; every other target runs a side effect and returns
 * Unit. Many targets share one action, and any value outside 0 to 27 falls to the same
 * flag-setting branch as the most common cases.
 */
package app.di

import cache.MemoryCache
import app.navigation.routes.ChargeCardViewModel
import app.syletec.preview.CheckoutViewModel
import app.contractdetails.ContractDetailsViewModel
import app.contracts.ContractsViewModel
import okhttp3.OkHttpClient as HttpClient
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import app.invoice.compose.PelraDorViewModel
import app.payment.screen.PaymentViewModel
import app.profile.ProfileViewModel
import dagger.Lazy as LazyProvider
import accountdata.ProfileRepository
import app.charging.nav.StationDetailViewModel
import transactions.TransactionList
import app.ui.ToggleState
import app.ui.UnsavedChangesGuard
import app.list.ui.UserViewModel

/**
 * arity, owner, name, signature and flags go to FunctionReferenceImpl unchanged as the reference's
 * metadata. boundReceiver becomes receiver, which invoke casts per target.
 */
class FunctionRefAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound member this reference invokes
    val target: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        // Each cast throws ClassCastException if receiver is not the type its target expects, for
        // example target 5 with a receiver that is not a ChargeCardViewModel.
        return when (target) {
            // This is the only branch that returns a value: Lazy.get yields the held client, which
            // is then cast to OkHttpClient.
            0 -> (receiver as LazyProvider<*>).get() as HttpClient
            1 -> {
                (receiver as ToggleState).setFlag(true)
                // Unit is returned so that every branch except 0 gives the same result from this
                // Function0<Any?>.
                Unit
            }
            // Targets 2 and 3 run the same refresh, as do 8 and 9, and 24 and 26.
            2 -> {
                (receiver as TransactionList).refresh()
                Unit
            }
            3 -> {
                (receiver as TransactionList).refresh()
                Unit
            }
            4 -> {
                (receiver as StationDetailViewModel).clearSessionFlow()
                Unit
            }
            5 -> {
                (receiver as ChargeCardViewModel).refreshCards()
                Unit
            }
            6 -> {
                (receiver as ToggleState).setFlag(true)
                Unit
            }
            7 -> {
                // Reads the value and then writes its negation, so false becomes true and true
                // becomes false.
                val submitting = (receiver as PaymentViewModel).submitting
                submitting.value = !submitting.value
                Unit
            }
            8 -> {
                (receiver as ContractsViewModel).refresh()
                Unit
            }
            9 -> {
                (receiver as ContractsViewModel).refresh()
                Unit
            }
            10 -> {
                (receiver as ContractDetailsViewModel).reloadContract()
                Unit
            }
            11 -> {
                (receiver as ToggleState).setFlag(true)
                Unit
            }
            12 -> {
                (receiver as ToggleState).setFlag(true)
                Unit
            }
            13 -> {
                (receiver as ToggleState).setFlag(true)
                Unit
            }
            14 -> {
                (receiver as ToggleState).setFlag(true)
                Unit
            }
            15 -> {
                (receiver as ToggleState).setFlag(true)
                Unit
            }
            16 -> {
                (receiver as ToggleState).setFlag(true)
                Unit
            }
            17 -> {
                val vm = receiver as UserViewModel
                // The cache is cleared before the refresh event is sent, so it is already empty
                // when the event goes out. tryEmit does not suspend, which keeps invoke an
                // ordinary blocking call.
                MemoryCache.entries.clear()
                (vm.userRepo as ProfileRepository).refreshEvents.tryEmit(Unit)
                Unit
            }
            18 -> {
                (receiver as ToggleState).setFlag(true)
                Unit
            }
            19 -> {
                (receiver as ToggleState).setFlag(true)
                Unit
            }
            20 -> {
                (receiver as CheckoutViewModel).refreshLiveOffer()
                Unit
            }
            // Refreshes through the view model's userRepo, which must be a ProfileRepository for
            // the cast to pass.
            21 -> {
                ((receiver as ProfileViewModel).userRepo as ProfileRepository).refresh()
                Unit
            }
            22 -> {
                (receiver as ToggleState).setFlag(true)
                Unit
            }
            23 -> {
                (receiver as ToggleState).setFlag(true)
                Unit
            }
            24 -> {
                (receiver as PelraDorViewModel).refreshOffers()
                Unit
            }
            25 -> {
                (receiver as ToggleState).setFlag(true)
                Unit
            }
            26 -> {
                (receiver as PelraDorViewModel).refreshOffers()
                Unit
            }
            // This is the last explicit target; the back press is handed to the guard.
            27 -> {
                (receiver as UnsavedChangesGuard).onBackPressed()
                Unit
            }
            else -> {
                (receiver as ToggleState).setFlag(true)
                // Reached for any target not listed, including negative values, so an unknown
                // target still needs a ToggleState receiver.
                Unit
            }
        }
    }
}
