/*
 * Gathers Compose controls behind static entry points that take a Composer, a changed Int and a
 * defaults-mask Int, trailing in most entries and leading in labeledButton and progressIndicator.
 * Some entries forward their arguments unchanged to MaterialComponentsKt or ComposeComponents.
 * Others run a Material control inside bridge(composer) and replace each null argument with a
 * plain Modifier, a square RoundedCornerShape(0), Alignment.Center or ContentScale.Fit. Colours
 * arrive as packed Long values. The validation entries forward to the top-level checks of this
 * package, so static callers and Kotlin callers get the same results.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import app.theme.ThemeUtils

/**
 * More compiled-form entries of the app's controls, under the class names other compiled callers
 * use; most run the same controls as [MaterialComponentsKt] and [ComposeComponents].
 */
object ComposeUiHelper {

    /**
     * A surface of [shape] and [color] (the theme surface when unset), clickable when [onClick]
     * is given and [enabled], around [content].
     */
    @JvmStatic
    fun ClickableSurface(
        modifier: Modifier?, onClick: (() -> Unit)?, shape: Shape?, color: Long, enabled: Boolean,
        content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int,
    ) {
        // Only the composer reaches bridge; the changed flags are not passed on.
        bridge(composer) {
            // The colour counts as unset when the defaults mask marks parameter 3 as defaulted or
            // the packed value is 0L. If packedColor then returns a colour that is not specified,
            // the theme's surfaceContainerLow read at composition is used instead.
            val surfaceColor = packedColor(color, default.isDefault(3) || color == 0L)
            val background = if (surfaceColor.isSpecified()) surfaceColor else ThemeUtils.colorLocal.current.surfaceContainerLow
            // The onClick overload of Surface is the only clickable one, so a null onClick gives a
            // plain surface and the enabled argument is ignored.
            if (onClick != null) {
                // When the mask marks parameter 4 as defaulted, the passed Boolean is ignored and
                // the surface is enabled; otherwise the given value is used.
                Surface(
                    onClick = onClick,
                    modifier = modifier ?: Modifier,
                    enabled = if (default.isDefault(4)) true else enabled,
                    shape = shape ?: RoundedCornerShape(0),
                    color = background,
                ) { content.asComposable()() }
            } else {
                // Uses the same shape and colour fallbacks as the clickable branch, so both kinds
                // of surface look alike.
                Surface(modifier = modifier ?: Modifier, shape = shape ?: RoundedCornerShape(0), color = background) {
                    content.asComposable()()
                }
            }
        }
    }

    /**
     * The lower-case and upper-case names both reach ImageIcon with identical arguments, so
     * callers under either name get the same icon.
     */
    @JvmStatic
    fun icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        MaterialComponentsKt.ImageIcon(icon, contentDescription, modifier, tint, composer, changed, default)

    @JvmStatic
    fun Icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        MaterialComponentsKt.ImageIcon(icon, contentDescription, modifier, tint, composer, changed, default)

    /**
     * Every argument, including both packed colours and the flag Ints, is forwarded unchanged to
     * MaterialComponentsKt.IconButton.
     */
    @JvmStatic
    fun iconButton(
        icon: ImageVector, contentDescription: String?, onClick: () -> Unit, modifier: Modifier?, containerColor: Long, contentColor: Long,
        composer: Composer, changed: Int, default: Int,
    ) = MaterialComponentsKt.IconButton(icon, contentDescription, onClick, modifier, containerColor, contentColor, composer, changed, default)

    /** The app's main button with [text]; composer and its flags come first. */
    @JvmStatic
    fun labeledButton(changed: Int, default: Int, composer: Composer, modifier: Modifier?, text: String, onClick: () -> Unit, enabled: Boolean, loading: Boolean) {
        // PrimaryButton takes the text first and a non-null Modifier, so the arguments are
        // reordered and the modifier is defaulted here; changed and default are dropped.
        bridge(composer) { MaterialComponentsKt.PrimaryButton(text, modifier ?: Modifier, onClick, enabled, loading) }
    }

    /** The painter of the drawable [id]. */
    @JvmStatic
    fun painter(id: Int, composer: Composer, changed: Int): Painter {
        // painterResource must run during composition, so this composable lambda is invoked as a
        // (Composer, Int) function with the caller's composer; 0 is passed in place of changed.
        val block: @Composable () -> Painter = { painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> Painter)(composer, 0)
    }

    /** [painter] drawn as an image. */
    @JvmStatic
    fun image(
        painter: Painter, modifier: Modifier?, contentDescription: String?, alignment: Alignment?, contentScale: ContentScale?,
        colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int,
    ) {
        // A null alignment or content scale falls back to Center and Fit; a null colorFilter is
        // passed through, which draws the painter untinted.
        bridge(composer) {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                alignment = alignment ?: Alignment.Center,
                contentScale = contentScale ?: ContentScale.Fit,
                colorFilter = colorFilter,
            )
        }
    }

    /** A round progress indicator; composer and its flags come first. */
    @JvmStatic
    fun progressIndicator(changed: Int, default: Int, composer: Composer, modifier: Modifier?) {
        // Only the modifier is used; both flag Ints are ignored.
        bridge(composer) { CircularProgressIndicator(modifier ?: Modifier) }
    }

    /**
     * Null or blank text gives ValidationErrors.REQUIRED, else ValidationState.Valid.
     */
    @JvmStatic
    fun validateNotBlank(text: String?): ContentSlot = app.ui.components.validateNotBlank(text)

    /**
     * Example with min 2 and max 5: "ab" is valid, "a" gives ValidationErrorState, and a blank
     * string gives REQUIRED before the length is checked.
     */
    @JvmStatic
    fun validateLength(text: String?, min: Int, max: Int): ContentSlot = app.ui.components.validateLength(text, min, max)

    /** Whether every one of [results] is valid. */
    @JvmStatic
    fun containsOnlyEmpty(results: Iterable<ContentSlot?>): Boolean = allValid(results)
}

/** Same as [ComposeUiHelper], under the class name other compiled callers use. */
object ComposeSurfaceHelper {

    /**
     * Forwards unchanged to ComposeComponents.StatusBadge, with colour and elevation still packed
     * as Long values.
     */
    @JvmStatic
    fun StatusBadge(color: Long, modifier: Modifier?, text: String?, enabled: Boolean, icon: ImageVector?, elevation: Long, composer: Composer, changed: Int, default: Int) =
        ComposeComponents.StatusBadge(color, modifier, text, enabled, icon, elevation, composer, changed, default)

    /**
     * Maps to ComposeComponents.StyledText. Overflow arrives as an Int and each nullable argument
     * is passed on as it is, so any fallback is applied there.
     */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, overflow: Int, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, textAlign: TextAlign?,
        composer: Composer, changed: Int, default: Int,
    ) = ComposeComponents.StyledText(text, modifier, color, overflow, maxLines, minLines, onTextLayout, style, textAlign, composer, changed, default)

    /** A thin horizontal line in the outline variant colour. */
    @JvmStatic
    fun divider(composer: Composer, modifier: Modifier?) {
        // The colour is read from the theme at composition, so the divider follows theme changes;
        // only the modifier comes from the caller.
        bridge(composer) { HorizontalDivider(modifier ?: Modifier, color = ThemeUtils.colorLocal.current.outlineVariant) }
    }
}
