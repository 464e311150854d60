/*
 * Implements one two-argument function whose behaviour is fixed by the integer kind chosen at
 * construction, so a single class can serve as many different small lambdas. invoke switches on
 * kind and casts both arguments to the types that branch expects, so each caller must pair a kind
 * with matching argument types or get a ClassCastException before any side effect. The branches
 * fall into groups: storing callbacks on a MarkerState, pushing marker properties through a binder
 * parcel, producing saved values for a SaverScope, emitting small Compose UI pieces, and resolving
 * serializers. Any kind outside 0 to 28 builds a provider key string instead.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.map2

import android.os.Bundle
import android.os.RemoteException
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.syletec.ladeapp.R
import app.actions.ActionMessages
import app.charging4.Provider
import app.contract.ui.ContractScreens
import app.di.StaticHelpers
import app.formats.Formats
import app.mapsbinder.BinderProxy
import app.mapsdelegate.MarkerDelegate
import com.google.android.gms.maps.model.RuntimeRemoteException
import androidx.navigation.NavHostController
import app.serialization.ObjectSerializerFactory
import app.serialization2.SerializerExtensions
import app.serialmodules.SerializerModules
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents
import app.ui.components.MaterialComponentsKt as MaterialComponents
import app.ui2.CheckoutUtils
import app.ui2.PaymentUiHelpers
import app.ui3.BundleUtils
import androidx.savedstate.SavedStateWriter
import com.google.android.gms.maps.model.LatLng
import kotlin.reflect.KClass
import terms.TermsScreens
import androidx.compose.ui.materialize
import app.theme.iconTint

/**
 * Implementing Function2 lets an instance go anywhere a (Any?, Any?) -> Any? lambda is expected;
 * the only state is kind, so one instance can be invoked any number of times.
 */
class DispatchFunction : Function2<Any?, Any?, Any?> {
    /**
     * Branch selector read on every invoke; as a val it cannot change after construction.
     */
    @JvmField
    val kind: Int

    // The single-argument form always selects case 15.
    constructor(unused: Int) {
        kind = 15
    }

    /**
     * The Byte parameter only gives this overload a signature distinct from the single-Int one;
     * kind is stored without a range check, so values outside 0 to 28 reach the else branch.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    /**
     * Each branch does its own casts of p1 and p2, and branches that only perform effects return
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val state = p1 as MarkerState
                val callback = p2 as Function1<Any?, Any?>
                // The cast above is non-null, so passing null here throws, unlike kinds 1 and 2,
                // which accept null.
                state.onBeforeRemovedCallback = callback
                return Unit
            }
            1 -> {
                val state = p1 as MarkerState
                // Nullable cast, so null is accepted and clears onMovedCallback.
                val updated = p2 as Function3<Any?, Any?, Any?, Any?>?
                state.onMovedCallback = updated
                return Unit
            }
            2 -> {
                val state = p1 as MarkerState
                // Nullable cast as in kind 1, so null clears onStartedCallback.
                val prior = p2 as Function3<Any?, Any?, Any?, Any?>?
                state.onStartedCallback = prior
                return Unit
            }
            3 -> {
                val state = p1 as MarkerState
                // The cast only unboxes a Float; a boxed Double or Int fails here instead of being
                // converted.
                val value = p2 as Float
                val marker = state.marker
                // Writes straight to the marker's binder delegate.
                try {
                    // Kinds 3 to 6 all follow this pattern: get a parcel from the marker's
                    // delegate, write the payload, then transact with a branch-specific code; each
                    // payload and its code must stay paired as written.
                    val proxy: BinderProxy = marker.delegate as MarkerDelegate
                    val parcel = proxy.obtainParcel()
                    parcel.writeFloat(value)
                    proxy.transact(parcel, 25)
                } catch (e: RemoteException) {
                    // Rewraps the checked binder failure as the unchecked RuntimeRemoteException,
                    // so callers of invoke see a runtime exception instead of RemoteException.
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            4 -> {
                val state = p1 as MarkerState
                val value = p2 as Offset
                val marker = state.marker
                // x is written before y, so the receiving side must read them in that order;
                // Offset(3f, 4f) sends 3.0 then 4.0.
                val x = value.x
                val y = value.y
                try {
                    val proxy: BinderProxy = marker.delegate as MarkerDelegate
                    val parcel = proxy.obtainParcel()
                    parcel.writeFloat(x)
                    parcel.writeFloat(y)
                    proxy.transact(parcel, 19)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            5 -> {
                val state = p1 as MarkerState
                // The parcel write used takes an Int, so the Boolean is sent as 1 for true and 0
                // for false.
                val flag = if (p2 as Boolean) 1 else 0
                val marker = state.marker
                try {
                    val proxy: BinderProxy = marker.delegate as MarkerDelegate
                    val parcel = proxy.obtainParcel()
                    parcel.writeInt(flag)
                    proxy.transact(parcel, 9)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            6 -> {
                val state = p1 as MarkerState
                // Same 1/0 encoding as kind 5, but sent with transact code 20, so the two branches
                // differ only in which code receives the flag.
                val flag = if (p2 as Boolean) 1 else 0
                val marker = state.marker
                try {
                    val proxy: BinderProxy = marker.delegate as MarkerDelegate
                    val parcel = proxy.obtainParcel()
                    parcel.writeInt(flag)
                    proxy.transact(parcel, 20)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                return Unit
            }
            7 -> {
                // Save side of a Saver: the scope is only cast, and the result is the current
                // positionState value; a value that is not a LatLng makes the cast throw.
                p1 as SaverScope
                val state = p2 as LatLngState
                return state.positionState.value as LatLng
            }
            8 -> {
                val composer = p1 as Composer
                // The Int argument is only cast; the result is whatever Formats.groupedString
                // returns for this resource under the given group key, and kinds 9 to 13 repeat
                // the form with other keys and strings.
                p2 as Int
                return Formats.groupedString(composer, 1991532604, R.string.charging_point_help_placeholder, composer, false)
            }
            9 -> {
                val composer = p1 as Composer
                p2 as Int
                return Formats.groupedString(composer, 129160365, R.string.ac_cable_title, composer, false)
            }
            10 -> {
                val composer = p1 as Composer
                p2 as Int
                return Formats.groupedString(composer, -1855862819, R.string.key_card_title, composer, false)
            }
            11 -> {
                val composer = p1 as Composer
                p2 as Int
                return Formats.groupedString(composer, 567066879, R.string.credit_card_title, composer, false)
            }
            12 -> {
                val composer = p1 as Composer
                p2 as Int
                return Formats.groupedString(composer, 1092596908, R.string.ac_cable_placeholder, composer, false)
            }
            13 -> {
                val composer = p1 as Composer
                p2 as Int
                return Formats.groupedString(composer, -723874226, R.string.key_card_placeholder, composer, false)
            }
            14 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                // Compose skipping: when the low two bits of flags equal 2 the caller reports no
                // change and shouldExecute may allow a skip; otherwise the content is emitted. On
                // a skip, skipToGroupEnd keeps the previously composed output. Kinds 16, 18, 19
                // and 22 to 28 use the same test.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    ActionMessages.showCardSelectorPlaceholder(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                p2 as Int
                // Unlike kind 14, this path never checks flags and always emits, passing the
                // result of updateChangedFlags(1) as the callee's flags.
                ActionMessages.showCardSelectorPlaceholder(updateChangedFlags(1), composer)
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Every optional slot is null or zero and only the topBarLambda content is
                    // supplied; the trailing integers are flag arguments for topAppBar and must be
                    // kept in step with its parameter list.
                    ComposeComponents.topAppBar(null, null, null, null, false, null, 0.0f, 0.0f, TermsScreens.topBarLambda, composer, 100663296, 255)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                // Saves the navigation controller's state; null when there is nothing to save.
                p1 as SaverScope
                // Builds the saved form of the controller piece by piece, returning null when
                // there is nothing to record.
                val state = p2 as NavHostController
                val propertyGraph = state.navGraph
                val deque = propertyGraph.backStackMap
                val backStack = propertyGraph.backQueue
                val idArray = propertyGraph.backStackStates
                val dirtyHashKeys = ArrayList<String>()
                val dirtyStates = BundleUtils.toBundle()
                // Only navigators whose onSaveState returns non-null are recorded, with their
                // names kept in dirtyHashKeys in iteration order; checkNotNull throws
                // IllegalStateException if the map holds a null navigator.
                for ((name, navigator) in propertyGraph.nameToDestinationMap.navigators.toMap()) {
                    val savedState = checkNotNull(navigator).onSaveState()
                    if (savedState != null) {
                        dirtyHashKeys += name
                        SavedStateWriter.putBundle(dirtyStates, name, savedState)
                    }
                }
                // With no navigator state the result stays null rather than an empty bundle.
                // Otherwise the names list is stored inside dirtyStates, and dirtyStates is nested
                // in a fresh bundle under the navigatorState key.
                val stateMapBundle: Bundle? =
                    if (dirtyHashKeys.isEmpty()) {
                        null
                    } else {
                        val bundle = BundleUtils.toBundle()
                        SavedStateWriter.putStringList(dirtyStates, "android-support-nav:controller:navigatorState:names", dirtyHashKeys)
                        SavedStateWriter.putBundle(bundle, "android-support-nav:controller:navigatorState", dirtyStates)
                        bundle
                    }
                // Each later section creates targetBundle only when it has data, so the return
                // value is null exactly when there is no navigator state, all three collections
                // are empty and deepLinkHandled is false.
                var targetBundle = stateMapBundle
                if (backStack.isNotEmpty()) {
                    if (targetBundle == null) {
                        targetBundle = BundleUtils.toBundle()
                    }
                    val entries = ArrayList<Bundle>()
                    // One bundle per back stack entry, in stack order: id, destination id,
                    // arguments (an empty bundle when the entry has none) and whatever performSave
                    // writes from the entry's own registry.
                    for (navBackStackEntry in backStack) {
                        val nav = navBackStackEntry.entryState.destination.id
                        val id = navBackStackEntry.id
                        val serialized = navBackStackEntry.savedState
                        val inner = serialized.arguments()
                        val states = BundleUtils.toBundle()
                        serialized.savedStateRegistryController.performSave(states)
                        val bundle = BundleUtils.toBundle()
                        SavedStateWriter.putString("nav-entry-state:id", id, bundle)
                        bundle.putInt("nav-entry-state:destination-id", nav)
                        val args = inner ?: BundleUtils.toBundle()
                        SavedStateWriter.putBundle(bundle, "nav-entry-state:args", args)
                        SavedStateWriter.putBundle(bundle, "nav-entry-state:saved-state", states)
                        entries += bundle
                    }
                    targetBundle.putParcelableArrayList("android-support-nav:controller:backStack", entries)
                }
                if (idArray.isNotEmpty()) {
                    if (targetBundle == null) {
                        targetBundle = BundleUtils.toBundle()
                    }
                    // ids and names share one index, so position i of backStackDestIds pairs with
                    // position i of backStackIds; keys 7 and 9 with values "a" and null give [7,
                    // 9] and ["a", ""], since a null value is stored as an empty string.
                    val ids = IntArray(idArray.size)
                    var index = 0
                    val names = ArrayList<String>()
                    for ((key, value) in idArray) {
                        ids[index++] = key.toInt()
                        names += value ?: ""
                    }
                    targetBundle.putIntArray("android-support-nav:controller:backStackDestIds", ids)
                    SavedStateWriter.putStringList(targetBundle, "android-support-nav:controller:backStackIds", names)
                }
                // Each saved stack goes under the backStackStates key with its name appended, and
                // the names are listed under backStackStates itself so a reader can find them; a
                // stack named home lands at backStackStates:home.
                if (deque.isNotEmpty()) {
                    if (targetBundle == null) {
                        targetBundle = BundleUtils.toBundle()
                    }
                    val keys = ArrayList<String>()
                    for ((key, value) in deque) {
                        keys += key
                        val levels = ArrayList<Bundle>()
                        for (nav in value) {
                            val entry = nav.state
                            val bundle = BundleUtils.toBundle()
                            SavedStateWriter.putString("nav-entry-state:id", entry.id as String?, bundle)
                            bundle.putInt("nav-entry-state:destination-id", entry.destinationId)
                            // Missing arguments become an empty bundle, while the saved state is
                            // stored as given, possibly null.
                            val args = entry.args as Bundle? ?: BundleUtils.toBundle()
                            SavedStateWriter.putBundle(bundle, "nav-entry-state:args", args)
                            SavedStateWriter.putBundle(bundle, "nav-entry-state:saved-state", entry.savedState as Bundle?)
                            levels += bundle
                        }
                        targetBundle.putParcelableArrayList("android-support-nav:controller:backStackStates:$key", levels)
                    }
                    SavedStateWriter.putStringList(targetBundle, "android-support-nav:controller:backStackStates", keys)
                }
                // The flag is written only when true, so an absent key means false.
                if (state.deepLinkHandled) {
                    if (targetBundle == null) {
                        targetBundle = BundleUtils.toBundle()
                    }
                    targetBundle.putBoolean("android-support-nav:controller:deepLinkHandled", state.deepLinkHandled)
                }
                return targetBundle
            }
            18 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    ComposeComponents.text(StaticHelpers.getStringResource(R.string.help_error_title, composer), null, 0L, 0, 0, 0, null, null, null, composer, 0, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Box layout node holding a centred, padded text.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = Modifier
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // A new ComposeUiNode is created only while inserting; on recomposition the
                    // existing node is reused and only the updaters below touch it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is applied only on insert or when it differs from the
                    // remembered copy, so an unchanged node is not rewritten on each
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash)
                        composer.apply(compoundKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val text = StaticHelpers.getStringResource(R.string.help_error_status, composer)
                    // Padding of 16dp horizontal and 8dp vertical is applied before align, so the
                    // text is centred in the box with that inset around it.
                    val padded = modifier.padding(16.dp, 8.dp)
                    val center = Alignment.Center
                    ComposeComponents.text(
                        text,
                        with(BoxScopeInstance) { padded.align(center) },
                        0L, 0, 0, 0, null,
                        (composer.consume(ThemeUtils.LocalTypography) as AppTypography).noticeStyle.value as TextStyle,
                        TextAlign.Center, composer, 0, 124,
                    )
                    // Closes the node opened by startReusableNode; the two calls must stay paired
                    // or the composer's group structure breaks.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val kClass = p1 as KClass<*>
                val serializersData = p2 as List<*>
                // Resolves serializers for the type arguments, and !! makes a null result throw
                // NullPointerException. The same argument list goes to ObjectSerializerFactory,
                // with selector 0 here and 1 in kind 21.
                val serializers = PaymentUiHelpers.resolveSerializers(SerializerModules.empty, serializersData, true)!!
                return PaymentUiHelpers.serializerFor(kClass, serializers, ObjectSerializerFactory(0, serializersData))
            }
            21 -> {
                val kClass = p1 as KClass<*>
                val serializersData = p2 as List<*>
                val nullable = PaymentUiHelpers.resolveSerializers(SerializerModules.empty, serializersData, true)!!
                val serializer = PaymentUiHelpers.serializerFor(kClass, nullable, ObjectSerializerFactory(1, serializersData))
                // Wraps any serializer that was found as nullable; when serializerFor finds none,
                // null is returned, so callers must handle it.
                return if (serializer != null) SerializerExtensions.nullable(serializer) else null
            }
            22 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Same text pattern as kind 18, but styled with headerStyle from the current
                    // LocalTypography; kinds 23 and 26 use bodyStyle.
                    ComposeComponents.text(
                        StaticHelpers.getStringResource(R.string.passes, composer),
                        null,
                        0L, 0, 0, 0, null,
                        (composer.consume(ThemeUtils.LocalTypography) as AppTypography).headerStyle(),
                        null, composer, 0, 382,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    ComposeComponents.text(
                        StaticHelpers.getStringResource(R.string.passes_empty, composer),
                        null,
                        0L, 0, 0, 0, null,
                        (composer.consume(ThemeUtils.LocalTypography) as AppTypography).bodyStyle(),
                        null, composer, 0, 382,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Kinds 24 and 27 emit the same navigation icon, tinted with iconTint from the
                    // current LocalColors.
                    MaterialComponents.icon(CheckoutUtils.navigationIcon(), null, null, (composer.consume(ThemeUtils.LocalColors) as AppColors).iconTint, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Kinds 25 and 28 call the same section and differ only in which title and
                    // body content they pass.
                    ContractScreens.section(54, composer, ContractScreens.titleContent, ContractScreens.bodyContent, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    ComposeComponents.text(
                        StaticHelpers.getStringResource(R.string.payment_orders, composer),
                        null,
                        0L, 0, 0, 0, null,
                        (composer.consume(ThemeUtils.LocalTypography) as AppTypography).bodyStyle(),
                        null, composer, 0, 382,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    MaterialComponents.icon(CheckoutUtils.navigationIcon(), null, null, (composer.consume(ThemeUtils.LocalColors) as AppColors).iconTint, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    ContractScreens.section(54, composer, ContractScreens.alternateTitleContent, ContractScreens.alternateBodyContent, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Fallback for any kind not listed, including negatives: p1 must still be an Int,
                // and the result is a key string, so a provider whose id is 42 yields
                // "provider-42".
                p1 as Int
                val provider = p2 as Provider
                return "provider-" + provider.id
            }
        }
    }
}
