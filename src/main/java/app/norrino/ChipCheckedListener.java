/*
 * Passes checked-state changes on to the listener in the chip's l0 field. The field is read on
 * every change, so a replacement takes effect at once, and nothing happens while it is null.
 */
package app.norrino;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CompoundButton.OnCheckedChangeListener user = this.chip.l0;
        if (user != null) {
            user.onCheckedChanged(buttonView, isChecked);
        }
    }
}
