package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.ClickableSurface as ClickableSurfaceContent
import app.ui.ConfirmationDialog as ConfirmationDialogContent
import app.ui.MessageDialog as MessageDialogContent
import app.ui.ZoomableImage as ZoomableImageContent
import app.ui.components.asComposable
import app.ui.components.bridge
import app.ui.components.isDefault

/**
 * Compiled-form entries of the dialogs and surfaces of StationUiKt.kt for the Java restart lambdas
 * of this package, which name them by this facade: arguments in the order the compiled callers
 * pass them, then composer, changed flags and, where the composable has defaults, the default mask.
 */
object UiComposablesKt {

    @JvmStatic
    fun ConfirmationDialog(
        title: String,
        text: String,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
        enabled: Boolean,
        modifier: Modifier?,
        confirmLabel: String,
        dismissLabel: String?,
        content: (Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        bridge(composer) {
            ConfirmationDialogContent(
                title, text, onDismiss, onConfirm, enabled, modifier ?: Modifier, confirmLabel, dismissLabel, content.asComposable(),
            )
        }
    }

    /** [MessageDialog]: bits of [default] mark the arguments the caller left out (modifier 3 ... enabled 9). */
    @JvmStatic
    fun AlertDialogContent(
        title: String,
        text: String,
        onDismiss: () -> Unit,
        modifier: Modifier?,
        content: ((Composer, Int) -> Any?)?,
        confirmLabel: String?,
        dismissLabel: String?,
        onConfirm: (() -> Unit)?,
        destructive: Boolean,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        bridge(composer) {
            if (default.isDefault(5) || confirmLabel == null) {
                MessageDialogContent(
                    title, text, onDismiss, modifier ?: Modifier, content?.asComposable(),
                    dismissLabel = if (default.isDefault(6)) null else dismissLabel,
                    onConfirm = if (default.isDefault(7) || onConfirm == null) onDismiss else onConfirm,
                    destructive = !default.isDefault(8) && destructive,
                    enabled = default.isDefault(9) || enabled,
                )
            } else {
                MessageDialogContent(
                    title, text, onDismiss, modifier ?: Modifier, content?.asComposable(), confirmLabel,
                    dismissLabel = if (default.isDefault(6)) null else dismissLabel,
                    onConfirm = if (default.isDefault(7) || onConfirm == null) onDismiss else onConfirm,
                    destructive = !default.isDefault(8) && destructive,
                    enabled = default.isDefault(9) || enabled,
                )
            }
        }
    }

    /** [ZoomableImage]; flags and composer first, as its compiled callers pass them. */
    @JvmStatic
    fun ZoomableImage(changed: Int, composer: Composer, modifier: Modifier?, url: String, onClick: (String) -> Unit) {
        bridge(composer) {
            ZoomableImageContent(url, modifier ?: Modifier, onClick)
        }
    }

    /** [ClickableSurface] with its spacings as dp values; bits of [default] mark left-out arguments. */
    @JvmStatic
    fun ClickableSurface(
        modifier: Modifier,
        contentPadding: PaddingValues?,
        horizontalSpacing: Float,
        verticalSpacing: Float,
        wrap: Boolean,
        onClick: (() -> Unit)?,
        content: (Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        bridge(composer) {
            ClickableSurfaceContent(
                modifier,
                if (default.isDefault(1) || contentPadding == null) PaddingValues(horizontal = 16.dp, vertical = 8.dp) else contentPadding,
                if (default.isDefault(2)) 8.dp else Dp(horizontalSpacing),
                if (default.isDefault(3)) 4.dp else Dp(verticalSpacing),
                default.isDefault(4) || wrap,
                if (default.isDefault(5)) null else onClick,
                content.asComposable(),
            )
        }
    }
}
