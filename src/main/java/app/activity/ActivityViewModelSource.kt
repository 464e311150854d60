/*
 * Yields the activity's view-model input chosen by kind: 0 the default factory, 1 the store, any
 * other value the creation extras.
 */
package app.activity

import de.syletec.ladeapp.features.start.MainActivity

class ActivityViewModelSource(
    val kind: Int,
    val activity: MainActivity,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
