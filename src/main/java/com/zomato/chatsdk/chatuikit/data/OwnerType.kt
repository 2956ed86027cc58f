package com.zomato.chatsdk.chatuikit.data

import android.view.Gravity
import com.zomato.chatsdk.chatuikit.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

/**
 * Who wrote a message: the signed-in user (SENDER), an agent or other participant (RECEIVER), or
 * the bot (ZIA_SENDER). Each owner has its bubble look: outgoing bubbles sit on the right in the
 * brand colour with white text, incoming ones on the left in grey with black text.
 */
enum class OwnerType(
    val tailedBackground: Int,
    val normalBackground: Int,
    val messageTextColor: Int,
    val replyMessageColor: Int,
    val replyOwnerColor: Int,
    val replyBackgroundColor: Int,
    val replyBackgroundTransparency: Float,
    val readColor: Int,
    val unreadColor: Int,
    val gravity: Int,
    val paddingConfig: LayoutConfigData
) {
    SENDER(
        R.drawable.speech_bubble_outgoing_bottom_right_tail, R.drawable.speech_bubble_outgoing_no_tail,
        R.color.sushi_white, R.color.sushi_white, R.color.sushi_white, R.color.sushi_black, 0.2f,
        R.color.sushi_white, R.color.sushi_grey_200, Gravity.END,
        LayoutConfigData(paddingStart = R.dimen.sushi_spacing_page_side, paddingEnd = R.dimen.sushi_spacing_base)
    ),
    RECEIVER(
        R.drawable.speech_bubble_incoming_bottom_left_tail, R.drawable.speech_bubble_incoming_no_tail,
        R.color.sushi_black, R.color.sushi_black, R.color.sushi_red_400, R.color.sushi_grey_200, 1f,
        R.color.sushi_blue_500, R.color.sushi_grey_500, Gravity.START,
        LayoutConfigData(paddingStart = R.dimen.sushi_spacing_base, paddingEnd = R.dimen.sushi_spacing_page_side)
    ),
    ZIA_SENDER(
        R.drawable.speech_bubble_incoming_bottom_left_tail, R.drawable.speech_bubble_incoming_no_tail,
        R.color.sushi_black, R.color.sushi_black, R.color.sushi_red_400, R.color.sushi_grey_200, 1f,
        R.color.sushi_blue_500, R.color.sushi_grey_500, Gravity.START,
        LayoutConfigData(paddingStart = R.dimen.sushi_spacing_base, paddingEnd = R.dimen.sushi_spacing_page_side)
    )
}
