/*
 * Acts as one two-argument suspend function whose behaviour is fixed by caseIndex at construction.
 * Each invoke casts its two untyped arguments to the types that case expects and returns a pair, a
 * lookup result, a validation state, a date header, a filtered address list or a location value.
 * Only cases 5 and 7 read the captured value, and they need it to be a FileDownloader or an
 * ErrorState. Passing the wrong argument types for a case throws ClassCastException. Any index
 * outside 0 to 12 pairs the arguments, as cases 0 and 11 do.
 */
package app.data

import address.AddressUi
import android.content.Context
import app.charging.provider.ProviderChargeCard
import app.data.AmountLimit
import app.charging4.ChargingCard
import app.charging4.Profile
import app.charging4.Provider
import app.dispatch2.DateHeader
import app.dispatch2.InvoiceItem
import app.invoice3.InvoiceAddress
import app.model.ProfileWithCustomers
import app.ui.ErrorState
import app.ui.components.InvalidAmount
import app.ui.components.LimitUnavailable
import app.ui.components.ValidationState.Valid as ValidAmount
import de.syletec.ladeapp.model.CustomerType
import app.holder2.ContextPreferences as FileDownloader
import kotlinx.collections.immutable.toImmutableList
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.Continuation
import location.LocationProvider
import app.ui2.ScreenUtils.isDifferentWeek
import app.ui2.ProfileMappers.toUserDetailsModel
import work.result.ErrorWithValue
import work.result.IoFailure
import work.result.ScreenState
import work.result.Success
import androidx.compose.ui.text.input.TextFieldValue

@Suppress("UNCHECKED_CAST")
class DispatchLambda(private val caseIndex: Int, private val captured: Any? = null) : suspend (Any?, Any?) -> Any? {

    /** The compiled callers' form without a captured value: (arity, continuation, caseIndex). */
    constructor(arity: Int, continuation: Continuation<*>?, caseIndex: Int) : this(caseIndex)

    /** The compiled callers' form with a captured value: (captured, continuation, caseIndex). */
    constructor(captured: Any?, continuation: Continuation<*>?, caseIndex: Int) : this(caseIndex, captured)

    override suspend fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> p1 to p2
        1 -> {
            // Returns the first card whose charging card id equals p2, or null when nothing
            // matches or the list is empty.
            val selected = p2 as String
            (p1 as List<ProviderChargeCard>).firstOrNull { it.chargingCard.id == selected }
        }
        // Yields a Boolean: true only when the id strings are equal.
        2 -> (p1 as String) == (p2 as ChargingCard).id
        3 -> {
            // A missing profile becomes an ErrorWithValue wrapping an IoFailure instead of an
            // exception, so the caller receives the failure as a value.
            val profile = p1 as ProfileWithCustomers?
            if (profile == null) {
                ErrorWithValue(null, IoFailure(IllegalStateException("Profile not found")))
            } else {
                Success(profile.toUserDetailsModel())
            }
        }
        4 -> {
            val state = p1 as ScreenState<*>
            val input = p2 as TextFieldValue
            // toIntOrNull gives null for blank or non-numeric text. With a limit of 50, "60" and
            // "abc" give InvalidAmount, while "" and "30" give ValidAmount.
            val amount = input.text.toIntOrNull()
            val limit = (state.data as AmountLimit?)?.maxAmount
            when {
                // Checked first, so a missing limit wins over whatever text was typed.
                limit == null -> LimitUnavailable
                // Non-empty input that is not a number or exceeds the limit is rejected
                !input.text.isBlank() && (amount == null || amount > limit) -> InvalidAmount
                else -> ValidAmount
            }
        }
        5 -> {
            val error = p2 as Throwable
            // Reading the context needs captured to be a FileDownloader whose context is a
            // Context.
            val string = ((captured as FileDownloader).context as Context).externalCacheDirs.joinToString()
            FirebaseCrashlytics.getInstance().log("Could not download to $string")
            FirebaseCrashlytics.getInstance().recordException(error)
            // The error is rethrown after logging, so the caller still sees the failure.
            throw error
        }
        6 -> {
            val previous = p1 as InvoiceItem?
            val next = p2 as InvoiceItem?
            val previousDate = previous?.invoice?.createdTime?.toLocalDate()
            val nextDate = next?.invoice?.createdTime?.toLocalDate()
            // The first item always gets a header, later items only when their month differs from
            // the previous one. Items must have a creation time, or the !! throws.
            when {
                // A null previous item marks the first element, which always gets a header dated
                // from the next item.
                previous == null && next != null -> DateHeader(nextDate!!)
                // The header takes the next item's date and appears only when isDifferentWeek
                // reports a change from the previous item.
                previous != null && next != null -> if (isDifferentWeek(previousDate!!, nextDate!!)) DateHeader(nextDate) else null
                else -> null
            }
        }
        7 -> {
            val ex = p2 as Throwable
            (captured as ErrorState).setError(ex)
            Unit
        }
        8 -> {
            val provider = p1 as Provider
            val profile = p2 as Profile
            // When no customer matches the provider, the result is null, and null never equals
            // COMMERCIAL, so the case returns false.
            val customer = profile.customers.firstOrNull { it.provider.id == provider.id }
            customer?.type == CustomerType.COMMERCIAL
        }
        9 -> {
            val selected = p1 as String
            (p2 as Iterable<Provider>).firstOrNull { it.id.value == selected }
        }
        10 -> {
            val addresses = p1 as Iterable<InvoiceAddress>
            val excludedIds = p2 as List<Any?>
            // contains on a List scans it once per address, so the cost grows with addresses times
            // excluded ids.
            addresses.filter { !excludedIds.contains(it.id) }
                .map { AddressUi(it.id, it.firstName, it.lastName, it.address, it.isDefault) }
                .toImmutableList()
        }
        11 -> p1 to p2
        12 -> {
            val previous = p1 as LocationProvider
            val current = p2 as LocationProvider
            val sameZoom = previous.zoom == current.zoom
            // Both providers need non-null bounds, or the !! throws.
            val sameCenter = previous.bounds!!.center == current.bounds!!.center
            // Keep the previous value when nothing visible has changed
            if (!sameZoom || !sameCenter) current else previous
        }
        else -> p1 to p2
    }
}
