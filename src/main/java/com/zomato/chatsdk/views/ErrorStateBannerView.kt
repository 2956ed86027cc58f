/*
 * Shows a horizontal error banner with a left icon, a line of text, a right button and a
 * background colour, all filled from one ErrorStateBannerData. setData records the banner key and
 * pushes each part into its child view, and setInteraction makes the right button report that key
 * to a BannerInteraction. The click handler reads bannerKey only when the button is tapped, so
 * setInteraction and setData may be called in either order. Child views are found through a small
 * id cache that is created on first use.
 */
package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData

class ErrorStateBannerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0

) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Maps a view id to the view found for it. Created lazily by findChildView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        inflate(context, R.layout.error_state_banner, this)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
    }

    /**
     * Key from the last setData call, or null if that data was null. It is sent to onBannerAction
     * when the button is tapped.
     */
    private var bannerKey: Int? = null

    fun findChildView(id: Int): View? {

        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![id]
        // A missing id is stored as null, which counts as a miss, so findViewById runs again on
        // every call for that id.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }

        return view
    }

    private fun setBackgroundColor(data: ColorData?) {
        // If no colour resolves, nothing is applied and the previous background stays. The inner
        // call passes an Int, so it reaches View.setBackgroundColor and does not call this method
        // again.
        getColorFromData(context, data)?.apply {
            setBackgroundColor(this)
        }
    }

    private fun setBannerText(data: TextData?) {
        (findChildView(R.id.banner_text) as? ZTextView)?.apply {
            setMarkdownOrTextData(data = ZTextData.create(
                12, textData = data, textColorRes = R.color.sushi_white)
            )
        }
    }

    private fun setLeftIcon(data: ZIconData?) {
        (findChildView(R.id.left_banner_icon) as? ZIconFontTextView).apply {
            setIconData(iconData = data)
        }
    }

    private fun setRightButtonData(data: ButtonData?) {
        (findChildView(R.id.right_banner_button) as ZButton).apply {
            setButtonData(data)
        }
    }

    fun setData(responseData: ErrorStateBannerData?) {
        // The key is stored before the children are filled, so a tap afterwards reports this
        // data's key.
        bannerKey = responseData?.key
        setLeftIcon(responseData?.leftIconData)
        setBannerText(responseData?.bannerText)
        setRightButtonData(responseData?.rightButtonData)
        setBackgroundColor(responseData?.backgroundColor)
    }

    fun setInteraction(interaction: BannerInteraction) {
        (findChildView(R.id.right_banner_button) as? ZButton)?.setOnClickListener {
            interaction.onBannerAction(bannerKey)
        }
    }



    interface BannerInteraction {
        fun onBannerAction(bannerKey: Int?)
    }
}
