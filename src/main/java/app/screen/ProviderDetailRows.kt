package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.charging4.DocumentToAccept
import app.charging4.Image as Image2
import app.charging4.LegalDocuments
import app.theme.LocalAppColors
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.MaterialComponentsKt.RemoteImage
import app.ui.components.bridge

/*
 * The rows of a provider's section in the account screen (ProviderDetailsContent): plain
 * composables and the entries its compiled code calls.
 */

/** The provider's logo (the thumbnail when there is one). */
@Composable
fun ProviderLogo(logo: Image2, modifier: Modifier = Modifier, width: Dp = 120.dp, height: Dp = 40.dp) {
    RemoteImage(url = logo.thumbnailUri ?: logo.imageUri, modifier = modifier.padding(vertical = 8.dp).width(width).height(height))
}

/** A clickable row of a card of rows; the first and last row round the card's outer corners. */
@Composable
fun ActionRow(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, isFirst: Boolean = false, isLast: Boolean = false) {
    val top = if (isFirst) 12.dp else 0.dp
    val bottom = if (isLast) 12.dp else 0.dp
    Surface(
        modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(top, top, bottom, bottom),
        color = LocalAppColors.current.surface,
    ) {
        Box(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) { StyledText(label) }
    }
}

/**
 * Entries in the compiled callers' argument order (changed flags and default mask as they pass them):
 * the link rows are app.ui2's ActionDialog, a document to accept its DocumentItem.
 */
object ProviderDetailRows {

    @JvmStatic
    fun providerLogo(logo: Image2, modifier: Modifier?, width: Float, height: Float, composer: Composer, changed: Int, default: Int) =
        bridge(composer) {
            ProviderLogo(
                logo,
                modifier ?: Modifier,
                if (default and 4 != 0) 120.dp else Dp(width),
                if (default and 8 != 0) 40.dp else Dp(height),
            )
        }

    @JvmStatic
    fun actionRow(
        changed: Int, default: Int, composer: Composer, modifier: Modifier?, label: String, onClick: () -> Unit,
        isFirst: Boolean, isLast: Boolean,
    ) = app.ui2.ComposeUtils.ActionDialog(changed, default, composer, modifier, label, onClick, isFirst, isLast)

    @JvmStatic
    fun entryRow(onClick: Function1<*, *>, entry: DocumentToAccept, modifier: Modifier, composer: Composer, changed: Int) =
        bridge(composer) {
            @Suppress("UNCHECKED_CAST")
            app.ui2.DocumentItem(onClick as (DocumentToAccept) -> Unit, entry, modifier)
        }
}

/**
 * Opens one of a provider's legal documents through [open]: [kind] 0 the terms of service, any
 * other kind the data protection notice.
 */
class LinkCallback(private val open: Function1<*, *>, private val links: LegalDocuments, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (open as (Any?) -> Any?)(if (kind == 0) links.termsOfService else links.dataProtection)
    }
}
