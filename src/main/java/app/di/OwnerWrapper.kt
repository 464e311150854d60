package app.di

import androidx.lifecycle.SavedStateHandle

/**
 * The saved state of the view model component (view-model binding 0), for bindings that read
 * navigation arguments.
 */
class OwnerWrapper(val savedStateHandle: SavedStateHandle)
