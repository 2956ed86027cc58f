/*
 * Shows a banner whose message, image, icon and background all come from one TopInfoBannerData
 * passed to setData. The layout is inflated once at construction, and setData then fills the
 * inflated views in a fixed order. A null argument leaves the views and the stored bannerData
 * unchanged.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import chat.kit.core.ChatUiKit
import kotlinx.android.synthetic.main.top_info_banner.view.*

class TopInfoBannerSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    // Last non-null data given to setData. This view only writes it and never reads it back.
    var bannerData: TopInfoBannerData? = null

    init {
        // Inflates into this LinearLayout itself, so the synthetic view references below resolve
        // against its children.
        inflate(ctx, R.layout.top_info_banner, this)
    }

    private fun setBackgroundColor(data: ColorData?) {
        // A null color falls back to a fixed ColorData. If the result still resolves to null, the
        // current background is kept.
        val bgColor = context.getColorFromData(data ?: ColorData("yellow", "200"))
        bgColor?.let {
            this.setBackgroundColor(it)
        }
    }

    private fun setIcon(
        data: IconData?,
    ) {
        this.iconView?.setIconData(
            ZIconData.create(
                data,
                defaultColor = R.color.sushi_yellow_900,
            ),
        )
        // The icon's own bgColor, when it resolves, becomes a stroked background behind the icon.
        context.getColorFromData(data?.bgColor)?.let {
            this.iconView?.setStrokedBackground(it, null, null)
        }
    }

    private fun setImage(data: ImageData?) {
        // Sizes are overridden only when both width and height are given, and each is converted
        // from dp to pixels. An image with a single dimension keeps the layout's size.
        if (data?.width != null && data.height != null) {
            this.imageView?.layoutParams?.apply {
                data.width?.let {
                    width = dpToPxInt(it)
                }
            }
            this.imageView?.layoutParams?.apply {
                data.height?.let {
                    height = dpToPxInt(it)
                }
            }
        }

        this.imageView?.setImageData(data)
    }

    private fun setMessage(data: TextData?) {
        val messageData = ZTextData.create(
            type = 23,
            textData = data,
            defaultColor = R.color.sushi_yellow_900,
        )
        this.messageView?.setMarkdownOrTextData(messageData, enableMarkdown = true, markdownVersion = 2)
        // Link movement makes tapped link spans work. Linkify then also turns plain URLs, emails
        // and phone numbers into links. A ClassNotFoundException from Linkify is logged and the
        // text stays as set.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        try {
            Linkify.addLinks(messageView, Linkify.ALL)
        } catch (e: ClassNotFoundException) {
            ChatUiKit.logException(e)
        }
        // Links use the message's resolved text color instead of the default link color.
        messageView.setLinkTextColor(messageData.getTextColor(context))
    }

    fun setData(data: TopInfoBannerData?) {
        data?.let {
            this.bannerData = data
            setMessage(data.message)
            setImage(data.image)
            setIcon(data.icon)
            setBackgroundColor(data.backgroundColor)
        }
    }
}
