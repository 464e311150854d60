/*
 * Supplies one Function3 object that acts as several different Compose slot lambdas, choosing its
 * body by the integer kind given at construction and wiring the same onClick into whichever
 * control it emits. Kind 0 takes a Modifier and a Composer and returns a new Modifier that watches
 * focus and the soft keyboard, handing the dismissal to FlagDismissEffect inside a LaunchedEffect.
 * Kinds 1 to 5 emit top-bar action buttons, kinds 6 and 7 emit a box holding an image and a
 * registration prompt, and kind 8 and every other value emit list-item controls. Every branch
 * reads its arguments by casting, so callers must pass the receiver, Composer and changed-flag
 * types that the chosen kind expects.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(ExperimentalLayoutApi::class)
package app.ui.composables

import androidx.compose.foundation.layout.FillElement
import callbacks.StateCallback
import app.charging5.ChargingScreenKt
import app.ui.components.MaterialComponentsKt
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.SolidColor
import app.di.StaticHelpers
import app.ui2.ComposeUtils2
import app.ui2.PlusIcons
import androidx.compose.foundation.layout.ColumnScope as CardScope
import androidx.compose.foundation.layout.RowScope as TopBarScope
import androidx.compose.ui.layout.MeasurePolicy as LayoutMeasurePolicy
import androidx.compose.ui.Alignment as LayoutAlignment
import painting.PainterResources
import androidx.compose.ui.graphics.vector.PathBuilder
import app.chargepoint.ChargePointFilterMapper
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as MutableBooleanState
import androidx.compose.runtime.CompositionLocalMap as SlotTable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion as Alignments
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui3.HttpMethods
import app.ui3.RegistrationPrompts
import app.ui3.TransactionsScreen
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.FocusManager as FocusUpdater
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.EmptyPath

/**
 * One instance serves one kind for its whole lifetime, because kind and onClick are fixed at
 * construction; a different slot needs a different instance.
 */
class ComposableSlotLambda(
    val kind: Int,
    val onClick: Function0<Unit>
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * What the arguments mean depends on kind: obj is a Modifier for kind 0 and otherwise a
     * RowScope, ColumnScope or LazyItemScope receiver, obj2 is always the Composer, and obj3 is
     * the changed bit set except in kind 0, which ignores it. An argument of the wrong type fails
     * its cast with ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        // Used by kinds 6 and 7 as the content alignment of the box measure policy.
        val topStart: Alignment = Alignments.TopStart
        // Plain Modifier that serves as the starting chain in kind 7, kind 8 and the fallback
        // branch.
        val modifierCompanion: ModifierCompanion = Modifier
        // Kinds 0 through 8 have their own branches; any other value, whether negative or above 8,
        // takes the else branch.
        when (kind) {
            0 -> {
                // While focused, clears focus and calls onClick once a shown keyboard hides again.
                val modifier = obj as Modifier
                val composer = obj2 as Composer
                // Opens a replace group that closes at the end of this branch. The remembered
                // values below are read by position within the group, so the rememberedValue calls
                // must run in the same order on every composition, or a slot would return another
                // slot's state.
                composer.startReplaceGroup(408367302)
                var focusedSlot = composer.rememberedValue()
                // rememberedValue returns the Composer.Empty sentinel on the first composition, so
                // each identity check against it creates the value once and stores it for later
                // passes.
                val empty: EmptyMarker = Composer.Empty
                if (focusedSlot === empty) {
                    focusedSlot = mutableStateOf(false)
                    composer.updateRememberedValue(focusedSlot)
                }
                // This branch only reads focused; apart from this read, the only code shown that
                // receives the state is the StateCallback built below.
                val focused: State<*> = focusedSlot as MutableBooleanState<Boolean>
                var imeShownSlot = composer.rememberedValue()
                if (imeShownSlot === empty) {
                    imeShownSlot = mutableStateOf(false)
                    composer.updateRememberedValue(imeShownSlot)
                }
                val imeShown = imeShownSlot as MutableBooleanState<Boolean>
                // The keyboard is watched only while focused. The two branches open replace groups
                // with different keys, so when focus toggles the composer keeps the slots of the
                // focused path apart from those of the empty unfocused path.
                if (focused.value as Boolean) {
                    composer.startReplaceGroup(-1971888656)
                    // Reads WindowInsets.isImeVisible by calling the composable block directly
                    // with this composer and a changed value of 0, so this pass sees the current
                    // keyboard visibility.
                    val imeVisibleBlock: @Composable () -> Boolean = { WindowInsets.isImeVisible }
                    @Suppress("UNCHECKED_CAST")
                    val imeVisible = (imeVisibleBlock as (Composer, Int) -> Boolean)(composer, 0)
                    // The focus manager comes from the LocalFocusManager composition local, and
                    // FlagDismissEffect uses it to clear focus.
                    val focusUpdater = composer.consume(LocalFocusManager) as FocusUpdater
                    // The checks are joined with a non-short-circuit or so that all three changed
                    // calls run every time. Each call stores its value in a slot, and skipping one
                    // would shift every slot read after it.
                    val invalid = composer.changed(imeVisible) or composer.changed(focusUpdater) or
                        composer.changedInstance(onClick)
                    var effect = composer.rememberedValue()
                    // The effect lambda is rebuilt whenever the keyboard flag, the focus manager
                    // or the onClick instance differs from the last pass, so it captures their
                    // current values. On the first pass the slot is still Empty, so the lambda is
                    // built then.
                    if (invalid || effect === empty) {
                        val created: suspend CoroutineScope.() -> Unit = {
                            FlagDismissEffect(imeVisible, focusUpdater, onClick, imeShown)
                        }
                        composer.updateRememberedValue(created)
                        effect = created
                    }
                    // LaunchedEffect is keyed only on imeVisible, so FlagDismissEffect runs once
                    // for each keyboard change. Example: the field is focused and the keyboard
                    // opens, so imeVisible is true and imeShown is set; the keyboard closes,
                    // imeVisible is false with imeShown true, so focus is cleared and onClick is
                    // called. If the keyboard never opened, a false imeVisible does nothing. A
                    // rebuilt lambda does not relaunch while the key is unchanged, so a new
                    // onClick takes effect from the next keyboard change.
                    val effectCall: @Composable () -> Unit = { LaunchedEffect(imeVisible, effect as suspend CoroutineScope.() -> Unit) }
                    @Suppress("UNCHECKED_CAST")
                    (effectCall as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.startReplaceGroup(-1973474244)
                }
                // Closes whichever of the two inner groups was opened above.
                composer.endReplaceGroup()
                // The focus callback is created once and kept across recompositions, capturing the
                // same two state objects remembered above. It does not take onClick, so it is
                // never rebuilt.
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    callback = StateCallback(7, focused, imeShown)
                    composer.updateRememberedValue(callback)
                }
                // Kind 0 returns the caller's modifier with a focus-event listener appended; every
                // other kind returns Unit.
                val result = modifier.onFocusEvent(callback as (FocusState) -> Unit)
                // Closes the outer group only after all remembered slots have been read.
                composer.endReplaceGroup()
                return result
            }
            1 -> {
                val scope = obj as TopBarScope
                val composer = obj2 as Composer
                val changed = obj3 as Int
                // shouldExecute receives whether the changed flags masked with 0x11 differ from
                // 16, together with the low bit. When it returns false, skipToGroupEnd keeps the
                // output of the previous composition instead of emitting the button again.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Emits an action button with the add icon, a label taken from a string
                    // resource and onClick as its action. Kind 5 differs only in the string
                    // resource id.
                    MaterialComponentsKt.ActionButton(
                        PlusIcons.getAddIcon(),
                        ChargePointFilterMapper.stringResource(2131952720, composer),
                        onClick,
                        null,
                        0L,
                        0L,
                        composer,
                        0,
                        120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val scope = obj as TopBarScope
                val composer = obj2 as Composer
                val changed = obj3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Builds the Filled.Tsunami icon on first use and caches it.
                    var icon: ImageVector? = HttpMethods.tsunami
                    if (icon == null) {
                        // The icon is 24 by 24 dp over a 960 by 960 viewport, so path coordinates
                        // are in viewport units: 960 / 24 = 40 units per dp, and the point (480,
                        // 480) sits at the center of the icon.
                        val builder = ImageVector.Builder("Filled.Tsunami", 24.dp, 24.dp, 960.0f, 960.0f)
                        // The path has a single fill brush in the given ARGB color and no stroke.
                        val brush = SolidColor(Color(4293454573L))
                        val emptyPath = EmptyPath
                        val path: PathBuilder = StaticHelpers.startPath(481.0f, 803.0f)
                        // Relative commands are offsets from the current point, and reflective
                        // commands mirror the previous control point, so each step depends on the
                        // one before it. Example: from a current point of (481, 803),
                        // quadToRelative(-30, 20, -64.5, 28.5) ends at (416.5, 831.5). Editing one
                        // command moves every later point of that subpath.
                        path.quadToRelative(-30.0f, 20.0f, -64.5f, 28.5f)
                        path.reflectiveQuadTo(347.0f, 840.0f)
                        path.quadToRelative(-35.0f, 0.0f, -69.0f, -9.5f)
                        path.reflectiveQuadTo(213.0f, 803.0f)
                        path.quadToRelative(-22.0f, 13.0f, -45.5f, 21.5f)
                        path.reflectiveQuadTo(119.0f, 837.0f)
                        path.quadToRelative(-16.0f, 2.0f, -27.5f, -9.0f)
                        path.reflectiveQuadTo(80.0f, 800.0f)
                        path.quadToRelative(0.0f, -17.0f, 11.0f, -29.0f)
                        path.reflectiveQuadToRelative(28.0f, -16.0f)
                        path.quadToRelative(19.0f, -5.0f, 35.5f, -13.0f)
                        path.reflectiveQuadToRelative(32.5f, -19.0f)
                        path.quadToRelative(11.0f, -8.0f, 25.5f, -8.0f)
                        path.reflectiveQuadToRelative(25.5f, 8.0f)
                        path.quadToRelative(24.0f, 17.0f, 52.0f, 26.5f)
                        path.reflectiveQuadToRelative(57.0f, 9.5f)
                        path.quadToRelative(29.0f, 0.0f, 57.5f, -9.0f)
                        path.reflectiveQuadToRelative(52.5f, -26.0f)
                        path.quadToRelative(11.0f, -8.0f, 25.0f, -7.5f)
                        path.reflectiveQuadToRelative(25.0f, 8.5f)
                        path.quadToRelative(24.0f, 17.0f, 51.5f, 25.5f)
                        path.reflectiveQuadTo(615.0f, 759.0f)
                        path.quadToRelative(30.0f, 0.0f, 58.0f, -10.5f)
                        path.reflectiveQuadToRelative(53.0f, -27.5f)
                        path.quadToRelative(11.0f, -7.0f, 23.0f, -7.5f)
                        path.reflectiveQuadToRelative(23.0f, 7.5f)
                        path.quadToRelative(16.0f, 11.0f, 32.0f, 20.0f)
                        path.reflectiveQuadToRelative(35.0f, 14.0f)
                        path.quadToRelative(17.0f, 5.0f, 29.0f, 16.5f)
                        path.reflectiveQuadToRelative(12.0f, 28.5f)
                        path.quadToRelative(0.0f, 17.0f, -12.0f, 28.5f)
                        path.reflectiveQuadToRelative(-29.0f, 8.5f)
                        path.quadToRelative(-24.0f, -4.0f, -46.5f, -13.0f)
                        path.reflectiveQuadTo(749.0f, 803.0f)
                        path.quadToRelative(-30.0f, 18.0f, -64.5f, 27.5f)
                        path.reflectiveQuadTo(615.0f, 840.0f)
                        path.quadToRelative(-35.0f, 0.0f, -69.5f, -9.5f)
                        StaticHelpers.closeAndMoveTo(path, 481.0f, 803.0f, 80.0f, 660.0f)
                        // Moves 80 units up, because the y axis of the viewport grows downward.
                        path.verticalLineToRelative(-80.0f)
                        path.quadToRelative(0.0f, -97.0f, 37.5f, -181.0f)
                        path.reflectiveQuadTo(220.0f, 253.0f)
                        path.quadToRelative(65.0f, -62.0f, 152.5f, -97.5f)
                        path.reflectiveQuadTo(560.0f, 120.0f)
                        path.quadToRelative(17.0f, 0.0f, 35.5f, 0.5f)
                        path.reflectiveQuadTo(631.0f, 124.0f)
                        path.quadToRelative(20.0f, 3.0f, 29.5f, 21.0f)
                        path.reflectiveQuadToRelative(0.5f, 36.0f)
                        path.quadToRelative(-10.0f, 21.0f, -15.5f, 42.0f)
                        path.reflectiveQuadToRelative(-5.5f, 44.0f)
                        path.quadToRelative(0.0f, 55.0f, 39.0f, 94.0f)
                        path.reflectiveQuadToRelative(94.0f, 39.0f)
                        path.horizontalLineToRelative(67.0f)
                        path.quadToRelative(17.0f, 0.0f, 28.5f, 11.5f)
                        path.reflectiveQuadTo(880.0f, 440.0f)
                        path.quadToRelative(0.0f, 17.0f, -11.5f, 28.5f)
                        path.reflectiveQuadTo(840.0f, 480.0f)
                        path.horizontalLineToRelative(-67.0f)
                        path.quadToRelative(-89.0f, 0.0f, -151.0f, -62.0f)
                        path.reflectiveQuadToRelative(-62.0f, -151.0f)
                        path.quadToRelative(0.0f, -14.0f, 2.0f, -29.5f)
                        path.reflectiveQuadToRelative(6.0f, -30.5f)
                        path.quadToRelative(-74.0f, 18.0f, -121.0f, 76.5f)
                        path.reflectiveQuadTo(400.0f, 420.0f)
                        path.quadToRelative(0.0f, 36.0f, 11.5f, 68.5f)
                        path.reflectiveQuadTo(444.0f, 550.0f)
                        path.lineToRelative(13.0f, -9.0f)
                        path.quadToRelative(11.0f, -8.0f, 23.0f, -8.0f)
                        path.reflectiveQuadToRelative(23.0f, 8.0f)
                        path.quadToRelative(23.0f, 16.0f, 53.5f, 27.0f)
                        path.reflectiveQuadToRelative(58.5f, 11.0f)
                        path.quadToRelative(28.0f, 0.0f, 58.5f, -11.0f)
                        path.reflectiveQuadToRelative(53.5f, -27.0f)
                        path.quadToRelative(11.0f, -7.0f, 22.5f, -7.5f)
                        path.reflectiveQuadTo(772.0f, 540.0f)
                        path.lineToRelative(22.0f, 15.0f)
                        path.quadToRelative(11.0f, 6.0f, 22.5f, 11.5f)
                        path.reflectiveQuadTo(840.0f, 575.0f)
                        path.quadToRelative(17.0f, 5.0f, 28.5f, 16.5f)
                        path.reflectiveQuadTo(880.0f, 620.0f)
                        path.quadToRelative(0.0f, 17.0f, -12.0f, 28.5f)
                        path.reflectiveQuadToRelative(-29.0f, 8.5f)
                        path.quadToRelative(-23.0f, -4.0f, -45.5f, -12.5f)
                        path.reflectiveQuadTo(749.0f, 623.0f)
                        path.quadToRelative(-32.0f, 20.0f, -65.0f, 28.5f)
                        path.reflectiveQuadToRelative(-69.0f, 8.5f)
                        path.quadToRelative(-36.0f, 0.0f, -72.0f, -10.0f)
                        path.reflectiveQuadToRelative(-62.0f, -27.0f)
                        path.quadToRelative(-31.0f, 19.0f, -65.0f, 27.5f)
                        path.reflectiveQuadToRelative(-69.0f, 9.5f)
                        path.quadToRelative(-35.0f, 1.0f, -69.0f, -9.0f)
                        path.reflectiveQuadToRelative(-65.0f, -28.0f)
                        path.quadToRelative(-31.0f, 18.0f, -64.5f, 27.5f)
                        StaticHelpers.closeAndMoveTo(path, 80.0f, 660.0f, 345.0f, 579.0f)
                        path.horizontalLineToRelative(10.0f)
                        path.quadToRelative(5.0f, 0.0f, 10.0f, -1.0f)
                        path.quadToRelative(-22.0f, -35.0f, -33.5f, -75.0f)
                        path.reflectiveQuadTo(320.0f, 420.0f)
                        path.quadToRelative(0.0f, -81.0f, 37.0f, -146.5f)
                        path.reflectiveQuadTo(460.0f, 166.0f)
                        path.verticalLineToRelative(44.0f)
                        path.quadToRelative(-62.0f, 16.0f, -114.5f, 48.5f)
                        path.reflectiveQuadToRelative(-92.0f, 78.5f)
                        path.quadTo(214.0f, 383.0f, 190.0f, 439.5f)
                        path.reflectiveQuadTo(161.0f, 560.0f)
                        path.quadToRelative(8.0f, -5.0f, 15.0f, -9.0f)
                        path.reflectiveQuadToRelative(14.0f, -9.0f)
                        path.quadToRelative(11.0f, -8.0f, 23.0f, -8.5f)
                        path.reflectiveQuadToRelative(23.0f, 7.5f)
                        path.quadToRelative(9.0f, 6.0f, 18.0f, 11.0f)
                        path.reflectiveQuadToRelative(19.0f, 10.0f)
                        path.quadToRelative(17.0f, 8.0f, 35.0f, 12.5f)
                        path.reflectiveQuadToRelative(37.0f, 4.5f)
                        path.close()
                        path.moveTo(311.0f, 372.0f)
                        path.close()
                        // Adds the whole path as one filled shape. The stroke fields hold neutral
                        // values because the stroke is null.
                        builder.addPath(path.nodes, fill = brush, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                        // build() turns the builder into an ImageVector, which is then stored in
                        // the static field so the null check is passed on every later composition.
                        icon = builder.build()
                        HttpMethods.tsunami = icon
                    }
                    // This button has a null content description, unlike kinds 1, 3, 4 and 5,
                    // which pass a label from a string resource.
                    MaterialComponentsKt.ActionButton(icon, null, onClick, null, 0L, 0L, composer, 48, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val scope = obj as TopBarScope
                val composer = obj2 as Composer
                val changed = obj3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Kinds 3 and 4 emit the same reset-settings button with the same string
                    // resource; only the kind number differs.
                    MaterialComponentsKt.ActionButton(
                        TransactionsScreen.getResetSettingsIcon(),
                        ChargePointFilterMapper.stringResource(2131951819, composer),
                        onClick,
                        null,
                        0L,
                        0L,
                        composer,
                        0,
                        120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val scope = obj as TopBarScope
                val composer = obj2 as Composer
                val changed = obj3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    MaterialComponentsKt.ActionButton(
                        TransactionsScreen.getResetSettingsIcon(),
                        ChargePointFilterMapper.stringResource(2131951819, composer),
                        onClick,
                        null,
                        0L,
                        0L,
                        composer,
                        0,
                        120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val scope = obj as TopBarScope
                val composer = obj2 as Composer
                val changed = obj3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Uses the same add icon as kind 1 but takes its label from another string
                    // resource.
                    MaterialComponentsKt.ActionButton(
                        PlusIcons.getAddIcon(),
                        ChargePointFilterMapper.stringResource(2131951676, composer),
                        onClick,
                        null,
                        0L,
                        0L,
                        composer,
                        0,
                        120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val scope = obj as CardScope
                val composer = obj2 as Composer
                val changed = obj3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // fillMaxHeight is used twice: as the box node's own modifier and inside the
                    // image's modifier chain.
                    val fill: Modifier = Modifier.fillMaxHeight()
                    // Measures as a box with TopStart alignment that does not pass minimum
                    // constraints down to its children.
                    val measurePolicy: LayoutMeasurePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap: SlotTable = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(fill)
                    val factory = ComposeUiNode.Constructor
                    // Node emission follows a fixed order: start the reusable node, create it on
                    // insert or reuse the existing one, set the measure policy, composition
                    // locals, key hash and modifier, compose the children, then call endNode.
                    // Everything emitted between startReusableNode and endNode becomes a child of
                    // this box.
                    composer.startReusableNode()
                    // inserting is true on the first composition of this group, when a new
                    // ComposeUiNode must be built; later passes reuse the node already in place.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes to the node only on insert or when the value differs from
                    // the remembered one, so an unchanged policy causes no node update.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written by hand under the same compare-then-apply rule, so
                    // the node receives it only on insert or when the group's hash changes.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Size modifiers apply in chain order, and a later one is clamped to the
                    // constraints an earlier one sets. Under a bounded parent height,
                    // fillMaxHeight therefore fixes the image height and height(0.dp) cannot
                    // shrink it.
                    ComposeUtils2.DrawImageBox(
                        PainterResources.painterResource(2131230922, composer),
                        Modifier.fillMaxWidth().then(fill).height(0.dp),
                        null,
                        LayoutAlignment.DEFAULT,
                        0.0f,
                        composer,
                        25008,
                        104
                    )
                    // The prompt takes three string resource ids, a flag and onClick; kind 7
                    // passes other ids and true for the flag.
                    RegistrationPrompts.RegistrationPrompt(
                        2131952243,
                        2131952244,
                        2131952242,
                        false,
                        onClick,
                        composer,
                        0,
                        8
                    )
                    // Must pair with startReusableNode above so that the node tree and the
                    // composition's groups stay matched.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val scope = obj as CardScope
                val composer = obj2 as Composer
                val changed = obj3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Emits the same box as kind 6, except that the box gets the plain Modifier,
                    // so it sizes to its content instead of filling the height.
                    val measurePolicy: LayoutMeasurePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap: SlotTable = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifierCompanion)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // fillMaxWidth and fillMaxHeight come before height(0.dp), so the image chain
                    // resolves the same way as in kind 6.
                    ComposeUtils2.DrawImageBox(
                        PainterResources.painterResource(2131230921, composer),
                        Modifier.fillMaxWidth().fillMaxHeight().height(0.dp),
                        null,
                        LayoutAlignment.DEFAULT,
                        0.0f,
                        composer,
                        25008,
                        104
                    )
                    // Passes true for the flag and different changed and default values from those
                    // used in kind 6.
                    RegistrationPrompts.RegistrationPrompt(
                        2131952246,
                        2131952247,
                        2131952245,
                        true,
                        onClick,
                        composer,
                        3072,
                        0
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val scope = obj as LazyItemScope
                val composer = obj2 as Composer
                val changed = obj3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Emits a tonal text button with the add icon and a label from a string
                    // resource, padded 16 dp on all four sides.
                    val label = ChargePointFilterMapper.stringResource(2131952618, composer)
                    val icon = PlusIcons.getAddIcon()
                    val padded = modifierCompanion.padding(16.dp)
                    MaterialComponentsKt.TextButtonTonal(label, onClick, padded, false, 0L, 0.0f, icon, composer, 384, 56)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every kind not handled above lands here, including negative values.
                val scope = obj as LazyItemScope
                val composer = obj2 as Composer
                val changed = obj3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Pads only the start and end by 16 dp, with no vertical padding, before
                    // handing onClick to ClickableItem.
                    val padded = modifierCompanion.padding(horizontal = 16.dp)
                    ChargingScreenKt.ClickableItem(onClick, padded, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
