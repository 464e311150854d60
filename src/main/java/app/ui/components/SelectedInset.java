/*
 * A value object holding three dimensions, 8, 8 and 12, with equality, hashing and text built from
 * them. No constructor sets the fields, so every instance holds those same values.
 */
package app.ui.components;

import app.strings.TextJoin;
import app.text.TextBuilder;
import app.unit.Dimension;
import app.util.NodeUpdater;

public final class SelectedInset {
    public final float selectedPaddingVertical = 8;
    public final float selectedPaddingHorizontal = 8;
    public final float selectedIconSize = 12;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedInset)) {
            return false;
        }
        SelectedInset selectedInset = (SelectedInset) obj;
        // Compares each value with Dimension.isEqual rather than ==, field by field in declaration
        // order.
        return Dimension.isEqual(this.selectedPaddingVertical, selectedInset.selectedPaddingVertical) && Dimension.isEqual(this.selectedPaddingHorizontal, selectedInset.selectedPaddingHorizontal) && Dimension.isEqual(this.selectedIconSize, selectedInset.selectedIconSize);
    }

    @Override
    public final int hashCode() {
        // Starts from the vertical hash times 31, folds in the horizontal value through
        // NodeUpdater.hashFloat with multiplier 31, then adds the icon size hash.
        return Float.hashCode(this.selectedIconSize) + NodeUpdater.hashFloat(this.selectedPaddingHorizontal, Float.hashCode(this.selectedPaddingVertical) * 31, 31);
    }

    @Override
    public final String toString() {
        String vertical = Dimension.format(this.selectedPaddingVertical);
        String horizontal = Dimension.format(this.selectedPaddingHorizontal);
        String iconSize = Dimension.format(this.selectedIconSize);
        return TextJoin.finish(TextBuilder.begin("SelectedInset(selectedPaddingVertical=", vertical, ", selectedPaddingHorizontal=", horizontal, ", selectedIconSize="), iconSize, ")");
    }
}
