/*
 * Applies a session channel update to the chat screen. It stores the channel status on the
 * fragment, then sets up the restart-chat banner, the feedback rating view, the first bottom
 * actionable banner, the swipe helper and the header, in that order. Finally it shows the message
 * input only in chat status and cancels the conversation's notifications. The restart, feedback
 * and bottom banner blocks each show their section when the channel carries the data and hide it
 * otherwise, so every update decides those sections afresh. Every view is looked up from the
 * fragment's view on each call, so the code expects that view to exist.
 */
package app.chat.mainwindow.handlers

import android.view.View
import androidx.lifecycle.Observer
import app.auth.social.ListUtils
import chat.utils.StringUtils
import chat.notification.SupportNotificationManager
import chat.sdk.session.ChatSession
import chat.support.analytics.ChatErrorReporter
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.ChatHeaderType1Data
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerData
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

class SessionChannelObserver(private val fragment: ChatMainWindowFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val channel = o as ChatSessionPubSubChannel
        fragment.createIssueStatus = channel.status
        // The error toast is hidden only when the status is not bot. In bot status its visibility
        // is left unchanged.
        if (channel.status != CreateIssueStatusType.bot)
            (fragment.view?.findViewById<android.view.View>(R.id.ziaErrorToast) as BottomActionBannerSnippet).visibility =
                View.GONE
        channel.issueResolvedCta?.let {
            // A resolved CTA with neither text nor content counts as absent and hides the banner.
            // When only one of them is present, the missing one is shown as an empty string.
            if (it.ctaText.isNullOrEmpty() && it.content.isNullOrEmpty()) {
                fragment.setRestartChatBannerVisible(false)
            } else {
                (fragment.view?.findViewById<android.view.View>(R.id.restart_chat_text) as ZTextView)
                    .setTextData(
                        ZTextData.create(23, colorRes = R.color.sushi_grey_800, text = it.content ?: "")
                    )
                (fragment.view?.findViewById<android.view.View>(R.id.restart_chat_link) as ZTextView)
                    .setTextData(
                        ZTextData.create(23, colorRes = R.color.sushi_red_400, text = it.ctaText ?: "")
                    )
                fragment.setRestartChatBannerVisible(true)
            }
        } ?: fragment.setRestartChatBannerVisible(false)
        // The rating title goes to the question view. A questionnaire entry becomes a rating
        // option only when its id, rating, name and both image URLs are all non-null; other
        // entries are dropped, and a null questionnaire gives an empty list. The interaction is
        // replaced on every update, so a rating always opens the screen for the latest Feedback.
        channel.feedback?.let { feedback ->
            (fragment.view?.findViewById<android.view.View>(R.id.question) as ZTextView).setTextData(ZTextData.create(
                23,
                colorRes = R.color.sushi_grey_900,
                text = feedback.ratingTitle
            ))
            (fragment.view?.findViewById<android.view.View>(R.id.feedbackRateView) as FeedbackRateView)
                .setData(feedback.questionnaire?.mapNotNull { feedbackRatingData ->
                    ChatSession.instance.let {
                        val tempId = feedbackRatingData.id
                        val tempRating = feedbackRatingData.rating
                        val tempRatingName = feedbackRatingData.ratingName
                        val tempSelectedData = feedbackRatingData.selectedData
                        val tempUnSelectedData = feedbackRatingData.unSelectedData

                        if (tempId != null && tempRating != null && tempRatingName != null &&
                            tempSelectedData != null && tempUnSelectedData != null) {

                            // Id and rating are converted with toInt(), and both images get a
                            // fixed size of 60 by 60.
                            FeedbackRatingViewData(
                                tempId.toInt(), tempRating.toInt(), tempRatingName,
                                unSelectedData = ImageData(
                                    url = tempUnSelectedData,
                                    height = 60, width = 60
                                ),
                                selectedData = ImageData(
                                    url = tempSelectedData,
                                    height = 60, width = 60
                                ),
                                questions = StringUtils.toQuestionList(feedbackRatingData.questions),
                                selected = feedbackRatingData.selected
                            )
                        }
                        else null
                    }
                } ?: ArrayList())
            (fragment.view?.findViewById<android.view.View>(R.id.feedbackRateView) as FeedbackRateView)
                .setInteraction(FeedbackRateListener(fragment, feedback))
            fragment.setFeedbackVisible(true)
        } ?: fragment.setFeedbackVisible(false)

        // Only the banner at index 0 is considered; any later banners are ignored.
        val bottomActionBanner = channel.bottomActionableBanners?.let { ListUtils.getOrNull(it, 0) }
        if (bottomActionBanner != null){
            ChatSession.instance.let{
                // The snippet's data, its tag (the bannerType) and its listener are set only when
                // title, button and action are all non-null. The call to
                // setBottomActionBanner(true, true) below runs in either case.
                bottomActionBanner.title.let { title ->
                    bottomActionBanner.actionButton?.button.let { button ->
                        bottomActionBanner.actionButton?.buttonAction.let { action ->
                            if (title != null && button != null && action != null) {
                                (fragment.view?.findViewById<android.view.View>(R.id.bottom_action_banner) as BottomActionBannerSnippet?)
                                    ?.setData(
                                        BottomActionBannerData(
                                            listOf(title),
                                            ActionableButton(button, action),
                                            bottomActionBanner.backgroundColor
                                        )
                                    )
                                (fragment.view?.findViewById<android.view.View>(R.id.bottom_action_banner) as BottomActionBannerSnippet?)?.tag = bottomActionBanner.bannerType
                                (fragment.view?.findViewById<android.view.View>(R.id.bottom_action_banner) as BottomActionBannerSnippet?)
                                    ?.setInteraction(BottomBannerActionListener(fragment, bottomActionBanner))
                            }
                        }
                    }
                }
                fragment.setBottomActionBanner(true, true)
            }
        }
        else {
            fragment.setBottomActionBanner(false, true)
        }

        (fragment.view?.findViewById<android.view.View>(R.id.chat_window) as ChatWindow)
            .attachSwipeHelper()
        // The header is bound only when the view model and its mapper exist; its info icon opens
        // the conversation's participants. A missing header is logged as an event, not as an
        // exception.
        channel.headerData?.let { channelHeader ->
            if (fragment.viewModel != null && fragment.viewModel?.chatDataMapper != null) {
                // Title, subtitle and profile image come straight from the channel header; the
                // icon data is fixed.
                val chatHeaderType1Data = ChatHeaderType1Data(
                    channelHeader.title,
                    channelHeader.subtitle,
                    channelHeader.profileImage,
                    IconData("e805", null, ColorData("grey", "600"))
                )
                fragment.headerHolder.bind(chatHeaderType1Data)
            }
        } ?: run {
            ChatErrorReporter.logEvent("MISSING_ESSENTIAL_DATA", mapOf("type" to "session_header"))
        }

        // The input is shown only in chat status. Every other status, bot included, hides it.
        fragment.setInputSnippetVisible(channel.status == CreateIssueStatusType.chat)

        // Notifications are cancelled only when the channel carries a conversation id.
        channel.conversationId?.let { conversationId ->
            SupportNotificationManager.cancelConversationNotifications(conversationId)
        }
    }
}
