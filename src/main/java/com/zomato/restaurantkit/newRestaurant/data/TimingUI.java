/*
 * Holds styling strings for a timings block read from JSON: an open title, then search,
 * description, map and call groups, each with texts and colors. Most colors come in pairs, a plain
 * key and a "_text" key, stored as separate strings and never parsed into color values. Only some
 * fields have getters. getTimingSearchTitle alone substitutes "" for a missing value, and every
 * other getter can return null.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimingUI implements Serializable {
    @Expose
    @SerializedName("open_title")
    private String openTitle;

    @Expose
    @SerializedName("open_title_color_text")
    private String openTitleColorText;

    @Expose
    @SerializedName("open_title_color")
    @Deprecated
    private String openTitleColor;

    /**
     * Search group: a background, a title and a subtitle, each with a plain color and a "_text"
     * color variant. Only the background color, the title and the title's "_text" color have
     * getters.
     */
    @Expose
    @SerializedName("timing_search_bg_color")
    private String timingSearchBgColor;

    @Expose
    @SerializedName("timing_search_bg_color_text")
    private String timingSearchBgColorText;

    @Expose
    @SerializedName("timing_search_title")
    private String timingSearchTitle;

    @Expose
    @SerializedName("timing_search_title_color")
    private String timingSearchTitleColor;

    @Expose
    @SerializedName("timing_search_title_color_text")
    private String timingSearchTitleColorText;

    @Expose
    @SerializedName("timing_search_subtitle")
    private String timingSearchSubtitle;

    @Expose
    @SerializedName("timing_search_subtitle_color")
    private String timingSearchSubtitleColor;

    @Expose
    @SerializedName("timing_search_subtitle_color_text")
    private String timingSearchSubtitleColorText;

    /**
     * Description group: a text plus its two color variants. Only the text has a getter.
     */
    @Expose
    @SerializedName("timing_description")
    private String timingDescription;

    @Expose
    @SerializedName("timing_description_color")
    private String timingDescriptionColor;

    @Expose
    @SerializedName("timing_description_color_text")
    private String timingDescriptionColorText;

    /**
     * The map group has the same layout as the search group, but none of its fields has a getter
     * in this class.
     */
    @Expose
    @SerializedName("timing_map_bg_color")
    private String timingMapBgColor;

    @Expose
    @SerializedName("timing_map_bg_color_text")
    private String timingMapBgColorText;

    @Expose
    @SerializedName("timing_map_title")
    private String timingMapTitle;

    @Expose
    @SerializedName("timing_map_title_color")
    private String timingMapTitleColor;

    @Expose
    @SerializedName("timing_map_title_color_text")
    private String timingMapTitleColorText;

    @Expose
    @SerializedName("timing_map_subtitle")
    private String timingMapSubtitle;

    @Expose
    @SerializedName("timing_map_subtitle_color")
    private String timingMapSubtitleColor;

    @Expose
    @SerializedName("timing_map_subtitle_color_text")
    private String timingMapSubtitleColorText;

    /**
     * Call group: a background, a title and a description, each with color variants. Only the
     * title and description texts have getters.
     */
    @Expose
    @SerializedName("timing_call_bg_color")
    private String timingCallBgColor;

    @Expose
    @SerializedName("timing_call_bg_color_text")
    private String timingCallBgColorText;

    @Expose
    @SerializedName("timing_call_title")
    private String timingCallTitle;

    @Expose
    @SerializedName("timing_call_title_color")
    private String timingCallTitleColor;

    @Expose
    @SerializedName("timing_call_title_color_text")
    private String timingCallTitleColorText;

    @Expose
    @SerializedName("timing_call_description")
    private String timingCallDescription;

    @Expose
    @SerializedName("timing_call_description_color")
    private String timingCallDescriptionColor;

    @Expose
    @SerializedName("timing_call_description_color_text")
    private String timingCallDescriptionColorText;



    public String getOpenTitle() {
        return openTitle;
    }

    public String getOpenTitleColorText() {
        return openTitleColorText;
    }

    public String getTimingCallDescription() {
        return timingCallDescription;
    }

    public String getTimingCallTitle() {
        return timingCallTitle;
    }

    public String getTimingDescription() {
        return timingDescription;
    }

    public String getTimingSearchBgColor() {
        return timingSearchBgColor;
    }

    /**
     * Returns "" in place of null, so callers can use the result without a check. For example, a
     * payload without "timing_search_title" gives "" here, while getTimingDescription on a payload
     * missing its key gives null.
     */
    public String getTimingSearchTitle() {
        return timingSearchTitle != null ? timingSearchTitle : "";
    }

    public String getTimingSearchTitleColorText() {
        return timingSearchTitleColorText;
    }
}
