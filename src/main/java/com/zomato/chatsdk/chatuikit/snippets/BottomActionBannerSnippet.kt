/*
 * Renders a banner from BottomActionBannerData as one styled text view per label, an action button
 * and a background colour. setData ignores null; otherwise it stores the data in bannerData and
 * rebuilds the text rows, so repeated calls replace the labels rather than append them. The
 * button's click handler is a BannerClickListener given this snippet.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.chat.bubble.BannerClickListener
import com.zomato.chatsdk.chatuikit.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import kotlinx.android.synthetic.main.bottom_action_banner.view.*

class BottomActionBannerSnippet @JvmOverloads constructor(private val ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : LinearLayout(ctx, attrs, defStyle, defStyleRes) {

    internal var listener: ActionListener? = null
    internal var bannerData: BottomActionBannerData? = null

    fun setInteraction(callback: ActionListener) {
        listener = callback
    }

    init {
        inflate(ctx, R.layout.bottom_action_banner, this)
    }

    fun setData(data: BottomActionBannerData?) {
        if(data == null) {
            return
        }

        bannerData = data

        textLayout.removeAllViews()
        bannerData?.labels?.forEach {
            val textView = ZTextView(ctx)
            textView.setMarkdownOrTextData(
                ZTextData.create(23, it,
                    defaultColor = R.color.sushi_yellow_900)
            )
            textLayout.addView(textView)
        }

        // apply changes the ButtonData held by the data object in place, filling type "outline"
        // and size "small" only where they are null.
        actionButton.setButtonData(bannerData?.actionableButton?.buttonData?.apply {
            type = type ?: "outline"
            size = size ?: "small"
        })
        actionButton.setOnClickListener(BannerClickListener(this))

        // Falls back to yellow 100 when no colour is given; if getColorFromData yields null, the
        // previous background stays.
        val bgColor = bannerData?.backgroundColor
            ?: ColorData("yellow", "100")
        (getColorFromData(context, bgColor))?.let {
            setBackgroundColor(it)
        }

    }

    interface ActionListener {
        fun onAction(data: Any)
    }
}
