/*
 * Base LinearLayout for chat bubbles that styles itself from BaseBubbleData. setBubbleStyle picks
 * a background drawable from the owner type. It then sets full-width, wrap-height layout params
 * with a bottom padding chosen from the message's position.
 */
package app.chat.bubble

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.setTextData

abstract class BaseAudioBubble @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr,
    defStyleRes) {

    /**
     * Null data, a missing owner or a missing owner type all clear the background. Otherwise the
     * owner type's tailed or normal drawable is used.
     */
    fun setBubbleBackground(view: View?, data: BaseBubbleData?, isTailed: Boolean) {
        view?.background = data?.let {
            val ownerType = data.owner?.ownerType
            if(it.owner != null && ownerType != null) {
                ContextCompat.getDrawable(
                    ctx,
                    if (isTailed) ownerType.tailedBackground else ownerType.normalBackground
                )
            } else
                null
        }
    }

    /**
     * These are member extensions, so they can be called only inside this class or its subclasses.
     */
    fun ZTextView.setBubbleOwnerName(textData: TextData?) {
        setTextData(ZTextData.create(32, textData))
    }

    fun ZTextView.setBubbleTimeStamp(textData: TextData?) {
        setTextData(ZTextData.create(21, textData))
    }

    fun setBubbleStyle(view: View?, data: BaseBubbleData?) {
        // A message with no isLastMessageInCollection value is treated as last and gets the tailed
        // background.
        setBubbleBackground(view, data,data?.isLastMessageInCollection ?: true)
        setBaseLayoutParams(data)
    }

    fun setBaseLayoutParams(data: BaseBubbleData?) {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Smaller spacing after a message that is not last in its collection or is last in the window
        val bottomSpacing = LayoutConfigData(0, 0, 0, 0, 0,
            if (data?.isLastMessageInCollection != false && data?.isLastMessageInWindow != true)
                R.dimen.size14 else R.dimen.size_6)
        // Worked example: null data gives null != false and null != true, so the padding is
        // size14. A message that is last in its collection and also last in the window gets
        // size_6.
        setPaddingFromConfig(bottomSpacing)
        layoutParams = params
    }

    /** The bubble's time line (small type). */
    fun setTimeStampText(view: ZTextView?, textData: TextData?) {
        view?.setBubbleTimeStamp(textData)
    }

    /** The bubble's owner line (bold small type). */
    fun setOwnerNameText(view: ZTextView?, textData: TextData?) {
        view?.setBubbleOwnerName(textData)
    }
}
