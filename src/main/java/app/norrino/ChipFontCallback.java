/*
 * Handles the end of a font load for one of two targets, chosen by type. With type 0 the target is
 * a Chip: a retrieved font makes it set its text again and request layout and redraw, and a
 * failure is ignored. With any other type the target is a FontDrawableHolder, which is marked
 * fontLoaded. If its drawableRef still yields a delegate, that delegate has u() run and is
 * invalidated.
 */
package app.norrino;

import support.ResourceCallback;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import app.norrino.f_2;

import text.FontDrawableHolder;
import text.TextDelegate;

public final class ChipFontCallback extends ResourceCallback {
    // 0: the target is a Chip, otherwise a FontDrawableHolder
    public final int type;
    public final Object target;

    public ChipFontCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void noOp(int value) {}

    @Override
    public final void onFontRetrievalFailed(int i) {
        switch (this.type) {
            case 0:
                break;
            default:
                FontDrawableHolder holder = (FontDrawableHolder) this.target;
                holder.fontLoaded = true;

                TextDelegate delegate = (TextDelegate) holder.drawableRef.get();
                if (delegate != null) {
                    // The delegate must be an f_2, or this cast throws ClassCastException.
                    f_2 chipDrawable = (f_2) delegate;
                    chipDrawable.u();
                    chipDrawable.invalidateSelf();
                }
                break;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        switch (this.type) {
            case 0:
                Chip chip = (Chip) this.target;
                f_2 chipDrawable = chip.h0;
                // Sets E0 when the drawable's C1 flag is on and the current text otherwise;
                // requestLayout and invalidate then schedule a new measure and draw.
                chip.setText(chipDrawable.C1 ? chipDrawable.E0 : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A font delivered synchronously leaves the holder untouched; only a later
                // delivery marks it loaded and refreshes the drawable.
                if (!fontResolvedSynchronously) {
                    FontDrawableHolder holder = (FontDrawableHolder) this.target;
                    holder.fontLoaded = true;

                    TextDelegate delegate = (TextDelegate) holder.drawableRef.get();
                    if (delegate != null) {
                        f_2 drawable = (f_2) delegate;
                        drawable.u();
                        drawable.invalidateSelf();
                    }
                }
                return;
        }
    }
}
