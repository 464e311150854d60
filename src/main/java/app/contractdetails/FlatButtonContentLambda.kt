/*
 * Builds the content of a flat button row: a delete icon followed by a title stacked over a
 * subtitle. The icon and both texts are tinted with the color passed as amount. The icon has no
 * content description, and its 16dp end padding separates it from the text.
 */
package app.contractdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTypography
import app.ui.components.MaterialComponentsKt.ImageIcon
import app.ui.components.ComposeComponents.StyledText
import app.ui2.getDeleteIcon

fun FlatButtonContentLambda(
    title: String,
    subtitle: String,
    amount: Color
): @Composable RowScope.() -> Unit = {
    ImageIcon(
        getDeleteIcon(),
        null,
        modifier = Modifier.padding(end = 16.dp).size(24.dp),
        color = amount
    )
    Column {
        // The title uses display style and the subtitle uses the smaller label style below it.
        StyledText(
            title,
            style = LocalAppTypography.current.displayStyle,
            color = amount
        )
        StyledText(
            subtitle,
            style = LocalAppTypography.current.labelStyle,
            color = amount
        )
    }
}
