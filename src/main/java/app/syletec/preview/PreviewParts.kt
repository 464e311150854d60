package app.syletec.preview

import app.ui3.ErrorBase

/** The throwable of a failed offer load, for the list's error item. */
internal fun ErrorBase.describe(): Throwable = throwable

/** A drop-down form input; the type argument names what it picks (the input itself is untyped). */
@Suppress("unused")
typealias FormDropdown<T> = app.ui.components.DropdownInput
