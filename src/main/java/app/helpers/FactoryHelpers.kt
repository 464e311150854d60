package app.helpers

import app.errorui.ErrorContentFactory

object FactoryHelpers {

    /** The text of [primary] for an error, or the text of [fallback] when [primary] has none. */
    @JvmStatic
    fun combine(primary: ErrorContentFactory, fallback: ErrorContentFactory): ErrorContentFactory =
        ErrorContentFactory { error -> primary.create(error) ?: fallback.create(error) }
}
