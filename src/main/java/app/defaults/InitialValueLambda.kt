package app.defaults

/**
 * The first value of a saved view-model property (kind 6: the profile form's salutation): none,
 * until the view model loads the stored one.
 */
class InitialValueLambda<T>(val kind: Int) : () -> T? {
    override fun invoke(): T? = null
}
