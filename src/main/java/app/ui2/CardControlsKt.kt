/*
 * Renders a charging card's control panel with Jetpack Compose by driving the Composer directly.
 * showCardControls opens a column node, picks a callout or a spacer by the card status ordinal,
 * then opens a row holding a details button and, for some statuses, a lock or unlock button. Every
 * button goes through showActionButton, which resolves the default color and enabled flags, then
 * either shows a progress indicator or provides recolored AppColors to the button content. Click
 * callbacks live in the composer's remembered slots and are rebuilt only when their callback or
 * the card changes, and the two vector icons are built once into shared caches. newCardSession
 * separately builds a Coil ImageSource, nulling the key or the handle by mask bits.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("CardControlsKt")
package app.ui2

import app.ui2.InfoIcon
import app.chargepoint.ChargePointFilterMapper
import app.charging4.CardStatus
import app.charging4.ChargingCard
import app.screens.PaymentFormContent
import app.screens.PaymentFormContentWrapper
import app.screens.StringDispatchAction
import app.screens.ValueForwardAction
import app.theme.AppColorRoles
import app.theme.AppColors
import app.theme.ThemeUtils
import app.ui.MessageLambda
import app.ui2.ProgressIndicators
import app.ui2.CardActionButtonContent
import app.ui.components.MaterialComponentsKt.ActionCallout
import app.ui.components.updateScope
import app.ui.components.MaterialComponentsKt.ActionCallout as ActionMessage
import app.ui2.CustomTabLaunchers as NavigationProvider
import app.ui2.TimerOffIconCache
import app.ui2.WarningIcons as WarningIconHolder
import coil3.decode.ImageSource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.ui2.CardIconPaths as NodeUpdater
import androidx.compose.foundation.layout.Arrangement
import app.ui2.CardIconPaths as PathHelpers
import androidx.compose.runtime.Composer
import app.ui2.CardIconPaths as PathSegments
import okio.Path as StoragePath
import okio.FileSystem as StorageSystem
import java.lang.AutoCloseable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

/**
 * Shows an action button with a fixed label, the info icon and the given callback;
 * showCardControls feeds it the card details action. dirty puts onRetry's state at 4 (changed) or
 * 2 (same) and merges the caller's flags. Defaults 112 sets both 0x20 and 0x40, so
 * showActionButton takes the theme primary color and forces isEnabled to false. dirty and 0xe
 * passes only the onRetry slot on, where it lands in the onClick slot.
 */
fun showRetryButton(onRetry: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(2116929767)
    val dirty = (if (composer.changedInstance(onRetry)) 4 else 2) or changed
    // (dirty and 3) != 2 is false only when onRetry reported 2 (same) and bit 0 is clear; only
    // then may shouldExecute skip to the group end.
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        showActionButton(onRetry,
            ChargePointFilterMapper.getStringResource(2131952654, composer),
            InfoIcon.getInfo(),
            2131952653, null, null, false, composer, dirty and 0xe, 112)
    } else {
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when there is no scope to register; otherwise the scope is
    // given a MessageLambda that holds the caller's original changed flags and onRetry.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(MessageLambda(changed, onRetry))
    }
}

/**
 * Draws the card's callout and button row. Callers pass their change flags in changed, and each
 * callback receives chargingCard when its button is pressed.
 */
fun showCardControls(
    onLockCard: (ChargingCard) -> Unit,
    onUnlockCard: (ChargingCard) -> Unit,
    onCardDetails: (ChargingCard) -> Unit,
    chargingCard: ChargingCard,
    enabled: Boolean,
    expiredCardUrl: String,
    modifier: Modifier,
    composer: Composer,
    changed: Int) {
    // The status is read once, before the group opens, and its ordinal drives both the callout
    // switch and the button switch below.
    val cardStatus: CardStatus = chargingCard.status
    composer.startRestartGroup(-1853182953)
    // Each parameter gets a 3-bit slot where the higher value means changed: onLockCard 4/2,
    // onUnlockCard 32/16, onCardDetails 256/128, chargingCard 2048/1024, enabled 16384/8192 and
    // expiredCardUrl 131072/65536. modifier's slot is not compared here and comes only from
    // changed. Later checks test these slots, for example (dirty and 0x70000) == 131072 for the
    // URL.
    val dirty = changed or (if (composer.changedInstance(onLockCard)) 4 else 2) or (if (composer.changedInstance(onUnlockCard)) 32 else 16) or
            (if (composer.changedInstance(onCardDetails)) 256 else 128) or (if (composer.changedInstance(chargingCard)) 2048 else 1024) or
            (if (composer.changed(enabled)) 16384 else 8192) or (if (composer.changed(expiredCardUrl)) 131072 else 65536)
    // 0x92493 (599187) selects the "same" bit of each of the seven slots plus bit 0. The body may
    // be skipped only when the masked value equals 599186, that is, when every slot reports same
    // and bit 0 is clear; any changed parameter makes the test true.
    if (composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        // The navigator is read on every run, even when the branch that uses it is not taken, and
        // its identity later decides whether the remembered URL action is rebuilt.
        val navigator = NavigationProvider.current(composer)
        val modifier2: Modifier = modifier
            .fillMaxWidth()
        // The outer node is a column with top arrangement and start alignment, stretched to the
        // full width through the caller's modifier.
        val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
        @Suppress("UNCHECKED_CAST")
        val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 48)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val modifier4: Modifier = composer.materialize(modifier2)
        val nodeFactory = ComposeUiNode.Constructor
        // Node setup runs in a fixed order: open a reusable node, create it on first insertion or
        // reuse the existing one, then set the measure policy, composition locals, key hash and
        // modifier. The row below repeats this sequence with the same setter references.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when the remembered hash differs, so an
        // unchanged hash causes no node update.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(modifier4, setModifier)
        // Ordinal 1 shows a timer-off callout that links to expiredCardUrl, 2 a warning callout, 3
        // a lock callout, and any other ordinal only a 24dp spacer. Each branch has its own
        // replace-group key, so a status change replaces this part of the tree instead of reusing
        // it.
        val ordinal = cardStatus.ordinal
        val emptyModifier = Modifier
        // Composer.Empty marks a remembered slot that was never written, which forces the first
        // build of each cached action below.
        val empty = Composer.Empty
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    composer.startReplaceGroup(1287276888)
                    val spacer: @Composable () -> Unit = { Spacer(emptyModifier.height(24.dp)) }
                    @Suppress("UNCHECKED_CAST")
                    (spacer as (Composer, Int) -> Unit)(composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1286510878)
                    val stringResource = ChargePointFilterMapper.getStringResource(2131952667, composer)
                    val stringResource2 = ChargePointFilterMapper.getStringResource(2131952666, composer)
                    val info = LockIcons.getLockIcon()
                    // No click callback and no third text are given here, unlike the ordinal 1
                    // branch, which passes an action and an extra string; the second resource is
                    // the first argument and the first resource the fifth.
                    ActionCallout(stringResource2, emptyModifier.padding(top = 24.dp), null, null, stringResource, info, composer, 48, 12)
                    composer.endReplaceGroup()
                }
            } else {
                composer.startReplaceGroup(1286906841)
                val stringResource3 = ChargePointFilterMapper.getStringResource(2131952652, composer)
                val stringResource4 = ChargePointFilterMapper.getStringResource(2131952651, composer)
                // Same callout layout as the ordinal 3 branch, with the warning icon and its own
                // pair of strings; ActionMessage is ActionCallout under an import alias.
                val warning = WarningIconHolder.getWarningIcon()
                ActionMessage(stringResource4, emptyModifier.padding(top = 24.dp), null, null, stringResource3, warning, composer, 48, 12)
                composer.endReplaceGroup()
            }
        } else {
            composer.startReplaceGroup(1285900798)
            val stringResource5 = ChargePointFilterMapper.getStringResource(2131952663, composer)
            val stringResource6 = ChargePointFilterMapper.getStringResource(2131952662, composer)
            val stringResource7 = ChargePointFilterMapper.getStringResource(2131952661, composer)
            var timerOffIcon = TimerOffIconCache.cachedIcon
            // The icon is built on first use and cached afterwards.
            if (timerOffIcon == null) {
                // The path is drawn in a 960 by 960 viewport scaled to a 24dp icon, filled with
                // one solid color and with no stroke.
                val imageVectorBuilder = ImageVector.Builder("Filled.TimerOff", 24.dp, 24.dp, 960.0f, 960.0f)
                val solidColor = SolidColor(Color.fromLong(4293454573L))
                // PathHelpers, NodeUpdater and PathSegments are import aliases of the same
                // CardIconPaths object, whose helpers start the path builder and append several
                // segments per call.
                val pathBuilder = PathHelpers.startPathAt(480.0f, 160.0f)
                pathBuilder.quadToRelative(60.0f, 0.0f, 117.5f, 20.0f)
                pathBuilder.reflectiveQuadTo(706.0f, 238.0f)
                pathBuilder.lineToRelative(28.0f, -28.0f)
                pathBuilder.quadToRelative(11.0f, -11.0f, 28.0f, -11.0f)
                pathBuilder.reflectiveQuadToRelative(28.0f, 11.0f)
                pathBuilder.quadToRelative(11.0f, 11.0f, 11.0f, 28.0f)
                pathBuilder.reflectiveQuadToRelative(-11.0f, 28.0f)
                pathBuilder.lineToRelative(-28.0f, 28.0f)
                pathBuilder.quadToRelative(38.0f, 51.0f, 58.0f, 108.5f)
                pathBuilder.reflectiveQuadTo(840.0f, 520.0f)
                pathBuilder.quadToRelative(0.0f, 26.0f, -4.0f, 51.5f)
                pathBuilder.reflectiveQuadTo(824.0f, 623.0f)
                pathBuilder.quadToRelative(-7.0f, 22.0f, -22.5f, 29.0f)
                pathBuilder.reflectiveQuadToRelative(-29.5f, 2.0f)
                pathBuilder.quadToRelative(-14.0f, -5.0f, -23.5f, -18.0f)
                pathBuilder.reflectiveQuadToRelative(-3.5f, -30.0f)
                pathBuilder.quadToRelative(8.0f, -22.0f, 11.5f, -43.5f)
                pathBuilder.reflectiveQuadTo(760.0f, 520.0f)
                pathBuilder.quadToRelative(0.0f, -116.0f, -82.0f, -198.0f)
                pathBuilder.reflectiveQuadToRelative(-198.0f, -82.0f)
                pathBuilder.quadToRelative(-20.0f, 0.0f, -43.0f, 3.5f)
                pathBuilder.reflectiveQuadTo(391.0f, 255.0f)
                pathBuilder.quadToRelative(-17.0f, 5.0f, -29.0f, -4.0f)
                pathBuilder.reflectiveQuadToRelative(-17.0f, -23.0f)
                pathBuilder.quadToRelative(-5.0f, -14.0f, 1.5f, -29.5f)
                pathBuilder.reflectiveQuadTo(373.0f, 176.0f)
                pathBuilder.quadToRelative(26.0f, -8.0f, 53.0f, -12.0f)
                PathHelpers.appendSmoothQuadAndMove(pathBuilder, 54.0f, -4.0f, 520.0f, 408.0f)
                pathBuilder.verticalLineToRelative(-48.0f)
                pathBuilder.quadToRelative(0.0f, -17.0f, -11.5f, -28.5f)
                pathBuilder.reflectiveQuadTo(480.0f, 320.0f)
                pathBuilder.quadToRelative(-10.0f, 0.0f, -18.5f, 4.0f)
                pathBuilder.reflectiveQuadTo(448.0f, 336.0f)
                pathBuilder.lineToRelative(72.0f, 72.0f)
                pathBuilder.close()
                pathBuilder.moveTo(480.0f, 880.0f)
                pathBuilder.quadToRelative(-74.0f, 0.0f, -139.5f, -28.5f)
                pathBuilder.reflectiveQuadTo(226.0f, 774.0f)
                pathBuilder.quadToRelative(-49.0f, -49.0f, -77.5f, -114.5f)
                pathBuilder.reflectiveQuadTo(120.0f, 520.0f)
                pathBuilder.quadToRelative(0.0f, -60.0f, 18.5f, -115.5f)
                pathBuilder.reflectiveQuadTo(192.0f, 304.0f)
                pathBuilder.lineTo(84.0f, 196.0f)
                pathBuilder.quadToRelative(-11.0f, -11.0f, -11.0f, -28.0f)
                pathBuilder.reflectiveQuadToRelative(11.0f, -28.0f)
                pathBuilder.quadToRelative(11.0f, -11.0f, 28.0f, -11.0f)
                pathBuilder.reflectiveQuadToRelative(28.0f, 11.0f)
                pathBuilder.lineToRelative(680.0f, 680.0f)
                pathBuilder.quadToRelative(11.0f, 11.0f, 11.0f, 28.0f)
                pathBuilder.reflectiveQuadToRelative(-11.0f, 28.0f)
                pathBuilder.quadToRelative(-11.0f, 11.0f, -28.0f, 11.0f)
                pathBuilder.reflectiveQuadToRelative(-28.0f, -11.0f)
                pathBuilder.lineToRelative(-68.0f, -68.0f)
                pathBuilder.quadToRelative(-48.0f, 35.0f, -103.5f, 53.5f)
                PathHelpers.appendSmoothQuadCloseAndMove(pathBuilder, 480.0f, 880.0f, 480.0f, 800.0f)
                pathBuilder.quadToRelative(42.0f, 0.0f, 82.0f, -13.0f)
                pathBuilder.reflectiveQuadToRelative(75.0f, -37.0f)
                pathBuilder.lineTo(248.0f, 361.0f)
                pathBuilder.quadToRelative(-24.0f, 35.0f, -36.0f, 75.0f)
                pathBuilder.reflectiveQuadToRelative(-12.0f, 84.0f)
                pathBuilder.quadToRelative(0.0f, 116.0f, 82.0f, 198.0f)
                PathHelpers.appendSmoothQuadAndMove(pathBuilder, 198.0f, 82.0f, 400.0f, 120.0f)
                pathBuilder.quadToRelative(-17.0f, 0.0f, -28.5f, -11.5f)
                pathBuilder.reflectiveQuadTo(360.0f, 80.0f)
                pathBuilder.quadToRelative(0.0f, -17.0f, 11.5f, -28.5f)
                pathBuilder.reflectiveQuadTo(400.0f, 40.0f)
                pathBuilder.horizontalLineToRelative(160.0f)
                pathBuilder.quadToRelative(17.0f, 0.0f, 28.5f, 11.5f)
                pathBuilder.reflectiveQuadTo(600.0f, 80.0f)
                pathBuilder.quadToRelative(0.0f, 17.0f, -11.5f, 28.5f)
                PathHelpers.appendSmoothQuadAndLine(pathBuilder, 560.0f, 120.0f, 400.0f, 120.0f)
                pathBuilder.moveTo(443.0f, 555.0f)
                pathBuilder.close()
                pathBuilder.moveTo(556.0f, 443.0f)
                pathBuilder.close()
                imageVectorBuilder.addPath(pathBuilder.nodes, fill = solidColor, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                // build() turns the accumulated nodes into an ImageVector; storing it in the
                // shared cache lets later compositions skip this whole block.
                timerOffIcon = imageVectorBuilder.build()
                TimerOffIconCache.cachedIcon = timerOffIcon
            }
            val calloutModifier = emptyModifier.padding(top = 24.dp)
            // The URL action is rebuilt when the navigator instance changes or the expiredCardUrl
            // slot reads 131072 (changed); a 65536 slot with the same navigator keeps the
            // remembered action.
            val urlChanged = composer.changedInstance(navigator) or ((dirty and 0x70000) == 131072)
            var openUrl = composer.rememberedValue()
            if (urlChanged || openUrl === empty) {
                // StringDispatchAction bundles the navigator, the URL and mode 0, and is then cast
                // to a no-argument callback for the callout.
                openUrl = StringDispatchAction(navigator, expiredCardUrl, 0)
                composer.updateRememberedValue(openUrl)
            }
            // This is the only callout given an action and a button text (stringResource7), and
            // its trailing 0 differs from the 12 passed by the other callouts.
            ActionMessage(stringResource6, calloutModifier, openUrl as () -> Unit, stringResource7, stringResource5, timerOffIcon, composer, 48, 0)
            composer.endReplaceGroup()
        }
        val spacing = 24f
        // The inner row spaces its children 24dp apart and centers them vertically; it is opened
        // after the callout, so it is the column's last child.
        val rowPolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.CenterVertically) }
        @Suppress("UNCHECKED_CAST")
        val rowPolicy = (rowPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 6)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocalMap = composer.currentCompositionLocalMap
        // The row gets a bare modifier, so its size comes only from its children.
        val rowModifier = composer.materialize(emptyModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.apply(rowKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
        // 0x380 is the onCardDetails slot, with 256 meaning changed. The action is also rebuilt
        // when the card instance differs, so the callback receives the current card.
        val detailsChanged = ((dirty and 0x380) == 256) or composer.changedInstance(chargingCard)
        var openDetails = composer.rememberedValue()
        if (detailsChanged || openDetails === empty) {
            openDetails = ValueForwardAction(onCardDetails, chargingCard, 0)
            composer.updateRememberedValue(openDetails)
        }
        // The details button comes first in the row for every status; showRetryButton draws it
        // with the info icon and its fixed label.
        showRetryButton(openDetails as () -> Unit, composer, 0)
        // The button switch mirrors the callout switch: ordinals 1 and 2 get empty replace groups
        // and no second button, 3 gets the unlock button and any other ordinal the lock button.
        val buttonOrdinal = cardStatus.ordinal
        if (buttonOrdinal != 1) {
            if (buttonOrdinal != 2) {
                if (buttonOrdinal != 3) {
                    composer.startReplaceGroup(2016297200)
                    val lockLabel = ChargePointFilterMapper.getStringResource(2131952665, composer)
                    // 0xe is the onLockCard slot, with 4 meaning changed. ValueForwardAction gets
                    // mode 2 here, against 1 for unlock and 0 for details.
                    val lockChanged = ((dirty and 0xe) == 4) or composer.changedInstance(chargingCard)
                    var lockAction = composer.rememberedValue()
                    if (lockChanged || lockAction === empty) {
                        lockAction = ValueForwardAction(onLockCard, chargingCard, 2)
                        composer.updateRememberedValue(lockAction)
                    }
                    // (dirty shl 6) and 0x380000 moves the enabled slot into showActionButton's
                    // enabled slot: a changed enabled (16384) becomes 1048576, which
                    // showActionButton reads as changed. Defaults 48 includes 0x20, so this
                    // button's color comes from the theme primary.
                    showActionButton(lockAction as () -> Unit, lockLabel, LockIcons.getLockIcon(), 2131952664, null, null, enabled, composer, (dirty shl 6) and 0x380000, 48)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(2015699458)
                    val unlockLabel = ChargePointFilterMapper.getStringResource(2131952670, composer)
                    var lockOpenIcon = LockIconCache.cachedIcon
                    // The icon is built on first use and cached afterwards.
                    if (lockOpenIcon == null) {
                        // LockIconCache is a separate shared slot from the timer icon, and spacing
                        // (24) doubles as this icon's dp size.
                        val imageVectorBuilder = ImageVector.Builder("Filled.LockOpen", spacing.dp, spacing.dp, 960.0f, 960.0f)
                        val solidColor = SolidColor(Color.fromLong(4293454573L))
                        val pathBuilder = PathHelpers.startPathAt(240.0f, 880.0f)
                        pathBuilder.quadToRelative(-33.0f, 0.0f, -56.5f, -23.5f)
                        pathBuilder.reflectiveQuadTo(160.0f, 800.0f)
                        pathBuilder.verticalLineToRelative(-400.0f)
                        pathBuilder.quadToRelative(0.0f, -33.0f, 23.5f, -56.5f)
                        PathHelpers.appendSmoothQuadAndRelativeLines(pathBuilder, 240.0f, 320.0f, 360.0f, -80.0f)
                        pathBuilder.quadToRelative(0.0f, -50.0f, -35.0f, -85.0f)
                        pathBuilder.reflectiveQuadToRelative(-85.0f, -35.0f)
                        pathBuilder.quadToRelative(-42.0f, 0.0f, -73.5f, 25.5f)
                        pathBuilder.reflectiveQuadTo(364.0f, 209.0f)
                        pathBuilder.quadToRelative(-4.0f, 14.0f, -16.5f, 22.5f)
                        pathBuilder.reflectiveQuadTo(320.0f, 240.0f)
                        pathBuilder.quadToRelative(-17.0f, 0.0f, -28.5f, -11.0f)
                        pathBuilder.reflectiveQuadToRelative(-8.5f, -26.0f)
                        pathBuilder.quadToRelative(14.0f, -69.0f, 69.0f, -116.0f)
                        pathBuilder.reflectiveQuadToRelative(128.0f, -47.0f)
                        pathBuilder.quadToRelative(83.0f, 0.0f, 141.5f, 58.5f)
                        NodeUpdater.appendSmoothQuadAndLines(pathBuilder, 680.0f, 240.0f, 80.0f, 40.0f)
                        pathBuilder.quadToRelative(33.0f, 0.0f, 56.5f, 23.5f)
                        pathBuilder.reflectiveQuadTo(800.0f, 400.0f)
                        pathBuilder.verticalLineToRelative(400.0f)
                        pathBuilder.quadToRelative(0.0f, 33.0f, -23.5f, 56.5f)
                        PathHelpers.appendSmoothQuadAndLine(pathBuilder, 720.0f, 880.0f, 240.0f, 880.0f)
                        PathSegments.appendMoveAndLines(pathBuilder, 240.0f, 800.0f, 480.0f, -400.0f)
                        PathHelpers.appendLineSegments(pathBuilder, 240.0f, 400.0f, 400.0f)
                        pathBuilder.moveTo(480.0f, 680.0f)
                        pathBuilder.quadToRelative(33.0f, 0.0f, 56.5f, -23.5f)
                        pathBuilder.reflectiveQuadTo(560.0f, 600.0f)
                        pathBuilder.quadToRelative(0.0f, -33.0f, -23.5f, -56.5f)
                        pathBuilder.reflectiveQuadTo(480.0f, 520.0f)
                        pathBuilder.quadToRelative(-33.0f, 0.0f, -56.5f, 23.5f)
                        pathBuilder.reflectiveQuadTo(400.0f, 600.0f)
                        pathBuilder.quadToRelative(0.0f, 33.0f, 23.5f, 56.5f)
                        PathHelpers.appendSmoothQuadCloseAndMove(pathBuilder, 480.0f, 680.0f, 240.0f, 800.0f)
                        pathBuilder.verticalLineToRelative(-400.0f)
                        pathBuilder.verticalLineToRelative(400.0f)
                        pathBuilder.close()
                        imageVectorBuilder.addPath(pathBuilder.nodes, fill = solidColor, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                        lockOpenIcon = imageVectorBuilder.build()
                        LockIconCache.cachedIcon = lockOpenIcon
                    }
                    // systemOrange is taken from the theme colors and passed explicitly; defaults
                    // 16 lacks 0x20, so showActionButton keeps this color instead of swapping in
                    // primary.
                    val unlockColor = (composer.consume(ThemeUtils.localColors) as AppColors).systemOrange
                    // 0x70 is the onUnlockCard slot, with 32 meaning changed.
                    val unlockChanged = ((dirty and 0x70) == 32) or composer.changedInstance(chargingCard)
                    var unlockAction = composer.rememberedValue()
                    if (unlockChanged || unlockAction === empty) {
                        unlockAction = ValueForwardAction(onUnlockCard, chargingCard, 1)
                        composer.updateRememberedValue(unlockAction)
                    }
                    showActionButton(unlockAction as () -> Unit, unlockLabel, lockOpenIcon, 2131952669, null, unlockColor, enabled, composer, (dirty shl 6) and 0x380000, 16)
                    composer.endReplaceGroup()
                }
            } else {
                composer.startReplaceGroup(2015588757)
                composer.endReplaceGroup()
            }
        } else {
            composer.startReplaceGroup(2015493525)
            composer.endReplaceGroup()
        }
        // The first endNode closes the row and the second the column, matching the two
        // startReusableNode calls in reverse order.
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // PaymentFormContent holds every original argument and the caller's changed flags, not dirty,
    // for the scope given to updateScope.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(PaymentFormContent(onLockCard, onUnlockCard, onCardDetails, chargingCard, enabled, expiredCardUrl, modifier, changed))
    }
}

/**
 * Draws one action button in its own color and enabled state, or a progress indicator in its
 * place. In defaults, bit 0x20 means primaryColor was not supplied and bit 0x40 means enabled was
 * not supplied. Each parameter's change state lives in a 3-bit slot of changed, from onClick (0x6)
 * up to enabled (0x180000).
 */
fun showActionButton(
    onClick: () -> Unit,
    label: String,
    icon: ImageVector,
    contentDescriptionStringId: Int,
    modifier: Modifier?,
    primaryColor: AppColorRoles?,
    enabled: Boolean,
    composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(-28369502)
    // A slot the caller already filled is kept as it is; only empty slots are compared here, so
    // for example label adds 32 when changed and 16 when the same.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(icon)) 256 else 128)
    }
    dirty = (if ((changed and 0xc00) == 0) {
        dirty or (if (composer.changed(contentDescriptionStringId)) 2048 else 1024)
    } else {
        dirty
    }) or 0x6000
    var color = primaryColor
    if ((0x30000 and changed) == 0) {
        // With 0x20 set, the color is reported as same (65536) without a comparison, because its
        // value is replaced from the theme below.
        val colorBits = if ((defaults and 0x20) == 0) {
            if (composer.changed(primaryColor)) 131072 else 65536
        } else {
            65536
        }
        dirty = dirty or colorBits
    }
    val enabledDefault = defaults and 0x40
    // A defaulted enabled fills its slot with 0x180000 outright; otherwise it is compared, giving
    // 1048576 (changed) or 524288 (same).
    if (enabledDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 1048576 else 524288)
    }
    var isEnabled = enabled
    val usedModifier: Modifier?
    val usedColor: AppColorRoles?
    if (composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        composer.startDefaults()
        val modifier2: Modifier?
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            modifier2 = modifier
        } else {
            if ((defaults and 0x20) != 0) {
                color = (composer.consume(ThemeUtils.localColors) as AppColors).primary
            }
            modifier2 = Modifier
            if (enabledDefault != 0) {
                isEnabled = false
            }
        }
        composer.endDefaults()
        if (isEnabled) {
            // While enabled, a progress indicator takes the place of the button.
            composer.startReplaceGroup(953038719)
            // The indicator is padded 8dp around modifier2, with a bare Modifier used when
            // modifier2 is null.
            ProgressIndicators.show(0, 0, composer, (modifier2 ?: Modifier).padding(8.dp))
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(953126077)
            val localColors = ThemeUtils.localColors
            val appColors = composer.consume(localColors) as AppColors
            // CompositionLocalProvider swaps in a copy of the theme colors whose primary is color,
            // so the button content reads the chosen color as primary. color must be non-null here
            // or !! throws; that holds when defaults had 0x20 or the caller passed a color.
            val providerBlock: @Composable () -> Unit = { CompositionLocalProvider(
                localColors.provides(appColors.copy(primary = color!!)),
                composableLambda(composer, -391540730, true,
                    CardActionButtonContent(modifier2, icon, label, onClick, contentDescriptionStringId)) as @Composable () -> Unit) }
            @Suppress("UNCHECKED_CAST")
            (providerBlock as (Composer, Int) -> Unit)(composer, 56)
            composer.endReplaceGroup()
        }
        usedColor = color
        usedModifier = modifier2
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
        usedColor = color
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The wrapper captures the resolved color, modifier and enabled value rather than the raw
        // arguments, along with the original changed and defaults.
        val restart = PaymentFormContentWrapper(
            onClick, label, icon, contentDescriptionStringId, usedModifier,
            usedColor,
            isEnabled,
            changed,
            defaults
        )
        scope.updateScope(restart)
    }
}

/**
 * Builds a Coil ImageSource from an okio path and file system. defaultMask bit 4 drops the key and
 * bit 8 drops the handle, each to null. For example, mask 12 gives ImageSource(path, system, null,
 * null), and mask 4 keeps only the handle.
 */
fun newCardSession(
    path: StoragePath,
    system: StorageSystem,
    key: String?,
    handle: AutoCloseable?,
    defaultMask: Int
): ImageSource {
    val sessionKey = if ((defaultMask and 4) != 0) null else key
    val sessionHandle = if ((defaultMask and 8) != 0) null else handle
    return ImageSource(path, system, sessionKey, sessionHandle)
}

/** [showCardControls] under the name the Java restart lambda app.screens.PaymentFormContent (mode 0) calls. */
fun cardDetails(
    onLockCard: (ChargingCard) -> Unit, onUnlockCard: (ChargingCard) -> Unit, onCardDetails: (ChargingCard) -> Unit,
    chargingCard: ChargingCard, enabled: Boolean, expiredCardUrl: String, modifier: Modifier, composer: Composer, changed: Int,
) = showCardControls(onLockCard, onUnlockCard, onCardDetails, chargingCard, enabled, expiredCardUrl, modifier, composer, changed)
