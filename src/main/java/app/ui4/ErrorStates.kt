package app.ui4

import app.ui3.ErrorBase
import work.result.ErrorWithValue

/** Why this state failed (its [ErrorWithValue.error]). */
internal val ErrorWithValue<*>.failure: ErrorBase get() = error
