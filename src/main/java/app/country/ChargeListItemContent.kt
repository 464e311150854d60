/*
 * Renders one row of a lazy list as an expandable card, for one of three lists chosen by [switch]
 * when the object is built. An instance is handed to the list as its item function. Each invoke
 * call reads the row from [kwh] by index and pads it horizontally by [sensor] dp. It then passes
 * ExpandableCard a card action, a remembered click handler and the content for that list. [owner],
 * [default] and [value] are stored untyped and cast in invoke to the types the matching
 * constructor took, so the constructor used fixes which branch runs.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.country

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cards.CardItemClick
import app.cards.CardItemContent
import app.charging4.Customer
import app.favorites.ui.FavoriteActionHandler
import app.cards.CardItemClick as FavoriteItemAction
import app.favorites.ui.FavoriteItemContent
import app.flow.LocationState
import app.items.ItemIndexAction
import androidx.compose.material3.SheetState
import app.country.ItemSelectAction as CountryItemAction
import app.country.NoOpAction as CountryItemClick
import app.country.ListItemContent as CountryItemContent
import app.ui.components.CallbackMapper
import app.ui.components.ComposeComponents2.MaxWidthContainer as ExpandableCard
import app.ui3.ListFactory.lastIndex as lastItemIndex
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.composableLambda

/**
 * Item content of a lazy list of expandable cards, shared by three lists; [switch] selects the list.
 */
class ChargeListItemContent private constructor(
    val switch: Int,
    val kwh: List<*>,
    val sensor: Float,
    val owner: Any?,
    val default: Any?,
    val value: Function1<*, *>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * Builds the switch 1 variant: value must be a CallbackMapper, owner the extra list and
     * default the Customer that the card content receives.
     */
    constructor(
        value: CallbackMapper,
        kwh: List<*>,
        sensor: Float,
        owner: List<*>,
        default: Customer,
    ) : this(1, kwh, sensor, owner, default, value)

    /**
     * Builds the variant with switch 0, so invoke reads owner as CoroutineScope and default as
     * SheetState.
     */
    constructor(
        kwh: List<*>,
        sensor: Float,
        value: Function1<*, *>,
        owner: CoroutineScope,
        default: SheetState,
    ) : this(0, kwh, sensor, owner, default, value)

    /**
     * Builds the switch 2 variant, which the else branch of invoke handles: owner is the
     * FavoriteActionHandler that the remembered click wraps, and default is the LocationState
     * handed to the content.
     */
    constructor(
        owner: FavoriteActionHandler,
        kwh: List<*>,
        sensor: Float,
        value: Function1<*, *>,
        default: LocationState,
    ) : this(2, kwh, sensor, owner, default, value)

    /**
     * The primary constructor is private, so switch can only be 0, 1 or 2. All three branches
     * share the same skip check and remember pattern and differ only in the action, click handler
     * and content they build.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (switch) {
            0 -> {
                // skips when neither the scope nor the index changed
                var dirty = if (changed and 6 == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                // Bits 0x30 of changed carry the index state; when the caller left them at zero,
                // the composer is asked, and 32 is added if composer.changed reports a difference,
                // else 16.
                if (changed and 0x30 == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                // Worked case: changed 0 with scope and index both unchanged gives dirty 2 or 16 =
                // 18, and 18 and 0x93 is 18, not 146, so the test passes; shouldExecute makes the
                // final choice from that test and the low bit.
                if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
                    // isFirst and isLast are recomputed on every call from index, so resizing or
                    // reordering kwh changes them on the next composition.
                    val isFirst = index == 0
                    // The element is read and discarded, but the read still throws if index lies
                    // outside kwh, before any card is emitted.
                    kwh[index]
                    val isLast = index == lastItemIndex(kwh)
                    val modifier: Modifier = animatedItem(
                        scope,
                        Modifier.padding(horizontal = sensor.dp)
                    )
                    // These casts match the switch 0 constructor; an owner or default of another
                    // type throws ClassCastException here on first composition.
                    val action = CountryItemAction(kwh, index, value, owner as CoroutineScope, default as SheetState)
                    // The click handler is rebuilt when kwh is a different instance or when the
                    // index bits equal 32, meaning the index was reported as changed; masking
                    // dirty reuses the earlier check without asking the composer again.
                    val invalid = composer.changed(null) or composer.changedInstance(kwh) or (dirty and 0x70 == 32)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty marks a slot that was never written, so the first composition
                    // always creates and stores the handler.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = CountryItemClick(index, 0, kwh)
                        composer.updateRememberedValue(onClick)
                    }
                    ExpandableCard(
                        modifier, action as () -> Unit, isFirst, isLast, false, true, false, null, onClick as () -> Unit,
                        composableLambda(composer, -1297188457, true, CountryItemContent(scope, index, kwh, 0)),
                        composer, 805306368, 144,
                    )
                } else {
                    // Nothing this item reads has changed, so the composer keeps the card it
                    // emitted before.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // The callback is cast before the skip check because the remembered click below
                // uses it as a key via composer.changed.
                val callback = value as CallbackMapper
                var dirty = if (changed and 6 == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if (changed and 0x30 == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
                    val isFirst = index == 0
                    kwh[index]
                    val isLast = index == lastItemIndex(kwh)
                    val modifier: Modifier = animatedItem(
                        scope,
                        Modifier.padding(horizontal = sensor.dp)
                    )
                    // Unlike the other two branches, the card action here takes only index and
                    // kwh.
                    val action = ItemIndexAction(index, kwh)
                    // Same rebuild rule as switch 0, but keyed on callback, so a new
                    // CallbackMapper also replaces the stored click handler.
                    val invalid = composer.changed(callback) or composer.changedInstance(kwh) or (dirty and 0x70 == 32)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = CardItemClick(index, 0, kwh, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    val entries = owner as List<*>
                    val customer = default as Customer
                    // Matches the switch 0 call except that the seventh argument is true.
                    ExpandableCard(
                        modifier, action, isFirst, isLast, false, true, true, null, onClickAction,
                        composableLambda(composer, -1297188457, true, CardItemContent(scope, index, kwh, entries, customer)),
                        composer, 805306368, 144,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The handler is cast up front because it is both a remember key and the target of
                // the stored click.
                val handler = owner as FavoriteActionHandler
                var dirty = if (changed and 6 == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if (changed and 0x30 == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
                    val isFirst = index == 0
                    kwh[index]
                    val isLast = index == lastItemIndex(kwh)
                    val modifier: Modifier = animatedItem(
                        scope,
                        Modifier.padding(horizontal = sensor.dp)
                    )
                    // The card action uses value as its callback, while the remembered click below
                    // wraps handler and passes 1 as its second argument.
                    val action = FavoriteItemAction(index, 0, kwh, value)
                    // A new handler instance, a new kwh instance or a changed index replaces the
                    // stored click.
                    val invalid = composer.changed(handler) or composer.changedInstance(kwh) or (dirty and 0x70 == 32)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = CardItemClick(index, 1, kwh, handler)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    val location = default as LocationState
                    ExpandableCard(
                        modifier, action, isFirst, isLast, false, true, true, null, onClickAction,
                        composableLambda(composer, -1297188457, true, FavoriteItemContent(scope, index, kwh, location, 0)),
                        composer, 805306368, 144,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
