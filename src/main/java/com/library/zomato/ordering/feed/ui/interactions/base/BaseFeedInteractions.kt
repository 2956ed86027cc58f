/*
 * Routes feed snippet callbacks to navigation, network calls, the FeedActionListener or generic
 * action resolution. These callbacks cover tag clicks, person rows, toggles, translation requests
 * and type36 items. The activity is held only through a weak reference, so each step that needs
 * the UI goes through currentActivity and is skipped once the activity has been collected. Follow
 * and like toggles pass through handleFollowClick or handleLikeClick into handleAction.
 * handleAction picks a path from the click action type: follow and like types notify the
 * communicator and send tracking, post_comment asks the activity to retry, and any other type is
 * resolved generically and tracked. Several layout clicks forward to openPostDetails, which is
 * empty here and defined by subclasses, while many other callbacks are empty.
 */
package com.library.zomato.ordering.feed.ui.interactions.base

import android.widget.Toast
import app.lib.analytics.extensions.trackPopulateData
import app.lib.data.review.api.translation.delegate.TranslationHolder
import app.lib.data.review.navigation.ReviewNavigatorHolder
import app.location.snippet2.TranslationListener
import app.ui.util2.SpanFactory
import app.snippet.callbacks.ToggleCallback
import app.lib.ui.kit.tracking.TrackingConfig
import app.ordering.sdk.core.feed.actions.communicator.base.FeedActionListener
import app.tracking.util.TrackingUtils
import app.ordering.sdk.core.feed.ui.model.FeedPostItem
import app.ordering.sdk.core.feed.ui.snippets.FeedPersonHolder
import app.ordering.sdk.core.feed.ui.snippets.SnippetType12ViewHolder
import app.ordering.sdk.core.feed.ui.snippets.SnippetType3Holder
import app.ordering.sdk.core.feed.ui.snippets.SubmitStateHolder
import app.order.network.CartNetwork
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.feed.snippet.model.SingleTagSnippetDataContainer
import com.library.zomato.ordering.feed.ui.fragment.FeedPostFragment
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.zdatakit.restaurantModals.ReviewTag
import app.ui.base.BaseActivity
import common.util.StringUtils
import java.lang.ref.WeakReference

@Suppress("TrailingComma")
open class BaseFeedInteractions(
    activity: BaseActivity,
    private val communicator: FeedActionListener,
) : SnippetInteractionProvider(activity, "key_interaction_source_feed"),
    SnippetType3Holder.SnippetType3Listener,
    FeedPersonHolder.FeedPersonListener,
    ToggleCallback,
    SubmitStateHolder.SubmitState,
    SnippetType12ViewHolder.RatingTagListener {

    /**
     * Returns null once the activity has been garbage collected, and callers use ?.run so the
     * action is skipped instead of failing.
     */
    val currentActivity: BaseActivity?
        get() = activityWeakReference.get()

    /**
     * A weak reference, so this object does not keep the activity from being collected.
     */
    private val activityWeakReference: WeakReference<BaseActivity> = WeakReference(activity)

    override fun translateReview(
        id: String,
        interaction: TranslationListener
    ) {
        TranslationHolder.requestTranslation(id, interaction)
    }

    override fun onHorizontalTagItemClicked(
        postItem: FeedPostItem,
        actionItem: ActionItemData,
        baseTrackingDataList: MutableList<TrackingData>?,
    ) {
        // Nothing happens if the activity is gone, and action types other than the two below are
        // ignored.
        currentActivity?.run {
            when (actionItem.actionType) {
                "open_post_detail" -> openPostDetails(
                    postItem,
                    baseTrackingDataList
                )
                "review_tag_search" -> {
                    // If the payload is not this Data type, the cast yields null and no tag search
                    // starts.
                    val data = actionItem.actionData as? SingleTagSnippetDataContainer.Data
                    data?.also {
                        // Copies the tag's text, id and post key into a ReviewTag, which the
                        // review navigator receives.
                        val reviewTag = ReviewTag()
                        reviewTag.text = it.text
                        reviewTag.tagId = it.id
                        reviewTag.postKey = it.postKey

                        // A resId that is null or not an integer, such as "abc", is passed as -1.
                        startActivity(ReviewNavigatorHolder.navigator.createIntent(this,
                                                                                   postItem.resId?.toIntOrNull() ?: -1,
                                                                                   interactionSource,
                                                                                   reviewTag))
                    }
                }
            }
        }
    }

    /**
     * Opens the details of a feed post. Several interactions in this class redirect here;
     * subclasses supply the actual behaviour.
     */
    open fun openPostDetails(
        postItem: FeedPostItem,
        baseTrackingDataList: MutableList<TrackingData>?
    ) {

    }

    override fun onHorizontalTagsSnippetLayoutClicked(
        postItem: FeedPostItem,
        baseTrackingDataList: MutableList<TrackingData>?,
    ) {
        openPostDetails(postItem, baseTrackingDataList)
    }


    override fun onFeedSnippetType3ItemClicked(postId: String, trackingData: MutableList<TrackingData>?) {

    }

    override fun onTruncatedTextSnippetViewMoreClicked(
        postItem: FeedPostItem,
        baseTrackingDataList: MutableList<TrackingData>?,
    ) {
    }

    override fun onFeedSnippetType12LayoutClicked(postItem: FeedPostItem, baseTrackingDataList: MutableList<TrackingData>?) {
        openPostDetails(postItem, baseTrackingDataList)
    }

    override fun onFeedSnippetType3FollowClicked(postId: String?, buttonData: ToggleButtonData) {
        handleFollowClick(postId, buttonData)
    }

    override fun onFeedSnippetType3PersonDetailsClicked(actionItem: ActionItemData?, postId: Any?) {
        // With NextPageActionSheetData, the post id is attached as extra data and the sheet is
        // shown through the communicator. Any other or null action item falls back to generic
        // resolution, because apply returns the non-null sheet and the elvis branch runs only when
        // the cast fails.
        val sheetData = actionItem?.actionData as? NextPageActionSheetData
        sheetData?.apply {
            this.extraData = postId
            communicator.showActionSheet(this)
        } ?: resolveActionItem(actionItem)
    }

    override fun onType36ItemDecremented(posItem: ImageTextSnippetDataType36?) {
    }

    override fun onType36ItemIncremented(posItem: ImageTextSnippetDataType36?) {
    }

    override fun onType36ItemIncrementFailed(posItem: ImageTextSnippetDataType36?) {
    }

    override fun onToggleInteracted(
        toggleButtonData: ToggleButtonData?,
        sourceId: String,
    ) {
        // Logged-in users send the toggle state over the network, and other users get the saved
        // cart opened instead, provided the activity is still available.
        if (SpanFactory.isLoggedIn()) {
            if (toggleButtonData != null) {
                // A null toggle id is sent as 0 and a null source as an empty string. A
                // non-numeric id such as "x1" makes toInt throw.
                CartNetwork.sendToggleInteraction(
                    toggleButtonData.isSelected,
                    toggleButtonData.id?.toInt() ?: 0,
                    toggleButtonData.source ?: "",
                    sourceId,
                )
            }
        } else {
            currentActivity?.run {
                OrderSDK.getInstance().savedCartStore?.openSavedCart(
                    this,
                    false,
                    ""
                )
            }
        }
    }

    override fun onType36ItemClicked(
        actionData: ActionItemData?,
        type36Data: ImageTextSnippetDataType36?,
        isAddClicked: Boolean,
    ) {

    }

    override fun onTranslationFeedbackButtonClick(
        id: String,
        feedbackType: Int,
        sourceLanguage: String,
        targetLanguage: String,
        provider: String,
        interaction: TranslationListener
    ) {
        TranslationHolder.requestTranslationWithFeedback(
            id,
            sourceLanguage,
            targetLanguage,
            provider,
            feedbackType,
            interaction
        )
    }

    override fun showMessage(messageId: Int) {
        // The toast is shown only while the activity is still alive.
        currentActivity?.run {
            Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        resolveActionItem(data?.clickAction)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        resolveActionItem(data?.clickAction)
    }

    fun handleAction(id: String, data: ToggleButtonData?) {
        // A null data gives a null action type, which matches no branch and falls through to
        // generic resolution with a null action item.
        when (data?.clickAction?.actionType) {
            "follow_user", "unfollow_user" -> {
                communicator.onFollowToggled(
                    id, data.isSelected
                )
                // isSelected true is tracked as "unfollow", and false or null as "follow".
                TrackingUtils.sendTrackingData(
                    data.trackingDataList,
                    hashMapOf("var1" to if (data.isSelected == true)
                        "unfollow"
                    else "follow")
                )
                // The early return skips the generic resolution and base tracking below, so a
                // follow toggle is not handled twice.
                return
            }
            "post_comment" -> {
                (currentActivity as? FeedPostFragment.FeedPostCallbacks)?.onRetry()
                return
            }
            "like", "unlike" -> {
                // Same pattern as follow: the communicator is told first, then var1 records
                // "unlike" for isSelected true and "like" otherwise.
                communicator.onLikeToggled(
                    id, data.isSelected
                )
                TrackingUtils.sendTrackingData(
                    data.trackingDataList,
                    hashMapOf("var1" to if (data.isSelected == true) "unlike" else "like")
                )
                return
            }
        }

        // Any other action is resolved generically and tracked
        resolveActionItem(data?.clickAction)

        // Tracking runs only when a tracker provider is configured, and the raw tracking list is
        // turned into a base tracking object first.
        TrackingConfig.trackerProvider?.provideTracker()?.trackPopulateData(
            BaseTrackingData.getBaseTrackingDataObject(data?.trackingDataList),
            null,
        )
    }

    fun handleFollowClick(postId: String?, buttonData: ToggleButtonData) {
        // Null or blank post ids, such as "  ", are dropped before dispatch, so no follow or
        // tracking happens for them.
        if (!postId.isNullOrBlank())
            handleAction(postId, buttonData)
    }

    fun handleLikeClick(postId: String, data: ToggleButtonData?) {
        // Unlike follow clicks, the post id is not checked here, and a null data still reaches the
        // generic fallback.
        handleAction(postId, data)
    }

    fun resolveActionItem(actionItem: ActionItemData?) {
        // The action is resolved against the current activity, which may already be null.
        StringUtils.performAction(actionItem, currentActivity)
    }
}
