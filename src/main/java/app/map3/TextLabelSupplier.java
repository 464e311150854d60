/*
 * Builds label text for charge point counts by passing the available and total counts to
 * NumberFormatter.formatRange. The constructor's argument order chooses the kind. Counts first
 * gives kind 0, which returns null when counts are null. Formatter first gives kind 1, which reads
 * counts without a check.
 */
package app.map3;

import app.format.NumberFormatter;

import app.charging4.ChargePointCounts;

import kotlin.jvm.functions.Function0;

public final class TextLabelSupplier implements Function0 {
    public final int kind;
    public final NumberFormatter resolver;
    public final ChargePointCounts request;

    public TextLabelSupplier(NumberFormatter numberFormatter, ChargePointCounts chargePointCounts) {
        this.kind = 1;
        this.resolver = numberFormatter;
        this.request = chargePointCounts;
    }

    public TextLabelSupplier(ChargePointCounts chargePointCounts, NumberFormatter numberFormatter) {
        this.kind = 0;
        this.request = chargePointCounts;
        this.resolver = numberFormatter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            {
                ChargePointCounts counts = this.request;
                String string = null;
                if (counts == null) {
                    string = null;
                } else {
                    int a = counts.availableCount;
                    int b = counts.totalCount;
                    // For example, 3 available of 8 total calls formatRange(3, 8); the shape of
                    // the text is up to the formatter.
                    string = this.resolver.formatRange(a, b);
                }
                return string;
            }
            default:
            {
                ChargePointCounts request = this.request;
                int a = request.availableCount;
                int b = request.totalCount;
                return this.resolver.formatRange(a, b);
            }
        }
    }
}
