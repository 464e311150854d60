package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.ui.components.ComposeComponents

/**
 * String resources read with an explicit composer, as stringResource reads them: the
 * configuration is read first, so a configuration change recomposes the caller.
 */
object StringResources {

    /** The string [id]. */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id)
    }

    /** Same as [stringResource]. */
    @JvmStatic
    fun get(id: Int, composer: Composer): String = stringResource(id, composer)

    /** Same as [stringResource]. */
    @JvmStatic
    fun load(id: Int, composer: Composer): String = stringResource(id, composer)

    /** The string [id] formatted with [args]. */
    @JvmStatic
    fun format(id: Int, args: Array<out Any?>, composer: Composer): String {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id, *args)
    }

    /** The string [id] read in a replace group with [key]; see ComposeComponents.stringInGroup. */
    @JvmStatic
    fun groupedStringResource(composer: Composer, key: Int, id: Int, stringComposer: Composer, flag: Boolean): String =
        ComposeComponents.stringInGroup(composer, key, id, stringComposer, flag)
}

/** The string [id], read with [composer]. */
fun getStringResource(id: Int, composer: Composer): String = StringResources.stringResource(id, composer)
