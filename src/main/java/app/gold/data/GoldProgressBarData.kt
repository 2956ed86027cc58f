/*
 * Binds a progress-bar JSON object, including its nested button object, to private nullable fields
 * that Gson sets by reflection. The class defines no getters, so the values can be read only
 * inside the class.
 */
package app.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GoldProgressBarData {

    @SerializedName("icon")
    @Expose
    private var icon: String? = null

    @SerializedName("title")
    @Expose
    private var title: String? = null

    /**
     * max_entity_value and entity_left are nullable Ints, so either one is null when its key is
     * absent.
     */
    @SerializedName("max_entity_value")
    @Expose
    private var maxEntityValue: Int? = null

    @SerializedName("entity_left")
    @Expose
    private var entityLeft: Int? = null

    @SerializedName("bar_bg_color")
    @Expose
    private var barBgColor: String? = null

    @SerializedName("bar_fg_color")
    @Expose
    private var barFgColor: String? = null

    @SerializedName("inverse_toggle")
    @Expose
    private var inverseToggle: Int? = null

    @SerializedName("button")
    @Expose
    private var button: ProgressBarButton? = null

    @SerializedName("cta")
    @Expose
    private var cta: String? = null

    /**
     * This is a nested class, not an inner one, so it keeps no outer reference and Gson can
     * construct it on its own from the "button" object.
     */
    class ProgressBarButton {

        @SerializedName("title")
        @Expose
        private var title: String? = null

        @SerializedName("icon")
        @Expose
        private var icon: String? = null

        @SerializedName("bg_color")
        @Expose
        private var bgColor: String? = null

        @SerializedName("title_color")
        @Expose
        private var titleColor: String? = null

    }

}
