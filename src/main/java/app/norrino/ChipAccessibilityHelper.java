/*
 * Describes a Chip to accessibility services as virtual views: id 0 and, under conditions, id 1.
 * For id 1 it sets a content description, parent bounds from Chip.a, one action and the chip's
 * enabled state. Any other id gets an empty description and Chip.z0 bounds.
 */
package app.norrino;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import app.norrino.f_2;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends A2.b_2 {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void l(ArrayList list) {
        // Id 0 is always listed. Id 1 is added only when chip.c() is true, the chip's h0 drawable
        // exists with K0 set, and k0 is non-null.
        list.add(0);
        Rect rect = Chip.z0;
        Chip chip = this.chip;
        if (chip.c()) {
            f_2 chipDrawable = chip.h0;
            if (chipDrawable != null && chipDrawable.K0 && chip.k0 != null) {
                list.add(1);
            }
        }
    }

    @Override
    public final void o(int virtualViewId, p2.f_2 node) {
        AccessibilityNodeInfo nativeInfo = node.a;
        CharSequence charSequence = "";
        Chip chip;
        if (virtualViewId == 1) {
            chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                nativeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                // Without a close icon description, the text comes from a resource string
                // formatted with the chip text, or with an empty string when that text is empty,
                // and is then trimmed.
                nativeInfo.setContentDescription(chip.getContext().getString(2131952437, TextUtils.isEmpty(text) ? charSequence : text).trim());
            }
            nativeInfo.setBoundsInParent(Chip.a(chip));
            node.b(p2.e_2.e);
            nativeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // Every id other than 1, including 0, gets an empty description and the shared Chip.z0
        // bounds.
        nativeInfo.setContentDescription(charSequence);
        nativeInfo.setBoundsInParent(Chip.z0);
    }
}
