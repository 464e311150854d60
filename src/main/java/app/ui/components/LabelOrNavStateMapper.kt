/*
 * One function object with two behaviours chosen by kind: kind 10 builds a nav controller and
 * restores it from a saved Bundle, and any other kind turns a Salutation into its label string.
 */
package app.ui.components

import android.content.Context
import android.os.Bundle
import app.charging4.Salutation
import app.ui2.createNavController
import app.ui2.labelResId

class LabelOrNavStateMapper(
    private val context: Context,
    private val kind: Int,
) : ((Any?) -> Any?) {
    override fun invoke(p1: Any?) = when (kind) {
        10 -> {
            // For kind 10 the argument has to be a Bundle or null, or the cast throws.
            val bundle = p1 as Bundle?
            val navController = context.createNavController()
            navController.restoreState(bundle)
            navController
        }
        else -> context.getString((p1 as Salutation).labelResId())
    }
}
