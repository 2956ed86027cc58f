/*
 * Chat message bubble that inflates base_chat_bubble and binds one BaseBubbleData through setData:
 * gravity, background, padding, delivery icons, timestamp, owner name and an optional reply
 * preview. Colors and paddings come from the owner's ownerType, with fixed fallback resources when
 * any link in that chain is null. Other classes in this package read bubbleData and snippetLayout
 * back: BubbleWidthUpdater uses them to widen the reply holder after layout, and
 * InteractionClickListener uses them to send retries. Clicks and first reads go out through
 * Interaction, and setData should run before the other public methods so they see the owner's
 * settings.
 */
package app.chat.bubble

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources2.ResourceHelper
import app.ui.rv.DataSettable
import chat.utils.StringUtils
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.MaxWidthLinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setInsetOutline
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.setTextDataWithGravity
import kotlin.math.roundToInt
import com.zomato.ui.atomiclib.R as AtomicR

@Suppress("MagicNumber")
abstract class BaseBubbleView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    open val interaction: Interaction? = null,
) : BaseAudioBubble(ctx, attributeSet, defStyle, defStyleRes), DataSettable<BaseBubbleData> {
    /**
     * Data from the last non-null setData; it stays null until then, so every owner-based lookup
     * falls back to defaults.
     */
    var bubbleData: BaseBubbleData? = null
    /**
     * The base_chat_snippet container. BubbleWidthUpdater measures its width, and setReplyData
     * posts on it.
     */
    var snippetLayout: MaxWidthLinearLayout? = null

    init {
        // Inflation has to come first, because every findViewById in this class depends on it.
        inflate(ctx, R.layout.base_chat_bubble, this)
        snippetLayout = findViewById(R.id.base_chat_snippet)
    }

    /**
     * Reply clicks come from the reply holder, retries from the chat_left_icon via
     * InteractionClickListener, and onMessageRead from setData once per unread message.
     */
    interface Interaction {
        fun onReplyClicked(data: BaseBubbleData)

        fun onRetryClicked(data: BaseBubbleData)

        fun onMessageRead(messageId: String)
    }

    /**
     * Shows the quoted message with markdown enabled and colors it with the owner's
     * replyMessageColor or sushi_black; markdown version 1 is used when the data gives none.
     */
    private fun setMessageTextData(messageData: TextData) {
        val replyTextColorRes = bubbleData?.owner?.ownerType?.replyMessageColor
            ?: R.color.sushi_black
        val repZTextData = ZTextData.create(
            type = 13,
            textData = messageData,
            colorRes = replyTextColorRes,
        )
        findViewById<ZTextView>(R.id.reply_bubble_message).setMarkdownOrTextData(
            repZTextData,
            enableMarkdown = true,
            markdownVersion = messageData.markDownVersion ?: 1,
        )
    }

    /**
     * Fills and shows the reply preview when replyData is present and hides the holder otherwise,
     * so a rebound bubble does not keep an older quote.
     */
    private fun setReplyData(replyData: ReplyData?) {
        if (replyData != null) {
            // The handler reads bubbleData when the click happens, so it reports whatever data is
            // bound at that moment.
            findViewById<ConstraintLayout>(R.id.reply_bubble_holder).setOnClickListener {
                bubbleData?.let {
                    interaction?.onReplyClicked(it)
                }
            }
            findViewById<ConstraintLayout>(R.id.reply_bubble_holder).setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    bubbleData
                        ?.owner
                        ?.ownerType
                        ?.replyBackgroundColor
                        ?: R.color.sushi_grey_200,
                ).let {
                    // Scales the color's own alpha by the owner's transparency. For example, alpha
                    // 255 with transparency 0.4 gives 102, and the default of 1 leaves the alpha
                    // unchanged.
                    val alpha =
                        (
                            (
                                bubbleData
                                    ?.owner
                                    ?.ownerType
                                    ?.replyBackgroundTransparency
                                    ?: 1f
                            ) * Color.alpha(it)
                            )
                            .roundToInt()
                    val red = Color.red(it)
                    val green = Color.green(it)
                    val blue = Color.blue(it)
                    Color.argb(alpha, red, green, blue)
                },
            )
            // The decorator stripe is red when the quoted sender is SENDER or ZIA_SENDER and blue
            // for any other owner type.
            findViewById<View>(R.id.reply_bubble_left_decorator)?.setBackgroundColor(
                if (replyData.sender.ownerType != OwnerType.SENDER &&
                    replyData.sender.ownerType != OwnerType.ZIA_SENDER
                ) {
                    ContextCompat.getColor(context, R.color.sushi_blue_400)
                } else {
                    ContextCompat.getColor(context, R.color.sushi_red_400)
                },
            )
            findViewById<ZTextView>(R.id.reply_bubble_message_sender).setTextDataWithGravity(
                ZTextData.create(
                    type = 32,
                    text = replyData.sender.ownerName,
                    colorRes = bubbleData
                        ?.owner
                        ?.ownerType
                        ?.replyOwnerColor
                        ?: R.color.sushi_white,
                ),
            )
            findViewById<ZIconFontTextView>(R.id.reply_bubble_message_prefix_icon).setIconFontData(
                replyData.leftIcon,
                colorRes =
                ContextCompat.getColor(
                    context,
                    bubbleData
                        ?.owner
                        ?.ownerType
                        ?.replyMessageColor
                        ?: R.color.sushi_white,
                ),
            )
            setMessageTextData(replyData.message)
            // The thumbnail is hidden when the reply has no image, so one left from earlier data
            // does not show.
            replyData.thumbImage?.let {
                findViewById<ZRoundedImageView>(R.id.reply_bubble_message_thumb).setImageData(it)
                findViewById<ZRoundedImageView>(R.id.reply_bubble_message_thumb)?.visibility = View.VISIBLE
            } ?: run {
                findViewById<ZRoundedImageView>(R.id.reply_bubble_message_thumb)?.visibility = View.GONE
            }
            val replayBubbleHolder = findViewById<ConstraintLayout>(R.id.reply_bubble_holder)
            // Resetting to WRAP_CONTENT lets the holder measure to its content first; otherwise a
            // width widened for earlier data would stay.
            replayBubbleHolder.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            val updater =
                BubbleWidthUpdater(
                    this@BaseBubbleView,
                    replayBubbleHolder,
                )
            // The updater is posted so it runs after the pending layout, when the snippet's width
            // is known; it only ever widens the holder.
            snippetLayout?.post(updater)
            findViewById<ConstraintLayout>(R.id.reply_bubble_holder).visibility = View.VISIBLE
            // Gives the holder a rounded outline with the base corner radius and no inset.
            findViewById<ConstraintLayout>(R.id.reply_bubble_holder).setInsetOutline(
                ResourceHelper.getPixel(R.dimen.corner_radius_base).toFloat(),
                ResourceHelper.getPixel(R.dimen.dimen_0),
            )
        } else {
            findViewById<ConstraintLayout>(R.id.reply_bubble_holder).visibility = View.GONE
        }
    }

    /**
     * Returns the widest content the bubble allows, which is the max bubble width minus the
     * owner's start and end paddings. For example, 800 − 16 − 16 = 768. It returns 0 when the
     * layout or its max width is missing.
     */
    fun getMaxPlaceholderWidthInPixels(): Int {
        val base = findViewById<MaxWidthLinearLayout>(R.id.base_chat_snippet)
        return base?.getMaxBubbleWidth()?.let { width ->
            width -
                resources.getDimensionPixelOffset(
                    bubbleData?.owner?.ownerType?.paddingConfig?.paddingStart
                        ?: AtomicR.dimen.dimen_0,
                ) -
                resources.getDimensionPixelOffset(
                    bubbleData?.owner?.ownerType?.paddingConfig?.paddingEnd
                        ?: AtomicR.dimen.dimen_0,
                )
        } ?: 0
    }

    /**
     * Stores the flag on the data, so a later setData draws the same background, and redraws the
     * background right away.
     */
    fun setAsLastMessageInCollection(isLastMessage: Boolean) {
        bubbleData?.isLastMessageInCollection = isLastMessage
        setBubbleBackground(
            findViewById<MaxWidthLinearLayout>(R.id.base_chat_snippet),
            bubbleData,
            isLastMessage,
        )
    }

    /**
     * Sets the read-status icon from deliveryIcon, colored with readColor for READ and unreadColor
     * otherwise, and shows the left error icon only for FAILED.
     */
    fun setDeliveryStatus(deliveryStatus: DeliveryStatus) {
        val readStatusIconView: ZIconFontTextView? = findViewById(R.id.read_status_icon)
        readStatusIconView?.apply {
            text = if (deliveryStatus == DeliveryStatus.READ) {
                ResourceHelper.getString(deliveryStatus.deliveryIcon)
            } else {
                ResourceHelper.getString(deliveryStatus.deliveryIcon)
            }
            val color =
                if (deliveryStatus == DeliveryStatus.READ) {
                    bubbleData
                        ?.owner
                        ?.ownerType
                        ?.readColor
                        ?: R.color.sushi_blue_500
                } else {
                    bubbleData
                        ?.owner
                        ?.ownerType
                        ?.unreadColor
                        ?: R.color.sushi_grey_500
                }
            setTextColor(StringUtils.getColorCompat(ctx, color))
            visibility = View.VISIBLE
        }

        // Any status other than FAILED hides the error icon, so a message that fails and is then
        // retried does not keep it.
        when (deliveryStatus) {
            DeliveryStatus.FAILED -> {
                val errorIconView: ZIconFontTextView? = findViewById(R.id.chat_left_icon)
                errorIconView?.apply {
                    text = ResourceHelper.getString(R.string.icon_font_exclamation_line)
                    setTextColor(StringUtils.getColorCompat(ctx, R.color.sushi_red_500))
                    visibility = View.VISIBLE
                }
            }

            else -> {
                findViewById<ZIconFontTextView>(R.id.chat_left_icon)?.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the placeholder's layout width directly. getMaxPlaceholderWidthInPixels gives the upper
     * bound a caller can pass.
     */
    fun setPlaceholderWidthInPixels(placeholderWidth: Int) {
        val layoutPlaceholder: LinearLayout? = findViewById(R.id.layout_placeholder)
        layoutPlaceholder?.layoutParams?.width = placeholderWidth
    }

    /**
     * Null data is ignored, which leaves the previous binding on screen.
     */
    override fun setData(data: BaseBubbleData?) {
        if (data != null) {
            // Assigned before anything else because the helpers below read owner settings through
            // bubbleData.
            bubbleData = data
            setBaseLayoutParams(data)
            // Without an owner type the bubble is centered.
            setGravity(bubbleData?.owner?.ownerType?.gravity ?: Gravity.CENTER)
            // A bubble whose data has no last-in-collection flag is drawn as the last one.
            findViewById<MaxWidthLinearLayout>(R.id.base_chat_snippet)?.let { baseLayout ->
                setBubbleBackground(
                    baseLayout,
                    bubbleData,
                    bubbleData?.isLastMessageInCollection ?: true,
                )
            }
            findViewById<MaxWidthLinearLayout>(R.id.base_chat_snippet)
                ?.setPaddingFromConfig(bubbleData?.owner?.ownerType?.paddingConfig)
            // Without a delivery status, both the read icon and the error icon are hidden.
            bubbleData?.deliveryStatus?.let {
                setDeliveryStatus(it)
            } ?: run {
                findViewById<ZIconFontTextView>(R.id.read_status_icon)?.visibility = View.GONE
                findViewById<ZIconFontTextView>(R.id.chat_left_icon)?.visibility = View.GONE
            }
            // The error icon doubles as the retry button; the listener reads bubbleData at click
            // time, so setting it on each bind is harmless.
            findViewById<ZIconFontTextView>(R.id.chat_left_icon)
                ?.setOnClickListener(InteractionClickListener(this))
            setTimeStampText(
                findViewById(R.id.read_status_timestamp),
                bubbleData?.bubbleTimeData,
            )
            setOwnerNameText(
                findViewById(R.id.owner_name),
                bubbleData
                    ?.owner
                    ?.ownerNameTextData,
            )
            // Runs after the fields above because its width updater reads the owner paddings from
            // bubbleData.
            setReplyData(bubbleData?.replyData)
            // Reports the first display of a message the primary user has not read yet
            if (data.hasPrimaryUserRead == false) {
                data.internalMessageId?.let { interaction?.onMessageRead(it) }
                // The flag is set even when internalMessageId is null, so rebinding the same data
                // object never reports the read again.
                data.hasPrimaryUserRead = true
            }
        }
    }

    /** Lets go of what the bubble holds (players, animations) when its row is reused. */
    open fun reset() {}

    /** Called once the bubble is laid out with its data. */
    open fun onBubbleReady() {}
}
