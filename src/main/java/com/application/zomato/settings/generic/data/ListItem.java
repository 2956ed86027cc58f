/*
 * Base Parcelable row for the settings lists, adding styled text, a sort order and display flags
 * on top of CustomRecyclerViewData. The instance initializer sets defaults of empty text,
 * Integer.MIN_VALUE and 0. It runs before any subclass constructor body, so subclasses such as
 * EditTextItem can override these defaults.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class ListItem extends CustomRecyclerViewData implements Parcelable {

    public SpannableString text;

    public int sortOrder;

    public int displayFlags;

    {
        text = new SpannableString("");
        sortOrder = Integer.MIN_VALUE;
        displayFlags = 0;
    }

    public ListItem(int type) {
        super(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // TextUtils.writeToParcel keeps the span information of the text, and the Parcel
        // constructor reads it back with CHAR_SEQUENCE_CREATOR at the same position.
        TextUtils.writeToParcel(text, dest, flags);
        dest.writeInt(sortOrder);
        dest.writeInt(displayFlags);
    }

    public static final Creator<ListItem> CREATOR = new Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel in) {
            return new ListItem(in);
        }

        @Override
        public ListItem[] newArray(int size) {
            return new ListItem[size];
        }
    };

    public ListItem(Parcel in) {
        super(in);
        // The CharSequence read back is cast to SpannableString, and the two ints follow in their
        // written order.
        text = (SpannableString) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        sortOrder = in.readInt();
        displayFlags = in.readInt();
    }
}
