/*
 * Supplies a drag-and-drop shadow for an Android view. Its size comes from a packed size value,
 * and its pixels come from a callback run against a Compose draw scope that wraps the system
 * canvas. The platform calls onProvideShadowMetrics for the shadow's dimensions and onDrawShadow
 * to paint it.
 */
package app.draganddrop;

import M1.d_2;
import M1.m_2;

import X0.o_2;

import Z0.a_2;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;

// Drag shadow whose content is drawn by a draw-scope callback
public final class ContentDragShadowBuilder extends View.DragShadowBuilder {

    public final d_2 density;
    /**
     * A packed pair of floats, with the width in the high 32 bits and the height in the low 32
     * bits.
     */
    public final long size;
    public final Function1 onDraw;

    public ContentDragShadowBuilder(d_2 density, long size, Function1 onDraw) {
        this.density = density;
        this.size = size;
        this.onDraw = onDraw;
    }

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        long size = this.size;
        // Each dimension is divided by density.a() and then passed through density.k0 to get an
        // int, which becomes that side of the shadow size.
        int dp = this.density.k0(Float.intBitsToFloat((int) (size >> 32)) / this.density.a());
        d_2 density = this.density;
        int dp2 = density.k0(Float.intBitsToFloat((int) (size & 4294967295L)) / density.a());
        outShadowSize.set(dp, dp2);
        // The touch point is the center, halved with integer division, so a width of 101 gives 50.
        outShadowTouchPoint.set(dp / 2, dp2 / 2);
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        CanvasDrawScope drawScope = new Z0.b_2();
        d_2 density = this.density;
        long size = this.size;
        Function1 function1 = this.onDraw;
        Canvas defaultCanvas = X0.c_2.a;
        X0.b_2 androidCanvas = new X0.b_2();
        androidCanvas.a = canvas;
        // Swap the draw parameters for the shadow, then restore them
        a_2 drawParams = drawScope.X;
        Density density2 = drawParams.a;
        m_2 layoutDirection = drawParams.b;
        o_2 canvas2 = drawParams.c;
        long size2 = drawParams.d;
        // The builder's density, a fixed left-to-right direction, the wrapped canvas and the
        // builder's packed size replace the scope's values for the callback.
        drawParams.a = density;
        drawParams.b = m_2.Ltr;
        drawParams.c = androidCanvas;
        drawParams.d = size;
        // The callback runs between h() and r() on the wrapper canvas, and the saved parameters
        // are put back afterwards.
        androidCanvas.h();
        function1.invoke(drawScope);
        androidCanvas.r();
        drawParams.a = density2;
        drawParams.b = layoutDirection;
        drawParams.c = canvas2;
        drawParams.d = size2;
    }
}
