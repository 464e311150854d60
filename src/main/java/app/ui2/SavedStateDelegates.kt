package app.ui2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.navigation.toRoute
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass

/**
 * Reads a view model's nav route back from its saved-state handle (the arguments the route was
 * navigated with).
 */
object ChargingRoutes {

    fun <T : Any> createViewModelWithExtras(savedStateHandle: SavedStateHandle, route: KClass<T>): T =
        savedStateHandle.toRoute(route)

    fun <T : Any> toRoute(savedStateHandle: SavedStateHandle, route: KClass<T>): T =
        savedStateHandle.toRoute(route)

    fun <T : Any> getRoute(savedStateHandle: SavedStateHandle, route: KClass<T>): T =
        savedStateHandle.toRoute(route)
}

/**
 * View-model properties kept in the saved-state handle, so they survive process death; the key is
 * the property's name.
 */
@OptIn(SavedStateHandleSaveableApi::class)
object SavedStateDelegates {

    /** A text field's value (text, selection), empty at first. */
    fun savedTextField(savedStateHandle: SavedStateHandle): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, TextFieldValue>> =
        savedStateHandle.saveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }

    fun savedState(savedStateHandle: SavedStateHandle): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, TextFieldValue>> =
        savedTextField(savedStateHandle)

    fun savedPhoneNumber(savedStateHandle: SavedStateHandle): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, TextFieldValue>> =
        savedTextField(savedStateHandle)

    /** A plain value (Boolean, String, ...) that a Bundle can hold, [initial] at first. */
    fun <T> savedValue(savedStateHandle: SavedStateHandle, initial: T): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>> =
        savedStateHandle.saveable { mutableStateOf(initial) }

    fun <T> savedState(savedStateHandle: SavedStateHandle, initial: T): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>> =
        savedValue(savedStateHandle, initial)

    fun savedBoolean(savedStateHandle: SavedStateHandle, initial: Boolean): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Boolean>> =
        savedValue(savedStateHandle, initial)

    fun booleanSavedState(savedStateHandle: SavedStateHandle, initial: Boolean): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Boolean>> =
        savedValue(savedStateHandle, initial)

    fun savedFlag(savedStateHandle: SavedStateHandle, initial: Boolean): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Boolean>> =
        savedValue(savedStateHandle, initial)
}

/** Extension form of [SavedStateDelegates.savedTextField]. */
fun SavedStateHandle.savedTextField(): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, TextFieldValue>> =
    SavedStateDelegates.savedTextField(this)

/** Extension form of [SavedStateDelegates.savedState]: a value kept in the handle, [initial] at first. */
fun <T> SavedStateHandle.savedState(initial: T): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>> =
    SavedStateDelegates.savedState(this, initial)

/** Extension form of [SavedStateDelegates.savedValue]. */
fun <T> SavedStateHandle.saved(initial: T): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>> =
    SavedStateDelegates.savedValue(this, initial)

/** A value kept in the handle whose first value comes from [initial] (called once, when nothing is saved). */
@OptIn(SavedStateHandleSaveableApi::class)
fun <T> SavedStateHandle.savedLazy(initial: () -> T): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>> =
    saveable { mutableStateOf(initial()) }
