@file:Suppress("ClassName")
package h4

import androidx.compose.runtime.Composer
import resources.StringResources

/**
 * Stands in for the merged class through which compiled callers read string resources with an
 * explicit composer (`h4.g_2.b(id, composer)`, `h4.g_2.c(id, args, composer)`); both go to
 * [StringResources].
 */
object g_2 {

    /** The string [id]. */
    @JvmStatic
    fun b(id: Int, composer: Composer): String = StringResources.stringResource(id, composer)

    /** The string [id] formatted with [args]. */
    @JvmStatic
    fun c(id: Int, args: Array<out Any?>, composer: Composer): String = StringResources.format(id, args, composer)
}
