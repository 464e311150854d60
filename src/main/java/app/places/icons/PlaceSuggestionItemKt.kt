/*
 * Renders one place-suggestion row: an icon chosen through drawPlaceTypeIcon from placeType,
 * followed by a column with the primary text above the secondary text. Colors and text styles come
 * from the theme's composition locals, so the row follows whatever theme is provided above it. The
 * caller's modifier is applied to the outer box and extended to fill the available width.
 */
package app.places.icons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents.StyledText
import com.google.android.libraries.places.api.model.Place
import androidx.compose.foundation.layout.fillMaxWidth

@Composable
fun PlaceSuggestionItem(
    placeType: String?,
    primaryText: String,
    secondaryText: String,
    modifier: Modifier,
) {
    // Colors and typography are read from composition locals at composition time, so they change
    // when an enclosing theme provider changes.
    val colors = ThemeUtils.colorLocal.current
    val typography = ThemeUtils.typographyLocal.current
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // placeType may be null and is passed through unchanged. The 16 dp end padding keeps
            // the icon apart from the text column.
            drawPlaceTypeIcon(
                placeType = placeType,
                content = Modifier.padding(end = 16.dp),
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                StyledText(
                    text = primaryText,
                    style = typography.getDisplayStyle(),
                )
                // The onSurfaceVariant color and headline style make this line secondary to the
                // primary text above it.
                StyledText(
                    text = secondaryText,
                    color = colors.onSurfaceVariant,
                    style = typography.getHeadlineStyle(),
                )
            }
        }
    }
}
