/*
 * Puts three unrelated callbacks behind one function type, picked by kind, and reads value and
 * payload differently for each kind: a pager page transform, a WebView factory and a fixed
 * vertical placement. Kind 0 and the placement kind return Unit, and kind 1 returns the new
 * WebView.
 */
package app.screens

import android.content.Context
import android.view.ContextThemeWrapper
import android.webkit.WebView
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import app.ui.components.CallbackMapper
import app.web.AppWebViewClient
import app.web.JavascriptBridge
import kotlin.math.abs

// kind 0: pager page graphics layer, kind 1: WebView factory, other kinds: vertical placement
class ComposeViewAction(val value: Int, val kind: Int, val payload: Any?) : (Any?) -> Any {
    /**
     * Shortcut for the WebView factory, where value is the theme resource used to wrap the
     * context.
     */
    constructor(value: Int, function: (Any?) -> Unit) : this(value, 1, function)

    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> {
                val pagerState = payload as PagerState
                val scope = input as GraphicsLayerScope
                // Distance of page value from the current scroll position, in pages: with
                // currentPage 2, fraction 0.25 and value 3, it is -0.75.
                val pageOffset = pagerState.currentPageOffsetFraction + (pagerState.currentPage - value)
                val absOffset = abs(pageOffset)
                with(scope) {
                    translationX = (16 * pageOffset).dp.toPx()
                    // Scale falls in a straight line from 1.0 at the centre to 0.8 at one page
                    // away and stays at 0.8 beyond that. The -0.75 example gives a scale of 0.85
                    // and a shift of 12dp to the left.
                    val scale = lerp(0.8f, 1.0f, 1.0f - absOffset.coerceIn(0.0f, 1.0f))
                    scaleX = scale
                    scaleY = scale
                }
                Unit
            }
            1 -> {
                val function = payload as (Any?) -> Unit
                val context = input as Context
                val wrapper = ContextThemeWrapper(context, value)
                val view = WebView(wrapper)
                view.settings.javaScriptEnabled = true
                view.settings.setSupportZoom(true)
                // Page scripts reach the bridge through the global object named Android.
                view.addJavascriptInterface(JavascriptBridge(CallbackMapper(6, function)), "Android")
                view.webViewClient = AppWebViewClient()
                view
            }
            else -> {
                val placeable = payload as Placeable
                with(input as Placeable.PlacementScope) {
                    // Places the child at x 0 and y equal to value, with a z-index of zero.
                    placeable.place(0, value, 0.0f)
                }
                Unit
            }
        }
    }
}
