/*
 * Renders five different composable bodies from one Function3 class, picking the body by the
 * integer branch and unpacking its captured arguments from six untyped value slots by casting.
 * invoke receives a scope (the scaffold's PaddingValues in branches 2 and 3), the Composer and a
 * changed bitmask, and each branch skips its body when the composer reports nothing to redo.
 * Branch 0 draws an icon card with an optional title and action button, 1 animates payment terms
 * on a selection state, 2 shows a lazy list, and 3 pads list screen content above a bottom bar.
 * Any other branch, including the 4 set by the secondary constructor, draws a charge point card
 * with a header, sorted labels, section cards and a primary button. Layout nodes are emitted by
 * hand, so every startReusableNode must be matched by an endNode in reverse nesting order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.components

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chargepoint.ChargePointRating
import app.chargepoint.ChargePointTags
import app.chargepoint.ChargePointTitle
import app.chargepoint.FavoriteButton
import app.chargepoint.PrimaryActionButton
import app.chargepoint.cablePlugIcon
import app.chargepoint.fastChargeIcon
import app.chargepoint.infoIcon
import app.chargepoint.lockIcon
import app.chargepoint.publicIcon
import app.chargepoint.rememberContentPadding
import app.chargepoint.unspecifiedPlugIcon
import app.chargepoint.wallboxIcon
import app.charging2.ChargePoint
import app.format.ItemFormatter
import app.model.ChargeAvailability
import app.ui2.ChargePointDetails
import app.model.ConnectorType
import app.model.SelectionState
import app.model.StatusInfo
import app.model.status.StatusDetails
import androidx.navigation.Navigator
import app.screen.ListContentLambda
import app.screen.ListScreenContent
import app.screen.ScreenActions
import app.screen.ScreenEvents
import work.result.ScreenState
import app.screen.ScreenViewModel
import app.selection.ItemSelection
import app.ui.actions.ChargePointActionLambda
import app.ui.animation.AnimationSpecLambda
import app.dispatch.CollatorComparator
import app.ui.common.IconContentLambda
import app.ui.details.DetailsLambda
import app.ui.details.StatusContentLambda
import app.ui.labels.LabelsContentLambda
import app.ui.layout.BottomBarState
import app.ui.layout.SectionCard
import app.ui.payment.TermsContentLambda
import app.ui.sections.DetailsContentLambda
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.AppColorRoles as CardIconColors
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui.widgets.AppLazyColumn
import app.ui2.boltIcon
import app.ui.widgets.socketIcon
import java.text.Collator
import kotlin.jvm.functions.Function3
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize

/**
 * Compose-lambda invoker – dispatches on [branch] for Function3 implementations.
 */
class PaymentContentLambda(
    val value1: Any?,
    val value2: Any?,
    val value3: Any?,
    val value4: Any?,
    val value5: Any?,
    val value6: Any?,
    val branch: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Builds the charge point card body (branch 4), storing extraLabel in value2 and
     * onFavoriteClick in value3, the swapped order that the else branch of invoke reads them back
     * in.
     */
    constructor(
        chargePoint: ChargePoint,
        onFavoriteClick: (ChargePoint) -> Unit,
        extraLabel: String?,
        details: ChargePointDetails?,
        onPrimaryAction: (ChargePoint) -> Unit,
        availability: ChargeAvailability?,
    ) : this(chargePoint, extraLabel, onFavoriteClick, details, onPrimaryAction, availability, 4)

    /**
     * Builds the icon card body (branch 0) with title in value3, colors in value4, icon in value5
     * and content in value6, matching the casts in branch 0.
     */
    constructor(
        onAction: (() -> Unit)?,
        actionLabel: String?,
        colors: CardIconColors,
        icon: ImageVector,
        title: String?,
        content: ComposableLambda,
    ) : this(onAction, actionLabel, title, colors, icon, content, 0)

    /**
     * Each branch casts the slots to the types its constructor stored, so a branch number paired
     * with slots of other types fails with ClassCastException at the first mismatching cast.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        when (branch) {

            // outlined card content: icon, optional title, text and optional action button
            0 -> {
                // Slots are read in constructor order, with title taken from value3 rather than
                // the parameter position.
                val onAction = value1 as (() -> Unit)?
                val actionLabel = value2 as String?
                val colors = value4 as CardIconColors
                val icon = value5 as ImageVector
                val title = value3 as String?
                val content = value6 as ComposableLambda
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Masking with 0x11 keeps the unchanged marker and the force bit: a masked value
                // of exactly 16 means no input changed, so the composer may skip, while 17 (force
                // bit set) or 0 makes the body run.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // A button needs both a callback and a label; if either is null, no button is
                    // drawn and the trailing spacer after the row is emitted instead.
                    val hasAction = onAction != null && actionLabel != null
                    val spacing = 12.dp
                    // Only start, top and end are padded; the space below comes from the spacers
                    // inside the column and after the row.
                    val rowModifier = Modifier.padding(start = spacing, top = spacing, end = spacing)
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowKeyHash = composer.currentCompositeKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    // Opens the Row node: create it when inserting, reuse it otherwise, then set
                    // the measure policy, locals, key hash and modifier; it stays open until the
                    // second endNode below.
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
                    Updater.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(composer, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    // The key hash is pushed to the node only on first insertion or when it
                    // differs from the remembered one, so unchanged recompositions skip the apply.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater.set(composer, rowMaterialized, ComposeUiNode.SetModifier)
                    val containerColor = colors.containerColor
                    // Draws the leading circle with the theme's icon color over the container
                    // color from colors; the inner lambda draws the given icon.
                    CircleIcon(
                        null, null, (composer.consume(LocalAppColors) as AppColors).iconColor, containerColor, false,
                        composableLambda(composer, -790524797, true, IconContentLambda(8, colors, icon)),
                        composer, 196608, 19
                    )
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill lets the text column take all row width left after the
                    // circle icon, and 12dp separates it from the icon.
                    val columnModifier = LayoutWeightElement(1.0f, true).padding(start = spacing)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.currentCompositeKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
                    Updater.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(composer, columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater.set(composer, columnMaterialized, ComposeUiNode.SetModifier)
                    // Distinct group keys for the title and no-title cases keep the slot table
                    // from mixing their contents when the title appears or disappears.
                    if (title == null) {
                        composer.startReplaceGroup(112652611)
                    } else {
                        composer.startReplaceGroup(112652612)
                        Spacer(composer, Modifier.height(spacing))
                        // The title uses the theme's title style and is followed by a fixed 2dp
                        // gap before the body spacer.
                        AppText(
                            title, null, 0L, 0, 0, 0, null,
                            (composer.consume(LocalAppTypography) as AppTypography).titleStyle, null, composer, 0, 382
                        )
                        Spacer(composer, Modifier.requiredHeight(2.dp))
                    }
                    composer.endReplaceGroup()
                    Spacer(composer, Modifier.height(spacing))
                    // The caller's content is drawn with the theme body style as the default text
                    // style, so plain text in it needs no explicit style.
                    ProvideTextStyle(
                        (composer.consume(LocalAppTypography) as AppTypography).bodyStyle,
                        composableLambda(composer, 1157758958, true, SlotContentLambda(content, 2)),
                        composer, 48
                    )
                    if (hasAction) {
                        composer.startReplaceGroup(113138754)
                        // The non-null assertions rely on hasAction having checked both values;
                        // the button is aligned to the column's end edge.
                        AppTextButton(
                            actionLabel!!, onAction!!, HorizontalAlignElement(Alignment.End), false, null, null,
                            composer, 0, 56
                        )
                    } else {
                        composer.startReplaceGroup(108496163)
                    }
                    composer.endReplaceGroup()
                    // Closes the text column first and then the row, the reverse of their opening
                    // order.
                    composer.endNode()
                    composer.endNode()
                    // This spacer sits after the row, not inside it, giving 12dp of bottom space
                    // when no button fills that area.
                    if (!hasAction) {
                        composer.startReplaceGroup(264065416)
                        Spacer(composer, Modifier.size(spacing))
                    } else {
                        composer.startReplaceGroup(259125225)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // lazy list item with the animated payment terms
            1 -> {
                val selectionState = value1 as SelectionState
                val headerText = value2 as TermsText
                val introText = value3 as TermsText
                val termsText = value4 as TermsText
                val privacyText = value5 as TermsText
                val footerText = value6 as TermsText
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The transition spec is created once on first composition and kept in the
                    // slot table, so later recompositions reuse the same instance.
                    var transitionSpec = composer.rememberedValue()
                    if (transitionSpec == Composer.Empty) {
                        transitionSpec = AnimationSpecLambda(27)
                        composer.updateRememberedValue(transitionSpec)
                    }
                    // AnimatedContent animates whenever selectionState changes; the content lambda
                    // receives the five texts and renders the terms for the current state.
                    AnimatedContent(
                        selectionState, null, transitionSpec as Function1<*, *>, null,
                        "paymentmethodselection.terms", null,
                        composableLambda(composer,
                            -622306221, true,
                            TermsContentLambda(headerText, introText, termsText, privacyText, footerText),
                        ),
                        composer, 1597824, 42
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // list screen body inside the scaffold's content padding
            2 -> {
                val items = value1 as ImmutableList<*>
                val onItemClick = value2 as Function1<*, *>
                val onItemDetails = value3 as Function1<*, *>
                val selection = value4 as ItemSelection
                val onItemAction = value5 as Function1<*, *>
                val formatter = value6 as ItemFormatter
                // In this branch the scope is the scaffold's content padding, which drives both
                // inset consumption and list padding.
                val contentPadding = scope as PaddingValues
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // When bits 1–2 are still unset, the padding's change state is computed here: 4 if
                // it changed, 2 if not; for example, changed = 0 with equal padding gives dirty =
                // 2.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(contentPadding)) 4 else 2) else changed
                // With mask 0x13, the value 18 means the padding is unchanged and no redraw is
                // forced, the only case in which skipping is allowed.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // Consuming insets equal to the padding stops children from applying them
                    // again, and imePadding then adds room for the keyboard.
                    val modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
                    // All six captured values are checked, so a change to any one rebuilds the
                    // list content lambda; otherwise the remembered one is reused.
                    val invalid = composer.changedInstance(items) or composer.changed(onItemClick) or
                        composer.changed(onItemDetails) or composer.changedInstance(selection) or
                        composer.changed(onItemAction) or composer.changed(formatter)
                    var listContent = composer.rememberedValue()
                    if (invalid || listContent == Composer.Empty) {
                        val content = ListContentLambda(items, onItemClick, onItemDetails, selection, onItemAction, formatter, 1)
                        composer.updateRememberedValue(content)
                        listContent = content
                    }
                    // The padding's change bits are shifted into the list's contentPadding
                    // parameter slot: dirty = 4 gives 4 shl 6 = 0x100, and masking with 0x380
                    // keeps 0x100.
                    AppLazyColumn(
                        modifier, null, contentPadding, null, null, null, false, null, listContent as Function1<*, *>,
                        composer, dirty shl 6 and 0x380, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // screen content padded above the bottom bar
            3 -> {
                val bottomBarState = value1 as BottomBarState
                val viewModel = value2 as ScreenViewModel
                val screenState = value3 as ScreenState
                val navigator = value4 as Navigator
                val actions = value5 as ScreenActions
                val events = value6 as ScreenEvents
                val contentPadding = scope as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Same padding change bookkeeping as the list branch, but updating changed in
                // place.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(contentPadding)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The bar height is read as a Dp on every run of this body and turned into a
                    // plain float for the padding helper.
                    val barHeight = (bottomBarState.bottomBarHeight.value as Dp).value
                    // The screen padding is derived from the scaffold padding together with the
                    // bottom bar height.
                    val padding = rememberContentPadding(contentPadding, null, Dp(barHeight), composer, 7)
                    val route = ScreenViewModel.route
                    // The list screen fills the available space and gets the combined padding, so
                    // its content ends above the bottom bar.
                    ListScreenContent(
                        viewModel, screenState, padding, navigator, actions, events, Modifier.fillMaxSize(),
                        composer, 1572864
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // charge point card content
            else -> {
                // The slots are read in the secondary constructor's order, with extraLabel in
                // value2 and the favorite callback in value3.
                val chargePoint = value1 as ChargePoint
                val onFavoriteClick = value3 as (ChargePoint) -> Unit
                val extraLabel = value2 as String?
                val details = value4 as ChargePointDetails?
                val onPrimaryAction = value5 as (ChargePoint) -> Unit
                val availability = value6 as ChargeAvailability?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The outer column spans the full width and holds the header row and the
                    // padded lower column; both stay open until the final two endNodes.
                    val outerModifier = Modifier.fillMaxWidth()
                    val outerPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val outerKeyHash = composer.currentCompositeKeyHash
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerMaterialized = composer.materialize(outerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
                    Updater.set(composer, outerPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(composer, outerLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                        composer.updateRememberedValue(outerKeyHash)
                        composer.apply(outerKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater.set(composer, outerMaterialized, ComposeUiNode.SetModifier)

                    // header row: texts and favorite button
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowKeyHash = composer.currentCompositeKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
                    Updater.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(composer, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater.set(composer, rowMaterialized, ComposeUiNode.SetModifier)
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val outerPadding = 16.dp
                    // The text column takes all remaining row width, leaving the favorite button
                    // at its natural width on the end side.
                    val textModifier = LayoutWeightElement(1.0f, true).padding(start = outerPadding, top = outerPadding)
                    val textPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val textKeyHash = composer.currentCompositeKeyHash
                    val textLocals = composer.currentCompositionLocalMap
                    val textMaterialized = composer.materialize(textModifier)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
                    Updater.set(composer, textPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(composer, textLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != textKeyHash) {
                        composer.updateRememberedValue(textKeyHash)
                        composer.apply(textKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater.set(composer, textMaterialized, ComposeUiNode.SetModifier)
                    // accessType and outlets are read here once and later serve as cache keys for
                    // the sorted labels.
                    val name = chargePoint.name
                    val accessType = chargePoint.accessType
                    val outlets = chargePoint.outlets
                    ChargePointTitle(name, null, composer, 0)
                    val priceInfo = chargePoint.priceInfo
                    // A null price value skips the rating; otherwise the number is shown as a
                    // Double 4dp below the title.
                    val price: Number? = priceInfo?.value
                    if (price == null) {
                        composer.startReplaceGroup(1019282764)
                    } else {
                        composer.startReplaceGroup(1019282765)
                        ChargePointRating(price.toDouble(), Modifier.padding(top = 4.dp), composer, 48)
                    }
                    composer.endReplaceGroup()
                    // The features are copied into an immutable list before being passed to the
                    // tags row.
                    val features = chargePoint.features.toImmutableList()
                    val smallSpacing = 4.dp
                    ChargePointTags(features, Modifier.padding(top = smallSpacing), composer, 48)
                    // Closes the text column so the favorite button becomes the row's next child.
                    composer.endNode()
                    // The favorite click lambda is rebuilt only when the callback or the charge
                    // point instance changes; otherwise the remembered one is reused.
                    val favoriteInvalid = composer.changed(onFavoriteClick) or composer.changedInstance(chargePoint)
                    var favoriteClick = composer.rememberedValue()
                    if (favoriteInvalid || favoriteClick == Composer.Empty) {
                        favoriteClick = ChargePointActionLambda(onFavoriteClick, chargePoint, 0)
                        composer.updateRememberedValue(favoriteClick)
                    }
                    FavoriteButton(
                        favoriteClick as () -> Unit, Modifier.padding(top = smallSpacing, end = smallSpacing),
                        composer, 48
                    )
                    // Closes the header row; the rest of the card goes into the outer column.
                    composer.endNode()

                    // connector and access labels, sorted by the current locale
                    val context = composer.consume(LocalContext) as Context
                    // The collator follows the current configuration locale, so label order
                    // matches the user's language.
                    val collator = Collator.getInstance(context.resources.configuration.locale)
                    // Labels are cached per context, outlets and access type. Recompositions with
                    // none of them changed reuse the sorted list.
                    val labelsInvalid = composer.changed(context) or composer.changed(outlets) or
                        composer.changed(accessType)
                    var labels = composer.rememberedValue()
                    if (labelsInvalid || labels == Composer.Empty) {
                        // Connector types are gathered from all outlets, and distinct below drops
                        // repeats; two outlets both offering ordinal 1 yield a single label.
                        val connectorTypes = ArrayList<ConnectorType>()
                        for (outlet in outlets) {
                            connectorTypes.addAll(outlet.connectorTypes)
                        }
                        val connectorLabels = ArrayList<Pair<String, ImageVector>>()
                        for (connectorType in connectorTypes.distinct()) {
                            // Connector ordinal 0 maps to no label and is dropped; ordinals 1–5
                            // each map to a string resource, and any other ordinal throws.
                            val labelRes: Int? = when (connectorType.ordinal) {
                                0 -> null
                                1 -> 2131951993
                                2 -> 2131951990
                                3 -> 2131951989
                                4 -> 2131951992
                                5 -> 2131951988
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // Each kept connector becomes a label–icon pair, with the icon chosen
                            // by the same ordinal.
                            val pair = if (labelRes != null) {
                                val label = context.getString(labelRes)
                                val icon = when (connectorType.ordinal) {
                                    0 -> unspecifiedPlugIcon()
                                    1 -> socketIcon()
                                    2 -> cablePlugIcon()
                                    3 -> boltIcon()
                                    4 -> fastChargeIcon()
                                    5 -> wallboxIcon()
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                Pair(label, icon)
                            } else {
                                null
                            }
                            if (pair != null) {
                                connectorLabels.add(pair)
                            }
                        }
                        // Access ordinals 1, 2 and 6 get a label; 0, 3, 4 and 5 add no access
                        // label at all.
                        val accessLabelRes: Int? = when (accessType.ordinal) {
                            0, 3, 4, 5 -> null
                            1 -> 2131951841
                            2 -> 2131951844
                            6 -> 2131951843
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val accessLabels: List<Pair<String, ImageVector>> = if (accessLabelRes != null) {
                            // Ordinals 1 and 2 share the lock icon and ordinal 6 uses the public
                            // icon.
                            val accessIcon: ImageVector? = when (accessType.ordinal) {
                                0, 3, 4, 5 -> null
                                1, 2 -> lockIcon()
                                6 -> publicIcon()
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val icon = accessIcon ?: infoIcon()
                            val label = context.getString(accessLabelRes)
                            listOf(Pair(label, icon))
                        } else {
                            emptyList()
                        }
                        // The access label is placed first, but the whole list is then sorted with
                        // the collator, so the final order is by label text in the current locale.
                        labels = (accessLabels + connectorLabels).sortedWith(CollatorComparator(collator, 2))
                        composer.updateRememberedValue(labels)
                    }
                    // The labels come either from the cache or from the rebuild just above.
                    val labelItems = labels as List<*>
                    // This column is padded 16dp on start, end and bottom and holds the labels,
                    // the section cards and the primary button, not just the labels.
                    val labelsModifier = Modifier.padding(start = outerPadding, end = outerPadding, bottom = outerPadding)
                    val labelsPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val labelsKeyHash = composer.currentCompositeKeyHash
                    val labelsLocals = composer.currentCompositionLocalMap
                    val labelsMaterialized = composer.materialize(labelsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
                    Updater.set(composer, labelsPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(composer, labelsLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != labelsKeyHash) {
                        composer.updateRememberedValue(labelsKeyHash)
                        composer.apply(labelsKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater.set(composer, labelsMaterialized, ComposeUiNode.SetModifier)
                    // With no labels and no extra label, an empty group is emitted and no FlowRow
                    // is drawn.
                    if (labelItems.isEmpty() && extraLabel == null) {
                        composer.startReplaceGroup(2054205099)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2060675140)
                        val rowSpacing = 8.dp
                        // Labels wrap across lines with 8dp between items and 4dp between lines,
                        // and the extra label is passed along with the sorted list.
                        FlowRow(
                            Modifier.padding(top = rowSpacing), Arrangement.spacedBy(rowSpacing),
                            Arrangement.spacedBy(smallSpacing), null, 0, 0,
                            composableLambda(composer, -530425417, true, LabelsContentLambda(10, extraLabel, labelItems)),
                            composer, 1573302, 56
                        )
                        composer.endReplaceGroup()
                    }
                    // Each section card spans the full width and is separated from the content
                    // above it by 12dp.
                    val sectionSpacing = 12.dp
                    val sectionPadding = PaddingValues(top = sectionSpacing)
                    val sectionModifier = Modifier.fillMaxWidth()
                    // The first card shows details built from the charge point and the optional
                    // details; the second shows content from the details alone.
                    SectionCard(
                        sectionModifier, sectionPadding, 0.0f, 0.0f, false, null,
                        composableLambda(composer, -657984727, true, DetailsLambda(29, chargePoint, details)),
                        composer, 1572918, 60
                    )
                    SectionCard(
                        sectionModifier, PaddingValues(top = sectionSpacing), 0.0f, 0.0f, false, null,
                        composableLambda(composer, 1030043296, true, DetailsContentLambda(details, 11)),
                        composer, 1572918, 60
                    )
                    // The status card appears only if the details carry a status or status
                    // details; with null details, both values are null and the card is omitted.
                    val status: StatusInfo? = details?.status
                    val statusDetails: StatusDetails? = details?.statusDetails
                    if (status == null && statusDetails == null) {
                        composer.startReplaceGroup(2054205099)
                    } else {
                        composer.startReplaceGroup(2062445240)
                        SectionCard(
                            sectionModifier, PaddingValues(top = sectionSpacing), 0.0f, 0.0f, false, null,
                            composableLambda(composer, 695625339, true, StatusContentLambda(status, statusDetails)),
                            composer, 1572918, 60
                        )
                    }
                    composer.endReplaceGroup()
                    // The primary click lambda is cached the same way as the favorite one, keyed
                    // on its callback and the charge point instance.
                    val actionInvalid = composer.changed(onPrimaryAction) or composer.changedInstance(chargePoint)
                    var primaryClick = composer.rememberedValue()
                    if (actionInvalid || primaryClick == Composer.Empty) {
                        primaryClick = ChargePointActionLambda(onPrimaryAction, chargePoint, 1)
                        composer.updateRememberedValue(primaryClick)
                    }
                    val onPrimaryClick = primaryClick as () -> Unit
                    // The button is enabled only for ChargeAvailability.POSSIBLE; a null
                    // availability or any other value disables it.
                    val enabled = availability == ChargeAvailability.POSSIBLE
                    PrimaryActionButton(
                        384, composer, sectionModifier.padding(top = sectionSpacing), onPrimaryClick, enabled
                    )
                    // Closes the padded lower column and then the outer column, which ends the
                    // card's layout nodes.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
