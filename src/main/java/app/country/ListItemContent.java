/*
 * Composable content for one row of a lazy list, rendering the list element at a fixed index. Mode
 * 0 shows it as a country label with 16 padding, and any other mode shows it as a selectable
 * tariff row. Each branch first asks the composer whether to execute and otherwise skips to the
 * group end. Each branch wraps its output in a replace group with its own key, so the two layouts
 * never share slot data.
 */
package app.country;

import app.ui.components.ComposeComponents;



import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.filter4.SelectableTariff;

import app.filter2.ItemContentLambda;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import app.ui.JavaCompose;

public final class ListItemContent implements Function2 {
    public final int mode;
    public final int index;
    public final List items;

    /**
     * The LazyItemScope argument is not stored. Note the order: the index comes before the list
     * and the mode comes last.
     */
    public ListItemContent(LazyItemScope scope, int i, List list, int i2) {
        this.mode = i2;
        this.index = i;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // The body runs when the low two bits of changed differ from 2, with the low bit
                // passed as the force flag. Otherwise skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Country country = (Country) this.items.get(this.index);
                    composer.startReplaceGroup(-1010193507);
                    CountryPickerKt.showCountryLabel(country, JavaCompose.padding(Modifier.Companion, 16.0f), composer, 48, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    SelectableTariff selectableTariff = (SelectableTariff) this.items.get(this.index);
                    composer2.startReplaceGroup(-1188153716);
                    // The selected icon is passed only for a selected tariff, and null otherwise.
                    // The row's text comes from a nested ItemContentLambda in mode 4 over the same
                    // tariff, remembered under its own key.
                    ComposeComponents.selectableRow(null, null, selectableTariff.isSelected ? TariffRowIcons.selectedIcon : null, null, true, null, 0.0f, 0.0f, ComposableLambdaKt.rememberComposableLambda(-391276544, true, new ItemContentLambda(selectableTariff, 4), composer2, 54), composer2, 100687872, 235);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
