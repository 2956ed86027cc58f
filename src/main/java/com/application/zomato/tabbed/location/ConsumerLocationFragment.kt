/*
 * Base fragment for the location header; it wires a left action that opens location search, a
 * bookmarks action and a chat action. The fragment is passed to a ChatBroadcastReceiver in
 * onCreate as its ChatCountListener. onFragmentShown replays the count stored in preferences. Both
 * paths go through onChatCountChanged, which saves the count and shows the chat action.
 * showLocationPrompt draws a server-sent prompt as a tooltip, a centred dialog or a bottom sheet,
 * chosen by its alignment. The tooltip and dialog are kept in fields so that a later prompt or a
 * location search can close them.
 */
package com.application.zomato.tabbed.location

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.main.ChatBroadcastReceiver
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.usermanager.UserManager
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.VoipResponse
import com.library.zomato.ordering.location.fragment.LocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.menucart.views.LocationCorrectionPromptFragment
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.ui.android.tags.ZTriangle
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.findActivity
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import app.cache.LoginUtils
import core.application.main.tabbed.location.LocationPromptDialogListener
import core.application.main.tabbed.location.LocationPromptRunnable
import core.application.main.tabbed.location.LocationPromptTouchListener
import app.location.LocationCacheManager
import app.actions.api.AnalyticsHelper
import app.actions.api.CartAnalytics
import f.a.a.a.genericsheet.SheetCallback
import app.utils.ActivityUtils
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.auth.social.ListUtils
import app.alert.ui.AlertViewHolder
import app.location.snippet2.LocationSnippetView
import app.ui.messageaction.SheetDismissListener
import kotlin.jvm.internal.Ref
import unnamed.LocationPromptClickListener
import java.util.HashMap

/**
 * Abstract, so a concrete subclass must supply anything LocationFragment leaves open; the sheet
 * callbacks below track only dismissals and ignore the other events.
 */
abstract class ConsumerLocationFragment : LocationFragment(),
    ChatBroadcastReceiver.ChatCountListener, SheetCallback {

    /**
     * Empty marker interface; onAttach looks up an implementation through get().
     */
    interface LocationCallbacks

    /**
     * Last chat count seen; it mirrors the "unread_chat_count" preference written in
     * onChatCountChanged.
     */
    private var unreadChatCount = 0
    /**
     * Set in onAttach from get(LocationCallbacks::class.java).
     */
    private var listener: LocationCallbacks? = null
    @JvmField var tooltip: SheetDismissListener? = null
    /**
     * The centre-aligned prompt dialog, kept so dismissDialog can close it, for example before a
     * location search opens.
     */
    private var dialog: Dialog? = null

    companion object {
        const val NONE = 0

        @JvmStatic
        fun handleActionItemClick(
            fragment: ConsumerLocationFragment,
            data: ActionItemData?
        ) {
            when (data?.actionType) {
                "update_location_manually" -> {
                    fragment.launchLocationSearch()
                }
                "open_app_location_settings" -> {
                    // Location settings open only while the fragment is attached to an activity.
                    fragment.activity?.let {
                        LocationCacheManager.getInstance().showLocationSettings(it)
                    }
                }
            }
        }
    }

    /**
     * Always asks the base class to refresh whenever the fragment resumes.
     */
    override fun shouldRefreshOnResume(): Boolean {
        return true
    }

    override val secondActionText: String? get() {
        return ResourceUtils.getString(R.string.chat)
    }

    override val firstActionText: String? get() {
        return ResourceUtils.getString(R.string.bookmarks_title)
    }

    /**
     * Final, so subclasses cannot replace this routing: logged-in users go to bookmarks, and
     * everyone else goes to login tagged "ConsumerLocationBookmark".
     */
    final override val firstActionClickListener: View.OnClickListener get() {
        return object : View.OnClickListener {
            override fun onClick(v: View) {

                context?.let {
                    if (LoginUtils.isLoggedIn()) {
                        startActivity(Intent(it, NitroBookmarksActivity::class.java))
                    } else startActivity(
                        ZomatoActivity.createIntent(
                            it,
                            "ConsumerLocationBookmark"
                        )
                    )
                }
                // Runs right after startActivity, not when the launched screen returns, and it
                // still runs when the context is null and nothing was launched.
                onBookmarkFlowFinished()
            }
        }
    }

    /**
     * Empty hook that subclasses can override.
     */
    open fun onBookmarkFlowFinished() {
    }

    /**
     * Only a positive count shows the dot, so zero or a negative count shows the chat action with
     * no dot. For example, onFragmentShown passes 0 to show chat after a recent conversation.
     */
    override fun onChatCountChanged(count: Int) {
        if (count > 0) {
            locationSnippet?.setSecondActionDotVisibility(true)
        } else {
            locationSnippet?.setSecondActionDotVisibility(false)
        }
        unreadChatCount = count
        // Saved so that onFragmentShown can restore it after the fragment is recreated or shown
        // again.
        PrefsHelper.putInt(
            "unread_chat_count",
            count
        )
        // The action is made visible on every call, and its icon and click listener are set again
        // each time.
        locationSnippet?.setSecondActionVisibility(true)
        locationSnippet?.setSecondActionIconFont(ResourceUtils.getString(R.string.icon_font_chat))
        locationSnippet?.setSecondActionClickListener(ChatClickListener(this))
    }

    /**
     * Opens location search, and the lambda always returns true.
     */
    override val leftActionClickListener: (() -> Boolean) get() {
        return {
            launchLocationSearch()
            true
        }
    }

    /**
     * Uses the icon-font code from the current location data if it has one, otherwise the default
     * down-arrow icon.
     */
    override val leftActionText: String? get() {
        return locationLiveData?.value?.leftActionIconFont?.code
            ?: ResourceUtils.getString(R.string.icon_font_ic_new_blue_arrow_down)
    }

    override fun getLeftActionTalkbackText(): String {
        return LocationSnippetView.buildTalkbackText(getLocationTitle())
    }

    override fun onFormDataSubmitted(data: HashMap<String, String?>) {}

    /**
     * Only dismissals are tracked; if the sheet data or its type is null, an empty string is sent
     * as the type.
     */
    override fun onSheetDataUpdated(dismissed: Boolean, data: GenericBottomSheetData?) {
        if (dismissed) {
            AnalyticsHelper.trackPromptAction(
                data?.type.orEmpty(),
                "dismiss",
                "",
                ""
            )
        }
    }

    override fun onVoipResponse(response: VoipResponse?) {}

    override fun onActionResult(data: ActionItemData?) {}

    override fun launchLocationSearch() {
        // Closes any centre prompt dialog so it does not stay open over the search flow.
        dismissDialog()
        // The add-address option shows only when the "SHOW_ADD_ADDRESS_HOME" preference (true by
        // default) is set and LoginUtils.canSaveAddress() allows it.
        val config = LocationSearchActivityStarterConfig(
            searchType = SearchType.DEFAULT,
            showAddAddress = PrefsHelper.getBoolean(
                "SHOW_ADD_ADDRESS_HOME", true
            ) && LoginUtils.canSaveAddress(),
            resultType = ResultType.EXTERNAL,
            source = getSearchSource()
        )
        // Search starts only while the fragment is attached to an activity.
        activity?.let {
            LocationCacheManager.getInstance().startSearch(it, config)
        }
        // Tracked even when no activity was present; searchHint is preferred over the page name
        // derived from the source, and the config's sessionId links the event to the search.
        CartAnalytics.trackLocationSearchOpened(
            searchHint ?: getSearchPageName(
                getSearchSource()
            ), config.sessionId
        )
    }

    /**
     * Final; it returns the same kind of listener that onChatCountChanged installs.
     */
    final override val secondActionClickListener: View.OnClickListener get() {
        return ChatClickListener(this)
    }

    /**
     * A getter with a side effect: each read refreshes the profile dot from the current user data,
     * which may pass null.
     */
    override val dismissAction: Unit get() {
        locationSnippet?.setProfileDotVisible(
            UserManager.getUserLiveData()?.value?.isShowProfileRedDot
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the callbacks when the fragment is attached, before onCreate runs.
        listener = (get(LocationCallbacks::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built only when a context is available, and this fragment is passed for both of its last
        // two parameters.
        context?.let { ChatBroadcastReceiver(it, this, this) }
    }

    // Shows the chat action when there are unread messages or the last chat was within the past hour
    override fun onFragmentShown() {
        super.onFragmentShown()
        // Restores the count saved by onChatCountChanged.
        unreadChatCount = PrefsHelper.getInt(
            "unread_chat_count",
            0
        )
        if (unreadChatCount <= 0) {
            val lastTimestamp = PrefsHelper.getLong(
                "last_chat_timestamp",
                -1L
            )
            // -1L is the default used when no chat time has been saved, so the chat action stays
            // hidden.
            if (lastTimestamp != -1L) {
                val currentTimeStamp = System.currentTimeMillis()
                // Integer division gives whole minutes: 60 min 59 s gives 60 and passes, while 61
                // min gives 61 and fails. A negative difference, from a timestamp later than now,
                // also passes.
                if ((currentTimeStamp - lastTimestamp) / 60000 <= 60) {
                    // Called with a count of zero or less, so the chat action appears without the
                    // unread dot.
                    onChatCountChanged(unreadChatCount)
                }
            }
        } else {
            onChatCountChanged(unreadChatCount)
        }
    }

    /**
     * Closes the dialog only while it is showing, and only if the fragment's activity is valid. If
     * that activity is invalid, it checks the activity behind the dialog's own context instead. If
     * neither is valid, or no dialog is showing, nothing happens.
     */
    fun dismissDialog() {
        if (dialog?.isShowing == true && !ActivityUtils.isActivityInvalid(activity)) {
            dialog?.dismiss()
        } else if (dialog?.isShowing == true) {
            val activity = if (dialog == null) {
                null
            } else dialog?.context?.findActivity()
            if (!ActivityUtils.isActivityInvalid(activity)) {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Returns true for the alignments "top", "center" and "bottom" even when nothing ends up
     * shown, such as with a hidden snippet container, a missing context or an invalid activity.
     * Any other alignment, including null, returns false.
     */
    fun showLocationPrompt(
        zomatoLocationPrompt: ZomatoLocation.LocationPrompt
    ): Boolean {
        when (zomatoLocationPrompt.alignment) {
            "top" -> {
                run {
                    // A hidden snippet container skips the tooltip but still reports the prompt as
                    // handled.
                    if (getSnippetContainer()?.visibility == View.GONE) {
                        return true
                    }
                    // Only one tooltip is kept at a time, so an old one is closed before the new
                    // one replaces the field.
                    if (tooltip?.isShowing() == true) {
                        tooltip?.dismiss()
                    }
                    // The tooltip is built only when the location snippet exists, and it is
                    // anchored below that view.
                    locationSnippet?.let {
                        tooltip = SheetDismissListener.Builder(it.context).apply {
                            anchorView =
                                it
                            modal = false
                            gravity = Gravity.BOTTOM
                            showArrow = false
                            dismissOnInsideTouch = false
                            dismissOnOutsideTouch = true
                            contentView = LayoutInflater.from(it.context)
                                .inflate(R.layout.location_bubble_tooltip_layout, null, false)
                            animated = false
                            xVerticalOffset =
                                ResourceUtils.getDimension(R.dimen.tag_width_hero) * -1
                            transparentOverlay = false
                            tooltipWidth = 0
                            focusable = false
                            tooltipHeight = 1
                            speechBubbleOffset = 0.0f
                            // Each element gets its own index for LocationPromptClickListener: 0
                            // for the tooltip, then 1, 2 and 3 for the primary button, secondary
                            // button and cross.
                            listener = LocationPromptClickListener(
                                0,
                                this@ConsumerLocationFragment,
                                zomatoLocationPrompt
                            )
                        }.build()

                        // The background colour is applied to the arrow and the rounded container
                        // only when bgColor resolves to a colour; otherwise the layout's own
                        // colours stay.
                        getColorFromData(requireContext(), zomatoLocationPrompt.bgColor)?.let { color ->

                            tooltip?.findViewById(R.id.tooltipArrow)?.let { (it as ZTriangle).setColor(color) }
                            tooltip?.findViewById(R.id.container)?.let {
                                setRoundedBackgroundView(
                                    it,
                                    color,
                                    ResourceUtils.getDimension(R.dimen.dimen_10))
                            }
                        }

                        // Title and subtitle are drawn in white over the prompt background.
                        tooltip?.findViewById(R.id.title)?.let { (it as ZTextView).let {
                            setTextData(it, ZTextData.create(25, zomatoLocationPrompt.title,
                                color = R.color.sushi_white))}
                        }

                        tooltip?.findViewById(R.id.subtitle)?.let { (it as ZTextView).let {
                            setTextData(it, ZTextData.create(13, zomatoLocationPrompt.subtitle,
                                color = R.color.sushi_white))}
                        }

                        tooltip?.findViewById(R.id.primaryButton)?.let {
                            (it as ZButton).let {
                                // Server button data wins, with a missing type or size defaulted
                                // to "solid" and "medium" by changing the prompt's own object.
                                // Text size is set after setButtonData so it overrides that call.
                                // With no button data, only the plain text is set.
                                zomatoLocationPrompt.primaryButton?.let { data ->
                                    if (data.type == null) {
                                        data.type = "solid"
                                    }
                                    if (data.size == null) {
                                        data.size = "medium"
                                    }
                                    it.setButtonData(data)
                                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixelSize(R.dimen.textsize_medium_plus).toFloat())
                                } ?: run {
                                    it.text = zomatoLocationPrompt.primaryButtonText
                                }
                                it.setOnClickListener(LocationPromptClickListener(1, this, zomatoLocationPrompt))
                            }
                        }

                        tooltip?.findViewById(R.id.secondaryButton)?.let {
                            (it as ZButton).let {
                                // Same defaults and fallback as the primary button, taken from the
                                // secondary fields.
                                zomatoLocationPrompt.secondaryButton?.let { data ->
                                    if (data.type == null) {
                                        data.type = "solid"
                                    }
                                    if (data.size == null) {
                                        data.size = "medium"
                                    }
                                    it.setButtonData(data)
                                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixelSize(R.dimen.textsize_medium_plus).toFloat())
                                } ?: run {
                                    it.text = zomatoLocationPrompt.secondaryButtonText
                                }
                                it.setOnClickListener(LocationPromptClickListener(2, this, zomatoLocationPrompt))
                            }
                        }

                        tooltip?.findViewById(R.id.cross)?.let {
                            (it as ZIconFontTextView).apply {
                                setOnClickListener(
                                    LocationPromptClickListener(3, this@ConsumerLocationFragment, zomatoLocationPrompt)
                                )
                            }
                        }

                        // The tooltip is built at once, but LocationPromptRunnable is posted on
                        // the snippet view to run 500 ms later.
                        it.postDelayed(LocationPromptRunnable(this@ConsumerLocationFragment, zomatoLocationPrompt), 500)
                    }
                    return true
                }
            }
            "center" -> {
                context?.let {
                    val dialogView = LayoutInflater.from(it).inflate(R.layout.location_correction_prompt, null, false)

                    // Sets height and width from the same dimension, so the image is square.
                    dialogView.findViewById<ZRoundedImageView>(R.id.alert_image)?.apply {
                        layoutParams.let { params ->
                            params.height = ResourceUtils.getDimensionPixelSize(R.dimen.delivery_location_bg_height)
                            params.width = ResourceUtils.getDimensionPixelSize(R.dimen.delivery_location_bg_height)
                            layoutParams = params
                        }
                    }
                    // Overwrites the field, so dismissDialog can reach only the most recent
                    // dialog.
                    dialog = Dialog(it)
                    dialog?.setContentView(dialogView)
                    val window = dialog?.window
                    window?.setFlags(
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    )
                    // A transparent window background lets the inflated layout set the dialog's
                    // visible shape.
                    window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    window?.let { promptWindow ->
                        zomatoLocationPrompt.tapsToDismiss?.let { taps ->
                            taps.takeIf {
                                // Taps-to-dismiss applies only when the value converts to a
                                // positive Int; zero, a negative value or null leaves the touch
                                // listener unset.
                                taps.toInt() > 0
                            }?.let {
                                // A mutable counter starting at the tap count, for example 3, is
                                // shared with the touch listener.
                                val counter = Ref.IntRef().apply { element = taps.toInt() }
                                promptWindow.decorView.setOnTouchListener(
                                    LocationPromptTouchListener(counter, promptWindow, dialogView, this@ConsumerLocationFragment, zomatoLocationPrompt)
                                )
                            }
                        }
                    }
                    // Not cancelable, so the back key and outside taps do not close it; it closes
                    // through the prompt listeners, the tap counter or dismissDialog.
                    dialog?.setCancelable(false)
                    val listener = LocationPromptDialogListener(this@ConsumerLocationFragment, zomatoLocationPrompt)
                    AlertViewHolder(dialogView, listener).bind(zomatoLocationPrompt)

                    // The impression is tracked when the dialog is built, even if the activity
                    // check below then stops it from showing.
                    AnalyticsHelper.trackPromptImpression(
                        zomatoLocationPrompt.type,
                        "",
                        zomatoLocationPrompt.title?.text.orEmpty()
                    )

                    // Copies the current window attributes first so other fields stay, then sets
                    // the width to 80% of the screen; for example, 1080 px gives 864 px.
                    val params = WindowManager.LayoutParams()
                    params.copyFrom(dialog?.window?.attributes)
                    params.width = (ViewUtils.getScreenWidth() * 0.8).toInt()

                    dialog?.window?.setAttributes(params)
                    // Shows only when an activity exists and is neither finishing nor destroyed.
                    activity?.takeIf {
                        it.isFinishing.not() && it.isDestroyed.not()
                    }?.let { dialog?.show() }
                }
                return true
            }
            "bottom" -> {
                // Generic sheet data selects a GenericBottomSheet; otherwise a location-correction
                // prompt is used. Either shows only while the activity is valid and the fragment
                // is visible.
                if (zomatoLocationPrompt.genericSnippetData != null) {
                    if (!ActivityUtils.isActivityInvalid(activity) && isVisible) {
                        zomatoLocationPrompt.genericSnippetData?.apply {
                            // The prompt's type is copied onto the sheet data before the sheet is
                            // created.
                            type = zomatoLocationPrompt.type
                            GenericBottomSheet.newInstance(this).show(childFragmentManager, "GenericBottomSheet")
                            val eventType = zomatoLocationPrompt.type.orEmpty()
                            // The event source is the number of items whose first list element is
                            // a TextSnippetType10Data, as a string. For example, 2 such items out
                            // of 5 gives "2", and null items gives "".
                            val eventSource = items?.filter {
                                ((it?.snippetData as? SnippetItemListResponse<*>)?.itemList?.let { list ->
                                    ListUtils.getOrNull(list, 0)
                                }) is TextSnippetType10Data
                            }?.size?.toString().orEmpty()
                            AnalyticsHelper.trackPromptImpression(eventType, eventSource, "")
                        }
                    }
                } else {

                    if (!ActivityUtils.isActivityInvalid(activity) && isVisible) {
                        // Title and subtitle use black and grey here, unlike the white text in the
                        // tooltip.
                        val initModel = LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel(
                            zomatoLocationPrompt.url,
                            zomatoLocationPrompt.primaryButton,
                            zomatoLocationPrompt.secondaryButton,
                            ZTextData.create(26, zomatoLocationPrompt.title, color = R.color.sushi_color_black),
                            ZTextData.create(23, zomatoLocationPrompt.subtitle, color = R.color.sushi_grey_200),
                            "LOCATION_UPDATION_PROMPT",
                            zomatoLocationPrompt.orientation,
                            zomatoLocationPrompt.map
                        )
                        // The model is passed as the serializable "init_model" argument, and the
                        // fragment is shown in the child fragment manager, so its lifecycle is
                        // tied to this fragment.
                        LocationCorrectionPromptFragment().apply {
                            arguments = Bundle().apply { putSerializable("init_model", initModel) }
                        }.show(childFragmentManager, "LocationCorrectionPromptFragment")
                    }
                }
                return true
            }
        }

        // Reached only when the alignment matches none of the three cases.
        return false
    }
}
