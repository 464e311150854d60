/*
 * Click action for one row in a list of SelectableTariff items. On invoke it reads the item at the
 * stored index. It hands the item to onUnflagged when isSelected is false and to onFlagged
 * otherwise.
 */
package app.filter4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemVisitAction implements Function0 {
	public final List items;
	public final int index;
	public final Function1 onUnflagged;
	public final Function1 onFlagged;

	public ItemVisitAction(List items, int index, Function1 onUnflagged, Function1 onFlagged) {
		this.items = items;
		this.index = index;
		this.onUnflagged = onUnflagged;
		this.onFlagged = onFlagged;
	}

	@Override
	public final Object invoke() {
		// The item is read at click time, not at construction; an index past the list end or an
		// element of another type throws here.
		final SelectableTariff tariff = (SelectableTariff) this.items.get(this.index);
		if (!tariff.isSelected) {
			this.onUnflagged.invoke(tariff);
		} else {
			this.onFlagged.invoke(tariff);
		}
		return Unit.INSTANCE;
	}
}
