/*
 * Maps a payment result to its payment method, and draws a node's layer into a draw scope's
 * canvas. When the canvas is not hardware accelerated, drawNode opens a native save or saveLayer,
 * applies the layer matrix and an optional clip, and replays the node through a recording scope. A
 * hardware-accelerated canvas draws through the layer instead. On the way, the node is added to
 * its parent's tracking record. Each save-like call opened near the top is matched at the bottom
 * under the same condition, in reverse order.
 */
package app.ui2

import android.graphics.Paint
import app.charging.nav.PaymentMethodResult
import app.charging4.PaymentMethod
import a1.b_2
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Only CREDIT_CARD and PAYPAL have a PaymentMethod counterpart; callers must keep STORED out or
 * they get IllegalStateException.
 */
fun PaymentMethodResult.toPaymentMethod(): PaymentMethod = when (this) {
    PaymentMethodResult.CREDIT_CARD -> PaymentMethod.CREDIT_CARD
    PaymentMethodResult.PAYPAL -> PaymentMethod.PAYPAL
    PaymentMethodResult.STORED -> throw IllegalStateException("illegal operation")
}

// Draws the layer into the scope's canvas; without hardware acceleration it saves, clips and records it by hand.
fun drawNode(drawScope: DrawScope, node: b_2) {
        val canvas = drawScope.d0().m()
        val parentNode = drawScope.d0().Z as b_2?
        val layer = node.a
        // This returns before anything is saved or clipped, so no restore is owed.
        if (node.s) return

        node.a()
        if (!layer.h()) {
            // Any Throwable from this call is swallowed, and drawing goes on.
            try {
                node.a.K(node.b, node.c, node, node.e)
            } catch (_: Throwable) {
            }
        }

        val hasAlpha = layer.L() > 0f
        if (hasAlpha) canvas.t()
        val nativeCanvas = X0.c_2.a(canvas)
        val isHardwareAccelerated = nativeCanvas.isHardwareAccelerated
        if (!isHardwareAccelerated) {
            // The high 32 bits of node.t give pw and the low 32 bits give ph. For example, t =
            // (10L shl 32) or 20L yields 10 and 20, and a half of 0xFFFFFFFF reads as -1 because
            // toInt is signed.
            val pw = (node.t shr 32).toInt().toFloat()
            val ph = (node.t and 0xFFFFFFFFL).toInt().toFloat()
            // The halves of node.u are added as extents, so the saveLayer bounds run from pw,ph to
            // pw plus u's high half and ph plus its low half.
            val tx = pw + (node.u shr 32).toInt()
            val ty = ph + (node.u and 0xFFFFFFFFL).toInt()
            val alpha = layer.c()
            val blendMode = layer.N()
            if (alpha < 1.0f || blendMode != 3 || layer.t() == 1) {
                // The paint is made once and kept in node.p, then set to the current alpha and
                // blend values on every draw.
                val paint = node.p ?: X0.H_2.g().also { node.p = it }
                paint.j(alpha)
                paint.k(blendMode)
                paint.m(null)
                nativeCanvas.saveLayer(pw, ph, tx, ty, paint.b as Paint)
            } else {
                nativeCanvas.save()
            }
            nativeCanvas.translate(pw, ph)
            nativeCanvas.concat(layer.J())
        }

        val needsClip = !isHardwareAccelerated && node.w
        if (needsClip) {
            canvas.h()
            val clipOutline = node.d()
            if (clipOutline is X0.B_2) {
                X0.o_2.o(canvas, clipOutline.o())
            } else if (clipOutline is X0.C_2) {
                // The path in node.m is reused, with its a rewound, and is only created and stored
                // the first time.
                var path = node.m
                if (path != null) {
                    path.a.rewind()
                } else {
                    path = X0.i.a()
                    node.m = path
                }
                X0.E_2.a(path, clipOutline.e)
                canvas.n(path)
            } else if (clipOutline is X0.A_2) {
                canvas.n(clipOutline.e)
            }
        }

        // One dependency sits in r.b. When a second arrives, both move into a new set in r.d and
        // r.b is cleared, and any later ones go straight into that set.
        if (parentNode != null) {
            val r = parentNode.r
            if (!r.a) X0.x_2.a("Only add dependencies during a tracking")
            val set = r.d as X.T_2?
            if (set != null) {
                set.d(node)
            } else if (r.b != null) {
                val tracked = X.T_2()
                tracked.d(r.b!!)
                tracked.d(node)
                r.d = tracked
                r.b = null
            } else {
                r.b = node
            }
            val previous = r.e as X.T_2?
            val missingFromTrackedSet: Boolean = if (previous != null) {
                !previous.l(node)
            } else if (r.c !== node) true else {
                r.c = null
                false
            }
            if (missingFromTrackedSet) {
                node.q += 1
            }
        }

        if (X0.c_2.a(canvas).isHardwareAccelerated) {
            layer.z(canvas)
        } else {
            val recordCache = node.o ?: Z0.b_2().also { node.o = it }
            val recordLayer = recordCache.Y
            val density = node.b
            val layoutDirection = node.c
            val size = K5.v3_2.b(node.u)
            val localDensity1 = (recordLayer.d0 as CanvasDrawScope).X
            val prevDensity = localDensity1.a
            val prevLayoutDirection = localDensity1.b
            val prevCanvas = recordLayer.m()
            val prevSize = recordLayer.u()
            val prevDrawNode = recordLayer.Z
            recordLayer.E(density); recordLayer.F(layoutDirection); recordLayer.D(canvas)
            recordLayer.G(size); recordLayer.Z = node
            canvas.h()
            // The finally block restores the density, layout direction, canvas, size and Z that
            // were swapped in, even if node.c throws.
            try {
                node.c(recordCache)
            } finally {
                canvas.r()
                recordLayer.E(prevDensity); recordLayer.F(prevLayoutDirection)
                recordLayer.D(prevCanvas); recordLayer.G(prevSize); recordLayer.Z = prevDrawNode
            }
        }

        if (needsClip) canvas.r()
        if (hasAlpha) canvas.i()
        if (!isHardwareAccelerated) nativeCanvas.restore()
}
