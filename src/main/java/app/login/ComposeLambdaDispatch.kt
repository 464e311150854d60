/*
 * Implements fifteen small lambdas as one Function2, and the kind value picks which runs on each
 * invoke. Kinds 0 and 3 are composable bodies that draw icon content, kinds 5 to 9 read grouped
 * string resources, and kinds 1 and 2 are fold steps over coroutine context elements. Kind 4,
 * kinds 10 to 13 and every other kind build prefixed string keys from an item id. No state is
 * shared beyond kind, but each call must pass arguments of the types its branch casts to, or the
 * cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.login

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import checks.PreconditionChecks
import app.ui.components.ComposeComponents
import app.ui.components.ComposeUiHelper as ImageIcon
import app.charging4.ChargingCard
import app.charging4.StationId
import app.charging4.StationPreview
import app.ui2.CheckoutUtils
import app.ui2.LockIcons
import icons.RowEndIcon
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.layout.Arrangement
import resources.StringResources
import androidx.compose.runtime.Composer
import resources.StringResources as GroupedStrings
import app.theme.AppTypography
import app.theme.ThemeLocals
import util.StringConcat
import places.PlacePrediction
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

/**
 * The kind is fixed at construction, so one instance always runs the same branch; any kind outside
 * 0 to 13 falls to the places branch.
 */
class ComposeLambdaDispatch(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed decide skipping: with changed = 2 the first argument
                // is false and the composer may skip, while changed = 3 or 0 forces execution;
                // when skipped, skipToGroupEnd keeps the slot table in step.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ImageIcon.icon(LockIcons.getLockIcon(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Fold step for rendering a context as text: starting from an empty accumulator,
                // elements A then B give "A" and then "A, B".
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
            2 -> {
                // Folds an element into the accumulated context, keeping any interceptor at the end.
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the element's key first makes a newly folded element replace any
                // earlier one with the same key instead of duplicating it.
                val folded = acc.minusKey(element.key)
                if (folded === EmptyCoroutineContext) {
                    element
                } else {
                    val interceptor = folded[ContinuationInterceptor.Key]
                    if (interceptor == null) {
                        CombinedContext(folded, element)
                    } else {
                        // Example: acc holds a job and a dispatcher and a name is folded in, so
                        // left is the job and the result is ((job, name), dispatcher), with the
                        // interceptor kept outermost.
                        val left = folded.minusKey(ContinuationInterceptor.Key)
                        if (left === EmptyCoroutineContext) {
                            // Only the interceptor was left, so the new element goes in front of
                            // it.
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The 16 dp value pads the whole row and separates the leading chevron from
                    // the text.
                    val padding = 16f
                    val modifier = Modifier
                    val rowModifier = modifier.padding(padding.dp)
                    val measurePolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically) }
                    @Suppress("UNCHECKED_CAST")
                    val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 48)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    // Emits the row layout node and applies its measure policy, locals and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs, so recompositions with the same hash skip the node update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The leading chevron is centred vertically within the row through
                    // VerticalAlignElement.
                    ImageIcon.icon(
                        CheckoutUtils.chevronRight(),
                        null,
                        modifier.padding(end = padding.dp).then(VerticalAlignElement()),
                        0L,
                        composer,
                        48,
                        8
                    )
                    val string = StringResources.stringResource(2131951726, composer)
                    val textStyle = (composer.consume(ThemeLocals.localAppTypography) as AppTypography).textStyle()
                    if (!(1.0f > 0.0)) {
                        PreconditionChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true gives the text all width left after both icons,
                    // which pushes the trailing icon to the row's end.
                    ComposeComponents.text(string, LayoutWeightElement(1.0f, true), 0L, 0, 0, 0, null, textStyle, null, composer, 0, 380)
                    ImageIcon.icon(
                        RowEndIcon.getIcon(),
                        null,
                        modifier.padding(start = 8.dp),
                        0L,
                        composer,
                        432,
                        8
                    )
                    // Closes the node opened by startReusableNode; the icons and text above become
                    // its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val card = p2 as ChargingCard
                // Keys get a per-kind prefix, so a card and a station that share an id still yield
                // distinct keys.
                StringConcat.concat("cards-", card.id)
            }
            5 -> {
                val composer = p1 as Composer
                // Each of kinds 5 to 9 passes its own fixed group key and resource id, so the
                // string reads sit in separate composition groups.
                GroupedStrings.groupedStringResource(composer, 284906900, 2131953046, composer, false)
            }
            6 -> {
                val composer = p1 as Composer
                GroupedStrings.groupedStringResource(composer, 1254180562, 2131953045, composer, false)
            }
            7 -> {
                val composer = p1 as Composer
                GroupedStrings.groupedStringResource(composer, -652130552, 2131951920, composer, false)
            }
            8 -> {
                val composer = p1 as Composer
                GroupedStrings.groupedStringResource(composer, 440654730, 2131951919, composer, false)
            }
            9 -> {
                val composer = p1 as Composer
                GroupedStrings.groupedStringResource(composer, 100675334, 2131952166, composer, false)
            }
            10 -> {
                val station = p2 as StationPreview
                StringConcat.concat("nearby-", station.id)
            }
            11 -> {
                val station = p2 as StationPreview
                StringConcat.concat("history-", station.id)
            }
            12 -> {
                val station = p2 as StationPreview
                // Favourites format the id through StationId.format, while the nearby, history and
                // search keys use the raw id.
                StringConcat.concat("fav-", StationId.format(station.id))
            }
            13 -> {
                val station = p2 as StationPreview
                StringConcat.concat("search-", station.id)
            }
            else -> {
                // Reached for every kind not matched above, so the second argument must be a
                // PlacePrediction.
                val prediction = p2 as PlacePrediction
                val placeId = prediction.prediction.placeId
                "places-" + placeId
            }
        }
    }
}
