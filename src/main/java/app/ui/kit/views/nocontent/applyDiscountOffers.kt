package app.ui.kit.views.nocontent

import app.resources3.ResourceUtils
import com.zomato.ui.android.nocontent.NoContentViewData

/**
 * The obfuscated name under which the feed builds a no-content view's data: its image and text
 * given as resources, mapped onto the view data's image and message.
 */
class applyDiscountOffers : NoContentViewData() {
    var drawableRes: Int
        get() = imageResId
        set(value) { imageResId = value }

    var textRes: Int = 0
        set(value) {
            field = value
            message = ResourceUtils.getString(value)
        }
}
