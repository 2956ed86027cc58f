/*
 * Row model for a block of styled text with row type 12 and a style value that the instance
 * initializer defaults to 0. It is parcelled as the parent's data, then the text with its spans,
 * then the style.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class NitroSimpleTextData extends CustomRecyclerViewData implements Parcelable {
    public SpannableString text;
    public int textStyle;

    {
        textStyle = 0;
    }

    public NitroSimpleTextData(SpannableString text) {
        this.text = text;
        setType(12);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(text, dest, flags);
        dest.writeInt(textStyle);
    }

    public static final Creator<NitroSimpleTextData> CREATOR = new Creator<NitroSimpleTextData>() {
        @Override
        public NitroSimpleTextData createFromParcel(Parcel in) {
            return new NitroSimpleTextData(in);
        }

        @Override
        public NitroSimpleTextData[] newArray(int size) {
            return new NitroSimpleTextData[size];
        }
    };

    public NitroSimpleTextData(Parcel in) {
        // Instead of calling super(in), the first int is read as the row type, so reading stays
        // aligned only when the parent writes just that int first.
        setType(in.readInt());
        // The text is read with CHAR_SEQUENCE_CREATOR and cast to SpannableString, followed by the
        // style int in its written order.
        text = (SpannableString) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        textStyle = in.readInt();
    }
}
