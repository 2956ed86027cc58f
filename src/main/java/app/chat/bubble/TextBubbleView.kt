/*
 * Renders a text chat bubble. The constructor inflates the text layout into a placeholder, and
 * setData styles the message text and an optional left icon from TextBubbleDataInterface data. A
 * collapsed message whose formatted text exceeds 512 characters is cut and given a bold, clickable
 * read-more suffix. Clicking that suffix runs ReadMoreSpan, which shows the full text and sets
 * isExpanded on textBubbleData, and later binds read that flag. In both the expanded and collapsed
 * cases, links are detected afterwards and coloured like the message text.
 */
package app.chat.bubble

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.auth.social.applyTextColor
import app.auth.social.applyTextType
import chat.kit.core.ChatUiKit
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.TextBubbleDataInterface
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.formatText
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData

open class TextBubbleView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    listener: TextBubbleListener? = null
) : BaseBubbleView(ctx, attrs, defStyleAttr, defStyleRes, listener) {

    override fun setData(data: BaseBubbleData?) {
        super.setData(data)
        // Non-text data gets only the base binding, and textBubbleData then keeps its previous
        // value.
        val tbdi = data as? TextBubbleDataInterface ?: return
        textBubbleData = tbdi
        val text = tbdi.text
        val messageTextColor = tbdi.owner.ownerType.messageTextColor
        val zTextData = ZTextData.TextDataFactory(
            type = 14,
            text = text,
            textColor = messageTextColor
        )

        val textView = findViewById<ZTextView>(R.id.message_area)
        textView?.run {
            // isExpanded lives on the data object, so rebinding after a read-more click shows the
            // whole markdown text. This branch does not touch visibility.
            if (textBubbleData?.isExpanded == true) {
                setMarkdownOrTextData(zTextData, isMarkdown = true, markdownVersion = text.markDownVersion ?: 1)
                setMovementMethod(LinkMovementMethod.getInstance())
            } else {

                // Empty text hides the message view, but only in the collapsed path.
                visibility = if (zTextData.text.isEmpty()) View.GONE else View.VISIBLE

                // Collapsed: cut the text to 512 chars including a clickable bold "read more" suffix
                val readMoreText = context.getString(R.string.read_more)
                movementMethod = LinkMovementMethod.getInstance()
                val tempText = formatText(context, zTextData.text.toString())
                // The limit is checked against formatText's output. When that output fits, the
                // original data is rendered as markdown instead.
                if (tempText.length <= 512) {
                    setMarkdownOrTextData(zTextData, isMarkdown = true, markdownVersion = text.markDownVersion ?: 1)
                } else {
                // The cut text comes from the formatted string and is styled by hand, not rendered
                // as markdown. For example, if read_more resolves to 9 characters, characters 0 to
                // 502 are kept and the suffix brings the total to exactly 512.
                val substring = tempText.subSequence(0, 512 - readMoreText.length)
                val finalText = SpannableStringBuilder(TextUtils.concat(substring, readMoreText))
                finalText.applyTextType(context, type = zTextData.type)
                finalText.applyTextColor(context, color = zTextData.getTextColor(context))
                // This span and the next both cover only the last readMoreText.length characters,
                // which is the suffix. With exclusive-exclusive flags, text inserted at either
                // edge falls outside the span.
                finalText.setSpan(
                    ReadMoreSpan(this@TextBubbleView, this, zTextData),
                    finalText.length - readMoreText.length,
                    finalText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                finalText.setSpan(
                    TextAppearanceSpan(context, R.style.TextAppearance_Sushi_Bold),
                    finalText.length - readMoreText.length,
                    finalText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                this.text = finalText
                }

            }

            // Runs after both paths on whatever text was set. A ClassNotFoundException is logged
            // through ChatUiKit, and the bubble then renders without detected links.
            try {
                Linkify.addLinks(this, Linkify.ALL)
            } catch (e: ClassNotFoundException) {
                ChatUiKit.instance.logException(e)
            }
            setLinkTextColor(zTextData.getTextColor(this@TextBubbleView.context))
        }
        val leftIcon = tbdi.leftIcon
        // The icon uses the same owner-type colour as the message text.
        if (leftIcon != null) {
            val iconData = findViewById<ZIconFontTextView>(R.id.info_icon)
            iconData.setIconData(
                ZIconData.IconDataFactory(
                    unicode = leftIcon,
                    color = tbdi.owner.ownerType.messageTextColor

                )
            )
        } else {
            // With no icon the view is hidden. The other branch only sets icon data and does not
            // change visibility.
            findViewById<ZIconFontTextView>(R.id.info_icon)?.visibility = View.GONE
        }

    }

    /**
     * Holds the last bound text data, which ReadMoreSpan updates through isExpanded.
     */
    var textBubbleData: TextBubbleDataInterface? = null

    /**
     * Listener type handed to BaseBubbleView; it adds nothing to Interaction.
     */
    interface TextBubbleListener : Interaction

    init {
        // Inflated with no parent, then attached into the placeholder before the message view is
        // looked up.
        val textBubbleLayout = LinearLayout.inflate(ctx, R.layout.chat_text_bubble, null)
        // If no layout_placeholder is found, the inflated layout is never attached, and every
        // later message_area or info_icon lookup returns null.
        findViewById<LinearLayout>(R.id.layout_placeholder)?.addView(textBubbleLayout)
        findViewById<ZTextView>(R.id.message_area)?.run {
            // The message text can be selected and copied. Links are also made clickable later,
            // when setData sets LinkMovementMethod.
            setTextIsSelectable(true)
        }
    }
}
