package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.charging4.Customer
import app.ui.components.bridge
import app.ui.components.isDefault
import kotlinx.collections.immutable.ImmutableList

/** Compiled-form entries of ComposeUtils.kt for the Java restart lambdas (arguments as they pass them). */
object ComposeUtils {

    /**
     * [ActionDialog] with the compiled argument order of app.ui.components.DispatchLambda; default
     * bits 2, 3 and 4 leave out modifier, expanded and enabled.
     */
    @JvmStatic
    fun ActionDialog(
        changed: Int, default: Int, composer: Composer, modifier: Modifier?, text: String, onClick: () -> Unit,
        expanded: Boolean, enabled: Boolean,
    ) = bridge(composer) {
        ActionDialog(
            onClick, text,
            if (default.isDefault(2)) Modifier else modifier ?: Modifier,
            !default.isDefault(3) && expanded,
            !default.isDefault(4) && enabled,
        )
    }

    /** [CustomersScreen]; a null [modifier] means the default one. */
    @JvmStatic
    fun CustomersScreen(
        onNavigateUp: () -> Unit, customers: ImmutableList<Customer>, onOpenUrl: (String) -> Unit,
        acceptTermsOfService: (String) -> Unit, modifier: Modifier?, composer: Composer, changed: Int,
    ) = bridge(composer) { CustomersScreen(onNavigateUp, customers, onOpenUrl, acceptTermsOfService, modifier ?: Modifier) }
}
