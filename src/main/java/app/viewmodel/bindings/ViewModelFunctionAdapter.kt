/*
 * One function-reference class serves many one-argument callbacks: each instance holds a receiver
 * and a dispatchIndex, and invoke casts the receiver and the argument to the types that index
 * expects before acting. Most branches write a text query, a favourite id or a filter choice into
 * view-model state or into the FilterRepositoryImpl state flow, then return Unit. Indexes 3, 4 and
 * 6 return a value instead. The receiver and the index must match, since a mismatched pair fails
 * with a ClassCastException at the first cast.
 */
package app.viewmodel.bindings

import app.api.enums.ErrorCode
import app.fenrelio.FilteredOperator
import app.fenrelio.FilteredTariff
import app.fenrelio.MaxKWHPrice
import app.charging4.ChargingSpeed
import app.charging4.StationId
import app.filter.repository.FilterRepositoryImpl
import app.deeplink.DeepLinks
import app.error2.ApiException.ErrorDetails as ApiErrorType
import app.error2.ApiException
import app.favorites.ui.StationsViewModel
import app.filter4.ContractViewModel
import app.filter4.FilterViewModel
import app.filter4.OperatorFilterCallbacks
import app.filter4.OperatorFilterViewModel
import app.filter4.SelectableTariff
import app.focus.FocusInteractionNode
import app.form.PasswordFormState
import app.network.ApiErrorMapper
import app.reporting.MissingErrorBodyException
import app.screen2.StationViewModel
import app.dispatch2.StationMapViewModel
import app.sync.ChangeNotifier
import app.transactions2.TransactionsViewModel
import app.util.toImmutable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import de.syletec.ladeapp.apimodel.model.ErrorResponseDto
import java.io.IOException
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

// Shared function-reference implementation; dispatchIndex selects the referenced member.
class ViewModelFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val dispatchIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Picks the branch by dispatchIndex; any index above 28, or a negative one, falls to the else
     * branch, which treats the receiver as a mutable PasswordFormState property.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (dispatchIndex) {
            // Indexes 0, 2 and 5 do the same thing for three view models: the new text replaces
            // the query state value directly.
            0 -> {
                val query = p1 as String
                val vm = receiver as StationViewModel
                vm.query.value = query
                Unit
            }
            1 -> {
                val focused = p1 as Boolean
                val node = receiver as FocusInteractionNode
                val pressInteractions = node.pressInteractions
                // Gaining focus only notifies the node and leaves the tracked presses as they are.
                if (focused) {
                    node.onFocusGained()
                } else {
                    // On focus loss each tracked press gets its own cancel coroutine before the
                    // list is cleared; clearing first would leave forEach nothing to cancel.
                    if (node.interactionSource != null) {
                        pressInteractions.forEach { press ->
                            node.coroutineScope.launch { node.cancelPress(press) }
                        }
                    }
                    pressInteractions.clear()
                    node.onFocusLost()
                }
                Unit
            }
            2 -> {
                val query = p1 as String
                val vm = receiver as StationMapViewModel
                vm.query.value = query
                Unit
            }
            // Returns an Android Uri: appendPath encodes the string and adds it as one path
            // segment after baseUri, so "a b" becomes the segment "a%20b".
            3 -> {
                val path = p1 as String
                val links = receiver as DeepLinks
                links.baseUri.buildUpon().appendPath(path).build()
            }
            // Returns whatever fromPath yields, unlike the branches that return Unit.
            4 -> {
                val path = p1 as String
                val links = receiver as DeepLinks
                links.fromPath(path)
            }
            5 -> {
                val query = p1 as String
                val vm = receiver as TransactionsViewModel
                vm.query.value = query
                Unit
            }
            // Returns the input unchanged, or an ApiException that wraps it; only an HttpException
            // whose error body parses into an ErrorResponseDto gets wrapped.
            6 -> {
                val throwable = p1 as Throwable
                val mapper = receiver as ApiErrorMapper
                var result: Throwable = throwable
                // Converts HTTP errors with a parsable error body into domain mapped errors
                if (throwable is HttpException) {
                    val response = throwable.response()
                    val dto: ErrorResponseDto? = if (response != null) {
                        try {
                            // peek reads through a lookahead view of the okio buffer, so the error
                            // body is not consumed and later code can still read it.
                            val source = response.errorBody()?.source()?.peek()
                            if (source != null) mapper.errorResponseAdapter.fromJson(JsonReader.of(source)) else null
                        } catch (e: IOException) {
                            null
                        } catch (e: JsonDataException) {
                            null
                        }
                    } else {
                        null
                    }
                    if (dto == null) {
                        FirebaseCrashlytics.getInstance().log("Can't parse exception")
                        val code = throwable.code()
                        // Only codes outside the 5xx range are recorded as exceptions: a 404 with
                        // no parsable body is recorded, while a 503 is only logged by the line
                        // above.
                        if (500 > code || code >= 600) {
                            FirebaseCrashlytics.getInstance().recordException(MissingErrorBodyException("no body payload available", throwable))
                        }
                    } else {
                        val errorCode = dto.code
                        val codeValue = errorCode?.value
                        // A missing code gives a null type, the two contract-creation codes map to
                        // their own types, and every other code maps to UNKNOWN.
                        val type = when (errorCode) {
                            null -> null
                            ErrorCode.E_CONTRACT_CREATION_FAILURE -> ApiErrorType.CONTRACT_CREATION_FAILURE
                            ErrorCode.E_CONTRACT_CREATION_PAYMENT_FAILURE -> ApiErrorType.CONTRACT_CREATION_PAYMENT_FAILURE
                            else -> ApiErrorType.UNKNOWN
                        }
                        // The raw code value is kept next to the mapped type, so a code that maps
                        // to UNKNOWN can still be read as codeValue.
                        result = ApiException(throwable, dto.message, dto.status, dto.error, dto.path, codeValue, type)
                    }
                }
                result
            }
            7 -> {
                // The argument is only cast to Set; its contents are never read.
                p1 as Set<*>
                val notifier = receiver as ChangeNotifier
                val lock = notifier.lock
                lock.lock()
                // The observers are copied into a list while the lock is held, so the lock is
                // already released before any observer is reached.
                val observers = try {
                    notifier.observers.values.toList()
                } finally {
                    lock.unlock()
                }
                val iterator = observers.iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    // any registered observer ends this call with a NullPointerException
                    throw NullPointerException()
                }
                Unit
            }
            8 -> {
                val id = p1 as StationId
                val manager = receiver as StationsViewModel
                val favoriteIds = manager.favoriteIds
                // Assigns a new value built from the current one plus the id; index 9 does the
                // reverse with minus.
                favoriteIds.value = favoriteIds.value + id
                Unit
            }
            9 -> {
                val id = p1 as StationId
                val manager = receiver as StationsViewModel
                val favoriteIds = manager.favoriteIds
                favoriteIds.value = favoriteIds.value - id
                Unit
            }
            10 -> {
                val enabled = p1 as Boolean
                val repository = (receiver as FilterViewModel).repository
                // takeIf turns an unchecked toggle into null, so false clears this filter instead
                // of storing false: true stays true and false becomes null. Indexes 11, 12, 16,
                // 17, 18 and 19 follow the same rule.
                val value = enabled.takeIf { it }
                (repository as FilterRepositoryImpl).state.update { it.copy(freeParking = value) }
                Unit
            }
            11 -> {
                val enabled = p1 as Boolean
                // Roaming here, and plug-and-charge at index 18, go through repository setters
                // rather than a direct state.update.
                val repository = (receiver as FilterViewModel).repository
                val value = enabled.takeIf { it }
                (repository as FilterRepositoryImpl).setRoaming(value)
                Unit
            }
            12 -> {
                val enabled = p1 as Boolean
                val repository = (receiver as FilterViewModel).repository
                val value = enabled.takeIf { it }
                (repository as FilterRepositoryImpl).state.update { it.copy(favoritesOnly = value) }
                Unit
            }
            13 -> {
                val selection = p1 as List<String>
                val repository = (receiver as FilterViewModel).repository
                // An empty selection becomes null, so choosing no plug type removes the plug
                // filter; a non-empty list is stored after toImmutable. Index 15 does the same for
                // payment methods.
                val value = selection.takeIf { it.isNotEmpty() }
                (repository as FilterRepositoryImpl).state.update { it.copy(plugTypes = value?.toImmutable()) }
                Unit
            }
            14 -> {
                // A null speed goes to the setter as is, with none of the false-to-null mapping
                // the toggles use.
                val speed = p1 as ChargingSpeed?
                ((receiver as FilterViewModel).repository as FilterRepositoryImpl).setChargingSpeed(speed)
                Unit
            }
            15 -> {
                val selection = p1 as List<String>
                val repository = (receiver as FilterViewModel).repository
                val value = selection.takeIf { it.isNotEmpty() }
                (repository as FilterRepositoryImpl).state.update { it.copy(paymentMethods = value?.toImmutable()) }
                Unit
            }
            16 -> {
                val enabled = p1 as Boolean
                val repository = (receiver as FilterViewModel).repository
                val value = enabled.takeIf { it }
                (repository as FilterRepositoryImpl).state.update { it.copy(onlyAvailable = value) }
                Unit
            }
            17 -> {
                val enabled = p1 as Boolean
                val repository = (receiver as FilterViewModel).repository
                val value = enabled.takeIf { it }
                (repository as FilterRepositoryImpl).state.update { it.copy(open24Hours = value) }
                Unit
            }
            18 -> {
                val enabled = p1 as Boolean
                val repository = (receiver as FilterViewModel).repository
                val value = enabled.takeIf { it }
                (repository as FilterRepositoryImpl).setPlugAndCharge(value)
                Unit
            }
            19 -> {
                val enabled = p1 as Boolean
                val repository = (receiver as FilterViewModel).repository
                val value = enabled.takeIf { it }
                (repository as FilterRepositoryImpl).state.update { it.copy(adHocPayment = value) }
                Unit
            }
            20 -> {
                val price = p1 as MaxKWHPrice
                val repository = (receiver as FilterViewModel).repository as FilterRepositoryImpl
                // The price replaces the stored maxKwhPrice as given, with no null mapping.
                repository.state.update { it.copy(maxKwhPrice = price) }
                Unit
            }
            21 -> {
                val operator = p1 as FilteredOperator
                val viewModel = receiver as OperatorFilterViewModel
                val repository = viewModel.repository as FilterRepositoryImpl
                // A null operator list counts as empty, so the first pick creates a one-element
                // list; the operator is appended without checking for an entry with the same id.
                repository.state.update { state ->
                    state.copy(operators = ((state.operators ?: emptyList()) + operator).toImmutable())
                }
                Unit
            }
            22 -> {
                val operator = p1 as FilteredOperator
                val viewModel = receiver as OperatorFilterViewModel
                val repository = viewModel.repository as FilterRepositoryImpl
                // Drops every operator with the same id: removing id 1 from [1, 2] leaves [2],
                // removing the last one leaves an empty list, and a null list stays null.
                repository.state.update { state ->
                    state.copy(operators = state.operators?.filter { it.id != operator.id }?.toImmutable())
                }
                Unit
            }
            23 -> {
                val operator = p1 as FilteredOperator
                val callbacks = receiver as OperatorFilterCallbacks
                // Forwards the removal to the callbacks object instead of changing the repository
                // here.
                callbacks.onRemoveOperator(operator)
                Unit
            }
            24 -> {
                val tariff = p1 as SelectableTariff
                val viewModel = receiver as ContractViewModel
                // The selectable tariff is narrowed to a FilteredTariff of its pelraDorId,
                // provider name, provider id and name, then appended, with a null list treated as
                // empty.
                val filtered = FilteredTariff(tariff.pelraDorId, tariff.providerName, tariff.providerId, tariff.name)
                val repository = viewModel.repository as FilterRepositoryImpl
                repository.state.update { state ->
                    state.copy(tariffs = ((state.tariffs ?: emptyList()) + filtered).toImmutable())
                }
                Unit
            }
            25 -> {
                val tariff = p1 as SelectableTariff
                val viewModel = receiver as ContractViewModel
                val pelraDorId = tariff.pelraDorId
                val name = tariff.name
                val repository = viewModel.repository as FilterRepositoryImpl
                // A tariff is removed only when both pelraDorId and name match, so tariffs that
                // share a pelraDorId but differ in name stay; a null list stays null.
                repository.state.update { state ->
                    state.copy(
                        tariffs = state.tariffs
                            ?.filterNot { it.pelraDorId == pelraDorId && it.name == name }
                            ?.toImmutable()
                    )
                }
                Unit
            }
            // Indexes 26 to 28 and the else branch all write the new form state into the bound
            // mutable property that serves as receiver.
            26 -> {
                val value = p1 as PasswordFormState
                (receiver as KMutableProperty0<PasswordFormState>).set(value)
                Unit
            }
            27 -> {
                val value = p1 as PasswordFormState
                (receiver as KMutableProperty0<PasswordFormState>).set(value)
                Unit
            }
            28 -> {
                val value = p1 as PasswordFormState
                (receiver as KMutableProperty0<PasswordFormState>).set(value)
                Unit
            }
            else -> {
                val value = p1 as PasswordFormState
                (receiver as KMutableProperty0<PasswordFormState>).set(value)
                Unit
            }
        }
    }

}
