/*
 * Renders the charge-flow screens with Compose: an error view with a plug illustration, a warning
 * row with an exclamation icon, a charge-state panel that shows either retry or alert content, the
 * sheet that wraps that panel with a top bar and scroll-aware bottom content, a stop-error dialog
 * and a stop-charge confirmation. Each restartable function opens a restart group, builds a dirty
 * mask from its parameters, then either runs its body or skips it, and finally registers a lambda
 * that calls it again with the same arguments. Layout nodes are emitted by hand: create or reuse
 * the node, then set the measure policy, locals, key hash and modifier, in that order. The three
 * vector icons are built on first use and stored in cache objects that later calls read back.
 * Private extensions at the end give the composer, path-builder and vector-builder calls their
 * short names.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.charge.ui

import androidx.compose.ui.text.TextStyle
import app.charge.ui.ChargeDialogSupport as ComposeOutlines
import app.ui.components.NavigationIcon as CloseButtonType
import app.charge.ui.ChargeDialogParts as ComposeComponents
import app.charge.ui.ChargeDialogParts as MaterialComponentsKt
import app.ui.components.TopBarOptions
import androidx.compose.ui.graphics.vector.PathBuilder as n0_2
import app.charge.ui.ChargeDialogParts as StationUiKt
import app.ui.ToggleState
import androidx.compose.runtime.Composer as q_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope as y0
import app.ui2.ZallaRoUtils
import app.charge.ui.ExclamationIconCache
import app.charge.ui.PlugsIconCache as ComposableThunk
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeUtils
import androidx.compose.ui.Modifier.Companion as o_2
import androidx.compose.ui.Modifier as r_2
import app.ui.map.SyncState
import app.charge.ui.ChargeErrorTexts
import app.charge.ui.ChargeDialogSupport as SettingsParser
import androidx.compose.ui.graphics.Brush
import app.charging.process.ZallaRoResult
import app.charging.process.ZallaRoUnknownState
import androidx.compose.foundation.layout.LayoutWeightElement
import app.charging4.ZallaRo
import app.chargepoint.ChargePointFilterMapper
import androidx.compose.foundation.lazy.LazyListState as v_2
import androidx.compose.ui.layout.MeasurePolicy as K_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.BoxScopeInstance
import app.charge.ui.ContentInvoker as ChargeStateContent
import app.charge.ui.BlockInvoker as WarningViewRestart
import app.charge.ui.TopBarActions as ChargingStateContent
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.vector.PathBuilder

/**
 * Holds the composable entry points; each restartable one takes the composer and the caller's
 * changed mask as its last two arguments.
 */
object ChargeDialogs {
    /**
     * One lambda instance with key -1605426861 and tracking off, built from StaticContent(0) and
     * shared through a static field.
     */
    @JvmField
    val sharedContent: ComposableLambda = composableLambdaInstance(-1605426861, false, StaticContent(0))

    /**
     * Draws a box whose top-centred column holds a header spacer and, when e is non-null, a
     * formatted error message, with a full-size column of plug icon and caption layered in the
     * same box.
     */
    @JvmStatic
    fun showError(
        e: Throwable?,
        modifier: r_2,
        composer: q_2,
        changed: Int
    ) {
        // Opens the restart group that r() closes at the end of the method; the two calls must
        // stay paired on every path.
        composer.W(637387525)
        // Each parameter gets a 3-bit slot: e sets 4 if its instance changed and 2 if not, and
        // modifier sets 32 or 16. Example: changed 0 with neither input changed gives 2 or 16, so
        // dirty is 18.
        val dirty = changed or (if (composer.i(e)) 4 else 2) or (if (composer.g(modifier)) 32 else 16)
        // The mask 0x13 keeps the force bit 1 and the two unchanged bits. With dirty 18 the test
        // is false, so the body runs only if the composer still requires it; any changed input
        // drops a bit and the test becomes true.
        if (composer.K(dirty and 1, (dirty and 0x13) != 18)) {
            // The outer box places children at the top start and does not pass minimum constraints
            // down to them.
            val boxPolicy: K_2 = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.P
            val boxLocals: CompositionLocalMap = composer.m()
            // Resolves the caller's modifier against the current composition locals before it is
            // stored on the node.
            val boxModifier = composer.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // A new node is created while inserting; otherwise the node already in the slot table
            // is reused, so the setters below must run on both paths.
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.i0()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on first insert or when it differs from the remembered
            // value, which updateRememberedValue then refreshes for the next comparison.
            if (composer.O || composer.H() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
            val center = Alignment.TopCenter
            val boxScope = BoxScopeInstance
            val companion = Modifier
            // Alignment inside a box comes from its scope, so the message column is pinned to the
            // top centre while its siblings keep their own placement.
            val centeredModifier: r_2 = with(boxScope) { companion.align(center) }
            val arrangement = Arrangement.Center
            val horizontalAlignment = Alignment.CenterHorizontally
            val messageColumnBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(arrangement, horizontalAlignment) }
            @Suppress("UNCHECKED_CAST")
            val messageColumn = (messageColumnBlock as (Composer, Int) -> MeasurePolicy)(composer, 54)
            val messageKeyHash = composer.P
            val messageLocals: CompositionLocalMap = composer.m()
            val messageModifier = composer.materialize(centeredModifier)
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.i0()
            }
            Updater<ComposeUiNode>(composer).set(messageColumn, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(messageLocals, setLocals)
            if (composer.O || composer.H() != messageKeyHash) {
                composer.updateRememberedValue(messageKeyHash)
                composer.apply(messageKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(messageModifier, setModifier)
            StationUiKt.HeaderSpacer(0, 1, composer, null)
            // The error and no-error branches each open their own replace group, so switching
            // between them replaces the message subtree instead of reusing it.
            if (e != null) {
                composer.U(-352858170)
                // The resolver yields a composable text provider for this error, or null when it
                // has none.
                val messageProvider = ChargeErrorTexts.errorMessages.resolve(e) as Function2<Any?, Any?, Any?>?
                val errorMessage: String
                if (messageProvider != null) {
                    composer.U(-352667830)
                    // The provider is itself composable, so it is called with the composer and 0
                    // and its result is cast to String; a non-string result would throw
                    // ClassCastException.
                    errorMessage = messageProvider.invoke(composer, 0) as String
                    composer.p(false)
                } else {
                    // Without a provider the group is opened and closed at once and an empty
                    // argument goes into the format string.
                    composer.U(-352607721)
                    composer.p(false)
                    errorMessage = ""
                }
                // The resolved message is the single format argument of the error string resource.
                MaterialComponentsKt.Text(
                    ChargePointFilterMapper.getFormattedString(2131951760, arrayOf<Any?>(errorMessage), composer),
                    null, null, null, null, null, composer, 0, 62
                )
            } else {
                composer.U(-354576159)
            }
            // Closes whichever replace group the branch above opened; the following end-node
            // closes the message column.
            composer.p(false)
            composer.p(true)
            // The second column fills the whole box and centres its content both ways, independent
            // of the top-aligned message column.
            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            val iconColumnBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(arrangement, horizontalAlignment) }
            @Suppress("UNCHECKED_CAST")
            val iconColumn = (iconColumnBlock as (Composer, Int) -> MeasurePolicy)(composer, 54)
            val iconKeyHash = composer.P
            val iconLocals: CompositionLocalMap = composer.m()
            val iconModifier = composer.materialize(fillMaxSize)
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.i0()
            }
            Updater<ComposeUiNode>(composer).set(iconColumn, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(iconLocals, setLocals)
            if (composer.O || composer.H() != iconKeyHash) {
                composer.updateRememberedValue(iconKeyHash)
                composer.apply(iconKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(iconModifier, setModifier)
            // Gradient stops shared by the plug and cable gradients: 0 at the start, 0.26 in the
            // middle, 0.98 near the end.
            val stopMid = 0.26f
            val stopEnd = 0.98f
            val stopStart = 0.0f
            // The plugs icon is built once and cached
            var plugsIcon: ImageVector? = ComposableThunk.icon
            // Built only while the cache is empty; after the first build every call reuses the
            // stored vector.
            if (plugsIcon == null) {
                // The viewport equals the size in dp, 132 by 140, so one path unit is one dp.
                val builder = ImageVector.Builder("Cropped.Plugs", 132.dp, 140.dp, 132.0f, 140.0f)
                // Opens an unrotated, unscaled group with no clip; the clearGroup call after the
                // last path closes it, so every path below sits inside it.
                builder.a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, EmptyPath)
                val rightPlugFill = SolidColor(Color(4280206475L))
                // Rounded bar from x 85.02 to 101.94 and y 0.75 to 61.6; it is filled solid first
                // and then covered by the same outline with a gradient.
                val rightPlug = arrayListOf(
                    PathNode.MoveTo(101.94f, 7.33f),
                    PathNode.CurveTo(101.94f, 3.7f, 98.15f, 0.75f, 93.48f, 0.75f),
                    PathNode.CurveTo(88.81f, 0.75f, 85.02f, 3.7f, 85.02f, 7.33f),
                    PathNode.VerticalTo(55.02f),
                    PathNode.CurveTo(85.02f, 58.65f, 88.81f, 61.6f, 93.48f, 61.6f),
                    PathNode.CurveTo(98.15f, 61.6f, 101.94f, 58.65f, 101.94f, 55.02f),
                    PathNode.VerticalTo(7.33f),
                    PathNode.Close
                )
                // PathNode.Close is a single object, so one value is reused to end every outline
                // below.
                val close = PathNode.Close
                builder.addPath(rightPlug, fill = rightPlugFill, fillAlpha = 0.6f, stroke = null, strokeAlpha = 0.6f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                // Three colour stops at 0, 0.26 and 0.98 for the shade laid over the right plug.
                val rightPlugStops = arrayOf(
                    Pair(stopStart, Color(Int.MAX_VALUE)),
                    Pair(stopMid, Color(1291845631)),
                    Pair(stopEnd, Color(4280206475L))
                )
                // Start and end offsets are packed as two float bit patterns in one long
                val rightPlugGradient: Brush = SettingsParser.linearGradient(
                    rightPlugStops,
                    (85.02f.toRawBits().toLong() shl 32) or (31.17f.toRawBits().toLong() and 0xffffffffL),
                    (101.94f.toRawBits().toLong() shl 32) or (31.17f.toRawBits().toLong() and 0xffffffffL)
                )
                val rightPlugShade = arrayListOf(
                    PathNode.MoveTo(101.94f, 7.33f),
                    PathNode.CurveTo(101.94f, 3.7f, 98.15f, 0.75f, 93.48f, 0.75f),
                    PathNode.CurveTo(88.81f, 0.75f, 85.02f, 3.7f, 85.02f, 7.33f),
                    PathNode.VerticalTo(55.02f),
                    PathNode.CurveTo(85.02f, 58.65f, 88.81f, 61.6f, 93.48f, 61.6f),
                    PathNode.CurveTo(98.15f, 61.6f, 101.94f, 58.65f, 101.94f, 55.02f),
                    PathNode.VerticalTo(7.33f),
                    close
                )
                // Same outline as the solid plug, so the gradient only shades it; both layers use
                // alpha 0.6.
                builder.addPath(rightPlugShade, fill = rightPlugGradient, fillAlpha = 0.6f, stroke = null, strokeAlpha = 0.6f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                val leftPlugFill = SolidColor(Color(4280206475L))
                // Mirror of the right plug, shifted to x 33.33 to 50.26 with the same heights.
                val leftPlug = arrayListOf(
                    PathNode.MoveTo(50.26f, 7.33f),
                    PathNode.CurveTo(50.26f, 3.7f, 46.47f, 0.75f, 41.8f, 0.75f),
                    PathNode.CurveTo(37.12f, 0.75f, 33.33f, 3.7f, 33.33f, 7.33f),
                    PathNode.VerticalTo(55.02f),
                    PathNode.CurveTo(33.33f, 58.65f, 37.12f, 61.6f, 41.8f, 61.6f),
                    PathNode.CurveTo(46.47f, 61.6f, 50.26f, 58.65f, 50.26f, 55.02f),
                    PathNode.VerticalTo(7.33f),
                    close
                )
                builder.addPath(leftPlug, fill = leftPlugFill, fillAlpha = 0.6f, stroke = null, strokeAlpha = 0.6f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                val leftPlugStops = arrayOf(
                    Pair(stopStart, Color(Int.MAX_VALUE)),
                    Pair(stopMid, Color(1291845631)),
                    Pair(stopEnd, Color(4280206475L))
                )
                // Horizontal across the left plug, from x 33.33 to 50.26 at the same mid-height of
                // 31.17.
                val leftPlugGradient: Brush = SettingsParser.linearGradient(
                    leftPlugStops,
                    (33.33f.toRawBits().toLong() shl 32) or (31.17f.toRawBits().toLong() and 0xffffffffL),
                    (50.26f.toRawBits().toLong() shl 32) or (31.17f.toRawBits().toLong() and 0xffffffffL)
                )
                val leftPlugShade = arrayListOf(
                    PathNode.MoveTo(50.26f, 7.33f),
                    PathNode.CurveTo(50.26f, 3.7f, 46.47f, 0.75f, 41.8f, 0.75f),
                    PathNode.CurveTo(37.12f, 0.75f, 33.33f, 3.7f, 33.33f, 7.33f),
                    PathNode.VerticalTo(55.02f),
                    PathNode.CurveTo(33.33f, 58.65f, 37.12f, 61.6f, 41.8f, 61.6f),
                    PathNode.CurveTo(46.47f, 61.6f, 50.26f, 58.65f, 50.26f, 55.02f),
                    PathNode.VerticalTo(7.33f),
                    close
                )
                builder.addPath(leftPlugShade, fill = leftPlugGradient, fillAlpha = 0.6f, stroke = null, strokeAlpha = 0.6f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                // Two stops only; with no middle stop the cable shade ramps straight between its
                // two colours.
                val cableStops = arrayOf(
                    Pair(stopStart, Color(421446795)),
                    Pair(stopEnd, Color(4280206475L))
                )
                // Runs across the cable's width, from x 57.22 to 74.15, at y 104.31, midway
                // between the cable's top of 69.01 and bottom of 139.6.
                val cableGradient: Brush = SettingsParser.linearGradient(
                    cableStops,
                    (57.22f.toRawBits().toLong() shl 32) or (104.31f.toRawBits().toLong() and 0xffffffffL),
                    (74.15f.toRawBits().toLong() shl 32) or (104.31f.toRawBits().toLong() and 0xffffffffL)
                )
                val cable = arrayListOf(
                    PathNode.MoveTo(74.15f, 76.64f),
                    PathNode.CurveTo(74.15f, 72.43f, 70.36f, 69.01f, 65.69f, 69.01f),
                    PathNode.CurveTo(61.01f, 69.01f, 57.22f, 72.43f, 57.22f, 76.64f),
                    PathNode.VerticalTo(134.35f),
                    PathNode.CurveTo(57.22f, 138.56f, 61.01f, 139.6f, 65.69f, 139.6f),
                    PathNode.CurveTo(70.36f, 139.6f, 74.15f, 138.56f, 74.15f, 134.35f),
                    PathNode.VerticalTo(76.64f),
                    close
                )
                // The cable is drawn once, gradient only, at alpha 0.4.
                builder.addPath(cable, fill = cableGradient, fillAlpha = 0.4f, stroke = null, strokeAlpha = 0.4f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                val bodyFill = SolidColor(Color(4294111991L))
                // Rounded rectangle for the body: straight edges from x 17.58 to 114.43 and y
                // 48.66 to 79.18, joined by corner curves out to x 0.93 and 131.08 and y 31.98 and
                // 109.32.
                val body = n0_2(4)
                body.r(17.58f, 31.99f)
                body.n(114.43f)
                body.i(123.61f, 31.99f, 131.08f, 39.45f, 131.08f, 48.66f)
                body.z(79.18f)
                body.i(131.08f, 95.81f, 117.59f, 109.32f, 100.98f, 109.32f)
                body.n(31.03f)
                body.i(14.42f, 109.32f, 0.93f, 95.81f, 0.93f, 79.17f)
                body.z(48.65f)
                body.i(0.93f, 39.45f, 8.39f, 31.98f, 17.58f, 31.98f)
                body.z(31.99f)
                body.g()
                // The solid body is painted after the plugs and cable, so it covers any part of
                // them it overlaps.
                builder.addPath(body.a, fill = bodyFill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                // The body shade ends its ramp at 0.56 of the gradient length.
                val stopShadow = 0.56f
                val bodyShadeStops = arrayOf(
                    Pair(stopStart, Color(2134145270)),
                    Pair(stopShadow, Color(2568930443L))
                )
                // Both end points, (161.56, 144.96) and (-21.27, 25.02), lie outside the 132 by
                // 140 viewport, so the gradient runs diagonally across the body from bottom right
                // to top left.
                val bodyGradient: Brush = SettingsParser.linearGradient(
                    bodyShadeStops,
                    (161.56f.toRawBits().toLong() shl 32) or (144.96f.toRawBits().toLong() and 0xffffffffL),
                    ((-21.27f).toRawBits().toLong() shl 32) or (25.02f.toRawBits().toLong() and 0xffffffffL)
                )
                // Repeats the body outline so the gradient lies exactly over the solid body.
                val bodyShade = n0_2(4)
                bodyShade.r(17.58f, 31.99f)
                bodyShade.n(114.43f)
                bodyShade.i(123.61f, 31.99f, 131.08f, 39.45f, 131.08f, 48.66f)
                bodyShade.z(79.18f)
                bodyShade.i(131.08f, 95.81f, 117.59f, 109.32f, 100.98f, 109.32f)
                bodyShade.n(31.03f)
                bodyShade.i(14.42f, 109.32f, 0.93f, 95.81f, 0.93f, 79.17f)
                bodyShade.z(48.65f)
                bodyShade.i(0.93f, 39.45f, 8.39f, 31.97f, 17.58f, 31.97f)
                bodyShade.z(31.99f)
                bodyShade.g()
                builder.addPath(bodyShade.a, fill = bodyGradient, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                val faceFill = SolidColor(Color(4292015849L))
                // Inner panel inset into the body: it spans x 8.47 to 124.51 and y 39.76 to
                // 102.17, about 7.5 units in from the body's sides.
                val face = n0_2(4)
                face.r(22.21f, 39.76f)
                face.n(110.77f)
                face.i(118.35f, 39.76f, 124.51f, 45.68f, 124.51f, 52.99f)
                face.z(76.49f)
                face.i(124.51f, 90.66f, 112.56f, 102.17f, 97.85f, 102.17f)
                face.n(35.13f)
                face.i(20.41f, 102.17f, 8.47f, 90.66f, 8.47f, 76.49f)
                face.z(52.99f)
                face.i(8.47f, 45.68f, 14.62f, 39.76f, 22.21f, 39.76f)
                face.g()
                builder.addPath(face.a, fill = faceFill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                val stopFull = 1.0f
                val faceShadeStops = arrayOf(
                    Pair(stopStart, Color(3425990902L)),
                    Pair(stopFull, Color(4280206475L))
                )
                // Diagonal ramp from (22.03, 50.1) to (64.43, 103.79), covering the left part of
                // the panel.
                val faceGradient: Brush = SettingsParser.linearGradient(
                    faceShadeStops,
                    (22.03f.toRawBits().toLong() shl 32) or (50.1f.toRawBits().toLong() and 0xffffffffL),
                    (64.43f.toRawBits().toLong() shl 32) or (103.79f.toRawBits().toLong() and 0xffffffffL)
                )
                val faceShade = n0_2(4)
                faceShade.r(22.21f, 39.76f)
                faceShade.n(110.77f)
                faceShade.i(118.35f, 39.76f, 124.51f, 45.68f, 124.51f, 52.99f)
                faceShade.z(76.49f)
                faceShade.i(124.51f, 90.66f, 112.56f, 102.17f, 97.85f, 102.17f)
                faceShade.n(35.13f)
                faceShade.i(20.41f, 102.17f, 8.47f, 90.66f, 8.47f, 76.49f)
                faceShade.z(52.99f)
                faceShade.i(8.47f, 45.68f, 14.62f, 39.76f, 22.21f, 39.76f)
                faceShade.g()
                // The panel shade is painted at fill alpha 0.5, so the solid panel colour shows
                // through.
                builder.addPath(faceShade.a, fill = faceGradient, fillAlpha = 0.5f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                val faceOutline = SolidColor(Color(4289586128L))
                // A third copy of the panel outline, stroked at width 0.5 with no fill, drawn last
                // so it sits on top of both panel layers.
                val outline = n0_2(4)
                outline.r(22.21f, 39.76f)
                outline.n(110.77f)
                outline.i(118.35f, 39.76f, 124.51f, 45.68f, 124.51f, 52.99f)
                outline.z(76.49f)
                outline.i(124.51f, 90.66f, 112.56f, 102.17f, 97.85f, 102.17f)
                outline.n(35.13f)
                outline.i(20.41f, 102.17f, 8.47f, 90.66f, 8.47f, 76.49f)
                outline.z(52.99f)
                outline.i(8.47f, 45.68f, 14.62f, 39.76f, 22.21f, 39.76f)
                outline.g()
                builder.addPath(outline.a, fill = null, fillAlpha = 1.0f, stroke = faceOutline, strokeAlpha = 1.0f, strokeLineWidth = 0.5f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                builder.d()
                // Builds the vector and stores it so later compositions skip the whole path setup.
                plugsIcon = builder.c()
                ComposableThunk.icon = plugsIcon
            }
            // The tint comes from the theme colours provided to this composition, so it follows
            // the current theme.
            val tint = (composer.k(ThemeUtils.LocalColors) as AppColors).primary.color
            MaterialComponentsKt.Icon(
                plugsIcon, null, companion.size(140.dp), tint, composer, 432, 0
            )
            // Caption string shown under the icon, centred, 16dp below it, in the theme's body
            // style.
            val caption = ChargePointFilterMapper.getStringResource(2131951734, composer)
            val captionStyle: TextStyle = (composer.k(ThemeUtils.LocalTypography) as AppTypography).body()
            ComposeComponents.StyledText(
                caption,
                companion.padding(top = 16.dp),
                0L, 0, 0, 0, null, captionStyle,
                TextAlign.Center, composer, 48, 124
            )
            // Closes the icon column, then the outer box.
            composer.p(true)
            composer.p(true)
        } else {
            // When nothing changed, the whole group is skipped and the nodes from the last run
            // stay as they were.
            composer.N()
        }
        // A null scope means nothing here can be recomposed on its own, so no restart is
        // registered.
        val scope: y0? = composer.r()
        if (scope != null) {
            // The restart keeps the caller's original changed mask, not dirty, so comparisons are
            // made again when it runs.
            scope.d = ErrorViewRestart(e, changed, 0, modifier)
        }
    }

    /**
     * Shows a column holding a message whose text depends on isWarningDismissed, followed by an
     * exclamation icon that takes the column's remaining height.
     */
    @JvmStatic
    fun showWarning(
        isWarningDismissed: Boolean,
        modifier: r_2,
        composer: q_2,
        changed: Int
    ) {
        composer.W(911244397)
        // The boolean is compared by value; modifier sets 32 or 16 as in showError.
        val dirty = (if (composer.h(isWarningDismissed)) 4 else 2) or changed or (if (composer.g(modifier)) 32 else 16)
        // Same test as in showError: the body is skipped only when both inputs are unchanged and
        // nothing forces a run.
        if (composer.K(dirty and 1, (dirty and 0x13) != 18)) {
            val rowBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            @Suppress("UNCHECKED_CAST")
            val row = (rowBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val rowKeyHash = composer.P
            val rowLocals: CompositionLocalMap = composer.m()
            val rowModifier = composer.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.i0()
            }
            Updater<ComposeUiNode>(composer).set(row, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.O || composer.H() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
            val groupKey: Int
            val textRes: Int
            // The branch picks the group key and the string resource together, so each warning
            // text has a key of its own.
            if (isWarningDismissed) {
                groupKey = 880935920
                textRes = 2131951764
            } else {
                groupKey = 881020364
                textRes = 2131951733
            }
            val warningText = ComposeOutlines.replaceGroupString(composer, groupKey, textRes, composer, false)
            val padding = 16f
            val companion = Modifier
            MaterialComponentsKt.Text(
                warningText, companion.padding(padding.dp),
                null, null, null, null, composer, 48, 60
            )
            // The exclamation icon is built once and cached
            var exclamationIcon: ImageVector? = ExclamationIconCache.icon
            // Filled once per process; later calls read the cached vector.
            if (exclamationIcon == null) {
                val iconSize = 24f
                // A 960-unit viewport drawn at 24dp, so 40 path units make one dp.
                val builder = ImageVector.Builder("Cropped.Exclamation", iconSize.dp, iconSize.dp, 960.0f, 960.0f)
                val fill = SolidColor(Color(4293454573L))
                val emptyPathData = EmptyPath
                val path: n0_2 = ComposeOutlines.pathMovedTo(480.0f, 560.0f)
                // First subpath: a rounded bar 80 units wide, x 440 to 520, running from y 200
                // down to about 560.
                path.u(-17.0f, 0.0f, -28.5f, -11.5f)
                path.w(440.0f, 520.0f)
                path.A(-280.0f)
                path.u(0.0f, -17.0f, 11.5f, -28.5f)
                path.w(480.0f, 200.0f)
                path.u(17.0f, 0.0f, 28.5f, 11.5f)
                path.w(520.0f, 240.0f)
                path.A(280.0f)
                path.u(0.0f, 17.0f, -11.5f, 28.5f)
                ComposeOutlines.quadCloseMoveTo(path, 480.0f, 560.0f, 480.0f, 760.0f)
                // Second subpath: a rounded dot spanning x 440 to 520 and y 680 to 760, under the
                // bar.
                path.u(-17.0f, 0.0f, -28.5f, -11.5f)
                path.w(440.0f, 720.0f)
                path.u(0.0f, -17.0f, 11.5f, -28.5f)
                path.w(480.0f, 680.0f)
                path.u(17.0f, 0.0f, 28.5f, 11.5f)
                path.w(520.0f, 720.0f)
                path.u(0.0f, 17.0f, -11.5f, 28.5f)
                path.w(480.0f, 760.0f)
                path.g()
                builder.addPath(path.a, fill = fill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                exclamationIcon = builder.c()
                ExclamationIconCache.icon = exclamationIcon
            }
            // The same 16dp padding as the text, then full size, so the icon fills whatever space
            // its weight assigns.
            val iconModifier: r_2 = companion.padding(padding.dp)
                .fillMaxSize()
            if (!(0.3f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 0.3 with fill on makes the icon share the column's remaining height with any
            // other weighted child, and it is tinted with the theme's warning colour.
            MaterialComponentsKt.Icon(
                exclamationIcon, null, iconModifier.then(LayoutWeightElement(0.3f, true)),
                (composer.k(ThemeUtils.LocalColors) as AppColors).warning.color, composer, 48, 0
            )
            composer.p(true)
        } else {
            composer.N()
        }
        val scope: y0? = composer.r()
        if (scope != null) {
            scope.d = WarningViewRestart(isWarningDismissed, modifier, changed, 0)
        }
    }

    /**
     * Shows a retry panel with a refresh icon when the state is unknown, and otherwise an alert
     * whose text depends on whether the charge process can be started.
     */
    @JvmStatic
    fun showChargeState(
        state: ZallaRoResult,
        isLoading: Boolean,
        onCancel: () -> Unit,
        onSupportClick: () -> Unit,
        onRetry: () -> Unit,
        composer: q_2,
        changed: Int
    ) {
        composer.W(70209746)
        // Five slots: state 4 or 2, isLoading 32 or 16, onCancel 256 or 128, onSupportClick 2048
        // or 1024, onRetry 16384 or 8192; lambdas and state are compared by identity.
        val dirty = changed or (if (composer.i(state)) 4 else 2) or (if (composer.h(isLoading)) 32 else 16) or
                (if (composer.i(onCancel)) 256 else 128) or (if (composer.i(onSupportClick)) 2048 else 1024) or
                (if (composer.i(onRetry)) 16384 else 8192)
        // 0x2493 keeps the force bit plus each slot's unchanged bit; 9362 is 2 + 16 + 128 + 1024 +
        // 8192, so the body is skipped only when all five inputs are unchanged.
        if (composer.K(dirty and 1, (dirty and 0x2493) != 9362)) {
            // Each branch opens its own replace group, so a change of state type replaces the
            // content.
            if (state is ZallaRoUnknownState) {
                composer.U(-30275399)
                val unknownMessage = ChargePointFilterMapper.getStringResource(2131951732, composer)
                // The refresh icon is built once and cached
                var refreshIcon: ImageVector? = RefreshIconCache.icon
                // Built on first use only, then cached.
                if (refreshIcon == null) {
                    val iconSize = 24f
                    val builder = ImageVector.Builder("Cropped.Refresh", iconSize.dp, iconSize.dp, 960.0f, 960.0f)
                    val fill = SolidColor(Color(4293454573L))
                    val emptyPathData = EmptyPath
                    val path: n0_2 = ComposeOutlines.pathMovedTo(480.0f, 800.0f)
                    // The arc begins at (480, 800) and curves round to (160, 480), part of a
                    // circle of radius 320 about (480, 480); the lines that follow draw the arrow
                    // head near (760, 160) to (800, 200).
                    path.u(-134.0f, 0.0f, -227.0f, -93.0f)
                    path.x(-93.0f, -227.0f)
                    path.u(0.0f, -134.0f, 93.0f, -227.0f)
                    path.x(227.0f, -93.0f)
                    path.u(69.0f, 0.0f, 132.0f, 28.5f)
                    path.w(720.0f, 270.0f)
                    path.A(-70.0f)
                    path.u(0.0f, -17.0f, 11.5f, -28.5f)
                    path.w(760.0f, 160.0f)
                    path.u(17.0f, 0.0f, 28.5f, 11.5f)
                    path.w(800.0f, 200.0f)
                    path.A(200.0f)
                    path.u(0.0f, 17.0f, -11.5f, 28.5f)
                    path.w(760.0f, 440.0f)
                    path.p(560.0f, 440.0f)
                    path.u(-17.0f, 0.0f, -28.5f, -11.5f)
                    path.w(520.0f, 400.0f)
                    path.u(0.0f, -17.0f, 11.5f, -28.5f)
                    path.w(560.0f, 360.0f)
                    path.o(128.0f)
                    path.u(-32.0f, -56.0f, -87.5f, -88.0f)
                    path.w(480.0f, 240.0f)
                    path.u(-100.0f, 0.0f, -170.0f, 70.0f)
                    path.x(-70.0f, 170.0f)
                    path.u(0.0f, 100.0f, 70.0f, 170.0f)
                    path.x(170.0f, 70.0f)
                    path.u(68.0f, 0.0f, 124.5f, -34.5f)
                    path.w(692.0f, 593.0f)
                    path.u(8.0f, -14.0f, 22.5f, -19.5f)
                    path.x(29.5f, -0.5f)
                    path.u(16.0f, 5.0f, 23.0f, 21.0f)
                    path.x(-1.0f, 30.0f)
                    path.u(-41.0f, 80.0f, -117.0f, 128.0f)
                    path.x(-169.0f, 48.0f)
                    path.g()
                    builder.addPath(path.a, fill = fill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                    refreshIcon = builder.c()
                    RefreshIconCache.icon = refreshIcon
                }
                val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
                val padding = 16f
                // The constant true is passed along with the retry and support callbacks, the
                // padded modifier, the icon and the loading flag.
                StationUiKt.RetryContent(
                    unknownMessage, true, onRetry, onSupportClick,
                    fillMaxWidth.padding(start = padding.dp, top = padding.dp, end = padding.dp, bottom = 4.dp),
                    refreshIcon, isLoading, composer,
                    ((dirty shr 6) and 0x380) or 0x30 or (dirty and 0x1c00) or ((dirty shl 15) and 0x380000), 0
                )
                composer.p(false)
            } else {
                composer.U(-29798681)
                // The process can be absent; then the non-startable text is shown.
                val process: ZallaRo? = state.getProcess()
                // Both conditions must hold: a process must exist and its status must pass
                // isStartable.
                val message = if (process != null && ZallaRoUtils.isStartable(process.status)) {
                    ComposeOutlines.replaceGroupString(composer, -29731163, 2131951763, composer, false)
                } else {
                    ComposeOutlines.replaceGroupString(composer, -29650749, 2131951731, composer, false)
                }
                val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
                val padding = 16f
                StationUiKt.AlertMessage(
                    onCancel, onSupportClick,
                    fillMaxWidth.padding(start = padding.dp, top = padding.dp, end = padding.dp, bottom = 4.dp),
                    message, isLoading, composer,
                    ((dirty shr 6) and 0x7e) or ((dirty shl 9) and 0xe000)
                )
                composer.p(false)
            }
        } else {
            composer.N()
        }
        val scope: y0? = composer.r()
        if (scope != null) {
            scope.d = ChargeStateContent(state, isLoading, onCancel, onSupportClick, onRetry, changed)
        }
    }

    /**
     * Builds the charge sheet: a top bar titled with a close action and charging-state actions,
     * the charge-state panel as body, and bottom content bound to the same list scroll state.
     */
    @JvmStatic
    fun showZallaRoSheet(
        abortZallaRo: () -> Unit,
        onComplete: () -> Unit,
        onSupportClick: () -> Unit,
        onRetry: () -> Unit,
        chargingState: SyncState,
        zallaRoState: ZallaRoResult,
        isHeavyPayload: Boolean,
        modifier: r_2,
        composer: q_2,
        changed: Int
    ) {
        composer.W(-1592333147)
        var dirty: Int
        // The four lambdas and isHeavyPayload are compared only when the caller left their slot
        // bits at zero. chargingState and zallaRoState are compared on every call.
        if ((changed and 6) == 0) {
            // A slot left at 0 by the caller means its state is unknown, so it is compared here;
            // any other value is taken from the caller as given.
            dirty = (if (composer.i(abortZallaRo)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(onComplete)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(onSupportClick)) 256 else 128)
        }
        // chargingState is compared by equality and zallaRoState by identity, and both are
        // compared on every call.
        val dirtyWithState = (if ((changed and 0xc00) == 0) dirty or (if (composer.i(onRetry)) 2048 else 1024) else dirty) or
                (if (composer.g(chargingState)) 16384 else 8192) or
                (if (composer.i(zallaRoState)) 131072 else 65536)
        // The modifier is always treated as defaulted
        val dirtyAll = (if ((0x180000 and changed) == 0) {
            dirtyWithState or (if (composer.h(isHeavyPayload)) 1048576 else 524288)
        } else {
            dirtyWithState
        }) or 0xc00000
        val usedModifier: r_2
        // 4793490 is the sum of the unchanged bits of the eight slots that 0x492493 keeps; the
        // body is skipped only when every one of them is set and nothing forces a run.
        if (composer.K(dirtyAll and 1, (0x492493 and dirtyAll) != 4793490)) {
            val background = (composer.k(ThemeUtils.LocalColors) as AppColors).sheetBackground
            // The list state is remembered once and then shared by the scroll check and the bottom
            // content, so both read the same scroll position.
            val scrollStateBlock: @Composable () -> LazyListState = { rememberLazyListState() }
            @Suppress("UNCHECKED_CAST")
            val scrollState = (scrollStateBlock as (Composer, Int) -> LazyListState)(composer, 0)
            val closeType = CloseButtonType.Close
            val closeDescription = ChargePointFilterMapper.getStringResource(2131951786, composer)
            val title = ChargePointFilterMapper.getStringResource(2131951765, composer)
            // The close action of the bar is abortZallaRo; the charging state is handed to the
            // bar's content lambda.
            val options = TopBarOptions(
                title, background, closeDescription, closeType, abortZallaRo,
                content = composableLambda(208637502, ChargingStateContent(chargingState, 0), composer)
            )
            // A property reference to canScrollForward on the remembered list state, passed on
            // rather than read now, so the current value can be read each time it is needed.
            val canScrollForward = CanScrollForwardReference(
                0, 0, v_2::class.java, scrollState, "canScrollForward", "getCanScrollForward()Z"
            )
            val content = composableLambda(
                537878785,
                ChargeStateContent(zallaRoState, isHeavyPayload, abortZallaRo, onSupportClick, onRetry),
                composer
            )
            val bottomContent = composableLambda(
                -1310665704, SheetBottomContent(scrollState, zallaRoState, onComplete, 0), composer
            )
            val companion = Modifier
            StationUiKt.ClickableSurface(
                content, canScrollForward, companion, background, options, null, bottomContent, composer, 1573254, 32
            )
            // When the body runs the plain Modifier is used in place of the caller's one, and the
            // restart receives that same value.
            usedModifier = companion
        } else {
            composer.N()
            usedModifier = modifier
        }
        val scope: y0? = composer.r()
        if (scope != null) {
            scope.d = ChargeSheetRestart(
                abortZallaRo, onComplete, onSupportClick, onRetry, chargingState, zallaRoState,
                isHeavyPayload, usedModifier, changed, 0
            )
        }
    }

    /**
     * Shows a dialog with a stop-error message, an exit action and a retry-stop action.
     */
    @JvmStatic
    fun showStopChargeError(
        stopError: Throwable?,
        onRetryStopZallaRo: () -> Unit,
        onExit: () -> Unit,
        composer: q_2,
        changed: Int
    ) {
        composer.W(403138820)
        // Three slots, all compared by identity: stopError 4 or 2, the retry callback 32 or 16,
        // onExit 256 or 128.
        val dirty = changed or (if (composer.i(stopError)) 4 else 2) or
                (if (composer.i(onRetryStopZallaRo)) 32 else 16) or (if (composer.i(onExit)) 256 else 128)
        if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
            val messageProvider = ChargeErrorTexts.stopErrorMessages.resolve(stopError) as Function2<Any?, Any?, Any?>?
            val title = ChargePointFilterMapper.getStringResource(2131951756, composer)
            val errorMessage: String?
            if (messageProvider == null) {
                composer.U(1180520277)
                composer.p(false)
                errorMessage = null
            } else {
                composer.U(869365292)
                errorMessage = messageProvider.invoke(composer, 0) as String
                composer.p(false)
            }
            StationUiKt.DialogWithActions(
                title,
                ChargePointFilterMapper.getFormattedString(2131951758, arrayOf<Any?>(errorMessage ?: ""), composer),
                onExit, null, null,
                ChargePointFilterMapper.getStringResource(2131951759, composer),
                ChargePointFilterMapper.getStringResource(2131951757, composer),
                onRetryStopZallaRo, false, false, composer,
                (dirty and 0x380) or ((dirty shl 18) and 0x1c00000), 792
            )
        } else {
            composer.N()
        }
        val scope: y0? = composer.r()
        if (scope != null) {
            scope.d = StopErrorRestart(stopError, onRetryStopZallaRo, onExit, changed, 0)
        }
    }

    /**
     * Reads four string resources and returns the ToggleState built by PagerSurface with
     * handleStopZallaRo as the confirm action; it opens no restart group and has no skip logic.
     */
    @JvmStatic
    fun buildStopChargeDialog(handleStopZallaRo: () -> Unit, composer: q_2): ToggleState {
        val title = ChargePointFilterMapper.getStringResource(2131951753, composer)
        val description = ChargePointFilterMapper.getStringResource(2131951752, composer)
        val confirmText = ChargePointFilterMapper.getStringResource(2131951750, composer)
        return StationUiKt.PagerSurface(
            title, description, null, ChargePointFilterMapper.getStringResource(2131951751, composer),
            confirmText, handleStopZallaRo, composer, 0, 140
        )
    }
}

// The compiled composer, path and vector-builder calls of this file under their short names.

private fun q_2.W(key: Int): q_2 = startRestartGroup(key)
/**
 * Returns the scope to give a restart lambda, or null when none is needed.
 */
private fun q_2.r(): y0? = endRestartGroup()
/**
 * Order is swapped: the changed test comes first, the force flags second, and the result says
 * whether the body must run.
 */
private fun q_2.K(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
private fun q_2.N() = skipToGroupEnd()
private fun q_2.U(key: Int) = startReplaceGroup(key)

/** Ends a replace group (false) or a node (true). */
private fun q_2.p(node: Boolean) = if (node) endNode() else endReplaceGroup()
/**
 * Starts a node that may be reused; it must be followed by createNode when inserting or useNode
 * when not.
 */
private fun q_2.Y() = startReusableNode()
private fun q_2.i0() = useNode()
private fun <T> q_2.l(factory: () -> T) = createNode(factory)
/**
 * True while new content is being inserted, which decides between creating and reusing a node.
 */
private val q_2.O: Boolean get() = inserting
private val q_2.P: Int get() = compoundKeyHash
private fun q_2.H(): Any? = rememberedValue()
private fun q_2.m(): CompositionLocalMap = currentCompositionLocalMap
private fun <T> q_2.k(local: CompositionLocal<T>): T = consume(local)
/**
 * Equality-based comparison, used for modifiers and chargingState.
 */
private fun q_2.g(value: Any?): Boolean = changed(value)
private fun q_2.h(value: Boolean): Boolean = changed(value)
/**
 * Identity-based comparison, used for lambdas, errors and result objects.
 */
private fun q_2.i(value: Any?): Boolean = changedInstance(value)

/** The restart of a recompose scope. */
@Suppress("UNCHECKED_CAST")
private var y0.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException()
    set(value) = updateScope(value as (q_2, Int) -> Unit)

/** A composable lambda remembered at [key] in [composer]. */
private fun composableLambda(key: Int, block: Any, composer: q_2): ComposableLambda =
    composableLambda(composer, key, true, block)

/** PathBuilder() (the compiled call passes the default mask). */
private fun n0_2(@Suppress("UNUSED_PARAMETER") defaults: Int): PathBuilder = PathBuilder()
/**
 * One-to-one path commands; o, A, u and x take offsets from the current point, and w and x reflect
 * the previous control point.
 */
private fun PathBuilder.r(x: Float, y: Float) = moveTo(x, y)
private fun PathBuilder.n(x: Float) = horizontalLineTo(x)
private fun PathBuilder.o(dx: Float) = horizontalLineToRelative(dx)
private fun PathBuilder.z(y: Float) = verticalLineTo(y)
private fun PathBuilder.A(dy: Float) = verticalLineToRelative(dy)
private fun PathBuilder.p(x: Float, y: Float) = lineTo(x, y)
private fun PathBuilder.i(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
private fun PathBuilder.u(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = quadToRelative(dx1, dy1, dx2, dy2)
private fun PathBuilder.w(x1: Float, y1: Float) = reflectiveQuadTo(x1, y1)
private fun PathBuilder.x(dx1: Float, dy1: Float) = reflectiveQuadToRelative(dx1, dy1)
private fun PathBuilder.g() = close()
private val PathBuilder.a: List<PathNode> get() = nodes

/**
 * Adds a nested group with the given transform and clip; every later path goes into it until
 * clearGroup.
 */
private fun ImageVector.Builder.a(
    name: String, rotate: Float, pivotX: Float, pivotY: Float, scaleX: Float, scaleY: Float,
    translationX: Float, translationY: Float, clipPathData: List<PathNode>,
) = addGroup(name, rotate, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData)
private fun ImageVector.Builder.c(): ImageVector = build()
/**
 * Closes the group opened by addGroup, so it must follow the last path of that group.
 */
private fun ImageVector.Builder.d() = clearGroup()

/** The charge process of a result, when known. */
private fun ZallaRoResult.getProcess(): ZallaRo? = zallaRo
