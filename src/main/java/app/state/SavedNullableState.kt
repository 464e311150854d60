package app.state

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty

/**
 * A view-model property of a nullable value that a Bundle can hold (e.g. an enum), kept in the
 * saved-state handle under the property's name; [init] gives the value when nothing is saved.
 */
@OptIn(SavedStateHandleSaveableApi::class)
fun <T> savedNullableState(
    savedStateHandle: SavedStateHandle,
    init: () -> T?,
): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T?>> =
    savedStateHandle.saveable { mutableStateOf(init()) }
