package app.screens

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawOutline

/** Paint and outline drawing of the blur mask (BlurMaskDrawer), under the short names it calls. */
internal object BlurPaints {
    /** A new anti-aliased paint. */
    fun g(): Paint = Paint()

    /** Draws [outline] on [canvas] with [paint]. */
    fun l(canvas: Canvas, outline: Outline, paint: Paint) = canvas.drawOutline(outline, paint)
}

/** Colours of the blur mask: DST_OUT clears where the source is opaque, so the clearing colour is opaque. */
internal object BlurColors {
    val Clear: Color = Color.Black
}
