/*
 * Adapts Android context and configuration for the UI. One function builds a Hilt view-model
 * factory by walking the composition's Context back to its hosting activity. The other reweights a
 * typeface by the system font weight adjustment.
 */
package app.ui3

import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.activity.ComponentActivity

@Composable
fun getHiltViewModelFactory(
    viewModelStoreOwner: ViewModelStoreOwner
): Factory? {
    // Despite its name, this holds the composition's Context, which is the starting point for the
    // walk below.
    val localViewModelStoreOwner = LocalContext.current

    if (viewModelStoreOwner !is HasDefaultViewModelProviderFactory) {
        return null
    }
    val factory = viewModelStoreOwner.defaultViewModelProviderFactory
    var context = localViewModelStoreOwner
    // Unwrap the context until the hosting activity is reached
    while (true) {
        // A non-wrapper, including a null base context, ends the walk with this exception, so the
        // loop exits only by return or throw.
        if (context !is ContextWrapper) {
            throw IllegalStateException(
                "Expected an activity context for creating a HiltViewModelFactory " +
                        "but instead found: $context"
            )
        }

        when (context) {
            is ComponentActivity -> {
                return HiltViewModelFactory(context, factory)
            }

            else -> {
                context = context
                    .baseContext
            }
        }
    }
}
fun adjustTypefaceWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Int.MAX_VALUE is the platform's marker for an undefined adjustment, and zero would leave
        // the weight unchanged, so both fall through to null.
        if (configuration.fontWeightAdjustment != Int.MAX_VALUE && configuration.fontWeightAdjustment != 0) {
            if (typeface != null) {
                // Example: weight 400 with adjustment 300 gives 700; the sum is clamped to
                // 1..1000.
                val newWeight = (typeface.weight + configuration.fontWeightAdjustment).coerceIn(1, 1000)
                return Typeface.create(typeface, newWeight, typeface.isItalic)
            }
        }
    }
    return null
}
