package app.dispatch

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import de.syletec.ladeapp.R
import app.theme.AppTypography
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents
import app.ui.components.bridge
import app.ui.components.isDefault

/*
 * The text pieces ContentLambda's kinds render, as compiled entries (arguments in the caller's
 * order, then composer, changed and the default mask).
 */

/** The style of secondary texts (notes, hints): the small style. */
fun AppTypography.secondaryStyle(): TextStyle = getSmallStyle()

/** Section texts of the station and transaction lists. */
object StationSections {
    /** A list section's header text in the title style. */
    @JvmStatic
    fun textHeader(text: String, modifier: Modifier?, composer: Composer, changed: Int) = bridge(composer) {
        Text(text, modifier ?: Modifier, style = ThemeUtils.typographyLocal.current.titleStyle())
    }

    /** The heading above a pricing card: "Prices". */
    @JvmStatic
    fun pricingHeader(state: PricingCardState, modifier: Modifier?, composer: Composer, changed: Int) = bridge(composer) {
        Text(stringResource(R.string.price_section_title), modifier ?: Modifier, style = ThemeUtils.typographyLocal.current.titleStyle())
    }

    /** A section's title above its content. */
    @JvmStatic
    fun sectionTitle(changed: Int, default: Int, composer: Composer, modifier: Modifier?, title: String) = bridge(composer) {
        Text(title, (modifier ?: Modifier).padding(bottom = 4.dp), style = ThemeUtils.typographyLocal.current.getLabelStyle())
    }
}

/** Headings of the lists. */
object ContentHeadings {
    /** [text] as a heading; [horizontal] and [top] are its padding in dp when given. */
    @JvmStatic
    fun heading(text: String, modifier: Modifier?, horizontal: Float, top: Float, composer: Composer, changed: Int, default: Int) =
        bridge(composer) {
            val h = if (default.isDefault(2)) 16f else horizontal
            val t = if (default.isDefault(3)) 16f else top
            Text(
                text,
                (modifier ?: Modifier).padding(start = h.dp, top = t.dp, end = h.dp),
                style = ThemeUtils.typographyLocal.current.getHeadlineStyle(),
            )
        }
}

/** Text blocks of a card. */
object ContentBlocks {
    /** The slots beside a quoted text: left empty, the quotes are part of the text. */
    @JvmField
    val startSlot: (Composer, Int) -> Any? = { _, _ -> }

    @JvmField
    val endSlot: (Composer, Int) -> Any? = { _, _ -> }

    /** [text] as a paragraph in the body style. */
    @JvmStatic
    fun content(text: String, composer: Composer, changed: Int) = bridge(composer) {
        Text(text, style = ThemeUtils.typographyLocal.current.bodyStyle())
    }
}

/** ComposeComponents.header under the name ContentLambda uses; the shadow elevation comes as an Int of dp. */
fun ComposeComponents.slotRow(
    modifier: Modifier?, trailing: ((Composer, Int) -> Any?)?, leading: (Composer, Int) -> Any?,
    supporting: ((Composer, Int) -> Any?)?, fillWidth: Boolean, contentPadding: PaddingValues?,
    tonalElevation: Float, shadowElevation: Int, content: (Composer, Int) -> Any?,
    composer: Composer, changed: Int, default: Int,
) = ComposeComponents.header(
    modifier, trailing, leading, supporting, fillWidth, contentPadding, tonalElevation, shadowElevation.toFloat(), content,
    composer, changed, default,
)
