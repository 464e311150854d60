/*
 * Function0 that reads the sheet of a DraggableSheetState. Variant 0 maps the material sheet value
 * to a SheetPosition, and every other variant reports, as a boxed Boolean, whether the content
 * position is EXPANDED.
 */
package app.ui;

import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function0;

public final class ExpandedStateSupplier implements Function0 {
    public final int variant;

    public final DraggableSheetState this$0;

    public ExpandedStateSupplier(DraggableSheetState draggableSheetState, int i) {
        this.variant = i;
        this.this$0 = draggableSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                SheetValue currentValue = this.this$0.sheetState.getCurrentValue();
                int ordinal = currentValue.ordinal();
                // Only ordinal 1 maps to EXPANDED; ordinal 0 and any other ordinal both map to
                // PARTIALLY_EXPANDED.
                if (ordinal == 0) {
                    return SheetPosition.PARTIALLY_EXPANDED;
                }
                if (ordinal == 1) {
                    return SheetPosition.EXPANDED;
                }
                return SheetPosition.PARTIALLY_EXPANDED;
            }
            case 1:
                return this.this$0.getContent() == SheetPosition.EXPANDED;
            case 2:
                return this.this$0.getContent() == SheetPosition.EXPANDED;
            default:
                return this.this$0.getContent() == SheetPosition.EXPANDED;
        }
    }
}
