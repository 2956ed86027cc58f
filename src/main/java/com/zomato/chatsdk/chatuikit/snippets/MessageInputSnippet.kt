/*
 * Builds a chat input bar: a text field between a left action button and a right send-or-record
 * button, with an optional reply preview above it and a row showing who else is typing. Layout
 * attributes are read once in init and choose the left icon, the separator, the background and
 * whether the right button greys out on blank input. Init then inflates the layout, binds the
 * views and wires the listeners. Each text change updates the right button through
 * refreshRightIcon and may report TYPING to the Interaction through notifyTypingState. A send
 * click hands the trimmed text and current replyData to the Interaction and then clears both,
 * while incoming typing events go through showTypingMessage.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources2.ResourceHelper
import chat.kit.core.ChatUiKit
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.atoms.ChatInputTextField
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setIconFontTextData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setRoundedImageData
import com.zomato.ui.atomiclib.utils.setTextData

class MessageInputSnippet @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(ctx, set, defStyleAttr, defStyleRes) {

    enum class LeftIconTypes {
        PLUS_ICON,
        PLUS_ICON_WITH_BACKGROUND,
        CAMERA_ICON_WITH_BACKGROUND
    }

    enum class RightIconTypes {
        SEND_ICON,
        AUDIO_ICON
    }

    enum class TypingStatus {
        TYPING,
        NOT_TYPING
    }

    private var separatorView: View? = null
    private var snippetContainer: ConstraintLayout? = null
    private var messageInputField: ChatInputTextField? = null
    private var rightIconButton: ZIconFontTextView? = null
    private var leftIconButton: ZIconFontTextView? = null
    private var interaction: Interaction? = null
    private var replyContainer: ConstraintLayout? = null
    private var leftDecorator: View? = null
    private var messageSender: ZTextView? = null
    private var messagePrefixIcon: ZIconFontTextView? = null
    private var messageText: ZTextView? = null
    private var messageThumb: ZRoundedImageView? = null
    private var crossIcon: ZIconFontTextView? = null
    /**
     * When true, blank input shows the microphone icon and keeps the right button active, and send
     * clicks then report AUDIO_ICON; init starts it as false.
     */
    private var audioRecordingEnabled: Boolean = false
    /**
     * The message being replied to, passed to both click callbacks; setReplyContainer(null) clears
     * it, and clearInput, the cross icon and every send call that.
     */
    private var replyData: ReplyData? = null
    /**
     * Read from the layout attribute in init; outside code can read it but not assign it.
     */
    var leftIconType: LeftIconTypes = LeftIconTypes.PLUS_ICON
        private set

    /**
     * When false, setReplyContainer still stores the reply data but keeps the preview hidden.
     */
    private var shouldShowReplyLayout: Boolean = true
    /**
     * When false, notifyTypingState does nothing, so no typing status ever reaches the
     * Interaction.
     */
    var typingFeatureEnabled = true
    /**
     * Delay in milliseconds before the typing row hides itself after the latest showTypingMessage
     * call.
     */
    var typingFeatureSubscriptionThrottle = 2000L
    /**
     * Minimum gap in milliseconds between two TYPING reports while the user keeps typing.
     */
    var typingFeaturePublishingThrottle = 1200L
    private var userTypingName: ZTextView? = null
    private var typingContainer: LinearLayout? = null
    /**
     * True from a TYPING report until the reset runnable or a send clears it; it blocks repeat
     * TYPING reports.
     */
    private var isTyping = false
    /**
     * Kept as one field so that removeCallbacks can cancel the exact instance that postDelayed
     * queued.
     */
    private val hideTypingRunnable: Runnable = Runnable {
        typingContainer?.setVisibility(View.GONE)
    }

    /**
     * Shows the replied-to message, using the markdown version of the given text data.
     */
    private fun setMessageTextData(data: TextData) {
        // The text comes from replyData, which setReplyContainer assigns before calling this, so
        // it matches data's message; data only supplies the markdown version, and 1 is used when
        // that is null.
        messageText.setMarkdownOrTextData(
            ZTextData.create(type = 13, data = replyData?.message, color1 = R.color.sushi_black),
            isMarkdown = true,
            markdownVersion = data.markDownVersion ?: 1
        )
    }

    companion object {
        /**
         * Index 0 of LeftIconTypes, so PLUS_ICON is used when the layout sets no left icon.
         */
        private const val DEFAULT_INDEX = 0
    }

    private var shouldDisableRightButtonWhenInputEmpty = false
    private var shouldShowTopSeparator = false
    private var inputSnippetBackgroundColor = 0

    init {
        // Attributes are read before inflation so that the code binding the views can use them.
        val typedArray = context.obtainStyledAttributes(set, R.styleable.MessageInputSnippet)
        try {
            // The attribute is an index into the enum: 1 gives PLUS_ICON_WITH_BACKGROUND and 2
            // gives CAMERA_ICON_WITH_BACKGROUND, so it must lie in 0..2.
            leftIconType = LeftIconTypes.values()[
                typedArray.getInt(
                    R.styleable.MessageInputSnippet_message_input_left_icon,
                    DEFAULT_INDEX
                )
            ]
            shouldDisableRightButtonWhenInputEmpty = typedArray.getBoolean(
                R.styleable.MessageInputSnippet_should_disable_right_button_when_input_empty,
                shouldDisableRightButtonWhenInputEmpty
            )
            shouldShowTopSeparator = typedArray.getBoolean(
                R.styleable.MessageInputSnippet_should_show_top_separator,
                shouldShowTopSeparator
            )
            shouldShowReplyLayout = typedArray.getBoolean(
                R.styleable.MessageInputSnippet_should_show_reply_layout,
                shouldShowReplyLayout
            )
            inputSnippetBackgroundColor =
                typedArray.getColor(
                    R.styleable.MessageInputSnippet_inputSnippetBackgroundColor,
                    inputSnippetBackgroundColor
                )
        } finally {
            // Recycling inside finally returns the TypedArray to the system even when a read
            // throws.
            typedArray.recycle()
        }
        // The views exist only after inflation, so every findViewById below must come after this
        // call.
        inflate(ctx, R.layout.layout_chat_input_snippet, this)
        separatorView = findViewById(R.id.message_input_separator)
        snippetContainer = findViewById(R.id.message_input_snippet_container)
        messageInputField = findViewById(R.id.input_text_field)
        rightIconButton = findViewById(R.id.right_icon_button)
        leftIconButton = findViewById(R.id.left_icon_button)
        replyContainer = findViewById(R.id.reply_container)
        leftDecorator = findViewById(R.id.left_decorator)
        messageSender = findViewById(R.id.message_sender)
        messagePrefixIcon = findViewById(R.id.message_prefix_icon)
        messageText = findViewById(R.id.message)
        messageThumb = findViewById(R.id.message_thumb)
        crossIcon = findViewById(R.id.cross_icon)
        userTypingName = findViewById(R.id.user_typing_name)
        typingContainer = findViewById(R.id.typing_container)
        // Applies the icon chosen from the attribute now that leftIconButton is bound.
        setLeftIconType(leftIconType)
        // attach click listeners
        leftIconButton?.setOnClickListener {
            // Unlike a send, the text here is passed as typed, without trimming.
            interaction?.onLeftButtonClicked(messageInputField?.text.toString(), replyData)
        }
        // update the icons based on the context and current state
        setRightIconType(if (audioRecordingEnabled) RightIconTypes.AUDIO_ICON else RightIconTypes.SEND_ICON)
        q8.b0.a.setTextColorRes(rightIconButton, R.color.sushi_red_500)
        separatorView?.visibility = if (shouldShowTopSeparator) View.VISIBLE else View.GONE
        snippetContainer?.setBackgroundColor(inputSnippetBackgroundColor)
        // audioRecordingEnabled is still false at this point, so with right-button disabling on
        // the right button starts grey and disabled.
        updateRightButtonState(this, !shouldDisableRightButtonWhenInputEmpty || audioRecordingEnabled)
        // keep the right button in step with the input and publish the typing status
        messageInputField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // nothing required for now
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // nothing required for now
            }

            override fun afterTextChanged(p0: Editable?) {
                // Runs on every edit, so the icon and the active state follow the input as it
                // changes.
                refreshRightIcon()
            }
        })
        // A second watcher handles typing status and runs independently of the right-button
        // watcher.
        messageInputField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // nothing required for now
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // nothing required for now
            }

            override fun afterTextChanged(p0: Editable?) {
                // Whitespace-only input does not count as typing, so clearing the field never
                // reports TYPING.
                if (messageInputField?.text.toString().trim().isNotEmpty()) {
                    notifyTypingState(true)
                }
            }
        })
        rightIconButton?.setOnClickListener {
            // The callback gets replyData before clearInput nulls it, so this order has to stay.
            interaction?.onSendClicked(
                messageInputField?.text?.toString()?.trim() ?: "",
                replyData,
                if (audioRecordingEnabled && isInputEmpty()) {
                    MessageInputSnippet.RightIconTypes.AUDIO_ICON
                } else {
                    MessageInputSnippet.RightIconTypes.SEND_ICON
                }
            )
            // Reports NOT_TYPING only if a TYPING report is still active, which means within the
            // publishing throttle of the last one.
            notifyTypingState(false)
            // Clearing the text fires both watchers; the field is now blank, so no TYPING is sent
            // and refreshRightIcon sees empty input.
            clearInput()
        }
        // Starts with no reply and the preview hidden.
        setReplyContainer(null)
        typingContainer?.visibility = View.GONE
    }

    /**
     * Both icons are white; after the glyph is set, the size is set to the size18 dimension in
     * pixels.
     */
    private fun setRightIconType(iconType: MessageInputSnippet.RightIconTypes) {
        when (iconType) {
            MessageInputSnippet.RightIconTypes.SEND_ICON -> {
                rightIconButton?.setIconFontTextData(
                    ZIconData.create(
                        iconCode = ResourceHelper.getString(R.string.icon_font_send_arrow_fill),
                        color1 = R.color.sushi_white
                    )
                )
            }
            MessageInputSnippet.RightIconTypes.AUDIO_ICON -> {
                rightIconButton?.setIconFontTextData(
                    ZIconData.create(
                        iconCode = ResourceHelper.getString(R.string.icon_font_microphone_fill),
                        color1 = R.color.sushi_white
                    )
                )
            }
        }
        rightIconButton?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ChatUiKit.getDimension2(
                R.dimen.size18
            )
        )
    }

    /**
     * A missing field gives false, so the right button then counts as having text.
     */
    fun isInputEmpty(): Boolean {
        return messageInputField?.text?.toString()?.trim()?.isEmpty() == true
    }

    fun refreshRightIcon() {
        // Without empty-input disabling, the icon and the active state set in init stay as they
        // are.
        if (!shouldDisableRightButtonWhenInputEmpty) return
        // With audio off, "  " trims to empty and gives SEND_ICON greyed and disabled, while "hi"
        // gives SEND_ICON active.
        val type = if (isInputEmpty() && audioRecordingEnabled)
            MessageInputSnippet.RightIconTypes.AUDIO_ICON else
            MessageInputSnippet.RightIconTypes.SEND_ICON
        setRightIconType(type)
        // Blank input stays active only when audio recording is on, because the button then
        // records.
        updateRightButtonState(this, !isInputEmpty() || audioRecordingEnabled)
    }

    fun clearInput() {
        // Fires the text watchers, so the right button updates for the empty field.
        messageInputField?.text?.clear()
        setReplyContainer(null)
    }

    fun setLeftButtonVisibility(visible: Boolean) {
        leftIconButton?.visibility = (if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * PLUS_ICON is drawn in red at size28; both background variants use a white glyph at size18.
     */
    fun setLeftIconType(iconType: LeftIconTypes) {
        when (iconType) {
            LeftIconTypes.PLUS_ICON -> {
                leftIconButton?.setIconFontTextData(
                    ZIconData.create(
                        iconCode = ResourceHelper.getString(R.string.icon_font_plus_1),
                        color1 = R.color.sushi_red_500
                    )
                )
                leftIconButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatUiKit.getDimension2(R.dimen.size28))
            }
            LeftIconTypes.PLUS_ICON_WITH_BACKGROUND -> {
                leftIconButton?.setIconFontTextData(
                    ZIconData.create(
                        iconCode = ResourceHelper.getString(R.string.icon_font_plus_box),
                        color1 = R.color.sushi_white
                    )
                )
                q8.b0.a.setTextColorRes(leftIconButton, R.color.sushi_blue_300)
                leftIconButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatUiKit.getDimension2(R.dimen.size18))
            }
            LeftIconTypes.CAMERA_ICON_WITH_BACKGROUND -> {
                leftIconButton?.setIconFontTextData(
                    ZIconData.create(
                        iconCode = ResourceHelper.getString(R.string.icon_font_camera_fill),
                        color1 = R.color.sushi_white
                    )
                )
                q8.b0.a.setTextColorRes(leftIconButton, R.color.sushi_blue_300)
                leftIconButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatUiKit.getDimension2(R.dimen.size18))
            }
        }
    }

    /**
     * Only one Interaction is held, and a later call replaces it.
     */
    fun setMessageInputSnippetInteraction(interaction: Interaction) {
        this.interaction = interaction
    }

    fun setReplyContainer(data: ReplyData?) {
        // Stored before the visibility check, so hidden reply data still reaches the click
        // callbacks.
        this.replyData = data
        if (data != null && shouldShowReplyLayout) {
            // Replies to a SENDER or ZIA_SENDER message get a red bar, and all other owner types
            // get a blue one.
            leftDecorator.setCornerRadiusBackground(
                if (data.sender.ownerType == OwnerType.SENDER || data.sender.ownerType == OwnerType.ZIA_SENDER) ContextCompat.getColor(context, R.color.sushi_red_400) else ContextCompat.getColor(context, R.color.sushi_blue_400),
                CornerRadiusData(false, true, true, false),
                com.zomato.ui.atomiclib.R.dimen.corner_radius_base
            )
            messageSender.setTextData(
                ZTextData.create(type = 32, text = data.sender.ownerName, color1 = R.color.sushi_grey_600)
            )
            messagePrefixIcon.setIconFontData(data.leftIcon, color1 = ContextCompat.getColor(context, R.color.sushi_black))
            setMessageTextData(data.message)

            // The thumbnail is hidden when the reply has no image, so an earlier reply's image is
            // not shown.
            val thumbImage = data.thumbImage
            if (thumbImage != null) {
                messageThumb.setRoundedImageData(thumbImage)
                messageThumb?.visibility = View.VISIBLE
            } else {
                messageThumb?.visibility = View.GONE
            }

            crossIcon.setIconFontTextData(ZIconData.create(iconCode = context.getString(R.string.icon_font_cross_circle), color1 = R.color.sushi_red_500))
            crossIcon?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.size22))
            // The cross removes only the reply; any typed text stays.
            crossIcon?.setOnClickListener {
                setReplyContainer(null)
            }
            replyContainer?.visibility = View.VISIBLE

        } else {
            // A null reply or a disabled reply layout hides the whole preview.
            replyContainer?.visibility = View.GONE
        }
    }

    /**
     * Replacing the text fires the watchers, so non-blank text also reports TYPING.
     */
    fun setText(textMessage: String) {
        messageInputField?.setText(textMessage)
    }

    /**
     * Reports status changes only, so repeated calls with the same value do nothing while isTyping
     * already matches.
     */
    private fun notifyTypingState(typing: Boolean) {
        if (typingFeatureEnabled) {
            if (typing) {
                if (!isTyping) {
                    isTyping = true
                    interaction?.onTypingStatusChanged(TypingStatus.TYPING)
                    // With the 1200 ms default, keystrokes at 0, 500 and 1300 ms report TYPING at
                    // 0 and 1300 ms, because the reset runs at 1200 ms.
                    postDelayed(MessageInputResetRunnable(this), typingFeaturePublishingThrottle)
                }
            } else {
                if (isTyping) {
                    isTyping = false
                    interaction?.onTypingStatusChanged(TypingStatus.NOT_TYPING)
                }

            }
        }
    }

    /**
     * isEnabled defaults to isActive, so the colour and the clickability change together: red when
     * active, grey otherwise.
     */
    private fun updateRightButtonState(view: MessageInputSnippet, isActive: Boolean, isEnabled: Boolean = isActive) {
        val color = if (isActive) R.color.sushi_red_500 else R.color.sushi_grey_300
        q8.b0.a.setTextColorRes(view.rightIconButton, color)
        view.rightIconButton?.setEnabled(isEnabled)
    }

    /**
     * Clears the typing flag once the publishing throttle has passed.
     */
    private inner class MessageInputResetRunnable(private val view: MessageInputSnippet) : Runnable {

        override fun run() {
            // Lets the next non-blank edit report TYPING again; this does not report NOT_TYPING.
            view.isTyping = false
        }
    }

    /**
     * onSendClicked receives trimmed text and the icon type at click time; onLeftButtonClicked
     * receives the untrimmed text.
     */
    interface Interaction {
        fun onLeftButtonClicked(data: String?, replyData: ReplyData?)
        fun onSendClicked(data: String, replyData: ReplyData?, iconType: RightIconTypes)
        fun onTypingStatusChanged(typingStatus: TypingStatus)
    }

    /**
     * Shows who is typing in the typing row; the row hides itself after the subscription
     * throttle unless another typing event comes first.
     */
    fun showTypingMessage(data: TextData) {
        // Markdown is used only when isMarkdown is 1, and the version falls back to 1.
        userTypingName?.setMarkdownOrTextData(
            ZTextData.create(type = 13, data = data, color1 = R.color.sushi_grey_500),
            isMarkdown = data.isMarkdown == 1,
            markdownVersion = data.markDownVersion ?: 1
        )
        typingContainer?.visibility = View.VISIBLE
        // Cancelling the pending hide restarts the timer: with 2000 ms, events at 0 and 1500 ms
        // hide the row at 3500 ms.
        removeCallbacks(hideTypingRunnable)
        postDelayed(hideTypingRunnable, typingFeatureSubscriptionThrottle)
    }

    /**
     * Cancelling the pending hide first keeps a queued runnable from running after the row is
     * already gone.
     */
    fun hideTypingMessage() {
        removeCallbacks(hideTypingRunnable)
        typingContainer?.visibility = View.GONE
    }

    /** The text field of the input bar. */
    val inputField: ChatInputTextField?
        get() = messageInputField

    /** The left (attachment) button of the input bar. */
    val leftIcon: ZIconFontTextView?
        get() = leftIconButton

    /** The right (send / record) button of the input bar. */
    val rightIcon: ZIconFontTextView?
        get() = rightIconButton

    /** When set, refreshInputState() keeps the input bar from taking text or sends. */
    @JvmField
    var isInputDisabled: Boolean = false

    /** Applies isInputDisabled to the text field and both buttons. */
    fun refreshInputState() {
        // Setting isInputDisabled has no effect until this method runs.
        val enabled = !isInputDisabled
        messageInputField?.isEnabled = enabled
        leftIconButton?.isEnabled = enabled
        rightIconButton?.isEnabled = enabled
        // Enabling turns the right button on unconditionally, so refreshRightIcon reapplies the
        // blank-input rule when that rule is active.
        if (enabled) refreshRightIcon()
    }
}
