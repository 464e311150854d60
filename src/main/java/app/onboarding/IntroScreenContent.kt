/*
 * Provides two bodies chosen by index. Index 0 is a layout-modifier body: it measures one child
 * and places it using half of the ScrollState value. Any other index is a composable content body
 * that takes padding, a Composer and dirty flags, and builds the intro screen's node tree
 * directly. That tree has an outer node laid out by ThreePaneMeasurePolicy. Its children are a
 * background image, a gradient box holding a bordered card row, and a footer. The image's layout
 * reuses an index-0 instance on the same ScrollState. Every node is opened with startReusableNode
 * and closed with endNode, so these calls must stay paired in nesting order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.onboarding

import androidx.compose.runtime.Composer as q_2
import app.onboarding.IntroBorder as l6_2
import app.onboarding.IntroImage as q6_2
import app.onboarding.IntroScroll as r6_2
import app.onboarding.IntroFooter as P3_2
import app.screens.ComposeViewAction
import app.theme.AppColors
import app.theme.AppShapes
import app.theme.ThemeUtils
import app.onboarding.IntroPainter as u0_2
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.Measurable as J_2
import androidx.compose.ui.layout.MeasurePolicy as K_2
import androidx.compose.ui.layout.MeasureScope as M_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import app.theme.background
import app.theme.accent
import androidx.compose.ui.unit.Constraints
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Box

/**
 * The index is fixed at construction. The arguments are untyped and cast to whatever the chosen
 * body expects, so passing arguments of the wrong types throws ClassCastException.
 */
class IntroScreenContent(private val sizeHolder: ScrollState, private val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (index) {
            0 -> {
                // Layout modifier: measures the image and places it using half of the holder's value
                val measure = arg1 as M_2
                val measurable = arg2 as J_2
                val constraints = arg3 as Constraints
                val placeable = measurable.measure(constraints)
                // This is integer division: a scroll value of 301 gives 150, and 0 gives 0.
                val centerX = sizeHolder.value / 2
                val width = placeable.width
                val height = placeable.height
                // The reported size is the placeable's own width and height, so this modifier
                // never changes the image's footprint. Only the placement given to
                // ComposeViewAction depends on centerX.
                return measure.layout(width, height, emptyMap()) { ComposeViewAction(centerX, 2, placeable)(this) }
            }
            else -> {
                val contentPadding = arg1 as PaddingValues
                val compose = arg2 as q_2
                var dirty = arg3 as Int
                // The two low bits above bit 0 track contentPadding. If the caller left them
                // clear, the padding is compared to its last value: a change sets 4 and no change
                // sets 2.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (compose.changed(contentPadding)) 4 else 2)
                }
                // The body is skipped only when the masked value equals 18, that is, padding
                // reported unchanged (2) plus bit 16 and with bit 0 clear. A changed padding sets
                // 4, which always forces the body to run.
                if (compose.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    val modifier = Modifier
                    val paddedModifier = modifier.padding(contentPadding)
                        .fillMaxHeight()
                    val scrollModifier = r6_2.d(paddedModifier, sizeHolder)
                    // The policy is stored in the slot table on first composition and read back
                    // afterwards. The same object is returned on later passes, so the node's
                    // measure policy does not change between recompositions.
                    var state = compose.rememberedValue()
                    if (state == Composer.Empty) {
                        state = ThreePaneMeasurePolicy
                        compose.updateRememberedValue(state)
                    }
                    val measurePolicy = state as K_2
                    val keyHash = compose.compoundKeyHash
                    val localMap = compose.currentCompositionLocalMap
                    val materialized = compose.materialize(scrollModifier)
                    val factory = ComposeUiNode.Constructor
                    compose.startReusableNode()
                    // On first composition a new layout node is created. On later compositions the
                    // existing node at this slot is reused, and the Updater calls below only
                    // refresh its properties.
                    if (compose.inserting) {
                        compose.createNode(factory)
                    } else {
                        compose.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(compose).set(measurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(compose).set(localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only on insert or when it differs from
                    // the remembered hash. This avoids a node update on every recomposition.
                    if (compose.inserting || compose.rememberedValue() != keyHash) {
                        compose.updateRememberedValue(keyHash)
                        compose.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(compose).set(materialized, setModifier)

                    // Background image
                    val backgroundPainter = u0_2.b(2131230937, compose)
                    val fill: Modifier = Modifier.fillMaxWidth()
                    // The layout modifier wraps a new index-0 IntroScreenContent on the same
                    // ScrollState. The image's placement is therefore recomputed from the scroll
                    // value on each layout pass, while its size comes from the fill-width
                    // measurement.
                    q6_2.a(
                        backgroundPainter,
                        fill.layout(IntroScreenContent(sizeHolder, 0) as MeasureScope.(Measurable, Constraints) -> MeasureResult),
                        null,
                        ContentScale.Crop,
                        0f,
                        compose,
                        24624,
                        104
                    )

                    // Gradient box that fades into the theme background
                    val gradientColors = arrayOfNulls<Color>(3)
                    // There are three vertical stops: transparent at the top, the theme background
                    // at 0.84 alpha in the middle, and the full theme background at the bottom.
                    // All three slots are filled, so filterNotNull drops none.
                    val startColor = Color.Transparent
                    gradientColors[0] = startColor
                    val localColors = ThemeUtils.LocalColors
                    val fadedBackground = (compose.consume(localColors) as AppColors).background.copy(alpha = 0.84f)
                    gradientColors[1] = fadedBackground
                    val fullBackground = (compose.consume(localColors) as AppColors).background
                    gradientColors[2] = fullBackground
                    // The background comes before the padding. The gradient therefore also covers
                    // the 120dp top and 36dp bottom padding, and only the card sits inside it.
                    val gradientModifier = modifier.background(Brush.verticalGradient(gradientColors.filterNotNull())).then(fill).padding(top = 120.dp, bottom = 36.dp)
                    // Children are aligned to the top start, and the box's minimum constraints are
                    // not passed on to them.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = compose.compoundKeyHash
                    val boxLocalMap = compose.currentCompositionLocalMap
                    // The second node repeats the outer node's create-or-reuse and Updater
                    // sequence, but with the box policy and the gradient modifier.
                    val boxModifier = compose.materialize(gradientModifier)
                    compose.startReusableNode()
                    if (compose.inserting) {
                        compose.createNode(factory)
                    } else {
                        compose.useNode()
                    }
                    Updater<ComposeUiNode>(compose).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(compose).set(boxLocalMap, setLocalMap)
                    if (compose.inserting || compose.rememberedValue() != boxKeyHash) {
                        compose.updateRememberedValue(boxKeyHash)
                        compose.apply(boxKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(compose).set(boxModifier, setModifier)

                    // Card with square start corners and rounded end corners
                    val baseShape = (compose.consume(ThemeUtils.LocalShapes) as AppShapes).rounded
                    val squareCorner = 0f
                    val topStartCorner = CornerSize(squareCorner.dp)
                    val bottomStartCorner = CornerSize(squareCorner.dp)
                    val roundCorner = 40f
                    val topEndCorner = CornerSize(roundCorner.dp)
                    val bottomEndCorner = CornerSize(roundCorner.dp)
                    // Throws ClassCastException if the theme's rounded shape is not a RoundedCornerShape, even
                    // though none of its corners are reused.
                    baseShape as RoundedCornerShape
                    // The argument order is top start, top end, bottom end, bottom start. This
                    // gives 0dp corners on the start side and 40dp corners on the end side.
                    val cardShape = RoundedCornerShape(topStartCorner, topEndCorner, bottomEndCorner, bottomStartCorner)
                    // The surface background is clipped to cardShape. The same shape, a width of
                    // 1f and the outline colour are then passed to l6_2.a.
                    val cardModifier = l6_2.a(
                        modifier.background((compose.consume(localColors) as AppColors).surface, cardShape),
                        1f,
                        (compose.consume(localColors) as AppColors).outline,
                        cardShape
                    )
                    val cardPadding = 16f
                    // The padding is applied after the background and border, so it insets the
                    // row's content 16dp inside the card edge and does not enlarge the card.
                    val paddedCard = cardModifier.padding(horizontal = cardPadding.dp, vertical = cardPadding.dp)
                    // The row places items from the start and centres them vertically within the
                    // padded card.
                    val rowPolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically) }
                    @Suppress("UNCHECKED_CAST")
                    val rowPolicy = (rowPolicyBlock as (Composer, Int) -> MeasurePolicy)(compose, 48)
                    val rowKeyHash = compose.compoundKeyHash
                    val rowLocalMap = compose.currentCompositionLocalMap
                    val rowModifier = compose.materialize(paddedCard)
                    compose.startReusableNode()
                    if (compose.inserting) {
                        compose.createNode(factory)
                    } else {
                        compose.useNode()
                    }
                    Updater<ComposeUiNode>(compose).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(compose).set(rowLocalMap, setLocalMap)
                    if (compose.inserting || compose.rememberedValue() != rowKeyHash) {
                        compose.updateRememberedValue(rowKeyHash)
                        compose.apply(rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(compose).set(rowModifier, setModifier)

                    // Row content: image, spacer, dot, spacer, image
                    q6_2.a(u0_2.b(2131230924, compose), null, null, null, 0f, compose, 48, 124)
                    val gap = 12f
                    // Both spacers are 12dp wide and surround the 4dp dot. In total they add 28dp
                    // between the two images.
                    val spacer: @Composable () -> Unit = { Spacer(modifier.width(gap.dp)) }
                    @Suppress("UNCHECKED_CAST")
                    (spacer as (Composer, Int) -> Unit)(compose, 0)
                    // A dot of size 4 filled with accent and shaped by CircleShape.
                    val dot: @Composable () -> Unit = {
                        Box(
                        modifier.background((compose.consume(localColors) as AppColors).accent.color, CircleShape).size(4.dp),
                    )
                    }
                    @Suppress("UNCHECKED_CAST")
                    (dot as (Composer, Int) -> Unit)(compose, 0)
                    val spacer2: @Composable () -> Unit = { Spacer(modifier.width(gap.dp)) }
                    @Suppress("UNCHECKED_CAST")
                    (spacer2 as (Composer, Int) -> Unit)(compose, 0)
                    q6_2.a(u0_2.b(2131230925, compose), null, null, null, 0f, compose, 48, 124)
                    // The first endNode closes the card row and the second closes the gradient
                    // box. The footer after them therefore becomes a direct child of the outer
                    // node.
                    compose.endNode()
                    compose.endNode()
                    // The bottom padding comes before the background, so the 24dp strip under the
                    // footer is not filled with the theme background. The footer is emitted third,
                    // and ThreePaneMeasurePolicy reads children by position.
                    P3_2.b(
                        modifier.padding(bottom = 24.dp).background((compose.consume(localColors) as AppColors).background, RectangleShape),
                        compose,
                        0
                    )
                    // Closes the outer node opened first. Any child emitted after this line would
                    // attach to the parent instead.
                    compose.endNode()
                } else {
                    // When skipped, the previously composed node tree is kept as it is.
                    compose.skipToGroupEnd()
                }
                // Function3 requires a return value; the composable body only emits nodes, so it
                // returns Unit.
                return Unit
            }
        }
    }
}
