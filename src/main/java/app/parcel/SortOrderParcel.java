/*
 * Parcelable carrying a sort mode, a filter kind, a label and an enabled flag. The constructor
 * runs each incoming code through its mapper and stores the result minus one, so a mapper result
 * of 3 is stored as 2. writeToParcel opens a header, then writes fields 1–4, each with a marker
 * before its value, with enabled as 1 or 0. It closes the header at the position beginHeader
 * returned.
 */
package app.parcel;

import app.ui3.FilterKindMapper;
import app.ui3.ParcelWriter;
import app.ui3.SortModeMapper;

import safeparcel.ParcelableBase;

import android.os.Parcel;
import android.os.Parcelable;

public final class SortOrderParcel extends ParcelableBase {

	public static final Parcelable.Creator<SortOrderParcel> CREATOR = new SortOrderParcelCreator(2);
	public final boolean enabled;
	public final String label;
	public final int sortMode;
	public final int filterKind;

	public SortOrderParcel(int sortMode, int filterKind, String label, boolean enabled) {
		this.enabled = enabled;
		this.label = label;
		this.sortMode = SortModeMapper.fromCode(sortMode) - 1;
		this.filterKind = FilterKindMapper.fromCode(filterKind) - 1;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int pos = ParcelWriter.beginHeader(parcel, 20293);
		ParcelWriter.writeSmallInt(parcel, 1, 4);
		parcel.writeInt(enabled ? 1 : 0);
		ParcelWriter.writeString(parcel, 2, this.label);
		ParcelWriter.writeSmallInt(parcel, 3, 4);
		parcel.writeInt(this.sortMode);
		ParcelWriter.writeSmallInt(parcel, 4, 4);
		parcel.writeInt(this.filterKind);
		ParcelWriter.finishHeader(parcel, pos);
	}
}
