/*
 * Row model for a tappable settings entry with a title, a subtitle and an action id that list
 * fragments switch on to decide what a tap does. New rows get type 3, are clickable and show a
 * chevron. They are neither highlighted nor expanded until a caller changes those public fields.
 * It is parcelled after the parent's data, with its four booleans written as bytes.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class NitroListItemData extends CustomRecyclerViewData implements Parcelable {
    public String title;

    public String subtitle;

    /**
     * Matched in onListItemClick switches. For example, 5 opens account settings from
     * SettingsFragment, while 3 starts account deletion from AccountSettingsFragment.
     */
    public int actionId;

    public boolean clickable;

    public boolean showChevron;

    public boolean highlighted;

    public boolean expanded;

    public NitroListItemData(String title, String subtitle, int actionId) {
        this.title = title;
        this.subtitle = subtitle;
        this.actionId = actionId;
        setType(3);
        clickable = true;
        showChevron = true;
        highlighted = false;
        expanded = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeInt(actionId);
        dest.writeByte((byte) (clickable ? 1 : 0));
        dest.writeByte((byte) (showChevron ? 1 : 0));
        dest.writeByte((byte) (highlighted ? 1 : 0));
        dest.writeByte((byte) (expanded ? 1 : 0));
    }

    public static final Creator<NitroListItemData> CREATOR = new Creator<NitroListItemData>() {
        @Override
        public NitroListItemData createFromParcel(Parcel in) {
            return new NitroListItemData(in);
        }

        @Override
        public NitroListItemData[] newArray(int size) {
            return new NitroListItemData[size];
        }
    };

    public NitroListItemData(Parcel in) {
        // Does not call super(in); the first int read is taken as the row type. Reading stays
        // aligned only if super.writeToParcel writes just that one int before the title.
        setType(in.readInt());
        title = in.readString();
        subtitle = in.readString();
        actionId = in.readInt();
        // Each byte is compared with 1, matching the 1 or 0 written above.
        clickable = in.readByte() == 1;
        showChevron = in.readByte() == 1;
        highlighted = in.readByte() == 1;
        expanded = in.readByte() == 1;
    }
}
