/*
 * Gson fills each field from the JSON key in its @SerializedName, and Follow carries one of these
 * as its user. Only id, name, the followed flag and the follower count have setters, so those four
 * can be changed after parsing. The email, phone, phone country and city fields are read-only once
 * parsed.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Short form of a user as the API sends it: id, name, contact details, home city, and the follow
 * state between this user and the signed-in one.
 */
public class UserCompact implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * Integer rather than int, so a missing phone_country_id or city_id stays null instead of
     * reading as 0.
     */
    @SerializedName("phone_country_id")
    @Expose
    private Integer phoneCountryId;

    @SerializedName("city_id")
    @Expose
    private Integer cityId;

    @SerializedName("followed_by_browser")
    @Expose
    private boolean followedByBrowser;

    /**
     * A missing followers_count stays 0.
     */
    @SerializedName("followers_count")
    @Expose
    private int followersCount;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    /**
     * The name getter is get_name, not getName, and callers must use that name.
     */
    public String get_name() { return name; }

    public void setName(String name) { this.name = name; }

    public String getEmail() { return email; }

    public String getPhone() { return phone; }

    public Integer getPhoneCountryId() { return phoneCountryId; }

    public Integer getCityId() { return cityId; }

    public boolean getFollowedByBrowser() { return followedByBrowser; }

    public void setFollowedByBrowser(boolean followedByBrowser) { this.followedByBrowser = followedByBrowser; }

    public int getFollowersCount() { return followersCount; }

    public void setFollowersCount(int followersCount) { this.followersCount = followersCount; }
}
