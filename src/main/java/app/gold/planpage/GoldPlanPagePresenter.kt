/*
 * Drives a membership plan page: it requests the plan page for the cached location, turns each
 * returned section into recycler rows through buildSections, and answers taps from those rows by
 * opening deeplinks, sending analytics events or passing a choice to the host through
 * ViewCommunicator. The chosen plan lives in selectedPlan, together with planItems, stickyButton,
 * disclaimerData and planPopup. A PlanSection sets these while it is built, plan taps update them,
 * and the buy, code and deeplink handlers read them. In plan-selection mode a buy tap returns a
 * GoldPlanResult to the host instead of opening the cart. Every host call goes through the
 * nullable viewCommunicator, so once onDestroy clears it, these calls do nothing.
 */
package app.gold.planpage

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.ServerTimeProvider
import com.application.zomato.nitro.home.listfragment.rv.data.HomeHorizontalRvData
import com.application.zomato.red.data.ActivationPlanSection
import com.application.zomato.red.data.BannerSection
import com.application.zomato.red.data.BaseFaqPlanSection
import com.application.zomato.red.data.BenefitSection
import com.application.zomato.red.data.DeeplinkRestaurantCompact
import com.application.zomato.red.data.FaqPlanSection
import com.application.zomato.red.data.FaqPlanTagSection
import com.application.zomato.red.data.GoldLightningSection
import com.application.zomato.red.data.GoldRestaurantTilesData
import com.application.zomato.red.data.GoldSuperShareSection
import com.application.zomato.red.data.HeaderWithBenefitsSection
import com.application.zomato.red.data.HeadingPlanSection
import com.application.zomato.red.data.InfoActionSection
import com.application.zomato.red.data.MembershipSection
import com.application.zomato.red.data.OfferPlanSection
import com.application.zomato.red.data.PerksSection
import com.application.zomato.red.data.PerksSectionItem
import com.application.zomato.red.data.PlanSection
import com.application.zomato.red.data.PlanSectionItem
import com.application.zomato.red.data.ProductShowcaseSection
import com.application.zomato.red.data.RestaurantsPlanSection
import com.application.zomato.red.data.SearchPlanSection
import com.application.zomato.red.data.SearchPlanSectionItem
import com.application.zomato.red.data.StorySection
import com.application.zomato.red.data.SuspendedPlanSection
import com.application.zomato.red.data.TabbedPlanSection
import com.application.zomato.red.planpage.model.data.Sections
import com.application.zomato.red.planpage.view.EdittextSupportLinearLayoutManager
import com.application.zomato.red.screens.search.recyclerview.GoldMembershipBenefitSectionRVData
import com.application.zomato.red.screens.search.recyclerview.GoldTabbedPlanSectionRVData
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData
import com.application.zomato.red.screens.search.recyclerview.ItemGoldBannerData
import com.application.zomato.red.screens.search.recyclerview.PlanFaqTagData
import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.restaurantkit.newRestaurant.models.SeperatorRvData
import com.zomato.restaurantkit.newRestaurant.models.kt.HorizontalRvData
import com.zomato.ui.android.buttons.WideButton
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import app.auth.social.ListUtils.toIconText as getIconText
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoFrameCache
import com.zomato.zdatakit.restaurantModals.ClickActionData
import app.analytics.AnalyticsEvent
import app.analytics2.EventTracker
import app.resources3.ListUtils
import app.resources3.ResourceUtils
import app.utils.StringUtils
import app.auth.token.NetworkUtils
import app.gold.planpage.popup.PopupDetails as GoldPopupData
import app.gold.common.share.GoldSuperShareRvData
import app.gold.data.GoldPlanPageApiCallback
import app.gold.data.GoldPlanRepository
import app.gold.data.model.GoldPlanCartPayload
import app.gold.data.model.GoldPlanPageInitModel
import app.gold.planpage.snippets.ProductShowcaseInteraction
import app.gold.planpage.snippets.ProductShowcaseRvData
import app.location.LocationSelectionListener
import app.location.LocationCacheManager
import app.membership.plans.rv.BenefitPairData
import app.membership.plans.rv.BenefitType1Data
import app.membership.plans.rv.EnterCodeSnippetData
import app.membership.plans.rv.GoldLightningData
import app.membership.plans.rv.GoldPlanAdapter
import app.membership.plans.rv.GoldPlanItemDecoration
import app.membership.plans.rv.HeaderData
import app.membership.plans.rv.HorizontalPlanData
import app.membership.plans.rv.MembershipCardData
import app.membership.plans.rv.OfferPlanItemData
import app.membership.plans.rv.PerkVideoData
import app.membership.plans.rv.PlanHeadingData
import app.membership.plans.rv.SearchPlanRowData
import app.membership.plans.rv.StoryItemData
import app.membership.plans.rv.SuspendedPlanData
import app.membership.plans.rv.TutorialItemData
import app.membership.plans.rv.VerticalPlansData
import app.membership.plans.rv.renderers.ActionButtonRenderer
import app.membership.plans.rv.renderers.BenefitRenderer
import app.membership.plans.rv.renderers.PerkVideoRenderer
import app.membership.plans.rv.renderers.RestaurantTilesRenderer
import app.membership.plans.rv.renderers.VerticalPlansRenderer
import app.membership.plans.rv.viewholders.BenefitPairViewHolder
import app.membership.plans.rv.viewholders.EnterCodeViewHolder
import app.membership.plans.rv.viewholders.FaqTagViewHolder
import app.membership.plans.rv.viewholders.HeaderViewHolder
import app.membership.plans.rv.viewholders.MembershipCardViewHolder
import app.membership.plans.rv.viewholders.OfferItemViewHolder
import app.membership.plans.rv.viewholders.SearchPlanRowViewHolder
import app.shared.goldui.data.SpacingData
import app.shared.goldui.views.GoldTabbedPlanView
import app.suspension.views.SuspendedPlanView
import app.actions.api.CartAnalytics
import app.uikit.actionbutton.ActionButtonInteraction
import app.uikit.communicator.BaseViewCommunicator
import app.uikit.navigation.NavigationData
import app.uikit.rv.data.RvItemInteraction
import app.base.items.SearchItem
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import app.uikit.viewmodel.BaseFragment2
import app.uilib.snippets.viewpager.ViewPagerSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.video.cache.DefaultCacheManager
import com.zomato.ui.lib.organisms.snippets.video.player.VideoPlayerSelector as PlayerSelector
import common.ui.android.utils.colors.ColorUtils

/**
 * The class implements the Interaction interface of each row type and passes itself to
 * GoldPlanAdapter in createAdapter, so every row's callbacks land on this one object.
 * savedInstanceState only restores pageData; the first load starts from init.
 */
class GoldPlanPagePresenter constructor(savedInstanceState: Bundle?, viewCommunicator: ViewCommunicator) : BaseFragment2(),
    RvItemInteraction, OfferItemViewHolder.Interaction, SearchPlanRowViewHolder.Interaction, ActionButtonInteraction,
    MembershipCardViewHolder.Interaction, GoldTabbedPlanView.Interaction, SuspendedPlanView.Interaction,
    FaqTagViewHolder.Interaction, WideButton.Interaction, EnterCodeViewHolder.Interaction,
    BenefitPairViewHolder.Interaction, ZImageTextSnippetType15.Interaction, HeaderViewHolder.Interaction,
    ProductShowcaseInteraction, VerticalPlansRenderer.Interaction, RestaurantTilesRenderer.Interaction,
    BenefitRenderer.Interaction, PerkVideoRenderer.Interaction, ViewPagerSnippetInteraction,
    ActionButtonRenderer.Interaction, LocationSelectionListener {
    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Host-side actions the presenter asks for. openDeeplink, which is called below but not
     * declared here, comes through BaseViewCommunicator.
     */
    interface ViewCommunicator : BaseViewCommunicator {
        fun navigateTo(intent: NavigationData)
        fun showLoadingState()
        fun hideLoadingState()
        fun showToast(showText: String)
        fun closeScreen()
        fun onPlanPageRefreshed()
        fun openThankYouPage(responseObject: GoldThankYouModel, params: Bundle)
        fun handleDeeplink(deeplink: String)
        fun isUserLoggedIn(): Boolean
        fun handleClickAction(clickActionData: ClickActionData)
        fun setPlanResult(goldPlanResult: GoldPlanResult)
        /**
         * Within this class, openCartWithPlan is the only caller, and both call paths pass 0 coins
         * and no coin animation.
         */
        fun openCart(goldPlanId: Int, amount: Double, availableZCoins: Int, animateZCoins: Boolean)
        fun openActionLink(text: String, analyticsClickEventName: String)
        fun requestLogin(data: GoldPlanCartPayload)
        fun showPopupText(hidePopupText: String)
        fun copyCode(code: String)
        fun onSuspendedPlanAction(data: SuspendedPlanData)
        fun showPlanPopup(data: GoldPopupData, clickCallback: ((GoldPopupData) -> Unit))
        fun shareCode(shareCode: String?)
    }

    /**
     * Assigned only in init within this class. Its queryParams are added to the request headers,
     * and its isPlanSelectionMode flag changes how buy taps, search rows, showcase rows and tabbed
     * sections behave.
     */
    var pageData: GoldPlanPageInitModel? = null
    /**
     * Holds at most one timer. makeTimer cancels the previous one before replacing it, and
     * onDestroy cancels whatever is left.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Set by the SuspendedPlanSection branch of buildSections. Because that branch adds nothing
     * before this assignment, the value equals the sectionPosition argument; for example, position
     * 4 gives 4.
     */
    var timerIndex = 0
    var selectedIndex: Int = -1
    /**
     * The horizontal plan rows from the last horizontal PlanSection. Their isSelected flags follow
     * selectedPlan, and trackBecomeMember reads them to report the selected position and the row
     * count. A vertical section does not reassign this list.
     */
    var planItems: ArrayList<HorizontalPlanData>? = ArrayList()
    /**
     * The same WideButton.Data object that addBuyButton places in the list, so updateButtonTexts
     * can change its title in place and the row shows the new text after the adapter is notified.
     * triggerStickyAction does nothing while this is null.
     */
    var stickyButton: WideButton.Data? = null
    var currencyCode: String? = null
    /**
     * Created only by addDisclaimer when the selected plan has a non-blank disclaimer. If no row
     * was created, updateDisclaimer has nothing to change on later plan selections.
     */
    var disclaimerData: HeaderData? = null
    var viewCommunicator: ViewCommunicator? = viewCommunicator
    /**
     * Set while a PlanSection is built and on every plan tap, and cleared by resetDueToGoldUnlock.
     * The buy flow, code entry, analytics and the plan_id/amount added to deeplinks all read it.
     */
    var selectedPlan: PlanSectionItem? = null
    /**
     * Replaced on every PlanSection build, even with null. When it is non-null, a logged-in buy
     * tap shows this popup first and opens the cart only from the popup's callback.
     */
    var planPopup: PlanSection.PlanPopupData? = null

    /**
     * setupRecyclerView can run more than once for the same presenter. This flag keeps
     * GoldPlanItemDecoration from being added twice, which would apply its offsets twice.
     */
    var decorationAdded = false
    var planLayout: String? = null
    /**
     * When trackingData equals this tag, onReferralButtonClicked sends the extra referral event on
     * top of the generic button event.
     */
    val referralTag = "invite"

    /**
     * Restoring pageData must come before loadPlans, because the request reads
     * pageData.queryParams.
     */
    init {
        if (savedInstanceState != null) {
            pageData = GoldPlanPageInitModel(savedInstanceState)
        }
        // Lets the no-connection view's refresh action repeat the whole load: the adapter is
        // cleared and a new request is sent.
        overlayData.setNcvRefreshClickListener { loadPlans() }
        loadPlans()
    }

    /**
     * Starts a fresh load. Old rows are removed and loading is shown before the request, and the
     * response goes to PlanPageResponseCallback wrapped in GoldPlanPageApiCallback. When the
     * cached location or its city is null, the method stops after showing loading and sends no
     * request.
     */
    fun loadPlans() {
        (getRecyclerAdapter() as GoldPlanAdapter).clearData()
        showLoading()
        val planPageRepository = GoldPlanRepository()
        val initModel = pageData
        val callback = PlanPageResponseCallback(this)
        val location = LocationCacheManager.currentLocation
        val city = location?.city
        if (location != null && city != null) {
            val cityId = city.id
            // The headers start from the page's query parameters, then the version entries are
            // added with putAll, so a version key replaces a query parameter that has the same
            // key.
            val cartHeaders = NetworkUtils.getQueryMap(initModel?.queryParams)
            cartHeaders.putAll(NetworkUtils.getVersionMap())
            // The request carries the location's entity latitude and longitude plus the city id,
            // not the device coordinates.
            planPageService(planPageRepository)
                .fetchPlanPage(location.entityLatitude, location.entityLongitude, cityId, cartHeaders)
                .enqueue(GoldPlanPageApiCallback(callback))
        }
    }

    /**
     * Resolves the service of the repository created for this load; loadPlans creates a new
     * repository on each call.
     */
    private fun planPageService(repository: GoldPlanRepository) = repository.service

    override fun onRetry() { loadPlans() }

    /**
     * Location updates go only to the interface's default handling. Only an explicit selection in
     * onLocationSelected reloads the plans.
     */
    override fun onLocationUpdated(zomatoLocation: ZomatoLocation) {
        super<LocationSelectionListener>.onLocationUpdated(zomatoLocation)
    }

    override fun onLocationSelected(zomatoLocation: ZomatoLocation) {
        loadPlans()
    }

    /**
     * Several methods cast getRecyclerAdapter() to GoldPlanAdapter, and that cast holds because
     * this factory is the one that creates the adapter.
     */
    override fun createAdapter(): UniversalAdapter {
        return GoldPlanAdapter(this)
    }

    /**
     * Adds the item decoration once. When the list view is a video Container, it also sets the
     * cache manager and default player selector used for video rows such as PerkVideoData.
     */
    override fun setupRecyclerView(recyclerView: RecyclerView) {
        super.setupRecyclerView(recyclerView)
        if (!decorationAdded) {
            recyclerView.addItemDecoration(GoldPlanItemDecoration())
            decorationAdded = true
        }
        (recyclerView as? Container)?.apply {
            setCacheManager(DefaultCacheManager)
            setPlayerSelector(PlayerSelector.DEFAULT)
        }
    }

    /**
     * Opens the tile's deeplink and ignores tiles whose deeplink is null or empty.
     */
    override fun onRestaurantTileClicked(restaurantCompact: DeeplinkRestaurantCompact) {
        val url = restaurantCompact.deeplink
        if (!url.isNullOrEmpty()) {
            viewCommunicator?.openDeeplink(url)
        }
    }

    override fun onBenefitActionClicked(item: ActionItemData?) {
        handleActionItem(item)
    }

    override fun onLoadMore() {
    }

    /**
     * A non-blank s is treated as a deeplink, as with the InfoActionSection button. A blank or
     * null s runs the buy flow: in selection mode it returns the plan to the host; otherwise it
     * tracks the tap, asks for login, shows the popup or opens the cart. For example, PLAN_STICKY
     * sets var3 to checkout_button_sticky, while PLAN_LIST leaves var3 unset.
     */
    override fun onWideButtonClicked(identifier: Int, s: String?) {
        if (s.isNullOrBlank()) {
            // In selection mode, nothing is tracked and no cart opens. With no plan selected, the
            // tap only returns.
            if (pageData?.isPlanSelectionMode == true) {
                selectedPlan?.let {
                    val planId = it.planId.toInt()
                    viewCommunicator?.setPlanResult(GoldPlanResult(planId, selectedPlan?.amount ?: 0.0))
                }
                return
            }
            // Any identifier other than the sticky one gives an empty string, which
            // trackBecomeMember treats as "do not set var3".
            val trackEventTap = if (identifier == WideButton.WideButtonIdentifier.PLAN_STICKY.type) "checkout_button_sticky" else ""
            trackBecomeMember(trackEventTap)
            // The comparison with false means a null communicator skips the login path and falls
            // into the else branch. There, every host call also does nothing.
            if (viewCommunicator?.isUserLoggedIn() == false) {
                selectedPlan?.let {
                    // Carries the chosen plan and an empty code through login so the purchase can
                    // continue afterwards. With no plan selected, no login is requested.
                    val bookingPayload = GoldPlanCartPayload(
                        it.planId,
                        it.amount,
                        ""
                    )
                    viewCommunicator?.requestLogin(bookingPayload)
                }
            } else {
                val planId = selectedPlan?.planId
                val amount = selectedPlan?.amount
                // The popup is read into a local so the null check and the lambda use the same
                // value.
                val popup = planPopup
                if (popup != null) {
                    viewCommunicator?.let {
                        // The cart opens only from the popup's callback. The return stops the
                        // direct openCartWithPlan below from also running; without a communicator,
                        // control falls through to it.
                        it.showPlanPopup(popup) { openCartWithPlan(planId, amount, 0, false) }
                        return
                    }
                }
                openCartWithPlan(planId, amount, availableZCoins = 0, animateZCoins = false)
            }
        } else {
            // Covers the case where s is not blank, which only happens when the tapped button
            // carries a deeplink.
            viewCommunicator?.handleDeeplink(StringUtils.nullToEmpty(s))
        }
    }


    /**
     * Repeats a sticky buy tap from outside. It passes a null deeplink so onWideButtonClicked
     * takes the buy path, and does nothing until addBuyButton has built a button.
     */
    fun triggerStickyAction() {
        stickyButton?.let {
            onWideButtonClicked(WideButton.WideButtonIdentifier.PLAN_STICKY.type, null)
        }
    }

    /**
     * The cart opens only when both the plan id and the amount are known; if either is null,
     * nothing happens.
     */
    fun openCartWithPlan(
        planId: Int?,
        amount: Double?,
        availableZCoins: Int,
        animateZCoins: Boolean
    ) {
       amount?.let {
           planId?.let {
               // Inside the inner let, it is the plan id; the outer amount is passed by name.
               viewCommunicator?.openCart(
                       it,
                       amount,
                       availableZCoins,
                       animateZCoins
                   )
           }
       }
    }

    /**
     * Always sends become_member. The detailed CartAnalytics event is skipped for
     * checkout_button_widget, which onZViewPagerSnippetType2ButtonTapped sends on its own path.
     */
    fun trackBecomeMember(trackEventTap: String) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "become_member"
        builder.var1 = "gold_plan_page"
        builder.var2 = "button_tap"
        if (trackEventTap.isNotBlank()) {
            builder.var3 = trackEventTap
        }
        builder.send()

        if(trackEventTap != "checkout_button_widget") {
            // Despite its name, amountFrom holds the selected plan's id, and 0 is reported when no
            // plan is selected.
            val amountFrom = selectedPlan?.planId
            // With horizontal rows, the first selected row gives the position, and the position
            // stays 0 when none is flagged. For example, with three rows and the second selected,
            // position 1 and count 3 are reported. Without rows, both values are -1.
            if (!planItems.isNullOrEmpty()) {
                var selectedPosition = 0
                for (i in planItems!!.indices) {
                    if (planItems!![i].isSelected) {
                        selectedPosition = i
                        break
                    }
                }
                CartAnalytics.trackBecomeMemberTapped(
                    selectedPlan?.title,
                    amountFrom ?: 0,
                    selectedPosition,
                    planItems!!.size,
                    planLayout,
                    selectedPlan?.formattedBuyAmount,
                    selectedPlan?.formattedShowAmount,
                    viewCommunicator?.isUserLoggedIn() == true,
                    currencyCode
                )
            } else {
                CartAnalytics.trackBecomeMemberTapped(
                    selectedPlan?.title,
                    amountFrom ?: 0,
                    -1,
                    -1,
                    planLayout,
                    selectedPlan?.formattedBuyAmount,
                    selectedPlan?.formattedShowAmount,
                    viewCommunicator?.isUserLoggedIn() == true,
                    currencyCode
                )
            }
        }
    }

    /**
     * Only a DeeplinkActionData with a non-blank url opens anything; other action types and null
     * items are ignored.
     */
    fun handleActionItem(item: ActionItemData?) {
        val deeplink = (item?.actionData as? DeeplinkActionData)?.url?.takeIf { it.isNotBlank() }
        deeplink?.let {
            viewCommunicator?.openDeeplink(it)
        }
    }

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?) {
        handleActionItem(actionItemData)
    }

    /**
     * The title argument is what gets opened as the deeplink, and action only decides which
     * analytics event goes out first. Nothing happens when title is null or empty.
     */
    override fun onViewAllClicked(title: String?, action: String?) {
        if(!title.isNullOrEmpty()) {
            if(action == "gold_restaurants") {
                val builder = AnalyticsEvent.builder()
                builder.eventName = "GoldPlanPageGoldRestaurantsClick"
                builder.var2 = "GoldPlanPage"
                builder.send()
            }else if(action == "gold_bars") {
                val builder = AnalyticsEvent.builder()
                builder.eventName = "GoldPlanPageGoldBarsClick"
                builder.var2 = "GoldPlanPage"
                builder.send()
            }

            viewCommunicator?.openDeeplink(title)
        }
    }

    /**
     * Navigation happens first, then the referral event when trackingData equals referralTag. A
     * generic event named after trackingData is sent on every tap.
     */
    override fun onReferralButtonClicked(deeplink: String, trackingData: String) {
        viewCommunicator?.openDeeplink(deeplink)
        if(trackingData == referralTag) {
            val properties = CartAnalytics.createEvent("Gold_Membership_Referral_Tapped")
            properties.addProperty("Section_Heading", null)
            properties.addProperty("Section_Text", null)
            properties.addProperty("Button_Text", null)
            properties.addProperty("Deeplink", deeplink)
            EventTracker.track(properties)
        }
        val builder = AnalyticsEvent.builder()
        builder.eventName = trackingData
        builder.var1 = "gold_plan_page"
        builder.var2 = "button_tap"
        builder.send()
    }

    /**
     * A null click action is ignored; otherwise the host handles it as given.
     */
    override fun onLightningSnippetClicked(actionClickData: ClickActionData?) {
        actionClickData?.let { action ->
            viewCommunicator?.handleClickAction(action)
        }
    }

    /**
     * The banner event is sent even when the item's action is not a deeplink and so opens nothing.
     */
    override fun onInfinityBannerClicked(item: ActionItemData) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "GoldPlanPageInfinityBannerAction"
        builder.send()
       handleActionItem(item)
    }

    /**
     * The chat event depends only on trackingData. Navigation and the other two events need a
     * non-null deeplink. Both Tracking_identifier and Page_Source carry trackingData.
     */
    override fun onActionButtonClicked(deeplink: String?, trackingData: String, title: String?, item: ActionItemData?) {
        if(trackingData == "chat") {
            val builder = AnalyticsEvent.builder()
            builder.eventName = "GoldPlanPageChatClick"
            builder.var2 = "GoldPlanPage"
            builder.send()
        }
        deeplink?.let {
            viewCommunicator?.openActionLink(it, trackingData)
            val builder = AnalyticsEvent.builder()
            builder.eventName = trackingData
            builder.var1 = "gold_plan_page"
            builder.var2 = "button_tap"
            builder.send()
            val properties = CartAnalytics.createEvent("Gold_Plan_Page_Extra_Links_Tapped")
            properties.addProperty("Title", title)
            properties.addProperty("Tracking_identifier", trackingData)
            properties.addProperty("Page_Source", trackingData)
            properties.addProperty("Deeplink", deeplink)
            EventTracker.track(properties)
        }
    }

    /**
     * In plan-selection mode, when the action url has non-empty plan_id and amount query
     * parameters, the plan goes back to the host. Otherwise the url is opened as a normal
     * deeplink.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String, plan_id: String?) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "gold_plan_widget_buy_tapped"
        builder.var1 = StringUtils.nullToEmpty(tabId)
        builder.var2 = StringUtils.nullToEmpty(plan_id)
        builder.send()
        // Passing checkout_button_widget records become_member with that var3 but skips the
        // detailed CartAnalytics event.
        trackBecomeMember("checkout_button_widget")
        try {
            val localParsedUri = Uri.parse(StringUtils.nullToEmpty((data.actionData as? DeeplinkActionData)?.url))
            // For example, a url whose query has plan_id=12 and amount=99.0 gives
            // GoldPlanResult(12, 99.0). If either parameter is missing or empty, the code falls
            // back to opening the deeplink.
            if (pageData?.isPlanSelectionMode == true &&
                !(localParsedUri == null || TextUtils.isEmpty(localParsedUri.query) || TextUtils.isEmpty(
                    localParsedUri.getQueryParameter(
                        "plan_id"
                    )
                )
                        || TextUtils.isEmpty(
                    localParsedUri.getQueryParameter(
                        "amount"
                    )
                ))
            ) {
                viewCommunicator?.setPlanResult(
                    GoldPlanResult(
                        Integer.parseInt(localParsedUri.getQueryParameter("plan_id")!!),
                        java.lang.Double.parseDouble(localParsedUri.getQueryParameter("amount")!!)
                    )
                )
            } else {
                handleActionItem(data)
            }
        } catch (e: Exception) {
            // Any parse failure, such as a plan_id that is not an integer, falls back to opening
            // the action as a deeplink, so the tap still does something.
            handleActionItem(data)
        }
    }

    /**
     * Only records the selection; the selected plan and the rows do not change.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, planId: String?) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = "gold_plan_widget_plan_selected"
        builder.var1 = StringUtils.nullToEmpty(tabId)
        builder.var2 = StringUtils.nullToEmpty(planId)
        builder.send()
    }

    /**
     * Vertical selection replaces selectedPlan and refreshes the button text and disclaimer in
     * place. planItems is not touched, and the whole list is rebound.
     */
    override fun onVerticalPlanSelected(data: PlanSectionItem) {
        selectedPlan = data
        updateButtonTexts()
        updateDisclaimer()
        notifyPropertyChanged(207)
        (getRecyclerAdapter() as GoldPlanAdapter).notifyDataSetChanged()
    }
    
    /**
     * Only the row whose index equals data.position is marked selected, and selectedPlan becomes
     * its plan. If no index matches, every row is deselected and selectedPlan keeps its previous
     * value.
     */
    override fun onHorizontalPlanSelected(data: HorizontalPlanData) {
        val newPosition = data.position
        planItems?.forEachIndexed { index, planItem ->
            if (index == newPosition) {
                planItem.isSelected = true
                selectedPlan = planItem.plan
            } else {
                planItem.isSelected = false
            }
        }
        // The event reports selectedPlan after the loop, which can be the earlier plan when the
        // position matched no row.
        selectedPlan?.let {
            val planId = it.planId.toInt()
            val builder = AnalyticsEvent.builder()
            builder.eventName = "gold_plan_page_plan_selected"
            builder.var1 = planId.toString()
            builder.send()
        }
        updateButtonTexts()
        updateDisclaimer()
        (getRecyclerAdapter() as GoldPlanAdapter).notifyDataSetChanged()
        notifyPropertyChanged(207)
    }

    /**
     * Changes the shared sticky button object rather than adding a row, so the change becomes
     * visible once the adapter is notified. Nothing changes when no plan or no button exists.
     */
    fun updateButtonTexts() {
        selectedPlan?.let { plan ->
            stickyButton?.title = plan.actionButtonTitle
            stickyButton?.subtitle = plan.actionButtonSubtitle
        }
    }

    /**
     * A plan with a null disclaimer sets an empty heading on the existing row.
     */
    fun updateDisclaimer() {
        selectedPlan?.let { plan ->
            disclaimerData?.heading = plan.disclaimer ?: ""
        }
    }

    override fun onSuspendedPlanClicked(data: SuspendedPlanData) {
        viewCommunicator?.onSuspendedPlanAction(data)
    }

    /**
     * Finds the row with indexOfLast and ==, so for value-equal items the last equal row is
     * refreshed. Nothing happens when the item is not in the list.
     */
    fun refreshItem(item: SearchItem) {
        val adapter = getRecyclerAdapter() as GoldPlanAdapter
        val index = adapter.dataList.indexOfLast { it == item }
        if (index >= 0) {
            (getRecyclerAdapter() as GoldPlanAdapter).notifyItemChanged(index)
        }
    }

    /**
     * A logged-out user is sent to login with the code, plus the selected plan or 0 and 0.0. The
     * snippet's loading flag is cleared, the row refreshed, and the code recorded as not applied.
     * A logged-in user's code goes to the repository, and PromoCodeCallback handles the result.
     */
    override fun onEnterCodeSubmitted(text: String, enterCodeSnippetData: EnterCodeSnippetData) {
        if (viewCommunicator?.isUserLoggedIn() == false) {
            viewCommunicator?.requestLogin(GoldPlanCartPayload(selectedPlan?.planId ?: 0, selectedPlan?.amount ?: 0.0, text))
            enterCodeSnippetData.isLoading = false
            refreshItem(enterCodeSnippetData)
            CartAnalytics.trackCodeApplied(text, "", false, false, currencyCode)
        } else {
            GoldPlanRepository().applyCode(PromoCodeCallback(this, enterCodeSnippetData, text), text)
        }
    }

    /**
     * Builds the buy button from the selected plan. With no plan, nothing is added and
     * stickyButton keeps its old value.
     */
    fun addBuyButton(items: ArrayList<SearchItem>) {
        selectedPlan?.let { plan ->
            val actionButtonTitle = plan.actionButtonTitle
            val actionButtonSubTitle = plan.actionButtonSubtitle
            val actionButtonIcon = ResourceUtils.getString(R.string.icon_font_next_arrow_circle_fill)
            val button = WideButton.Data(actionButtonTitle, actionButtonSubTitle, actionButtonIcon)
            stickyButton = button
            // In selection mode the button is stored but not added to the list, and a property
            // change is raised instead. Its identifier is not set to PLAN_LIST on this path.
            if (pageData?.isPlanSelectionMode == true) {
                notifyPropertyChanged(55)
                return
            }
            button.identifier = WideButton.WideButtonIdentifier.PLAN_LIST.type
            stickyButton?.let {
                items.add(it)
            }
        }
    }

    /**
     * Adds the disclaimer row only when the selected plan's disclaimer is non-blank, and keeps the
     * row in disclaimerData so updateDisclaimer can rewrite it.
     */
    fun addDisclaimer(items: ArrayList<SearchItem>) {
        selectedPlan?.let { plan ->
            plan.disclaimer
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    val disclaimerData = HeaderData(null, plan.disclaimer, null, 13)
                    this.disclaimerData = disclaimerData
                    items.add(disclaimerData)
                }
        }
    }

    /**
     * Converts one server section into its rows, in display order, and returns a new list; a null
     * or unmatched section gives an empty list. Some branches return early with the rows built so
     * far. The PlanSection and SuspendedPlanSection branches also update this presenter's fields.
     */
    fun buildSections(
        section: Sections?,
        sectionPosition: Int
    ): ArrayList<SearchItem> {
        val items = arrayListOf<SearchItem>()
            when (section) {
                is HeadingPlanSection -> items.add(PlanHeadingData(section.image, section.heading, section.headingColor, section.subheading, section.subheadingColor))
                is HeaderWithBenefitsSection -> {
                    section.benefitsData?.let {
                        // Sets an 8000 ms auto-scroll on the benefits data object itself before
                        // wrapping it.
                        it.autoScrollDuration = 8000L
                        items.add(GoldMembershipBenefitSectionRVData(it))
                    }
                }
                is SearchPlanSection -> {
                    // The header row is added only when there is an image or a heading; a
                    // subheading alone shows no header.
                    if (section.image != null || section.heading != null) {
                        items.add(HeaderData(section.image, section.heading, section.subheading))
                    }
                    if (!ListUtils.isNullOrEmpty(section.items)) {
                        section.items?.forEach {
                            // Selection mode removes the call to action from both items of the
                            // pair, changing the section's own items.
                            if (pageData?.isPlanSelectionMode == true) {
                                it[0].ctaText = null
                                it.getOrNull(1)?.ctaText = null
                            }
                            // Each inner list becomes one row holding its first item and an
                            // optional second, so every inner list needs at least one item.
                            items.add(SearchPlanRowData(it[0], it.getOrNull(1)))
                        }
                    }
                }
                is ProductShowcaseSection ->  {
                    if (section.image != null || section.heading != null) {
                        items.add(HeaderData(section.image, section.heading, section.subheading))
                    }
                    if (pageData?.isPlanSelectionMode == true) {
                        // Selection mode drops the showcase's call to action on the section object
                        // before the row is built.
                        section.cta = null
                    }
                    items.add(ProductShowcaseRvData.create(section.title, section.subtitle, section.cta, section.footerText))
                }
                is BaseFaqPlanSection -> {
                    // FAQ and tag sections always get a header, even when the image, heading and
                    // subheading are all null.
                    items.add(HeaderData(section.image, section.heading, section.subheading))
                    when (section) {
                        is FaqPlanSection -> {
                            if (!ListUtils.isNullOrEmpty(section.items)) {
                                // Each FAQ item stores its position, which onFaqItemClicked
                                // reports as var4. A separator row follows every FAQ row,
                                // including the last one.
                                section.items.forEachIndexed { index, item ->
                                    item.index = index
                                    items.add(ItemFaqSectionData(item))
                                    items.add(SeperatorRvData(0, true))
                                }
                            }
                        }

                        is FaqPlanTagSection -> {
                            if (!ListUtils.isNullOrEmpty(section.items)) {
                                val horizontalData = HorizontalRvData(
                                    section.items?.map { PlanFaqTagData(it) } ?: emptyList(),
                                    116
                                )
                                // Tags use two spans when there are more than two, otherwise one.
                                // For example, 3 tags give 2 spans and 2 tags give 1.
                                horizontalData.setSpanCountAndUpdate(if ((section.items?.size ?: 0) > 2) 2 else 1)
                                items.add(horizontalData)
                            }
                        }
                    }

                    // Both FAQ variants end with their action buttons, one ActionButtonData row
                    // per server button.
                    section.actionButtons?.forEach { button ->
                        items.add(
                            ActionButtonData(
                                image = button.image,
                                icon = button.icon,
                                title = button.title,
                                deeplink = button.deeplink,
                                bgColor = button.backgroundColor,
                                iconColor = button.ctaIconColor,
                                trackingId = button.trackingData,
                                subtitle = button.subtitle
                            )
                        )
                    }
                }

                is PerksSection -> {
                    items.add(HeaderData(section.image, section.heading, section.subHeading))
                    section.items?.forEach {
                        // Image items are added as rows directly, and video items become
                        // PerkVideoData. A video with a null url ends the method and returns the
                        // rows built so far. Unknown types are skipped.
                        when (PerksSectionItem.parseType(it?.getTypeName())) {
                            PerksSectionItem.Type.IMAGE -> items.add(it)
                            PerksSectionItem.Type.VIDEO -> {
                                if (it.getUrl() != null)
                                    items.add(PerkVideoData(it.getUrl()))
                                else
                                    return items
                            }
                            else -> {}

                        }

                    }
                    // Prefetches the url of every perk item that has one, so video frames are
                    // cached ahead of display.
                    VideoFrameCache.getInstance().preFetchVideos(section.items.mapNotNull { it.getUrl() })
                }

                is BenefitSection -> {
                    items.add(HeaderData("", section.heading, section.subheading))
                    section.items?.forEach {
                        // The view type of a group's first element picks the row. Type 1 shows a
                        // single benefit, while types 2 and 3 show a pair with different
                        // arguments. Empty groups and unknown types add nothing.
                        when (it.getOrNull(0)?.viewType) {
                            "benefit_view_type_1" -> {
                                items.add(BenefitType1Data(it[0]))
                            }
                            "benefit_view_type_2" -> {
                                items.add(BenefitPairData(it[0], it.getOrNull(1)))
                            }
                            "benefit_view_type_3" -> {
                                items.add(BenefitPairData(it[0], it.getOrNull(1), 1))
                            }
                        }
                    }
                }

                is ActivationPlanSection -> {
                    items.add(HeaderData(section.image, section.heading, section.subheading))
                    // The code entry row starts with an empty value and its loading flag off;
                    // onEnterCodeSubmitted reads and refreshes it.
                    items.add(EnterCodeSnippetData(section.placeHolder, section.ctaIcon, false, ""))

                }

                is InfoActionSection -> {
                    items.add(HeaderData("", section.heading, section.subheading))
                    section.actionButton?.let {
                        // Because this button carries the section's deeplink, a tap on it with a
                        // non-blank deeplink takes the deeplink branch of onWideButtonClicked
                        // instead of the buy flow.
                        val button = WideButton.Data(
                            StringUtils.nullToEmpty(it.title),
                            StringUtils.nullToEmpty(it.subtitle),
                            getIconText(it.icon)
                        )
                        if (!TextUtils.isEmpty(it.backgroundColor)) {
                            // An unparseable colour falls back to the button's default background.
                            button.bgColor = ColorUtils.parseColor(it.backgroundColor, button.bgColor)
                        }
                        button.deeplink = it.deeplink
                        button.identifier = WideButton.WideButtonIdentifier.PLAN_LIST.type
                        items.add(button)
                    }
                    // The bottom text is always added as its own header row, even when no action
                    // button exists.
                    items.add(HeaderData("", "", section.bottomText))
                }

                is RestaurantsPlanSection -> {
                    items.add(HeaderData(section.image, section.heading, section.subHeading))
                    addRestaurantTiles(section.tilesData, items)
                }

                is TabbedPlanSection -> {
                    section.data?.let {
                        // In selection mode, a spacing row is placed before the tabbed plans, but
                        // only when the tabbed data has a background colour.
                        if (pageData?.isPlanSelectionMode == true) {
                            it.colorConfigurationData?.bgColor?.let {
                                items.add(SpacingData(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between)))
                            }
                        }
                            items.add(GoldTabbedPlanSectionRVData(it))
                    }
                }

                is PlanSection -> {
                    // A plan section with no items adds nothing and leaves the plan fields
                    // unchanged.
                    section.items ?: return items
                    items.add(HeaderData(null, section.heading, section.subheading))
                    var autoSelectIndex = -1
                    if (section.type == "horizontal_plans") {
                        planLayout = "horizontal"
                        val planSubItems = arrayListOf<HorizontalPlanData>()
                        // In the horizontal layout, the first plan flagged as default is selected,
                        // or the first plan when none is flagged. For example, flags 0,1,1 select
                        // index 1. Any earlier selection is always replaced.
                        for ((index, planItem) in section.items.withIndex()) {
                            val subItem = HorizontalPlanData(planItem, false, index)
                            if (planItem.defaultFlag == 1 && autoSelectIndex == -1) {
                                autoSelectIndex = index
                            }
                            planSubItems.add(subItem)
                            items.add(subItem)
                        }
                        // Automatically select the first plan if none are default
                        if(autoSelectIndex == -1 && planSubItems.isNotEmpty()) {
                            autoSelectIndex = 0
                        }
                        // Set the selected state for the auto-selected plan
                        if(autoSelectIndex != -1) {
                            selectedPlan = section.items[autoSelectIndex]
                            planSubItems[autoSelectIndex].isSelected = true
                        }
                        // planItems is replaced only in this branch, so trackBecomeMember sees
                        // these rows and their selection.
                        planItems = planSubItems
                    } else if (section.type == "vertical_plans") {
                        planLayout = "vertical"
                        var defaultValueIndex = 0
                        // A previous selection, for example after a reload, is kept when the new
                        // list has a plan with the same id. indexOfFirst returns -1 when none
                        // matches, and getOrNull(-1) turns that into null.
                        val previousPlanId = selectedPlan?.planId
                        val previousIndex = section.items.indexOfFirst { it.planId == previousPlanId }
                        selectedPlan = section.items.getOrNull(previousIndex)
                        if (selectedPlan != null) {
                            defaultValueIndex = previousIndex
                        }
                        for ((index, planItem) in section.items.withIndex()) {
                            if (planItem.defaultFlag == 1) {
                                // Unlike the horizontal branch, this only assigns when
                                // selectedPlan is still null. A plan already chosen, for example
                                // before a reload through loadPlans, is kept as its matching item
                                // in the new list, and defaultValueIndex points at it.
                                if (selectedPlan == null) {
                                    defaultValueIndex = index
                                    selectedPlan = planItem
                                }
                            }
                        }
                        // The fallback order is: the matching previous plan, then the first
                        // default plan, then the first plan. For example, with no previous match
                        // and flags 0,0,1, index 2 is chosen; with no flags, index 0.
                        if(selectedPlan == null && section.items.isNotEmpty()) {
                            selectedPlan = section.items[0]
                            defaultValueIndex = 0
                        }
                        items.add(VerticalPlansData(section.items, defaultValueIndex))
                    } else {
                        // Other layouts add no plan rows. The popup, buy button and disclaimer are
                        // still built from whatever selectedPlan already holds.
                        planLayout = ""
                    }

                    // Assigned even when null, so a popup from an earlier load is cleared.
                    planPopup = section.popup

                    // These run after selection, so the button text and disclaimer describe the
                    // chosen plan, and the button comes before the disclaimer.
                    addBuyButton(items)
                    addDisclaimer(items)
                    notifyPropertyChanged(207)
                }
                is OfferPlanSection -> {
                    items.add(HeaderData(section.image, section.heading, section.subheading))
                    if (!ListUtils.isNullOrEmpty(section.items)) {
                        // Tutorial sections show image and text steps; other types show offer rows
                        // whose remaining text fields are empty strings.
                        if (section.type == "tutorial") {
                            section.items?.forEach {
                                items.add(TutorialItemData(it.image, it.heading, it.subheading))
                            }
                        } else {
                            section.items?.forEach {
                                items.add(
                                    OfferPlanItemData(
                                        it.image,
                                        it.heading,
                                        it.subheading,
                                        "",
                                        "",
                                        "",
                                        ""
                                    )
                                )
                            }
                        }
                    }
                }
                is StorySection -> {
                    items.add(HeaderData(section.image, section.heading, section.subHeading))
                    // One row per story item, after the section header.
                    section.items?.forEach { storyItem ->
                        items.add(
                            StoryItemData(
                                storyItem.image,
                                storyItem.heading,
                                storyItem.type
                            )
                        )
                    }
                    (items.last() as? StoryItemData)?.apply {
                        // Hides the divider under the last story row. Since the header is always
                        // added first, last() never fails; with no stories the last row is the
                        // header, and the cast skips it.
                        showDivider = false
                    }
                }
                is BannerSection -> {
                    section.items?.forEach { data ->
                        if (data.image == null) {
                            return items
                        }
                        val titleData = ZTextData.create(35, data.title)
                        val subtitleData = ZTextData.create(24, data.subTitle)
                        items.add(
                            ItemGoldBannerData(
                                titleData,
                                subtitleData,
                                data.buttonData,
                                data.image,
                                data.deeplink,
                                data.trackingData
                            )
                        )
                    }
                }
                is SuspendedPlanSection -> {
                    section.timerConfig?.let {
                        val epochTime =
                            when {
                                // A positive currentTime is treated as seconds and turned into
                                // milliseconds; otherwise the device clock is used. For example,
                                // 1000 becomes 1000000 ms.
                                it.currentTime > 0 -> it.currentTime * 1000
                                else -> System.currentTimeMillis()
                            }
                        ServerTimeProvider.setServerTime(epochTime)
                    }
                    // Stores where the suspended plan row will sit in the adapter.
                    timerIndex = items.size + sectionPosition

                    items.add(SuspendedPlanData(section))
                }
                is MembershipSection -> items.add(
                    MembershipCardData(
                        section.bgImage,
                        section.image,
                        section.heading,
                        section.title,
                        section.subheading,
                        section.headingColor,
                        section.subheadingColor,
                        section.backgroundColor,
                        section.titleColor,
                        section.goldUnlocksData,
                        true
                    )
                )

                is GoldSuperShareSection -> {
                    // The prefix icon becomes its own icon and is then removed from titleData,
                    // which changes the section, so the title text is built without it.
                    val complexPrefixIcon = section.titleData?.prefixIcon?.let {
                        ZIconData.create(it)
                    }
                    val titleText = section.titleData?.let {
                        it.prefixIcon = null
                        ZTextData.create(26, section.titleData)
                    }
                    val superShareData = ZShareSnippetDataType1(
                        complexPrefixIcon,
                        titleText,
                        ZTextData.create(15, section.subTitleData),
                        ZTextData.create(35, section.superCodeBox?.superCode),
                        ZTextData.create(13, section.superCodeBox?.superCodeCopy),
                        ZTextData.create(13, section.superInfoBox?.codeUsage),
                        ZTextData.create(13, section.superInfoBox?.codeExpiry),
                        ZTextData.create(12, section.superDisclaimer),
                        section.buttonShareData,
                        section.shareText
                    )
                    items.add(GoldSuperShareRvData(superShareData))
                }

                is GoldLightningSection -> {
                    val ribbon = ZTextData.create(13, section.ribbonText)
                    val title = ZTextData.create(26, section.titleText)
                    val subTitle = ZTextData.create(14, section.subTitleText)
                    val footer = ZTextData.create(3, section.footerText)
                    // Missing timer values become 0 for both the end time and the start epoch
                    // passed to the row.
                    val endTime = section.timerData?.endTime ?: 0L
                    val epoch = section.timerData?.startTime ?: 0L
                    items.add(GoldLightningData(ribbon, title, subTitle, footer, endTime, epoch, section.clickAction, ""))

                    // Creating the lightning row also starts the page's countdown for this
                    // section.
                    makeTimer(section)
                }
                else -> { }
            }
        return items
    }

    private fun makeTimer(section: GoldLightningSection?) {
        // endTime is read as seconds. A missing value becomes 1 s, which is in the past, so the
        // duration is negative. For example, an end 60 s from now gives about 60000 ms with 1000
        // ms ticks.
        val timerInMillis = (section?.timerData?.endTime ?: 1L) * 1000
        val difference = timerInMillis - System.currentTimeMillis()
        // Cancelling first keeps a single countdown running when several lightning sections are
        // built or the page reloads.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(difference, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
            }
        }
        countDownTimer?.start()
    }

    fun addRestaurantTiles(
        list: ArrayList<DeeplinkRestaurantCompact>?,
        items: ArrayList<SearchItem>
    ) {
        // Nothing is added for a null or empty list. Each restaurant becomes a tile that carries
        // its index.
        if (!ListUtils.isNullOrEmpty(list)) {
            val rvDataList = arrayListOf<BaseHRVRestaurantData<DeeplinkRestaurantCompact>>()
            list!!.forEachIndexed { index, restaurant ->
                val data: BaseHRVRestaurantData<DeeplinkRestaurantCompact> = GoldRestaurantTilesData(restaurant, index)
                data.innerData?.let { resData ->
                    resData.ratingSnippetItemDataList?.forEach { snippet ->
                        if (snippet.ratingType == RATING_SNIPPET_ITEM_TYPE.tag.name) {
                            (snippet.ratingData as? TagData)?.apply {
                                // Rating snippets of the tag type are shown in the nano size on
                                // these tiles; other rating types keep their size.
                                tagSize = "nano"
                            }
                        }
                    }
                }
                rvDataList.add(data)
            }
            val rvData = HomeHorizontalRvData(rvDataList, 116)
            // All tiles go into one horizontal row laid out with two spans.
            rvData.setSpanCountAndUpdate(2)
            items.add(rvData)
        }
    }

    /**
     * Works like an accordion. Opening a closed item first closes and refreshes every other open
     * FAQ row; tapping an open item closes only that item. For example, with A open, a tap on B
     * closes A and opens B.
     */
    override fun onFaqItemClicked(itemFaqSectionData: ItemFaqSectionData) {
        val adapter = getRecyclerAdapter() as GoldPlanAdapter
        var clickedIndex = -1
        adapter.dataList.forEachIndexed { index, data ->
            if (data is ItemFaqSectionData) {
                if (!itemFaqSectionData.isSelected && data.isSelected) {
                    data.isSelected = false
                    (getRecyclerAdapter() as GoldPlanAdapter).notifyItemChanged(index)
                }
            }
            // Finds the tapped row by equality so that only that row is refreshed after the
            // toggle.
            if (data == itemFaqSectionData) {
                clickedIndex = index
            }
        }
        val builder = AnalyticsEvent.builder()
        builder.eventName = "GoldPlanPageFAQClick"
        builder.var2 = "GoldPlanPage"
        builder.var4 = itemFaqSectionData.data.index.toString()
        builder.send()
        // Toggles after the loop, so the check inside the loop sees the state from before the tap.
        itemFaqSectionData.isSelected = !itemFaqSectionData.isSelected

        if (clickedIndex >= 0) (getRecyclerAdapter() as GoldPlanAdapter).notifyItemChanged(clickedIndex)
    }

    override fun onPlanTagClicked(actionItemData: ActionItemData) {
        handleActionItem(actionItemData)
    }

    /**
     * When a plan is selected, its id and amount are appended with an ampersand. For example,
     * x?y=1 with plan 12 and amount 99.0 gives x?y=1&plan_id=12&amount=99.0.
     */
    override fun onSearchPlanItemClicked(item: SearchPlanSectionItem, position: Int) {
        var deeplink = item.ctaDeeplink
        if(selectedPlan != null)  {
            deeplink += "&plan_id=${selectedPlan?.planId}&amount=${selectedPlan?.amount}"
        }
        deeplink?.let {
            viewCommunicator?.handleDeeplink(it)
        }
        val builder = AnalyticsEvent.builder()
        builder.eventName = item.trackingIdentifier
        builder.var1 = "gold_plan_page"
        builder.var2 = "button_tap"
        builder.send()
        val pageSource = "gold_plan_page"
        // The Deeplink property records the item's original deeplink, without the appended plan
        // parameters.
        val properties = CartAnalytics.createEvent("Gold_Plan_Page_Res_Collection_Tapped")
        properties.addProperty("Heading", item.heading)
        properties.addProperty("Deeplink", item.ctaDeeplink)
        properties.addProperty("Position", position)
        properties.addProperty("SubHeading", item.subheading)
        properties.addProperty("Cta_Text", item.ctaText)
        properties.addProperty("Page_Source", pageSource)
        properties.addProperty("Tracking_identifier", item.trackingIdentifier)
        EventTracker.track(properties)
    }

    /**
     * Uses the same plan_id and amount appending as onSearchPlanItemClicked, then sends an event
     * named by the offer's trackingId.
     */
    override fun onOfferItemClicked(itemSearchPlanData: OfferPlanItemData) {
        var deeplink = itemSearchPlanData.deeplink
        if(selectedPlan != null)  {
            deeplink += "&plan_id=${selectedPlan?.planId}&amount=${selectedPlan?.amount}"
        }
        deeplink?.let {
            viewCommunicator?.handleDeeplink(it)
        }
        val builder = AnalyticsEvent.builder()
        builder.eventName = itemSearchPlanData.trackingId
        builder.var1 = "gold_plan_page"
        builder.var2 = "button_tap"
        builder.send()
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        // Copies the code's text; for a null snippet or null text, toString produces the string
        // null.
        viewCommunicator?.copyCode(data?.code?.text.toString())
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        // Shares the snippet's shareText when present, otherwise the code text converted as in
        // onCopyTapped.
        viewCommunicator?.shareCode(data?.shareText ?: data?.code?.text.toString())
    }

    /**
     * Only a click action holding a DeeplinkActionData url does anything. Tracking uses an empty
     * title or subtitle when those are missing, then the url opens.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        val deeplink = (data?.clickAction?.actionData as? DeeplinkActionData)?.url
        deeplink?.let { url ->
            val title = data?.titleData?.text ?: ""
            val subtitle = data?.subtitleData1?.text ?: ""
            CartAnalytics.trackProgressBarTapped(title, subtitle, url)
            val builder = AnalyticsEvent.builder()
            builder.eventName = "gold_progressive_bar"
            builder.var1 = "gold_plan_page"
            builder.var2 = "button_tap"
            builder.send()
            viewCommunicator?.openDeeplink(url)
        }
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        val screenWidth = ViewUtils.getScreenWidth()
        // Passes a quarter and a half of the screen width to the layout manager; on a 1080 px wide
        // screen these are 270 and 540.
        return EdittextSupportLinearLayoutManager(context, screenWidth / 4, screenWidth / 2)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the lightning countdown and drops the host reference, so every host call that
        // follows does nothing.
        countDownTimer?.cancel()
        viewCommunicator = null
    }

    /** The page's retry (its error view): loads the plans again. */
    fun retryLoad() {
        loadPlans()
    }

    /** The host asked for fresh plans (after a signup or a plan change). */
    fun refreshPlans() {
        loadPlans()
    }

    /** Gold was unlocked meanwhile: the earlier plan choice no longer holds, so the page loads afresh. */
    fun resetDueToGoldUnlock() {
        // The vertical plan branch keeps a previous plan whose id reappears, so clearing the
        // choice first makes the reload pick the default plan or the first plan.
        selectedPlan = null
        loadPlans()
    }
}
