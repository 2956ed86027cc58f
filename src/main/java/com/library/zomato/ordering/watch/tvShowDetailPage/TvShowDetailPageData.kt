/*
 * Plain data classes that Gson fills from the show page's JSON. Each field is read from the key
 * named in its SerializedName and starts as null, so a key the answer leaves out stays null. The
 * page holds a header and a sheet, and the sheet holds a list of tabs. A tab may carry its
 * episodes directly under snippets or split into seasons, each with its own snippets. Every class
 * implements Serializable, because Java serialization needs each object in the tree to be
 * serializable.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A show's page (the "watch/binge" answer): the header (its image and the video that plays full
 * screen) and the sheet below it (title, three subtitles, share, and the tabs of episodes, a tab's
 * episodes grouped into seasons or not).
 */
class TvShowDetailPageData : Serializable {
    /**
     * Expose matters only when the Gson instance is built to skip fields without it; in that case
     * this field is both read and written.
     */
    @SerializedName("header_data")
    @Expose
    var headerData: HeaderData? = null

    @SerializedName("bottom_sheet_data")
    @Expose
    var bottomSheetData: BottomSheetData? = null

    /**
     * Nested but not inner, so Gson can create it without an enclosing instance; the same holds
     * for the other nested classes.
     */
    class HeaderData : Serializable {
        @SerializedName("image")
        @Expose
        var image: ImageData? = null

        @SerializedName("video")
        @Expose
        var video: NetworkVideoData? = null
    }

    class BottomSheetData : Serializable {
        @SerializedName("title")
        @Expose
        var title: TextData? = null

        @SerializedName("subtitle1")
        @Expose
        var subtitle1: TextData? = null

        @SerializedName("subtitle2")
        @Expose
        var subtitle2: TextData? = null

        @SerializedName("subtitle3")
        @Expose
        var subtitle3: TextData? = null

        @SerializedName("share_data")
        @Expose
        var shareData: com.zomato.ui.lib.data.video.ShareData? = null

        /**
         * Null when the answer has no tabs key, and an empty list when the array is empty.
         */
        @SerializedName("tabs")
        @Expose
        var tabs: List<TabData>? = null
    }

    class TabData : Serializable {
        @SerializedName("title")
        @Expose
        var title: String? = null

        @SerializedName("snippets")
        @Expose
        var snippets: List<SnippetResponseData>? = null

        @SerializedName("seasons")
        @Expose
        var seasons: List<SeasonData>? = null

        /**
         * Boxed so that a missing key stays null rather than becoming 0, which would be a real
         * index.
         */
        @SerializedName("active_season_index")
        @Expose
        var activeSeasonIndex: Int? = null
    }

    class SeasonData : Serializable {
        @SerializedName("title")
        @Expose
        var title: String? = null

        @SerializedName("snippets")
        @Expose
        var snippets: List<SnippetResponseData>? = null
    }
}
