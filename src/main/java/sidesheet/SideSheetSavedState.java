/*
 * Saved instance state for a side sheet that stores one int, the behavior's h field, after the
 * parent's saved data. The parcel constructor reads in the same order writeToParcel writes, so the
 * superclass data must come before the int in both.
 */
package sidesheet;

import savedstatecreator.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import savedstate.BaseSavedState;

public final class SideSheetSavedState extends BaseSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator(7);
    public final int state;

    public SideSheetSavedState(Parcel p, ClassLoader classLoader) {
        super(p, classLoader);
        this.state = p.readInt();
    }

    public SideSheetSavedState(SideSheetBehavior sideSheetBehavior) {
        // Starts from EMPTY_STATE, so no superstate from a parent view is nested inside.
        super(AbsSavedState.EMPTY_STATE);
        this.state = sideSheetBehavior.h;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.state);
    }
}
