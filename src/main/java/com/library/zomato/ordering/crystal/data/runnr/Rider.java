/*
 * Holds a delivery rider's details. Gson fills it from JSON keys, Android passes it between
 * components as a Parcel, and code can also assemble one through the nested Builder. The Parcel
 * constructor and writeToParcel must handle the same nine fields in the same order, because a
 * Parcel carries no field names. rating, deliveriesDisplayText and mDescription are outside that
 * set, so a Rider rebuilt from a Parcel has rating 0 and those two strings null. Builder copies
 * the same nine fields into a Rider made with the no-argument constructor.
 */
package com.library.zomato.ordering.crystal.data.runnr;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rider implements Parcelable, Serializable {
    /**
     * Android uses this to recreate Riders from a Parcel; newArray returns an array of nulls of
     * the requested size for typed array reads.
     */
    public static final Creator<Rider> CREATOR = new Creator<Rider>() {
        public Rider createFromParcel(Parcel parcel) {
            return new Rider(parcel);
        }

        public Rider[] newArray(int size) {
            return new Rider[size];
        }
    };
    /**
     * Kept as the raw long from "coordinates_valid"; nothing here turns it into a boolean, so a
     * caller must decide what a nonzero value means.
     */
    @Expose
    @SerializedName("coordinates_valid")
    private long mCoordinatesValid;
    @SerializedName("deliveries_display_text")
    @Expose
    private String deliveriesDisplayText;
    @Expose
    @SerializedName("description")
    private String mDescription;
    @Expose
    @SerializedName("image")
    private String mImage;
    @Expose
    @SerializedName("name")
    private String mName;
    @Expose
    @SerializedName("name_display_text")
    private String mNameDisplayText;
    @Expose
    @SerializedName("phone")
    private String mPhone;
    @Expose
    @SerializedName("phone_display_text")
    private String mPhoneDisplayText;
    @Expose
    @SerializedName("rating")
    private int rating;
    /**
     * The 0.0 defaults stay when the JSON has no coordinate keys, so a real 0.0 cannot be told
     * apart from a missing value by reading the field.
     */
    @Expose
    @SerializedName("latitude")
    private double mLatitude = 0.0d;
    @Expose
    @SerializedName("longitude")
    private double mLongitude = 0.0d;
    @Expose
    @SerializedName("status")
    private String mStatus;

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes: one long, one string, two doubles, then
     * five strings. Reordering either side shifts every later value into the wrong field.
     */
    public Rider(Parcel parcel) {
        this.mCoordinatesValid = parcel.readLong();
        this.mImage = parcel.readString();
        this.mLatitude = parcel.readDouble();
        this.mLongitude = parcel.readDouble();
        this.mName = parcel.readString();
        this.mNameDisplayText = parcel.readString();
        this.mPhone = parcel.readString();
        this.mPhoneDisplayText = parcel.readString();
        this.mStatus = parcel.readString();
    }

    /**
     * Writes nine fields. rating, deliveriesDisplayText and mDescription are not written, so they
     * are lost on a Parcel round trip.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.mCoordinatesValid);
        parcel.writeString(this.mImage);
        parcel.writeDouble(this.mLatitude);
        parcel.writeDouble(this.mLongitude);
        parcel.writeString(this.mName);
        parcel.writeString(this.mNameDisplayText);
        parcel.writeString(this.mPhone);
        parcel.writeString(this.mPhoneDisplayText);
        parcel.writeString(this.mStatus);
    }

    public long getCoordinatesValid() {
        return this.mCoordinatesValid;
    }

    public String getImage() {
        return this.mImage;
    }

    public double getLatitude() {
        return this.mLatitude;
    }

    public double getLongitude() {
        return this.mLongitude;
    }

    public String getName() {
        return this.mName;
    }

    public String getNameDisplayText() {
        return this.mNameDisplayText;
    }

    public String getPhone() {
        return this.mPhone;
    }

    public String getPhoneDisplayText() {
        return this.mPhoneDisplayText;
    }

    public String getStatus() {
        return this.mStatus;
    }

    public int getRating() {
        return this.rating;
    }

    public String getDeliveriesDisplayText() {
        return this.deliveriesDisplayText;
    }

    public String getDescription() {
        return this.mDescription;
    }

    /**
     * The only setter in the class; otherwise rating is set only by Gson.
     */
    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * Used by Builder.build. It also gives Gson a no-argument constructor, so field initializers
     * such as the 0.0 coordinates run before JSON values are applied.
     */
    public Rider() {
    }

    /**
     * Prints the nine parcelled fields and leaves out rating, deliveriesDisplayText and
     * mDescription. String values are wrapped in single quotes, and a null prints as null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Rider{mCoordinatesValid=");
        sb.append(this.mCoordinatesValid);
        sb.append(", mImage='");
        sb.append(this.mImage);
        sb.append('\'');
        sb.append(", mLatitude=");
        sb.append(this.mLatitude);
        sb.append(", mLongitude=");
        sb.append(this.mLongitude);
        sb.append(", mName='");
        sb.append(this.mName);
        sb.append('\'');
        sb.append(", mNameDisplayText='");
        sb.append(this.mNameDisplayText);
        sb.append('\'');
        sb.append(", mPhone='");
        sb.append(this.mPhone);
        sb.append('\'');
        sb.append(", mPhoneDisplayText='");
        sb.append(this.mPhoneDisplayText);
        sb.append('\'');
        sb.append(", mStatus='");
        sb.append(this.mStatus);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Fields never set keep Java defaults (0, 0.0, null), and rating, deliveriesDisplayText and
     * mDescription cannot be set here at all. Each with method returns the same Builder so calls
     * can be chained.
     */
    public static class Builder {
        private long mCoordinatesValid;
        private String mImage;
        private double mLatitude;
        private double mLongitude;
        private String mName;
        private String mNameDisplayText;
        private String mPhone;
        private String mPhoneDisplayText;
        private String mStatus;

        public Builder withCoordinatesValid(long coordinatesValid) {
            this.mCoordinatesValid = coordinatesValid;
            return this;
        }

        public Builder withImage(String image) {
            this.mImage = image;
            return this;
        }

        public Builder withLatitude(double latitude) {
            this.mLatitude = latitude;
            return this;
        }

        public Builder withLongitude(double longitude) {
            this.mLongitude = longitude;
            return this;
        }

        public Builder withName(String name) {
            this.mName = name;
            return this;
        }

        public Builder withNameDisplayText(String nameDisplayText) {
            this.mNameDisplayText = nameDisplayText;
            return this;
        }

        public Builder withPhone(String phone) {
            this.mPhone = phone;
            return this;
        }

        public Builder withPhoneDisplayText(String phoneDisplayText) {
            this.mPhoneDisplayText = phoneDisplayText;
            return this;
        }

        public Builder withStatus(String status) {
            this.mStatus = status;
            return this;
        }

        /**
         * Each call makes a new Rider from the Builder's current values. One Builder can therefore
         * produce several Riders, and later with calls do not change Riders already built.
         */
        public Rider build() {
            Rider rider = new Rider();
            rider.mCoordinatesValid = this.mCoordinatesValid;
            rider.mImage = this.mImage;
            rider.mLatitude = this.mLatitude;
            rider.mLongitude = this.mLongitude;
            rider.mName = this.mName;
            rider.mNameDisplayText = this.mNameDisplayText;
            rider.mPhone = this.mPhone;
            rider.mPhoneDisplayText = this.mPhoneDisplayText;
            rider.mStatus = this.mStatus;
            return rider;
        }
    }
}
