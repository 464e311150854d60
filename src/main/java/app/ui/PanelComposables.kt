package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.components.LazyRowContent
import app.ui.components.bridge
import lists.ItemList

/** The full-screen image gallery: a pager over the images with a close button and page dots. */
object PanelComposables {
    /** The gallery over [items] (image urls) as a full-screen dialog; closing runs [onSelect]. */
    @Composable
    fun GalleryPanel(panelState: PagerState, items: ItemList, onSelect: () -> Unit) {
        Dialog(onDismissRequest = onSelect, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            val content = remember(panelState, items, onSelect) { PanelLambda(panelState, items, onSelect, 1, 0) }
            content(currentComposer, 0)
        }
    }

    /** [GalleryPanel] in compiled form: (panelState, items, onSelect, composer, changed). */
    @JvmStatic
    fun Panel(panelState: PagerState, items: ItemList, onSelect: Function0<Unit>, composer: Composer, changed: Int) =
        bridge(composer) { GalleryPanel(panelState, items, onSelect) }

    /** The close button over the gallery. */
    @JvmStatic
    fun TopAction(onSelect: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) = bridge(composer) {
        IconButton(onClick = onSelect, modifier = modifier) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }

    /**
     * One dot per image, the current page's larger and in the accent colour; the dots row scrolls
     * along so the current page's dot stays in view.
     */
    @JvmStatic
    fun PageIndicator(items: ItemList, pagerState: PagerState, modifier: Modifier, composer: Composer, changed: Int) = bridge(composer) {
        val listState = rememberLazyListState()
        LaunchedEffect(pagerState.currentPage) {
            if (items.isNotEmpty()) listState.animateScrollToItem(pagerState.currentPage)
        }
        val rowContent = remember(items.size, pagerState, listState) { LazyRowContent(items.size, pagerState, listState) }
        LazyRow(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(8.dp),
            horizontalArrangement = Arrangement.Center,
            userScrollEnabled = false,
            content = rowContent,
        )
    }
}
