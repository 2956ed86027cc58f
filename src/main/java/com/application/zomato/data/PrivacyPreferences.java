/*
 * Carries a single int flag between screens, either as a Parcelable in an intent or through Java
 * serialization. writeToParcel writes only that int, and CREATOR reads it back into a new instance
 * built with the empty constructor. Any field added later must be written and read in the same
 * order on both sides.
 */
package com.application.zomato.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The user's privacy choices that travel from the settings to the account pages: whether the
 * profile is hidden from search engines (1) or not (0).
 */
public class PrivacyPreferences implements Parcelable, Serializable {

    private int searchEngineHidden;

    public PrivacyPreferences() {
    }

    public int getSearchEngineHidden() {
        return searchEngineHidden;
    }

    public void setSearchEngineHidden(int searchEngineHidden) {
        this.searchEngineHidden = searchEngineHidden;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(searchEngineHidden);
    }

    public static final Creator<PrivacyPreferences> CREATOR = new Creator<PrivacyPreferences>() {
        @Override
        public PrivacyPreferences createFromParcel(Parcel in) {
            PrivacyPreferences preferences = new PrivacyPreferences();
            // Sets the field directly instead of through the setter; this read must match the
            // single writeInt in writeToParcel.
            preferences.searchEngineHidden = in.readInt();
            return preferences;
        }

        @Override
        public PrivacyPreferences[] newArray(int size) {
            return new PrivacyPreferences[size];
        }
    };
}
