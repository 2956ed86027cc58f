/*
 * Binds toggle buttons (follow, vote, like, bookmark, share) from ToggleButtonData and handles
 * their taps. setupToggle is the entry point: it hides or shows the button, rewrites the data's
 * text, type and colors for each toggle type, and for bookmarks draws a heart icon and installs
 * click listeners. A tap goes to handleToggle, which may play a Lottie animation, flips isSelected
 * on the shared data object, reports the new state to the tracker and then to the callback. The
 * updateBookmark methods redraw the heart when the state changes outside a tap.
 */
package app.recycler.decor

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.auth.social.ListUtils
import app.snippet.callbacks.ToggleCallback
import app.ui.json.holder.JsonHolder
import com.airbnb.lottie.LottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDefaultColor
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setContinuousIconText
import com.zomato.ui.atomiclib.utils.setIconText
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData

object ToggleHelper {

    fun handleToggle(button: ZButton, data: ToggleButtonData, g: ToggleCallback?, id: String, view: LottieAnimationView?) {

        // The animation runs only on the unselected-to-selected change and only when an animation
        // view is passed. Deselecting, or having no animationData, goes to attachView instead.
        if(!data.isSelected && view != null) {

            if (data.animationData != null) {

                view.visibility = View.VISIBLE

                val url = data.animationData?.url
                // A URL equal to this fixed value loads the bundled R.raw.bookmark resource
                // instead of fetching it. Any other non-null URL is loaded from the URL. A null
                // URL still calls playAnimation on whatever animation the view already holds.
                if("https://cdn.example/data/file_assets/bookmark_animation.json" == url) {
                    view.setAnimation(R.raw.bookmark)
                } else if (url != null) {
                    view.setAnimationFromUrl(url)
                }
                view.playAnimation()
            } else {
                JsonHolder.helper?.attachView(button)
            }
        } else {
            JsonHolder.helper?.attachView(button)
        }

        // The flag is flipped before the map and the callback so both see the new state. For
        // example, a first tap on an unselected bookmark sets isSelected to true and records 1.
        data.isSelected = !data.isSelected
        val map = mutableMapOf<String?, Int>()
        // The map key is the user id, which may be null, and the value is 1 for selected and 0 for
        // not. With no helper the map stays empty, and tracking below is skipped as well because
        // it also goes through the helper.
        JsonHolder.helper?.let { map[it.getUserId()] = if (data.isSelected) 1 else 0
        }
        JsonHolder.helper?.getTracker()?. let {

           ListUtils.trackToggle(it, data, map)
        }

        // The callback runs last, after tracking, and receives the already flipped data.
        g?.onToggleInteracted(data, id)
    }

    /**
     * Draws a plain button. The icon font color comes from buttonData.color and falls back to
     * getDefaultColor when that resolves to null. A non-null icon replaces the prefix icon code
     * passed as iconFontBackgroundColor, as the like toggle does with its thumb glyph.
     */
    fun bindButton(view: ZButton, buttonData: ButtonData, icon: String? = null, defaultColor: String? = null) {

        val colorDefault = getColorFromData(view.context, buttonData.color)
            ?: getDefaultColor(view.context)

        // Style the button without its text and icons, then draw them as icon font text
        val text = buttonData.text
        val prefixIcon = buttonData.prefixIcon
        val suffixIcon = buttonData.suffixIcon
        buttonData.text = null
        buttonData.prefixIcon = null
        buttonData.suffixIcon = null
        view.setButtonData(buttonData)
        // Restoring the fields means the caller's data object keeps its text and icons after
        // binding.
        buttonData.text = text
        buttonData.prefixIcon = prefixIcon
        buttonData.suffixIcon = suffixIcon
        view.visibility = View.VISIBLE

        setContinuousIconText(
            button = view, text = text,
            iconFontColor = colorDefault,
            fillIconFont = suffixIcon?.code,
            iconFontBackgroundColor = icon ?: prefixIcon?.code,
            textSize = getPixelOffset(view.context, R.dimen.sushi_textsize_500).toFloat(),
            compoundButtonDrawablePadding = null,
        )
    }

    /**
     * Picks a size from the real display width, which includes system bars. Widths above 1080 px
     * count as high resolution and get the smaller resource. For example, a 1440 px wide display
     * with dimen 2 returns size_4, while a 1080 px one returns size_6.
     */
    fun getResponsiveDimen(context: Context, dimen: Int): Float {
        val size = Point()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getRealSize(size)

        val deviceWidth = size.x
        val isHighResolutionDevice = deviceWidth > 1080

        return when(dimen) {
            2 -> if(isHighResolutionDevice) {
                getPixelOffset(context, R.dimen.size_4).toFloat()
            } else {
                getPixelOffset(context, R.dimen.size_6).toFloat()
            }

            else -> if(isHighResolutionDevice) {
                getPixelOffset(context, R.dimen.size_5).toFloat()
            } else {
                getPixelOffset(context, R.dimen.size_8).toFloat()
            }
        }
    }

    /**
     * Redraws the heart as icon font text only for bookmark and dish_bookmark types; other types
     * and a null button change nothing. The heart is filled when selected and a thick outline
     * otherwise, kept at the button's current textSize.
     */
    fun updateBookmarkIcon(toggleType: String?, button: ZButton?, isSelected: Boolean) {
        val buttonValue = button ?: return
        when (toggleType) {
            "bookmark","dish_bookmark" -> {
                setContinuousIconText(
                    button = buttonValue, text = "",
                    iconFontColor = ContextCompat.getColor(buttonValue.context, R.color.sushi_red_500),
                    fillIconFont = if (isSelected) buttonValue.context.getString(R.string.icon_font_heart)
                    else buttonValue.context.getString(R.string.icon_font_heart_line_thick),
                    iconFontBackgroundColor = "",
                    textSize = buttonValue.textSize,
                    compoundButtonDrawablePadding = null,
                )
            }
        }
    }

    /**
     * Uses the same type filter as updateBookmarkIcon but sets the heart through setIconText. Both
     * states use sushi_red_500, so only the glyph differs.
     */
    fun updateBookmarkColor(toggleType: String?, button: ZButton?, isSelected: Boolean) {
        val buttonValue = button ?: return
        when (toggleType) {
            "bookmark","dish_bookmark" -> {
                if (isSelected) {
                    buttonValue.setIconText(button = buttonValue, icon = buttonValue.context.getString(R.string.icon_font_heart))
                    buttonValue.setButtonColor(ContextCompat.getColor(buttonValue.context, R.color.sushi_red_500))

                } else {
                    buttonValue.setIconText(
                        button = buttonValue,
                        icon = buttonValue.context.getString(R.string.icon_font_heart_line_thick)
                    )
                    buttonValue.setButtonColor(ContextCompat.getColor(buttonValue.context, R.color.sushi_red_500))

                }
            }
        }
    }

    /**
     * isConatiner chooses the icon-font path over the setIconText path, mirroring the isIconExist
     * split in setupToggle.
     */
    fun updateBookmarkState(button: ZButton?, isSelected: Boolean, type: String, isConatiner: Boolean) {
        if(isConatiner) {
            updateBookmarkIcon(type, button, isSelected)
        } else {
            updateBookmarkColor(type, button, isSelected)
        }
    }


    /**
     * Follow and vote data are changed in place, so calling this again on the same object
     * re-derives text and colors from isSelected. Only the bookmark types get click listeners
     * here; every other type is only drawn.
     */
    fun setupToggle(
        button: ZButton?,
        data: ToggleButtonData?,
        g: ToggleCallback? = null,
        sourceId: String = "",
        dimen: Float? = null,
        toggleAnimationView: LottieAnimationView? = null,
        isIconExist: Boolean = false,
        toggleContainer: View? = null
    ) {

        if (button == null) return
        // Null data hides the button; otherwise the button is made visible before any
        // type-specific drawing.
        if (data == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE

        // A null toggleType is treated as a plain button: bindButton draws it and setup ends
        // there.
        when(data.toggleType ?: run {
            bindButton(button, data)
            return
        }) {
            "follow" -> {

                if (data.isSelected) {
                    data.text = JsonHolder.helper?.getToken()
                    data.type = "solid"
                    data.color = ColorData("white", null)
                    data.bgColor = ColorData("red", "500")
                } else {    // set unselected argb
                    data.text = JsonHolder.helper?.getRegion()
                    data.type = "outline"
                    data.color = ColorData("red", "500")
                    data.bgColor = ColorData("red", "500")
                }
                button.setButtonData(data)
            }

            "vote" -> {

                // Disabled votes swap red for grey 300 and leave the prefix icon code unchanged.
                if (data.isEnabled) {
                    if (data.isSelected) {
                        // set selected argb|
                        data.text = JsonHolder.helper?.getDeviceId()
                        data.type = "solid"
                        data.color = ColorData("white", null)
                        data.bgColor = ColorData("red", "500")
                        data.prefixIcon?._code = "e954"
                    } else {
                        data.text = JsonHolder.helper?.getSessionId()
                        data.type = "outline"
                        data.color = ColorData("red", "500")
                        data.bgColor = ColorData("red", "500")
                        data.prefixIcon?._code = "e889"
                    }
                } else {
                    if (data.isSelected) {
                        // set selected argb|
                        data.text = JsonHolder.helper?.getDeviceId()
                        data.type = "solid"
                        data.color = ColorData("white", null)
                        data.bgColor = ColorData("grey", "300")
                    } else {
                        data.text = JsonHolder.helper?.getSessionId()
                        data.type = "outline"
                        data.color = ColorData("grey", "300")
                        data.bgColor = ColorData("grey", "300")
                    }
                }
                button.setButtonData(data, R.dimen.spacing_between_3dp)
            }

            "like" -> {

                // The like glyph is passed as bindButton's icon argument, so it replaces any
                // prefix icon code from the data.
                val bg = if (data.isSelected)
                    button.context.getString(R.string.icon_font_thumb_up_fill)
                else button.context.getString(R.string.icon_font_thumb_up_1)
                bindButton(button, data, bg)
            }
            "bookmark", "dish_bookmark" -> {
                // With isIconExist the heart is drawn as icon font text and the button color comes
                // from data.color, falling back to sushi_red_500. Otherwise the text size is
                // recomputed by getResponsiveDimen and setIconText draws the heart.
                if(isIconExist) {
                    val colorRed = getColorFromData(button.context, data.color)

                    button.setButtonColor(colorRed ?: ContextCompat.getColor(button.context, R.color.sushi_red_500))
                    button.visibility = View.VISIBLE

                    // This inner when repeats the outer match on the same toggleType, so its
                    // empty-string fallback does not match.
                    val toggleType = data.toggleType ?: ""
                    val isSelected = data.isSelected

                    when (toggleType) {
                        "bookmark","dish_bookmark" ->
                            setContinuousIconText(
                                button = button, text = "",
                                iconFontColor = ContextCompat.getColor(button.context, R.color.sushi_red_500),
                                fillIconFont = if (isSelected) button.context.getString(R.string.icon_font_heart)
                                else button.context.getString(R.string.icon_font_heart_line_thick),
                                iconFontBackgroundColor = "",
                                textSize = button.textSize,
                                compoundButtonDrawablePadding = null,
                            )
                    }

                } else {
                    button.textSize = getResponsiveDimen(button.context, button.buttonDimension)
                    button.setButtonColor(ContextCompat.getColor(button.context, R.color.sushi_red_500))
                    button.visibility = View.VISIBLE

                    val toggleType = data.toggleType ?: ""
                    val isSelected = data.isSelected

                    when (toggleType) {
                        "bookmark","dish_bookmark" ->
                            if (isSelected) {
                                button.setIconText(button = button, icon = button.context.getString(R.string.icon_font_heart))
                                button.setButtonColor(ContextCompat.getColor(button.context, R.color.sushi_red_500))
                            } else {
                                button.setIconText(
                                    button = button,
                                    icon = button.context.getString(R.string.icon_font_heart_line_thick)
                                )
                                button.setButtonColor(ContextCompat.getColor(button.context, R.color.sushi_red_500))
                            }
                    }

                }
                // animationData is overwritten on every setup from the helper, so handleToggle
                // plays whatever the helper returns. A null helper clears it, and no animation
                // plays.
                data.animationData =
                    JsonHolder.helper?.getAnimationData()
                toggleAnimationView?.let {
                    val listener = LottieAnimationListener(button, it)
                    // Removing earlier listeners first keeps repeated setups from stacking several
                    // listeners on the same view.
                    it.removeAllAnimatorListeners()
                    it.addAnimatorListener(listener)
                }

                // The button and the container capture the same data object, so a tap on either
                // flips the one isSelected that both read.
                button.setOnClickListener {  handleToggle(button, data, g, sourceId, toggleAnimationView)  }
                toggleContainer?.setOnClickListener {  handleToggle(button, data, g, sourceId, toggleAnimationView)  }
            }
            "share" -> {
                // Share and any unrecognized type are drawn as plain buttons with no click
                // handling set here.
                bindButton(button, data)
            }
            else -> {
                bindButton(button, data)
            }
        }
    }
}
