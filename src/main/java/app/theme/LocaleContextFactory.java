/*
 * Builds one locale-bound helper from the captured Locale and Context, chosen by class id. Id 0
 * gives a ContextHolder, 1 an AddressFormatter, 2 a NumberFormatter, and any other id a
 * CurrencyFormatter. Each invoke creates a new object, so a caller that needs one shared instance
 * must cache it itself.
 */
package app.theme;

import android.content.Context;

import app.format.AddressFormatter;
import app.format.ContextHolder;
import app.format.CurrencyFormatter;
import app.format.NumberFormatter;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class LocaleContextFactory implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Locale $locale;
    public final /* synthetic */ Context $context;

    public /* synthetic */ LocaleContextFactory(Locale locale, Context context, int i) {
        this.$r8$classId = i;
        this.$locale = locale;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return new ContextHolder(this.$locale, this.$context);
            case 1:
                return new AddressFormatter(this.$locale, this.$context);
            case 2:
                return new NumberFormatter(this.$locale, this.$context);
            default:
                return new CurrencyFormatter(this.$locale, this.$context);
        }
    }
}
