package app.charging4

import androidx.lifecycle.SavedStateHandle
import app.ui2.SavedStateDelegates
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty

/** A property kept in this handle under its own name, [initial] until first set. */
fun <T> SavedStateHandle.savedProperty(initial: T): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, T>> =
    SavedStateDelegates.savedValue(this, initial)
