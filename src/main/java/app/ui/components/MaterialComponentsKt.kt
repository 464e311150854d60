/*
 * Gathers the app's Material 3 controls in one object, most in two forms: a composable that
 * screens call with Kotlin defaults, and an entry that takes the composer, a changed flag and, for
 * most, a default mask. The entry maps each defaulted argument to its fallback and calls the
 * composable through bridge. Most colours arrive as packed Long values, resolved by packedColor
 * with the argument's default bit. Color.Unspecified then means "use the theme colour from
 * ThemeUtils.colorLocal". Some entries only forward to another under a second name. Private
 * helpers such as ButtonLabel, IconRow and InputField give related controls the same layout.
 */
package app.ui.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.ButtonColors
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.theme.AppColorRoles
import app.theme.ThemeUtils
import app.theme.container
import app.theme.main
import app.theme.onContainer
import coil3.compose.AsyncImage

/**
 * The app's Material-based controls (icons, buttons, chips, cards, fields) in compiled form: each
 * entry takes its arguments in the order its compiled callers pass them, then composer, changed
 * and, where the callers pass one, the default mask; it resolves the defaulted arguments and draws
 * through [bridge]. Plain forms that Kotlin screens call stand next to their entry.
 */
object MaterialComponentsKt {

    // Icons

    /** An icon tinted with [tint], or with the content colour when [tint] is unspecified. */
    @Composable
    @JvmStatic
    fun ImageIcon(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Color = Color.Unspecified,
    ) {
        // Passing Color.Unspecified to Icon would draw the vector with no tint at all, so an
        // unspecified tint is replaced here by LocalContentColor.current. Inside a primary Button,
        // for example, the icon then takes that button's content colour. Any specified colour, a
        // transparent one included, is used as given.
        Icon(imageVector, contentDescription, modifier, if (tint.isSpecified()) tint else LocalContentColor.current)
    }

    /** [ImageIcon] for the screens that name the tint `color`. */
    @Composable
    @JvmStatic
    @JvmName("ImageIconColored")
    fun ImageIcon(imageVector: ImageVector, contentDescription: String?, color: Color, modifier: Modifier = Modifier) {
        // Only the argument order changes: the colour comes before the modifier. Everything else
        // is forwarded unchanged to the overload above.
        ImageIcon(imageVector, contentDescription, modifier, color)
    }

    /**
     * Entry with composer, changed flag and default mask. Position 3 of the mask is the tint,
     * handed to packedColor with the packed value, and the result then goes through the
     * Unspecified check above. A null modifier becomes the empty Modifier whatever the mask says,
     * and the changed flag is not read.
     */
    @JvmStatic
    fun ImageIcon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        bridge(composer) { ImageIcon(icon, contentDescription, modifier ?: Modifier, packedColor(tint, default.isDefault(3))) }
    }

    /**
     * Alias of the ImageIcon entry: same arguments, same mask positions, same drawing.
     */
    @JvmStatic
    fun AppIcon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        ImageIcon(icon, contentDescription, modifier, tint, composer, changed, default)

    /**
     * Another alias of the ImageIcon entry, with the same mask positions.
     */
    @JvmStatic
    fun Icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        ImageIcon(icon, contentDescription, modifier, tint, composer, changed, default)

    /** An icon in the colour of [roles], on a round badge of the role's container colour. */
    @Composable
    @JvmStatic
    fun TintedIcon(icon: ImageVector, roles: AppColorRoles, modifier: Modifier = Modifier) {
        // The background is drawn before the padding, so the circle also covers the 6 dp padding.
        // The 20 dp icon plus 6 dp on each side makes the badge 32 dp across, unless the caller's
        // modifier sets another size.
        Box(
            modifier.background(roles.container, CircleShape).padding(6.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, null, Modifier.size(20.dp), roles.onContainer)
        }
    }

    /**
     * This entry has no default mask, so the only argument that needs resolving is a null
     * modifier, which becomes the empty Modifier.
     */
    @JvmStatic
    fun TintedIcon(icon: ImageVector, roles: AppColorRoles, modifier: Modifier?, composer: Composer, changed: Int) {
        bridge(composer) { TintedIcon(icon, roles, modifier ?: Modifier) }
    }

    /**
     * Alias of the TintedIcon entry.
     */
    @JvmStatic
    fun icon(icon: ImageVector, roles: AppColorRoles, modifier: Modifier?, composer: Composer, changed: Int) =
        TintedIcon(icon, roles, modifier, composer, changed)

    // Buttons

    /**
     * A filled button with [icon] and, when given, [label]; [containerColor] and [contentColor]
     * default to the theme's primary role.
     */
    @Composable
    @JvmStatic
    fun ActionButton(
        icon: ImageVector,
        label: String?,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        enabled: Boolean = true,
    ) {
        // The primary role is read up front because either colour may fall back to it. main fills
        // the container and onColor is used for the icon and text.
        val primary = ThemeUtils.colorLocal.current.primary
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (containerColor.isSpecified()) containerColor else primary.main,
                contentColor = if (contentColor.isSpecified()) contentColor else primary.onColor,
            ),
        ) {
            // The label doubles as the icon's content description. With a null label the icon has
            // no description, and the button shows the icon alone, with no spacer after it.
            Icon(icon, if (label == null) null else label, Modifier.size(18.dp))
            if (label != null) {
                // The 8 dp gap is added only when there is text, so an icon-only button keeps its
                // icon centred.
                Spacer(Modifier.width(8.dp))
                Text(label)
            }
        }
    }

    /**
     * Entry for the icon-and-label button. Mask positions 4 and 5 are the container and content
     * colours; before them come icon 0, label 1, onClick 2 and modifier 3. enabled is not taken
     * here, so the composable's default of true always applies.
     */
    @JvmStatic
    fun ActionButton(
        icon: ImageVector, label: String?, onClick: () -> Unit, modifier: Modifier?, containerColor: Long, contentColor: Long,
        composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            ActionButton(icon, label, onClick, modifier ?: Modifier, packedColor(containerColor, default.isDefault(4)), packedColor(contentColor, default.isDefault(5)))
        }
    }

    /** A filled button around [content]. */
    @JvmStatic
    fun ActionButton(
        modifier: Modifier?, enabled: Boolean, onClick: () -> Unit, containerColor: Long, contentColor: Long,
        content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int,
    ) {
        // Mask positions: enabled 1, container colour 3, content colour 4; modifier is 0 and
        // onClick 2. A defaulted enabled reads as true, whatever value was passed in its slot.
        // Unspecified colours fall back to the primary role, as in the icon-and-label button.
        bridge(composer) {
            val primary = ThemeUtils.colorLocal.current.primary
            val container = packedColor(containerColor, default.isDefault(3))
            val contentTint = packedColor(contentColor, default.isDefault(4))
            Button(
                onClick = onClick,
                modifier = modifier ?: Modifier,
                enabled = if (default.isDefault(1)) true else enabled,
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (container.isSpecified()) container else primary.main,
                    contentColor = if (contentTint.isSpecified()) contentTint else primary.onColor,
                ),
            ) {
                // Button's content is a RowScope lambda, so the compiled slot takes the scope first.
                @Suppress("UNCHECKED_CAST")
                (content.asComposableOf<(RowScope, Composer, Int) -> Any?>())(this, currentComposer, 0)
            }
        }
    }

    /**
     * Same as the icon-and-label entry, with enabled added at mask position 6, which is true when
     * defaulted.
     */
    @JvmStatic
    fun IconActionButton(
        icon: ImageVector, label: String?, onClick: () -> Unit, modifier: Modifier?, containerColor: Long, contentColor: Long,
        enabled: Boolean, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            ActionButton(
                icon, label, onClick, modifier ?: Modifier, packedColor(containerColor, default.isDefault(4)),
                packedColor(contentColor, default.isDefault(5)), if (default.isDefault(6)) true else enabled,
            )
        }
    }

    /** A round filled icon button; the colours default to the theme's primary role. */
    @JvmStatic
    fun IconButton(
        icon: ImageVector, contentDescription: String?, onClick: () -> Unit, modifier: Modifier?, containerColor: Long, contentColor: Long,
        composer: Composer, changed: Int, default: Int,
    ) {
        // Colours resolve in two steps. First packedColor applies mask positions 4 and 5. Then an
        // unspecified result falls back to primary.main for the container and primary.onColor for
        // the icon.
        bridge(composer) {
            val primary = ThemeUtils.colorLocal.current.primary
            val container = packedColor(containerColor, default.isDefault(4))
            val contentTint = packedColor(contentColor, default.isDefault(5))
            FilledIconButton(
                onClick = onClick,
                modifier = modifier ?: Modifier,
                colors = IconButtonDefaults.filledIconButtonColors(
                    containerColor = if (container.isSpecified()) container else primary.main,
                    contentColor = if (contentTint.isSpecified()) contentTint else primary.onColor,
                ),
            ) { Icon(icon, contentDescription) }
        }
    }

    /** A plain icon button. */
    @JvmStatic
    fun DefaultIconButton(
        icon: ImageVector, contentDescription: String?, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean,
        composer: Composer, changed: Int,
    ) {
        // No mask: enabled and the content description are used as passed, and only a null
        // modifier is replaced.
        bridge(composer) {
            IconButton(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled) { Icon(icon, contentDescription) }
        }
    }

    /** An outlined icon button with [content]; [borderColor] defaults to the outline colour. */
    @JvmStatic
    fun IconBorderButton(onClick: () -> Unit, containerColor: Long, borderColor: Long, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
        // No mask here, so both colours are built straight from the packed bits with toULong. An
        // unspecified border colour falls back to the theme outline. The border is always a 1 dp
        // stroke on a circle.
        bridge(composer) {
            val colors = ThemeUtils.colorLocal.current
            val border = Color(borderColor.toULong())
            Surface(
                onClick = onClick,
                shape = CircleShape,
                color = Color(containerColor.toULong()),
                border = BorderStroke(1.dp, if (border.isSpecified()) border else colors.outline),
            ) {
                // The content sits centred inside 8 dp of padding, so the round surface is the
                // content's size plus 16 dp on each axis.
                Box(Modifier.padding(8.dp), contentAlignment = Alignment.Center) { content.asComposable()() }
            }
        }
    }

    /**
     * The app's main button: [title] on a full-width filled button, a progress indicator in its
     * place while [loading]; [icon] goes before the title.
     */
    @Composable
    @JvmStatic
    fun PrimaryButton(
        title: String,
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        enabled: Boolean = true,
        loading: Boolean = false,
        icon: ImageVector? = null,
    ) {
        // enabled && !loading turns the button off while loading, so another tap can't run onClick
        // again until loading ends. fillMaxWidth is added after the caller's modifier.
        Button(onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = enabled && !loading) {
            ButtonLabel(title, loading, icon)
        }
    }

    /** Like [PrimaryButton], as a text button. */
    @Composable
    @JvmStatic
    fun TextButton(
        title: String,
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        enabled: Boolean = true,
        loading: Boolean = false,
        icon: ImageVector? = null,
    ) {
        // Same enabling rule as PrimaryButton, but without fillMaxWidth: the text button is only
        // as wide as its label.
        TextButton(onClick = onClick, modifier = modifier, enabled = enabled && !loading) {
            ButtonLabel(title, loading, icon)
        }
    }

    /**
     * Shared label of the main, text and filled buttons. While loading, a 20 dp spinner with a 2
     * dp stroke in the button's content colour replaces both icon and title. Otherwise an optional
     * 18 dp icon and an 8 dp gap come before the title.
     */
    @Composable
    private fun ButtonLabel(title: String, loading: Boolean, icon: ImageVector?) {
        if (loading) {
            CircularProgressIndicator(Modifier.size(20.dp), LocalContentColor.current, strokeWidth = 2.dp)
        } else {
            if (icon != null) {
                Icon(icon, null, Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
            }
            Text(title)
        }
    }

    /**
     * Compiled [PrimaryButton]: composer and its flags come first here. Default bits follow the
     * declaration order title, modifier, onClick, enabled, loading, icon.
     */
    @JvmStatic
    fun PrimaryButton(
        changed: Int, default: Int, composer: Composer, modifier: Modifier?, icon: ImageVector?, title: String,
        onClick: () -> Unit, enabled: Boolean, loading: Boolean,
    ) {
        // Mask positions 3 and 4 give enabled true and loading false. title, onClick and icon are
        // always taken as passed, and a null modifier becomes Modifier. Example: a mask of 24
        // (positions 3 and 4) ignores the passed enabled and loading and draws an enabled, idle
        // button.
        bridge(composer) {
            PrimaryButton(title, modifier ?: Modifier, onClick, if (default.isDefault(3)) true else enabled, if (default.isDefault(4)) false else loading, icon)
        }
    }

    /** Compiled [TextButton], in the argument order of the compiled [PrimaryButton]. */
    @JvmStatic
    fun TextButton(
        changed: Int, default: Int, composer: Composer, modifier: Modifier?, icon: ImageVector?, title: String,
        onClick: () -> Unit, enabled: Boolean, loading: Boolean,
    ) {
        // Same mask handling as the PrimaryButton entry, so the same mask value means the same
        // defaults for both buttons.
        bridge(composer) {
            TextButton(title, modifier ?: Modifier, onClick, if (default.isDefault(3)) true else enabled, if (default.isDefault(4)) false else loading, icon)
        }
    }

    /** A text button with [label] and, before it, [icon], in [style] and [contentColor]. */
    @JvmStatic
    fun TextActionButton(
        label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, style: TextStyle?, contentColor: Long,
        iconSpacing: Float, icon: ImageVector?, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            // Mask position 5 is the content colour; enabled is position 3. A specified colour
            // replaces only the content colour in textButtonColors, while an unspecified one keeps
            // the default text button colours.
            val tint = packedColor(contentColor, default.isDefault(5))
            TextButton(
                onClick = onClick,
                modifier = modifier ?: Modifier,
                enabled = if (default.isDefault(3)) true else enabled,
                colors = if (tint.isSpecified()) ButtonDefaults.textButtonColors(contentColor = tint) else ButtonDefaults.textButtonColors(),
            ) {
                if (icon != null) {
                    Icon(icon, null, Modifier.size(18.dp))
                    // The gap between icon and label is iconSpacing dp. dpOr gets 8 dp as the
                    // fallback for a defaulted position 6.
                    Spacer(Modifier.width(dpOr(iconSpacing, default.isDefault(6), 8.dp)))
                }
                // A null style falls back to the theme's label style.
                Text(label, style = style ?: ThemeUtils.typographyLocal.current.getLabelStyle())
            }
        }
    }

    /** A text button that is enabled or not. */
    @JvmStatic
    fun FilledTextButton(title: String, modifier: Modifier?, onClick: () -> Unit, enabled: Boolean, composer: Composer, changed: Int) {
        bridge(composer) {
            // Draws a tonal filled button whose only content is the title. enabled and the
            // modifier's absence are the only things resolved.
            FilledTonalButton(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled) { Text(title) }
        }
    }

    /**
     * A link-like button: [label] with an optional trailing [icon] in [color]; [rotation] turns
     * the icon (degrees), e.g. for an expand arrow.
     */
    @Composable
    private fun LinkButtonContent(label: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, color: Color, rotation: Float, icon: ImageVector?, outlined: Boolean) {
        // The same content goes into both button kinds: the label, then, when given, an 18 dp icon
        // after a 4 dp gap. Modifier.rotate turns the icon about its centre by rotation degrees;
        // 180, for example, points a down arrow up.
        val content: @Composable () -> Unit = {
            Text(label)
            if (icon != null) {
                Spacer(Modifier.width(4.dp))
                Icon(icon, null, Modifier.size(18.dp).rotate(rotation))
            }
        }
        // outlined chooses OutlinedButton or TextButton. In both, a specified colour replaces only
        // the content colour, and an unspecified one keeps that button's default colours.
        if (outlined) {
            OutlinedButton(
                onClick = onClick, modifier = modifier, enabled = enabled,
                colors = if (color.isSpecified()) ButtonDefaults.outlinedButtonColors(contentColor = color) else ButtonDefaults.outlinedButtonColors(),
            ) { content() }
        } else {
            TextButton(
                onClick = onClick, modifier = modifier, enabled = enabled,
                colors = if (color.isSpecified()) ButtonDefaults.textButtonColors(contentColor = color) else ButtonDefaults.textButtonColors(),
            ) { content() }
        }
    }

    /**
     * Mask positions: enabled 3, colour 4, rotation 5. A defaulted rotation is 0 degrees.
     * LinkButton and OutlinedLinkButton differ only in the outlined flag.
     */
    @JvmStatic
    fun LinkButton(
        label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, color: Long, rotation: Float, icon: ImageVector?,
        composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            LinkButtonContent(label, onClick, modifier ?: Modifier, if (default.isDefault(3)) true else enabled, packedColor(color, default.isDefault(4)), if (default.isDefault(5)) 0f else rotation, icon, outlined = false)
        }
    }

    /**
     * Identical to LinkButton, except that outlined is true, so the content sits in an
     * OutlinedButton.
     */
    @JvmStatic
    fun OutlinedLinkButton(
        label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, color: Long, rotation: Float, icon: ImageVector?,
        composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            LinkButtonContent(label, onClick, modifier ?: Modifier, if (default.isDefault(3)) true else enabled, packedColor(color, default.isDefault(4)), if (default.isDefault(5)) 0f else rotation, icon, outlined = true)
        }
    }

    /**
     * Builds its own tonal button rather than using LinkButtonContent, with the same mask
     * positions as LinkButton. The rotation default of 0 degrees is applied inline at the icon.
     */
    @JvmStatic
    fun TextButtonTonal(
        label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, color: Long, rotation: Float, icon: ImageVector?,
        composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            val tint = packedColor(color, default.isDefault(4))
            FilledTonalButton(
                onClick = onClick, modifier = modifier ?: Modifier, enabled = if (default.isDefault(3)) true else enabled,
                colors = if (tint.isSpecified()) ButtonDefaults.filledTonalButtonColors(contentColor = tint) else ButtonDefaults.filledTonalButtonColors(),
            ) {
                Text(label)
                if (icon != null) {
                    Spacer(Modifier.width(4.dp))
                    Icon(icon, null, Modifier.size(18.dp).rotate(if (default.isDefault(5)) 0f else rotation))
                }
            }
        }
    }

    /** A small button around [content] that shows whether it is [checked]. */
    @JvmStatic
    fun ToggleButton(onClick: () -> Unit, modifier: Modifier?, checked: Boolean, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int) {
        // The checked state is only drawn, not kept: the caller flips checked in onClick. Checked
        // uses the primary container colours. Unchecked is transparent and keeps the surrounding
        // content colour.
        bridge(composer) {
            val primary = ThemeUtils.colorLocal.current.primary
            Surface(
                onClick = onClick,
                modifier = modifier ?: Modifier,
                shape = RoundedCornerShape(8.dp),
                color = if (checked) primary.container else Color.Transparent,
                contentColor = if (checked) primary.onContainer else LocalContentColor.current,
            ) {
                Box(Modifier.padding(8.dp), contentAlignment = Alignment.Center) { content.asComposable()() }
            }
        }
    }

    /** A round surface with [icon], clickable when [onClick] is given. */
    @JvmStatic
    fun ButtonSurface(
        icon: ImageVector, contentDescription: String?, modifier: Modifier?, onClick: (() -> Unit)?, containerColor: Long, contentColor: Long,
        shape: Shape?, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            val colors = ThemeUtils.colorLocal.current
            val container = packedColor(containerColor, default.isDefault(4))
            val contentTint = packedColor(contentColor, default.isDefault(5))
            // clickable is added only when onClick is non-null, so without it the surface ignores
            // taps. Mask positions 4 and 5 are the colours, which fall back to surfaceVariant and
            // onSurfaceVariant. A null shape gives a circle.
            Surface(
                modifier = (modifier ?: Modifier).let { if (onClick != null) it.clickable(onClick = onClick) else it },
                shape = shape ?: CircleShape,
                color = if (container.isSpecified()) container else colors.surfaceVariant,
                contentColor = if (contentTint.isSpecified()) contentTint else colors.onSurfaceVariant,
            ) {
                Icon(icon, contentDescription, Modifier.padding(8.dp))
            }
        }
    }

    // Chips and labels

    /** A small label on a filled rounded background, with an optional leading [icon]. */
    @Composable
    @JvmStatic
    fun LabelChip(
        label: String,
        modifier: Modifier = Modifier,
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        icon: ImageVector? = null,
    ) {
        val colors = ThemeUtils.colorLocal.current
        // The background is painted before the padding, so the 8 dp rounded shape spans the 8 by 4
        // dp padding. An unspecified container falls back to surfaceContainerHigh.
        Row(
            modifier
                .background(if (containerColor.isSpecified()) containerColor else colors.surfaceContainerHigh, RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One tint serves both icon and text, so they always match. An unspecified
            // contentColor gives onSurfaceVariant.
            val tint = if (contentColor.isSpecified()) contentColor else colors.onSurfaceVariant
            if (icon != null) {
                Icon(icon, null, Modifier.size(16.dp), tint)
                Spacer(Modifier.width(4.dp))
            }
            Text(label, color = tint, style = ThemeUtils.typographyLocal.current.getLabelStyle())
        }
    }

    @JvmStatic
    fun LabelChip(
        label: String, modifier: Modifier?, containerColor: Long, contentColor: Long, icon: ImageVector?,
        composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            // Mask positions 2 and 3 are the container and content colours, after label 0 and
            // modifier 1. The icon is passed as given.
            LabelChip(label, modifier ?: Modifier, packedColor(containerColor, default.isDefault(2)), packedColor(contentColor, default.isDefault(3)), icon)
        }
    }

    /** [text] in the colour of [roles], after an optional [icon]; a status line. */
    @Composable
    @JvmStatic
    @JvmName("ColoredTextContent")
    fun ColoredText(text: String, roles: AppColorRoles, modifier: Modifier = Modifier, icon: ImageVector? = null) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                // Icon and text both take roles.main, the role's strong colour, not its container
                // pair.
                Icon(icon, null, Modifier.size(16.dp), roles.main)
                Spacer(Modifier.width(4.dp))
            }
            Text(text, color = roles.main, style = ThemeUtils.typographyLocal.current.getLabelStyle())
        }
    }

    @JvmStatic
    fun ColoredText(text: String, roles: AppColorRoles, modifier: Modifier?, icon: ImageVector?, composer: Composer, changed: Int, default: Int) {
        // The mask and changed flag are not read. A null modifier becomes Modifier, and a null
        // icon means no icon.
        bridge(composer) { ColoredText(text, roles, modifier ?: Modifier, icon) }
    }

    /**
     * Alias of the ColoredText entry.
     */
    @JvmStatic
    fun StatusLabel(text: String, roles: AppColorRoles, modifier: Modifier?, icon: ImageVector?, composer: Composer, changed: Int, default: Int) =
        ColoredText(text, roles, modifier, icon, composer, changed, default)

    /**
     * Alias of the ColoredText entry for callers without a mask. It passes 0, so no position
     * counts as defaulted.
     */
    @JvmStatic
    fun IconText(text: String, roles: AppColorRoles, modifier: Modifier?, icon: ImageVector?, composer: Composer, changed: Int) =
        ColoredText(text, roles, modifier, icon, composer, changed, 0)

    /** [text] with an optional leading [icon], in [color] and [fontSize]. */
    @JvmStatic
    fun DefaultText(text: String, modifier: Modifier?, color: Long, fontSize: Long, icon: ImageVector?, composer: Composer, changed: Int, default: Int) {
        bridge(composer) {
            // Mask position 2 is the colour. An unspecified result lets Text fall back to its own
            // style colour and makes the icon follow LocalContentColor.
            val tint = packedColor(color, default.isDefault(2))
            Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Icon(icon, null, Modifier.size(16.dp), if (tint.isSpecified()) tint else LocalContentColor.current)
                    Spacer(Modifier.width(4.dp))
                }
                // Mask position 3 leaves the font size unspecified, so the text style decides.
                // Otherwise the packed fontSize goes through textUnitOf.
                Text(text, color = tint, fontSize = if (default.isDefault(3)) TextUnit.Unspecified else textUnitOf(fontSize))
            }
        }
    }

    /** [text] painted with [brush], after an optional [icon] tinted [tint]. */
    @JvmStatic
    fun StyledText(text: String, modifier: Modifier?, color: Long, tint: Long, brush: Brush?, icon: ImageVector?, composer: Composer, changed: Int) {
        // No mask: the text and icon colours are built straight from their packed bits. A non-null
        // brush is copied into the body style, and a null one leaves the style unchanged.
        bridge(composer) {
            Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Icon(icon, null, Modifier.size(18.dp), Color(tint.toULong()))
                    Spacer(Modifier.width(4.dp))
                }
                val style = ThemeUtils.typographyLocal.current.getBodyStyle()
                Text(text, color = Color(color.toULong()), style = if (brush != null) style.copy(brush = brush) else style)
            }
        }
    }

    /**
     * A chip that can be [selected], with [label] and [icon]; [tonalElevation] and
     * [shadowElevation] are the chip's elevations.
     */
    @JvmStatic
    fun SelectableChip(
        label: String, icon: ImageVector?, selected: Boolean, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean,
        showCheck: Boolean, tonalElevation: Float, shadowElevation: Float, composer: Composer, changed: Int, default: Int,
    ) {
        // Mask position 5 is enabled, true when defaulted. Position 7 is the tonal elevation,
        // which becomes the chip's base elevation, with 0 dp handed to dpOr for the defaulted
        // case.
        bridge(composer) {
            FilterChip(
                selected = selected,
                onClick = onClick,
                label = { Text(label) },
                modifier = modifier ?: Modifier,
                enabled = if (default.isDefault(5)) true else enabled,
                leadingIcon = when {
                    // A given icon wins. The check mark appears only when there is no icon and
                    // both showCheck and selected hold, so an unselected chip without an icon has
                    // an empty leading slot.
                    icon != null -> ({ Icon(icon, null, Modifier.size(FilterChipDefaults.IconSize)) })
                    showCheck && selected -> ({ Icon(Icons.Filled.Check, null, Modifier.size(FilterChipDefaults.IconSize)) })
                    else -> null
                },
                elevation = FilterChipDefaults.filterChipElevation(elevation = dpOr(tonalElevation, default.isDefault(7), 0.dp)),
            )
        }
    }

    /** A filter chip with [title] and [icon], [width] by [height] dp when given. */
    @JvmStatic
    fun FilterChipItem(
        title: String, icon: ImageVector?, enabled: Boolean, onClick: () -> Unit, modifier: Modifier?, selected: Boolean,
        checked: Boolean, width: Float, height: Float, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            var chipModifier = modifier ?: Modifier
            // The explicit size applies only when neither width (position 7) nor height (position
            // 8) is defaulted. If either is defaulted, the chip keeps its measured size. Example:
            // width 96 and height 32, both passed, give a 96 by 32 dp chip.
            if (!default.isDefault(7) && !default.isDefault(8)) chipModifier = chipModifier.size(width.dp, height.dp)
            // The chip looks selected when either selected or checked is true. enabled is mask
            // position 2, true when defaulted.
            FilterChip(
                selected = selected || checked,
                onClick = onClick,
                label = { Text(title) },
                modifier = chipModifier,
                enabled = if (default.isDefault(2)) true else enabled,
                leadingIcon = if (icon != null) ({ Icon(icon, null, Modifier.size(FilterChipDefaults.IconSize)) }) else null,
            )
        }
    }

    /** A chip with [text] that shows whether it is [selected]. */
    @JvmStatic
    fun TextChip(changed: Int, default: Int, composer: Composer, modifier: Modifier?, text: String, onClick: () -> Unit, enabled: Boolean, selected: Boolean) {
        // The mask is not read: enabled is used as passed, and only a null modifier is replaced.
        bridge(composer) {
            FilterChip(
                selected = selected,
                onClick = onClick,
                label = { Text(text) },
                modifier = modifier ?: Modifier,
                enabled = enabled,
            )
        }
    }

    /** A list entry: [icon] and [text], clickable; [trailing] at the end. */
    @JvmStatic
    fun ListLabelText(changed: Int, default: Int, composer: Composer, modifier: Modifier?, icon: ImageVector?, text: String, onClick: () -> Unit, enabled: Boolean) {
        // Draws IconRow with no trailing slot. enabled is used as passed, since this entry
        // resolves no defaults.
        bridge(composer) { IconRow(icon, text, onClick, modifier ?: Modifier, enabled, null) }
    }

    @JvmStatic
    fun IconListItem(
        icon: ImageVector?, text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, trailing: ((Composer, Int) -> Any?)?,
        composer: Composer, changed: Int, default: Int,
    ) {
        // Mask position 4 is enabled, true when defaulted. The trailing lambda, when given, is
        // adapted with asComposable and drawn at the row's end.
        bridge(composer) { IconRow(icon, text, onClick, modifier ?: Modifier, if (default.isDefault(4)) true else enabled, trailing?.asComposable()) }
    }

    @Composable
    private fun IconRow(icon: ImageVector?, text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, trailing: (@Composable () -> Unit)?) {
        // Click handling comes before the padding, so the whole padded row is the touch target.
        // With enabled false the row is still drawn but ignores taps.
        Row(
            modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                Icon(icon, null, tint = ThemeUtils.colorLocal.current.onSurfaceVariant)
                Spacer(Modifier.width(16.dp))
            }
            // weight(1f) gives the text all the space left over, which pushes the trailing slot to
            // the right edge.
            Text(text, Modifier.weight(1f), style = ThemeUtils.typographyLocal.current.getBodyStyle())
            if (trailing != null) trailing()
        }
    }

    /** A round badge with [count]; nothing for a count of 0 or less. */
    @JvmStatic
    fun countBadge(count: Int, changed: Int, composer: Composer, modifier: Modifier?) {
        bridge(composer) {
            // Nothing is composed for a count of 0 or below, so the badge leaves no gap; a count
            // of 3 shows "3".
            if (count > 0) Badge(modifier ?: Modifier) { Text(count.toString()) }
        }
    }

    // Messages

    /** A message block: optional [icon] beside [message] over its [description]. */
    @Composable
    @JvmStatic
    @JvmName("InfoMessageContent")
    fun InfoMessage(message: String, modifier: Modifier = Modifier, description: String? = null, icon: ImageVector? = null) {
        val colors = ThemeUtils.colorLocal.current
        val typography = ThemeUtils.typographyLocal.current
        // Every part uses onSurfaceVariant and the body style. Alignment.Top keeps the icon level
        // with the first line when the message wraps.
        Row(modifier, verticalAlignment = Alignment.Top) {
            if (icon != null) {
                Icon(icon, null, tint = colors.onSurfaceVariant)
                Spacer(Modifier.width(12.dp))
            }
            Column {
                Text(message, color = colors.onSurfaceVariant, style = typography.getBodyStyle())
                // The description is a second Text under the message in the same colour and style.
                // A null description adds nothing.
                if (description != null) Text(description, color = colors.onSurfaceVariant, style = typography.getBodyStyle())
            }
        }
    }

    @JvmStatic
    fun InfoMessage(message: String, modifier: Modifier?, description: String?, icon: ImageVector?, composer: Composer, changed: Int, default: Int) {
        // The mask and changed flag are not read. Null description and icon pass through as absent
        // parts.
        bridge(composer) { InfoMessage(message, modifier ?: Modifier, description, icon) }
    }

    /** [InfoMessage] in the error colour. */
    @JvmStatic
    fun ErrorMessage(message: String, modifier: Modifier?, description: String?, icon: ImageVector?, composer: Composer, changed: Int, default: Int) {
        bridge(composer) {
            // Repeats InfoMessage's layout, but reads error.main once and uses it for the icon and
            // both texts.
            val error = ThemeUtils.colorLocal.current.error.main
            Row(modifier ?: Modifier, verticalAlignment = Alignment.Top) {
                if (icon != null) {
                    Icon(icon, null, tint = error)
                    Spacer(Modifier.width(12.dp))
                }
                Column {
                    Text(message, color = error, style = ThemeUtils.typographyLocal.current.getBodyStyle())
                    if (description != null) Text(description, color = error, style = ThemeUtils.typographyLocal.current.getBodyStyle())
                }
            }
        }
    }

    /**
     * A callout: [icon], [title] above [message] and, when [onClick] is given, an action button
     * with [actionLabel].
     */
    @Composable
    @JvmStatic
    @JvmName("ActionCalloutContent")
    fun ActionCallout(
        message: String,
        modifier: Modifier = Modifier,
        onClick: (() -> Unit)? = null,
        actionLabel: String? = null,
        title: String? = null,
        icon: ImageVector? = null,
    ) {
        val colors = ThemeUtils.colorLocal.current
        // A 12 dp rounded surface in surfaceContainerLow, with 16 dp of padding inside. Its icon
        // is tinted primary.main.
        Surface(modifier, shape = RoundedCornerShape(12.dp), color = colors.surfaceContainerLow) {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Icon(icon, null, tint = colors.primary.main)
                    Spacer(Modifier.width(12.dp))
                }
                // The text column takes weight 1f, so a long message wraps before reaching the
                // action button instead of pushing it out of the row.
                Column(Modifier.weight(1f)) {
                    if (title != null) Text(title, style = ThemeUtils.typographyLocal.current.getBodyStyle())
                    Text(message, style = ThemeUtils.typographyLocal.current.getBodyStyle())
                }
                // The action button needs both onClick and actionLabel. With either one null, the
                // callout shows no button.
                if (onClick != null && actionLabel != null) {
                    TextButton(onClick = onClick) { Text(actionLabel) }
                }
            }
        }
    }

    @JvmStatic
    fun ActionCallout(
        message: String, modifier: Modifier?, onClick: (() -> Unit)?, actionLabel: String?, title: String?, icon: ImageVector?,
        composer: Composer, changed: Int, default: Int,
    ) {
        // Forwards every argument as is. The mask and changed flag are not read.
        bridge(composer) { ActionCallout(message, modifier ?: Modifier, onClick, actionLabel, title, icon) }
    }

    /**
     * Alias of the ActionCallout entry.
     */
    @JvmStatic
    fun ActionMessage(
        message: String, modifier: Modifier?, onClick: (() -> Unit)?, actionLabel: String?, title: String?, icon: ImageVector?,
        composer: Composer, changed: Int, default: Int,
    ) = ActionCallout(message, modifier, onClick, actionLabel, title, icon, composer, changed, default)

    /** A centred empty state around [content]. */

    /** The rest of a row left empty (DispatchingComposable kind 0): a spacer taking the row's remaining width. */
    @JvmStatic
    fun EmptyStateMessage(scope: RowScope, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        // weight is a RowScope extension, so the Spacer is built inside with(scope). It takes the
        // width left by the row's other children and is appended after the caller's modifier.
        bridge(composer) { with(scope) { Spacer((modifier ?: Modifier).weight(1f)) } }
    }
    @JvmStatic
    fun EmptyStateMessage(content: (Composer, Int) -> Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        // The content is centred horizontally, full width, with 32 dp of padding around it and 8
        // dp between its children.
        bridge(composer) {
            Column(
                (modifier ?: Modifier).fillMaxWidth().padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) { content.asComposable()() }
        }
    }

    // Cards and surfaces

    /**
     * A card, clickable when [onClick] is given; [containerColor] defaults to the lowest surface
     * container colour.
     */
    @Composable
    @JvmStatic
    fun ClickableCard(
        modifier: Modifier = Modifier,
        onClick: (() -> Unit)? = null,
        containerColor: Color = Color.Unspecified,
        enabled: Boolean = true,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // Only the container colour is set; the other card colours stay as in CardDefaults. An
        // unspecified container falls back to surfaceContainerLow.
        val colors = CardDefaults.cardColors(
            containerColor = if (containerColor.isSpecified()) containerColor else ThemeUtils.colorLocal.current.surfaceContainerLow,
        )
        // With onClick, the clickable Card overload is used and enabled applies. Without it, the
        // card takes no clicks and enabled is not read.
        if (onClick != null) {
            Card(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, content = content)
        } else {
            Card(modifier = modifier, colors = colors, content = content)
        }
    }

    /** [ClickableCard] for compiled callers; a given [shape] replaces the card's default one. */
    @JvmStatic
    fun ClickableCard(
        modifier: Modifier?, onClick: (() -> Unit)?, shape: Shape?, containerColor: Long, enabled: Boolean,
        content: @Composable ColumnScope.() -> Unit, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            val color = packedColor(containerColor, default.isDefault(3))
            val isEnabled = if (default.isDefault(4)) true else enabled
            // Mask positions: shape 2, colour 3, enabled 4. A null or defaulted shape goes through
            // the plain ClickableCard and its default shape. Otherwise the same colour fallback
            // and click split are repeated here with the given shape.
            if (shape == null || default.isDefault(2)) {
                ClickableCard(modifier ?: Modifier, onClick, color, isEnabled, content)
            } else {
                val colors = CardDefaults.cardColors(
                    containerColor = if (color.isSpecified()) color else ThemeUtils.colorLocal.current.surfaceContainerLow,
                )
                if (onClick != null) {
                    Card(onClick = onClick, modifier = modifier ?: Modifier, enabled = isEnabled, shape = shape, colors = colors, content = content)
                } else {
                    Card(modifier = modifier ?: Modifier, shape = shape, colors = colors, content = content)
                }
            }
        }
    }

    /** An outlined card, clickable when [enabled]; [elevation] is its shadow in dp. */
    @JvmStatic
    fun OutlinedSurface(
        modifier: Modifier?, enabled: Boolean, onClick: () -> Unit, color: Long, elevation: Long,
        content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            // Mask position 1 is enabled and 3 the colour. An unspecified colour keeps the
            // outlined card's default colours in full. The card is always built with onClick, so
            // it always takes clicks while enabled.
            val container = packedColor(color, default.isDefault(3))
            OutlinedCard(
                onClick = onClick,
                modifier = modifier ?: Modifier,
                enabled = if (default.isDefault(1)) true else enabled,
                colors = if (container.isSpecified()) CardDefaults.outlinedCardColors(containerColor = container) else CardDefaults.outlinedCardColors(),
            ) { content.asComposable()() }
        }
    }

    /**
     * A surface: [modifier], optional [border] colour, [color], [contentColor], [clickable],
     * [contentPadding], [tonalElevation] and [shadowElevation]; [content] inside.
     */
    @JvmStatic
    fun outlinedSurface(
        modifier: Modifier?, border: Any?, color: Long, contentColor: Any?, clickable: Boolean, contentPadding: PaddingValues?,
        tonalElevation: Float, shadowElevation: Float, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            val colors = ThemeUtils.colorLocal.current
            // Mask position 2 is the colour, with surface as the fallback. Positions 6 and 7 are
            // the tonal and shadow elevations, each 0 dp when defaulted. The shape is always 12 dp
            // rounded, with a 1 dp outlineVariant stroke.
            val surfaceColor = packedColor(color, default.isDefault(2))
            Surface(
                modifier = modifier ?: Modifier,
                shape = RoundedCornerShape(12.dp),
                color = if (surfaceColor.isSpecified()) surfaceColor else colors.surface,
                tonalElevation = dpOr(tonalElevation, default.isDefault(6), 0.dp),
                shadowElevation = dpOr(shadowElevation, default.isDefault(7), 0.dp),
                border = BorderStroke(1.dp, colors.outlineVariant),
            ) {
                // A null contentPadding means no padding around the content.
                Box(Modifier.padding(contentPadding ?: PaddingValues(0.dp))) { content.asComposable()() }
            }
        }
    }

    /** A card: optional [title] and [icon] over [content], on [containerColor]. */
    @JvmStatic
    fun InfoCard(
        modifier: Modifier?, title: String?, icon: ImageVector?, containerColor: Long, outlined: Boolean,
        content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            val colors = ThemeUtils.colorLocal.current
            // Mask position 3 is the container colour, with surfaceContainerLow as the fallback.
            // outlined adds a 1 dp outlineVariant border; otherwise the card has none.
            val container = packedColor(containerColor, default.isDefault(3))
            Card(
                modifier = modifier ?: Modifier,
                colors = CardDefaults.cardColors(containerColor = if (container.isSpecified()) container else colors.surfaceContainerLow),
                border = if (outlined) BorderStroke(1.dp, colors.outlineVariant) else null,
            ) {
                Column(Modifier.padding(16.dp)) {
                    // The header row and the 8 dp gap under it appear only when a title or an icon
                    // is given, so a bare card starts directly with its content.
                    if (title != null || icon != null) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            if (icon != null) {
                                Icon(icon, null)
                                Spacer(Modifier.width(8.dp))
                            }
                            if (title != null) Text(title, style = ThemeUtils.typographyLocal.current.getHeadlineStyle())
                        }
                        Spacer(Modifier.size(8.dp))
                    }
                    content.asComposable()()
                }
            }
        }
    }

    /**
     * A card that is [selected] or not, outlined in [color] while selected, with an optional
     * [title] over [content].
     */
    @JvmStatic
    fun CheckboxRow(selected: Boolean, modifier: Modifier?, color: Long, title: String?, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int) {
        bridge(composer) {
            val colors = ThemeUtils.colorLocal.current
            val borderColor = packedColor(color, default.isDefault(2))
            // Mask position 2 is the border colour. Only a selected card gets the 2 dp border, in
            // the given colour or primary.main; an unselected card has none.
            Card(
                modifier = modifier ?: Modifier,
                colors = CardDefaults.cardColors(containerColor = colors.surfaceContainerLow),
                border = if (selected) BorderStroke(2.dp, if (borderColor.isSpecified()) borderColor else colors.primary.main) else null,
            ) {
                Column(Modifier.padding(16.dp)) {
                    if (title != null) Text(title, style = ThemeUtils.typographyLocal.current.getHeadlineStyle())
                    content.asComposable()()
                }
            }
        }
    }

    /** A card for the colours of [roles]: [icon] and [title], [label] under it, clickable. */
    @JvmStatic
    fun ColoredBox(
        content: ((Composer, Int) -> Any?)?, roles: AppColorRoles, modifier: Modifier?, title: String, icon: ImageVector?,
        onClick: () -> Unit, label: String?, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            // Both surface colours come from roles, so the icon and texts inside take onContainer.
            // The surface is always clickable.
            Surface(onClick = onClick, modifier = modifier ?: Modifier, shape = RoundedCornerShape(12.dp), color = roles.container, contentColor = roles.onContainer) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (icon != null) {
                        Icon(icon, null)
                        Spacer(Modifier.width(12.dp))
                    }
                    Column(Modifier.weight(1f)) {
                        Text(title, style = ThemeUtils.typographyLocal.current.getHeadlineStyle())
                        if (label != null) Text(label, style = ThemeUtils.typographyLocal.current.getBodyStyle())
                    }
                    // The optional content sits at the end of the row, after the weighted text
                    // column.
                    content?.asComposable()?.invoke()
                }
            }
        }
    }

    /** Shows [content] while [visible]; [label] above it when given. */
    @JvmStatic
    fun VisibleContent(
        visible: Boolean, state: Any?, modifier: Modifier?, outlined: Boolean, label: String?, content: (Composer, Int) -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            // When not visible, nothing is composed. The label and content take no space and lose
            // any state they remembered.
            if (visible) {
                Column(modifier ?: Modifier) {
                    if (label != null) Text(label, style = ThemeUtils.typographyLocal.current.getLabelStyle())
                    content.asComposable()()
                }
            }
        }
    }

    /** A thin horizontal line. */
    @JvmStatic
    fun SectionDivider(modifier: Modifier?, composer: Composer, changed: Int) {
        // The divider uses outlineVariant instead of its own default colour.
        bridge(composer) { HorizontalDivider(modifier ?: Modifier, color = ThemeUtils.colorLocal.current.outlineVariant) }
    }

    // Images

    /** The image at [url], loaded with Coil; [placeholder] shows while it loads. */
    @Composable
    @JvmStatic
    fun RemoteImage(
        url: String?,
        modifier: Modifier = Modifier,
        contentScale: ContentScale = ContentScale.Fit,
        placeholder: Painter? = null,
        onClick: (() -> Unit)? = null,
    ) {
        // The placeholder also serves as the error image, so a failed load shows the same painter
        // as loading. clickable is added only when onClick is given.
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
            placeholder = placeholder,
            error = placeholder,
            contentScale = contentScale,
        )
    }

    @JvmStatic
    fun RemoteImage(url: String?, modifier: Modifier?, contentScale: ContentScale?, placeholder: Painter?, composer: Composer, changed: Int, default: Int) {
        // No onClick is passed, so images drawn through this entry never take clicks. A null
        // contentScale means Fit.
        bridge(composer) { RemoteImage(url, modifier ?: Modifier, contentScale ?: ContentScale.Fit, placeholder) }
    }

    /**
     * Alias of the RemoteImage entry.
     */
    @JvmStatic
    fun remoteImage(url: String?, modifier: Modifier?, contentScale: ContentScale?, placeholder: Painter?, composer: Composer, changed: Int, default: Int) =
        RemoteImage(url, modifier, contentScale, placeholder, composer, changed, default)

    // Fields and switches

    /** A row with [text] and a switch; a click anywhere toggles it. */
    @Composable
    @JvmStatic
    fun SwitchRow(text: String, modifier: Modifier = Modifier, onClick: () -> Unit, checked: Boolean, enabled: Boolean = true) {
        // The whole row is clickable. The Switch's own change callback drops the new value and
        // also calls onClick, so a tap on either one toggles through the caller, who keeps
        // checked.
        Row(
            modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text, Modifier.weight(1f), style = ThemeUtils.typographyLocal.current.getBodyStyle())
            Switch(checked = checked, onCheckedChange = { onClick() }, enabled = enabled)
        }
    }

    @JvmStatic
    fun SwitchRow(text: String, enabled: Boolean, onClick: () -> Unit, checked: Boolean, composer: Composer, changed: Int) {
        // Takes no modifier, so the row always starts from the empty Modifier.
        bridge(composer) { SwitchRow(text, Modifier, onClick, checked, enabled) }
    }

    /** A checkbox; [content] beside it when given. */
    @JvmStatic
    fun checkboxControl(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
        content: ((Composer, Int) -> Any?)?, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
                // Mask position 3 is enabled, true when defaulted. A null onCheckedChange leaves
                // the Checkbox showing its state without taking taps.
                Checkbox(checked, onCheckedChange, enabled = if (default.isDefault(3)) true else enabled, interactionSource = interactionSource)
                content?.asComposable()?.invoke()
            }
        }
    }

    /** A text field bound to [input], with [label]; [singleLine] keeps it on one line. */
    @Composable
    private fun InputField(input: FormInput<*>, label: String?, modifier: Modifier, enabled: Boolean, singleLine: Boolean, outlined: Boolean, trailing: (@Composable () -> Unit)?) {
        @Suppress("UNCHECKED_CAST")
        val field = input as FormInput<String>
        // The input is treated as a String input. A null value() is shown as an empty field.
        val value = field.value() ?: ""
        val labelContent: (@Composable () -> Unit)? = if (label != null) ({ Text(label) }) else null
        // outlined chooses OutlinedTextField or the filled TextField. Both fill the width and
        // share the value, label, trailing icon and single-line setting.
        if (outlined) {
            OutlinedTextField(value, { field.onValueChange(it) }, modifier.fillMaxWidth(), enabled = enabled, label = labelContent, trailingIcon = trailing, singleLine = singleLine)
        } else {
            TextField(value, { field.onValueChange(it) }, modifier.fillMaxWidth(), enabled = enabled, label = labelContent, trailingIcon = trailing, singleLine = singleLine)
        }
    }

    @JvmStatic
    fun FormFieldWithLabel(label: String, input: FormInput<*>, modifier: Modifier?, enabled: Boolean, singleLine: Boolean, composer: Composer, changed: Int, default: Int) {
        bridge(composer) {
            // Mask positions 3 and 4 are enabled and singleLine, both true when defaulted. The
            // filled style is used, with no trailing icon.
            InputField(input, label, modifier ?: Modifier, if (default.isDefault(3)) true else enabled, if (default.isDefault(4)) true else singleLine, outlined = false, trailing = null)
        }
    }

    @JvmStatic
    fun FormOutlinedField(input: FormInput<*>, modifier: Modifier?, enabled: Boolean, singleLine: Boolean, label: ((Composer, Int) -> Any?)?, composer: Composer, changed: Int, default: Int) {
        bridge(composer) {
            @Suppress("UNCHECKED_CAST")
            val field = input as FormInput<String>
            // Builds the outlined field directly. Mask positions are 2 for enabled and 3 for
            // singleLine, both true when defaulted. The label here is any composable lambda, not
            // only text.
            OutlinedTextField(
                value = field.value() ?: "",
                onValueChange = { field.onValueChange(it) },
                modifier = (modifier ?: Modifier).fillMaxWidth(),
                enabled = if (default.isDefault(2)) true else enabled,
                label = label?.asComposable(),
                singleLine = if (default.isDefault(3)) true else singleLine,
            )
        }
    }

    /** A single-line text field with [value], the given keyboard options and actions; [trailing] at its end. */
    @JvmStatic
    fun ColoredTextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, textStyle: TextStyle?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, trailing: ((Composer, Int) -> Any?)?, composer: Composer, changed: Int,
    ) {
        bridge(composer) {
            // Always single line. Null keyboard options and actions fall back to
            // KeyboardOptions.Default and KeyboardActions.Default, and a null style to the body
            // style.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier ?: Modifier,
                textStyle = textStyle ?: ThemeUtils.typographyLocal.current.getBodyStyle(),
                trailingIcon = trailing?.asComposable(),
                keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
                keyboardActions = keyboardActions ?: KeyboardActions.Default,
                singleLine = true,
            )
        }
    }

    /**
     * A read-only field showing [value] that opens a menu of [items], each shown as [itemToString]
     * gives it; choosing one calls [onValueChange]. [onClick] runs when the field is tapped.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun DropdownSelector(
        onClick: (() -> Unit)?, onValueChange: (Any?) -> Unit, items: List<*>?, itemToString: ((Any?) -> String?)?, value: String?,
        modifier: Modifier?, enabled: Boolean, label: String?, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            // The expanded flag lives only in this composition and starts closed. The shown value
            // belongs to the caller.
            var expanded by remember { mutableStateOf(false) }
            // While disabled, expand changes do nothing. Otherwise the flag is set first and
            // onClick then runs, on opening and on closing alike.
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { if (enabled) { expanded = it; onClick?.invoke() } },
                modifier = modifier ?: Modifier,
            ) {
                OutlinedTextField(
                    value = value ?: "",
                    onValueChange = {},
                    modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
                    readOnly = true,
                    enabled = enabled,
                    label = if (label != null) ({ Text(label) }) else null,
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
                )
                ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    // A null items list gives an empty menu. Each entry shows itemToString's text,
                    // or toString when there is no function or it returns null. Choosing an entry
                    // calls onValueChange before the menu closes.
                    items.orEmpty().forEach { item ->
                        DropdownMenuItem(
                            text = { Text(itemToString?.invoke(item) ?: item.toString()) },
                            onClick = {
                                onValueChange(item)
                                expanded = false
                            },
                        )
                    }
                }
            }
        }
    }

    /** [text] in which the text of each [UrlHighlight] of [links] is in the primary colour and opens its url. */
    @JvmStatic
    fun MultiLinkText(text: String, links: Array<*>, modifier: Modifier?, style: TextStyle?, composer: Composer, changed: Int) {
        bridge(composer) {
            val linkColor = ThemeUtils.colorLocal.current.primary.main
            // The whole text is appended first; the links then style ranges of it in place, so the
            // visible text never changes.
            val annotated: AnnotatedString = buildAnnotatedString {
                append(text)
                links.forEach { link ->
                    val highlight = link as? UrlHighlight ?: return@forEach
                    val target = highlight.text
                    // Only the first occurrence of each highlight is linked, and a highlight
                    // missing from the text is skipped, as are entries that are not UrlHighlight.
                    // Example: in "Read the terms", the highlight "terms" covers 9 to 14.
                    val start = text.indexOf(target)
                    if (start >= 0) {
                        addStyle(SpanStyle(color = linkColor), start, start + target.length)
                        // The colour span and the url link cover the same range. A tap on it opens
                        // highlight.url through Compose's link handling, with no click handler
                        // here.
                        addLink(LinkAnnotation.Url(highlight.url), start, start + target.length)
                    }
                }
            }
            Text(annotated, modifier ?: Modifier, style = style ?: ThemeUtils.typographyLocal.current.getBodyStyle())
        }
    }

    // Validation, as compiled callers reach it

    @JvmStatic
    fun validateNotBlank(text: String?): ContentSlot = app.ui.components.validateNotBlank(text)

    /**
     * Forwards to the package-level validateLength with the same bounds.
     */
    @JvmStatic
    fun validateLength(text: String?, min: Int, max: Int): ContentSlot = app.ui.components.validateLength(text, min, max)

    /**
     * The TextFieldValue overloads validate only its text; selection and composition are not
     * looked at.
     */
    @JvmStatic
    fun validateNotBlank(value: androidx.compose.ui.text.input.TextFieldValue): ContentSlot = validateNotBlank(value.text)

    @JvmStatic
    fun validateLength(value: androidx.compose.ui.text.input.TextFieldValue, min: Int, max: Int): ContentSlot = validateLength(value.text, min, max)

    @JvmStatic
    fun combineValidation(results: Iterable<ContentSlot?>): ContentSlot = app.ui.components.combineValidation(results)

    /**
     * Same as combineValidation, under a second name.
     */
    @JvmStatic
    fun combineValidations(results: Iterable<ContentSlot?>): ContentSlot = app.ui.components.combineValidation(results)

    // More controls

    /**
     * A text field bound to [input] with [label]. [placeholder] shows while it is empty, [hint]
     * (or [supportingText]) under it, and [errorText] instead of the hint, in the error colour.
     */
    @Composable
    @JvmStatic
    fun FormTextField(
        input: FormInput<String>,
        label: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        placeholder: String? = null,
        hint: String? = null,
        supportingText: String? = null,
        keyboardType: KeyboardType = KeyboardType.Text,
        capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
        imeAction: ImeAction = ImeAction.Next,
        contentType: ContentType? = null,
        errorText: String? = null,
        maxLines: Int = 1,
    ) {
        // The text under the field is chosen in order: errorText, then supportingText, then hint.
        // Example: hint "optional" with errorText "required" shows "required" and marks the field
        // as an error. isError depends only on errorText.
        val below = errorText ?: supportingText ?: hint
        // contentType is set through semantics only when given. singleLine follows maxLines == 1,
        // so a larger value lets the text wrap up to that many lines.
        OutlinedTextField(
            value = input.value(),
            onValueChange = input.onValueChange,
            modifier = modifier.fillMaxWidth().let { if (contentType != null) it.semantics { this.contentType = contentType } else it },
            enabled = enabled,
            label = { Text(label) },
            placeholder = if (placeholder != null) ({ Text(placeholder) }) else null,
            supportingText = if (below != null) ({ Text(below) }) else null,
            isError = errorText != null,
            keyboardOptions = KeyboardOptions(capitalization = capitalization, keyboardType = keyboardType, imeAction = imeAction),
            singleLine = maxLines == 1,
            maxLines = maxLines,
        )
    }

    /** [FormTextField] for the screens that name the label `title`. */
    @Composable
    @JvmStatic
    @JvmName("FormTextFieldTitled")
    fun FormTextField(
        input: FormInput<String>,
        title: String,
        placeholder: String? = null,
        modifier: Modifier = Modifier,
        capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    ) {
        // Forwards title as the label. Every option not named here keeps its default.
        FormTextField(input, title, modifier, placeholder = placeholder, capitalization = capitalization)
    }

    /**
     * Compiled [FormTextField]: input, label, modifier, enabled, placeholder, hint,
     * supportingText, keyboardType, capitalization and imeAction (their int values),
     * contentType, errorText and a slot no caller sets; default mask last.
     */
    @JvmStatic
    fun FormTextField(
        input: FormInput<*>, label: String, modifier: Modifier?, enabled: Boolean, placeholder: String?, hint: String?,
        supportingText: String?, keyboardType: Int, capitalization: Int, imeAction: Int, contentType: Any?, errorText: String?,
        unused: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val field = input as FormInput<String>
        bridge(composer) {
            // Mask positions 3, 7, 8 and 9 are enabled, keyboardType, capitalization and
            // imeAction. When not defaulted, the last three are turned from their int values by
            // keyboardTypeOf, capitalizationOf and imeActionOf. A contentType that is not a
            // ContentType becomes null. maxLines is not passed, so the field stays single line.
            FormTextField(
                input = field,
                label = label,
                modifier = modifier ?: Modifier,
                enabled = if (default.isDefault(3)) true else enabled,
                placeholder = placeholder,
                hint = hint,
                supportingText = supportingText,
                keyboardType = if (default.isDefault(7)) KeyboardType.Text else keyboardTypeOf(keyboardType),
                capitalization = if (default.isDefault(8)) KeyboardCapitalization.None else capitalizationOf(capitalization),
                imeAction = if (default.isDefault(9)) ImeAction.Next else imeActionOf(imeAction),
                contentType = contentType as? ContentType,
                errorText = errorText,
            )
        }
    }

    /** A filled button with [title] and an optional [icon]; [colors] when the caller gives them. */
    @JvmStatic
    fun FilledButton(
        title: String, colors: Any?, modifier: Modifier?, onClick: () -> Unit, interactionSource: Any?, enabled: Boolean, loading: Boolean,
        icon: ImageVector?, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            // Mask position 5 is enabled, and loading always turns the button off on top of that.
            // colors and interactionSource arrive untyped: a value of another type gives the
            // default button colours or no shared interaction source.
            Button(
                onClick = onClick,
                modifier = modifier ?: Modifier,
                enabled = (if (default.isDefault(5)) true else enabled) && !loading,
                colors = colors as? ButtonColors ?: ButtonDefaults.buttonColors(),
                interactionSource = interactionSource as? MutableInteractionSource,
            ) { ButtonLabel(title, loading, icon) }
        }
    }

    /** A filled button around [content], with [contentPadding]. */
    @JvmStatic
    fun SwitchControl(
        colors: Any?, modifier: Modifier?, contentPadding: PaddingValues?, onClick: () -> Unit, interactionSource: Any?, enabled: Boolean,
        loading: Boolean, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            // Same enabling rule as FilledButton. A null contentPadding means
            // ButtonDefaults.ContentPadding. While loading, the spinner replaces the content.
            Button(
                onClick = onClick,
                modifier = modifier ?: Modifier,
                enabled = (if (default.isDefault(5)) true else enabled) && !loading,
                colors = colors as? ButtonColors ?: ButtonDefaults.buttonColors(),
                contentPadding = contentPadding ?: ButtonDefaults.ContentPadding,
                interactionSource = interactionSource as? MutableInteractionSource,
            ) {
                if (loading) CircularProgressIndicator(Modifier.size(20.dp), LocalContentColor.current, strokeWidth = 2.dp)
                else content.asComposable()()
            }
        }
    }

    /**
     * A card that toggles [checked] on click, outlined in the primary colour while checked; the
     * padding comes from [insets].
     */
    @JvmStatic
    fun SelectableCard(
        checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, insets: SelectedInset?, enabled: Boolean,
        content: (Composer, Int) -> Any?, composer: Composer, changed: Int,
    ) {
        bridge(composer) {
            val colors = ThemeUtils.colorLocal.current
            // A null insets uses SelectedInset() for its padding values.
            val inset = insets ?: SelectedInset()
            // The card keeps no checked state. A click passes the opposite value to
            // onCheckedChange, and the 2 dp primary border follows whatever checked the caller
            // passes next.
            Card(
                onClick = { onCheckedChange(!checked) },
                modifier = modifier ?: Modifier,
                enabled = enabled,
                colors = CardDefaults.cardColors(containerColor = colors.surfaceContainerLow),
                border = if (checked) BorderStroke(2.dp, colors.primary.main) else null,
            ) {
                Box(Modifier.padding(horizontal = inset.selectedPaddingHorizontal.dp, vertical = inset.selectedPaddingVertical.dp)) {
                    content.asComposable()()
                }
            }
        }
    }

    /**
     * Page dots for [state] (a [PagerState]) over [pageCount] pages; [activeColor] and
     * [inactiveColor] are ARGB values, 0 for the theme's colours.
     */
    @JvmStatic
    fun PagerContent(state: Any?, pageCount: Int, modifier: Modifier?, activeColor: Int, inactiveColor: Int, composer: Composer, changed: Int) {
        bridge(composer) {
            val colors = ThemeUtils.colorLocal.current
            // A state that is not a PagerState counts as page 0 being shown.
            val current = (state as? PagerState)?.currentPage ?: 0
            Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One 8 dp dot per page, 8 dp apart. For example, 3 pages with page 1 shown give
                // dots 0 and 2 in the inactive colour and dot 1 in the active one. A pageCount of
                // 0 or below draws no dots.
                repeat(pageCount) { page ->
                    val color = if (page == current) {
                        // A non-zero colour is read as ARGB through Color(Int). A value of 0 picks
                        // primary.main for the active dot or outlineVariant for the others.
                        if (activeColor != 0) Color(activeColor) else colors.primary.main
                    } else {
                        if (inactiveColor != 0) Color(inactiveColor) else colors.outlineVariant
                    }
                    Box(Modifier.size(8.dp).background(color, CircleShape))
                }
            }
        }
    }

    /** [text] in the body style and secondary text colour. */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, style: TextStyle?, color: Any?, textAlign: TextAlign?, maxLines: Any?,
        composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            // color and maxLines arrive untyped. A value that is not a Color gives
            // onSurfaceVariant, and one that is not an Int means no line limit. A null style gives
            // the body style, and the mask is not read.
            Text(
                text,
                modifier ?: Modifier,
                color = (color as? Color) ?: ThemeUtils.colorLocal.current.onSurfaceVariant,
                textAlign = textAlign,
                maxLines = (maxLines as? Int) ?: Int.MAX_VALUE,
                style = style ?: ThemeUtils.typographyLocal.current.getBodyStyle(),
            )
        }
    }

    /**
     * A round avatar with the initials of [firstName] and [lastName], and a small dot in
     * [badgeColor] when [showBadge].
     */
    @Composable
    @JvmStatic
    fun InitialsAvatar(
        firstName: String?,
        lastName: String?,
        modifier: Modifier = Modifier,
        showBadge: Boolean = false,
        badgeColor: Color = Color.Unspecified,
        style: TextStyle = ThemeUtils.typographyLocal.current.getLabelStyle(),
    ) {
        val colors = ThemeUtils.colorLocal.current
        // Takes the first letter of each trimmed, non-null name, uppercased; an empty or blank
        // name adds nothing. Example: "ab" and " cd" give "AC", and null with "ef" gives "E".
        val initials = listOfNotNull(firstName, lastName)
            .mapNotNull { it.trim().firstOrNull()?.uppercaseChar() }
            .joinToString("")
        // The outer 40 dp box holds the avatar circle and lets the 10 dp badge sit over its
        // top-end corner.
        Box(modifier.size(40.dp)) {
            Box(
                Modifier.size(40.dp).background(colors.primary.container, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(initials, color = colors.primary.onContainer, style = style)
            }
            // An unspecified badge colour falls back to error.main.
            if (showBadge) {
                Box(
                    Modifier.align(Alignment.TopEnd).size(10.dp)
                        .background(if (badgeColor.isSpecified()) badgeColor else colors.error.main, CircleShape),
                )
            }
        }
    }

    @JvmStatic
    fun InitialsAvatar(
        firstName: String?, lastName: String?, modifier: Modifier?, showBadge: Boolean, badgeColor: Long, style: TextStyle?,
        composer: Composer, changed: Int, default: Int,
    ) {
        // Mask position 3 is showBadge, false when defaulted, and position 4 the badge colour. A
        // null style gives the label style.
        bridge(composer) {
            InitialsAvatar(
                firstName, lastName, modifier ?: Modifier, if (default.isDefault(3)) false else showBadge,
                packedColor(badgeColor, default.isDefault(4)), style ?: ThemeUtils.typographyLocal.current.getLabelStyle(),
            )
        }
    }

    /**
     * The image of [state]'s url, or of [url]; [placeholder] while it loads and on failure.
     * [content], when given, is drawn over the image.
     */
    @JvmStatic
    fun AsyncImageContent(
        state: UrlState?, modifier: Modifier?, url: String?, contentScale: ContentScale?, placeholder: Painter?,
        content: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            // The state's url wins over url. When a state is given, its failed flag is set on each
            // load error and cleared on each success, so the caller can read the outcome.
            // placeholder also serves as the error image.
            AsyncImage(
                model = state?.url ?: url,
                contentDescription = null,
                modifier = modifier ?: Modifier,
                placeholder = placeholder,
                error = placeholder,
                contentScale = contentScale ?: ContentScale.Fit,
                onError = { state?.failed = true },
                onSuccess = { state?.failed = false },
            )
        }
    }
}

/** Whether a colour is set, i.e. not [Color.Unspecified]. */
internal fun Color.isSpecified(): Boolean = this != Color.Unspecified
