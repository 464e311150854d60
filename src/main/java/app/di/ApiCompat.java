/*
 * Static one-call wrappers around newer Android platform APIs for text layout, back navigation,
 * typed parcel reads and list formatting. Each wrapper forwards straight to the platform, none
 * holds state, and they may be called in any order.
 */
package app.di;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.icu.text.ListFormatter;
import android.os.Bundle;
import android.os.Messenger;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import scan.LoadResult;

import java.util.Locale;

public abstract class ApiCompat {
    public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback backNavCallback) {
        // 1000000 equals OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback is offered the
        // back event ahead of default-priority callbacks.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backNavCallback);
    }

    public static Object getScannerResult(Bundle bundle) {
        // The typed read yields null when the key is absent or holds a parcelable of another
        // class.
        return bundle.getParcelable("scanner.result", LoadResult.class);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static ListFormatter getListFormatter(Locale locale) {
        // AND joins the items with a conjunction, and NARROW asks for the shortest wording the
        // locale has.
        return ListFormatter.getInstance(locale, ListFormatter.Type.AND, ListFormatter.Width.NARROW);
    }

    public static BoringLayout.Metrics isBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passing true turns on fallback line spacing, and the null metrics argument lets the
        // platform allocate a new Metrics. The result is null when the text needs a full layout.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int i, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean z, TextUtils.TruncateAt truncateAt, int i2) {
        // A spacing multiplier of 1.0 and an extra of 0.0 leave line height unchanged; the final
        // true enables fallback line spacing, matching isBoring.
        return new BoringLayout(charSequence, textPaint, i, alignment, 1.0f, 0.0f, metrics, z, truncateAt, i2, true);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener toAccessibilityListener(Object obj) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }

    public static OnBackInvokedCallback toBackInvokedCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getScannerResultParcel(Bundle bundle) {
        return bundle.getParcelable("scanner.result", LoadResult.class);
    }
}
