/*
 * A zero-argument function object that returns one of the activity's view-model pieces, chosen by
 * i: 0 gives the default factory, 1 gives the store, and anything else gives the creation extras.
 */
package app.forceupdate.ui

import de.syletec.ladeapp.features.forceupdate.ForceUpdateActivity

class ActivityDelegateLambda(
    private val activity: ForceUpdateActivity,
    private val i: Int,
) : () -> Any? {

    /**
     * Any i other than 0 or 1, negative values included, falls through to the creation extras.
     */
    override fun invoke() = when(i) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
