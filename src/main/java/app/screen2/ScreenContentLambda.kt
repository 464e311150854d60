/*
 * Renders a provider either as a full list row or as its logo alone, depending on kind. With kind
 * 0 it builds a ListItemContent. The row's trailing slot is this same class with kind 1, which
 * gives the logo. Its main content is ListItemLambda with the default kind, which gives the name
 * and bdewId. Any other kind draws only the remote logo.
 */
package app.screen2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.unit.dp
import app.charging4.Provider
import app.ui.components.ListItemContent
import app.ui.components.MaterialComponentsKt.RemoteImage
import app.navigation.routes.url

class ScreenContentLambda(
    private val station: Provider,
    private val kind: Int = 0
) {
    @Composable
    operator fun invoke() {
        if(kind == 0){
            ListItemContent(
                trailing = { ScreenContentLambda(station, kind=1)() },
                enabled = true,
            ) {  ListItemLambda(station)(this) }
        }
        else{
            Box(modifier = Modifier.wrapContentSize()) {
                // The logo is centered at 60 dp, and its 2 dp padding sits inside that size. The
                // clip to the small shape comes after the padding. The placeholder painter is a
                // flat surface-container color.
                RemoteImage(
                    url =station.logo.url,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(60.dp)
                        .padding(2.dp)
                        .clip(MaterialTheme.shapes.small),
                    placeholder = ColorPainter(MaterialTheme.colorScheme.surfaceContainerHighest)
                )
            }
        }

    }
}
