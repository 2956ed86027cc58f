/*
 * Row model for a checkable label, with row type 13. It implements ZCheckLabel.CheckLabelData so
 * the label can read the title and checked state and write the checked state back through
 * setChecked. It has no subtitle or image and returns null for both. After the parent's data it is
 * parcelled in the order id, title, checked, separator.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class NitroChecklistData extends CustomRecyclerViewData implements ZCheckLabel.CheckLabelData {
    /**
     * Caller-chosen id stored with the row and kept across parcelling.
     */
    public int checkId;

    public CharSequence title;

    public boolean checked;

    public boolean showSeparator;

    public NitroChecklistData(String title, boolean checked, int checkId) {
        // Rows start without a separator; only a direct write to the field changes that.
        showSeparator = false;
        this.title = title;
        this.checked = checked;
        this.checkId = checkId;
        setType(13);
    }


    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getSubTitle() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean isShowSeparator() {
        return showSeparator;
    }

    /**
     * Called through the CheckLabelData interface to store the new state on this row.
     */
    @Override
    public void setChecked(boolean isChecked) {
        this.checked = isChecked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(checkId);
        TextUtils.writeToParcel(title, dest, flags);
        // Booleans go out as single bytes, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (showSeparator ? 1 : 0));
    }

    public static final Parcelable.Creator<NitroChecklistData> CREATOR = new Parcelable.Creator<NitroChecklistData>() {
        @Override
        public NitroChecklistData createFromParcel(Parcel in) {
            return new NitroChecklistData(in);
        }

        @Override
        public NitroChecklistData[] newArray(int size) {
            return new NitroChecklistData[size];
        }
    };

    public NitroChecklistData(Parcel in) {
        super(in);
        checkId = in.readInt();
        // The title is read as a plain CharSequence, so spans written by TextUtils.writeToParcel
        // are kept without a cast.
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        checked = in.readByte() != 0;
        showSeparator = in.readByte() != 0;
    }
}
