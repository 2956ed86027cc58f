/*
 * Page header row built on PageHeaderData with a title and subtitle, set to row type 10 and used
 * as the first row of the settings list. Its own parcel format is title, subtitle, then type,
 * written without calling the parent's writeToParcel.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zomato.library.payments.wallets.model.PageHeaderData;

public class NitroPageHeaderData extends PageHeaderData implements Parcelable {
    public NitroPageHeaderData(String title, String subtitle) {
        super(title, subtitle);
        setType(10);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeInt(type);
    }

    public static final Creator<NitroPageHeaderData> CREATOR = new Creator<NitroPageHeaderData>() {
        @Override
        public NitroPageHeaderData createFromParcel(Parcel in) {
            return new NitroPageHeaderData(in);
        }

        @Override
        public NitroPageHeaderData[] newArray(int size) {
            return new NitroPageHeaderData[size];
        }
    };

    public NitroPageHeaderData(Parcel in) {
        // Java evaluates arguments left to right, so the first string read becomes the title and
        // the second the subtitle, matching the write order.
        super(in.readString(), in.readString());
        setType(in.readInt());
    }
}
