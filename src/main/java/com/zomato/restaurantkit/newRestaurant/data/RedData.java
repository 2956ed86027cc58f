/*
 * Models a block of display strings, links, integer flags and visit counts, plus nested unlock
 * page data, all parsed by Gson. Most string fields start as "", so absent keys read as empty
 * rather than null. Flags arrive as ints, and each boolean accessor treats exactly 1 as true. The
 * inner Container and RedResponseContainer mirror the envelope {"response": {"red_data": {...}}},
 * so a whole response is parsed and then unwrapped with getResponse().getRedData().
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedData implements Serializable {

    @Expose
    @SerializedName("title")
    public String title = "";

    @Expose
    @SerializedName("description")
    private String description = "";

    @Expose
    @SerializedName("landing_page")
    private String landingPage = "";

    @Expose
    @SerializedName("red_logo")
    private String image = "";

    /**
     * Like the other int flags, isRedEnabled() returns true only for 1. For example, 0, 2 or -1
     * all read as false.
     */
    @Expose
    @SerializedName("is_red")
    private int isRedEnabled = 0;

    @Expose
    @SerializedName("is_user_red")
    private int isUserRedEnabled = 0;

    @Expose
    @SerializedName("red_plan_link")
    private String redPlanLink = "";

    @Expose
    @SerializedName("red_link")
    private String redLink = "";

    @Expose
    @SerializedName("red_saving_link")
    private String redSavingLink = "";

    /**
     * Has no initializer, so it is 0 when the key is absent, and isMembershipExpired then reports
     * false.
     */
    @Expose
    @SerializedName("is_expired")
    private int isExpired;

    @Expose
    @SerializedName("red_tag_image")
    private String redTagImage = "";

    @Expose
    @SerializedName("ongoing_visit")
    private int isOngoingVisitAtCurrentRestaurant = 0;

    @Expose
    @SerializedName("ongoing_visit_text")
    private String ongoingVisitText = "";

    @Expose
    @SerializedName("show_menu_flag")
    private int showRedButtonInMenu = 0;

    @Expose
    @SerializedName("menu_title")
    private String menuTitle = "";

    @Expose
    @SerializedName("menu_subtitle")
    private String menuSubtitle = "";

    /**
     * These counts are returned as they arrive and are 0 when absent. No accessor compares
     * visitsLeft with maxVisitsAllowed or clamps it.
     */
    @Expose
    @SerializedName("max_visits_allowed")
    private int maxVisitsAllowed;

    @Expose
    @SerializedName("show_visits")
    private int showVisits;

    @Expose
    @SerializedName("visits_left")
    private int visitsLeft;

    @Expose
    @SerializedName("deeplink")
    private String deeplink = "";

    @Expose
    @SerializedName("plan_page_version")
    private String planPageVersion = "";

    /**
     * tagCaption, both page-data objects and referralLink have no initializer. Unlike the string
     * fields above, they are null when the payload omits them, so callers need a null check.
     */
    @Expose
    @SerializedName("tag_caption")
    private String tagCaption;

    @Expose
    @SerializedName("unlock_page_data")
    private UnlockPageData unlockPageData;

    @Expose
    @SerializedName("unlocked_page_data")
    private UnlockedPageData unlockedPageData;

    @Expose
    @SerializedName("red_referral_link")
    private String referralLink;

    public String getReferralLink() {
        return referralLink;
    }

    public void setPlanPageVersion(String planPageVersion) {
        this.planPageVersion = planPageVersion;
    }

    public String getPlanPageVersion() {
        return planPageVersion;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public String getRedPlanLink() {
        return redPlanLink;
    }

    public String getRedSavingLink() {
        return redSavingLink;
    }

    public boolean isRedEnabled() {
        return isRedEnabled == 1;
    }

    public boolean isUserRedEnabled()
    {
        return isUserRedEnabled == 1;
    }
    public boolean isMembershipExpired() {
        return isExpired == 1;
    }

    public String getRedTagImage() {
        return redTagImage;
    }

    /**
     * Takes the raw int, so passing 1 makes isUserRedEnabled() true and any other value makes it
     * false.
     */
    public void setIsUserRedEnabled(int isUserRedEnabled) {
        this.isUserRedEnabled = isUserRedEnabled;
    }

    public boolean getShowRedButtonInMenu() {
        return showRedButtonInMenu == 1;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public String getMenuSubtitle() {
        return menuSubtitle;
    }

    public int getMaxVisitsAllowed() {return maxVisitsAllowed;}

    /**
     * A payload with show_visits 1 and visits_left 3 gives true here and 3 from getVisitsLeft.
     */
    public boolean getShowVisits() {return showVisits==1;}

    public int getVisitsLeft() {return visitsLeft;}

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getTagCaption() {return tagCaption;}

    public UnlockPageData getUnlockPageData()
    {
        return unlockPageData;
    }

    public UnlockedPageData getUnlockedPageData() {
        return unlockedPageData;
    }

    /**
     * Outer layer of the envelope. getResponse().getRedData() reaches the parsed RedData, and
     * either step yields null if its key is missing.
     */
    public class Container implements Serializable {
        @Expose
        @SerializedName("response")
        private RedResponseContainer redResponseContainer;

        public RedResponseContainer getResponse() {
            return redResponseContainer;
        }
    }

    /**
     * Middle layer, holding the object under "red_data".
     */
    public class RedResponseContainer implements Serializable {
        public RedData getRedData() {
            return redData;
        }

        @Expose
        @SerializedName("red_data")
        private RedData redData;


    }

}
