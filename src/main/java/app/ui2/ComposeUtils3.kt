/*
 * Compose helpers that turn a Country code into a display name and create an activity-result
 * launcher. The launcher's registry key is generated once and saved across recreation, the
 * registry owner comes from the composition local or from the Context wrapper chain, and the
 * launcher object stays the same for the life of the composition. The callback object is rebuilt
 * when its inputs change, and a DisposableEffect keyed on registry, key and contract runs it.
 */
package app.ui2

import android.content.ContextWrapper
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import app.charging4.Country
import app.backpress.ActivityResultCallbackHolder
import app.backpress.ActivityResultLauncherImpl
import app.render.ActivityLauncherCallback
import java.util.Locale
import java.util.UUID

object ComposeUtils3 {

    fun countryName(country: Country): String {
        // An empty language with only the country code makes displayCountry name the country in
        // the device's default locale.
        val locale = Locale("", country.code)
        return locale.displayCountry
    }

    @Composable
    fun <I, O> rememberActivityLauncher(
        contract: ActivityResultContract<I, O>,
        onResult: (O) -> Unit,
    ): ActivityResultLauncherImpl<I, O> {

        val currentContract by rememberUpdatedState(contract)
        val currentOnResult = rememberUpdatedState(onResult)

        // rememberSaveable keeps the same registry key across configuration changes, so a result
        // can be delivered to the same registration afterwards.
        val key = rememberSaveable {
            UUID.randomUUID().toString()
        }

        // Resolve ActivityResultRegistry ------------------------
        val owner = LocalActivityResultRegistryOwner.current
            ?: run {
                // This fallback walks the ContextWrapper chain through baseContext until it finds
                // a Context that owns a registry.
                var ctx = LocalContext.current
                var found: ActivityResultRegistryOwner? = null
                while (ctx is ContextWrapper) {
                    if (ctx is ActivityResultRegistryOwner) {
                        found = ctx
                        break
                    }
                    ctx = ctx.baseContext
                }
                found
            }
        // Fails with IllegalStateException when neither source supplies an owner.
        kotlin.checkNotNull(owner) {
            "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
        }
        val registry = owner.activityResultRegistry

        val holder = remember { ActivityResultCallbackHolder<I, O>() }

        // The launcher wraps only the remembered holder, so callers get one stable instance even
        // when the registry or contract changes.
        val launcher = remember {
            ActivityResultLauncherImpl(holder)
        }

        // Create / update the underlying callback  --------------
        val registerCb = remember(holder, registry, key, contract, currentOnResult) {
            // onResult is passed as a State, so a new lambda is read through the same State
            // without rebuilding this callback.
            ActivityLauncherCallback(
                holder,
                registry,
                key,
                contract,
                currentOnResult
            )
        }

        // The effect is disposed and run again whenever registry, key or contract changes.
        DisposableEffect(registry, key, contract, effect = registerCb)

        return launcher
    }


}
