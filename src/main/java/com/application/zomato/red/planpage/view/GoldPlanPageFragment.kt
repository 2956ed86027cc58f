/*
 * Hosts a plan page whose list is run by a GoldPlanPagePresenter, which gets an anonymous view
 * communicator that turns its requests into dialogs, activity starts, deeplinks, clipboard and
 * share actions, and calls to the host. onViewInflated binds the presenter into the layout, adds
 * the sticky decorations, registers the presenter as a location observer and subscribes to the
 * gold unlock event. onDestroy removes that observer and subscription and dismisses any open
 * dialog. Login and unlock events only set shouldResetOnResume, so the reset itself waits for the
 * next onResume. Retry, refresh and signup reach the presenter through the binding's presenter.
 */
package com.application.zomato.red.planpage.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.content.Context
import android.view.View
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import app.gold.data.model.GoldPlanCartPayload
import app.gold.planpage.popup.PopupDetails as GoldPopupData
import app.membership.plans.rv.SuspendedPlanData
import app.uikit.navigation.NavigationData
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.GoldCartActivity
import com.application.zomato.red.RedWebView
import com.application.zomato.red.thankyoupage.GoldThankYouActivity
import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.application.zomato.red.webview.WebViewIntentModel
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyViewModelStubFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.ViewModel
import com.zomato.zdatakit.restaurantModals.ClickActionData
import app.actions.api.GoldEventType
import app.actions.api.OrderUtils
import app.actions.api.PageUrlListener
import app.quaretix.GoldPlanCallback
import app.quaretix.GoldRefreshCallback
import app.location.LocationCacheManager
import app.location.LocationObservable
import f.a.a.a.callbacks.ContextLauncher
import app.main.application.databinding.GoldPlanPageBinding
import app.cache.LoginUtils
import app.gold.planpage.GoldPlanPagePresenter
import app.main.application.gold.planpage.viewmodel.SignupResultCallback
import app.main.application.gold.planpage.dialogs.DualButtonDialog
import app.main.application.gold.planpage.dialogs.GoldLoginLauncher
import app.main.application.gold.planpage.dialogs.ShowcaseDismissListener
import app.main.application.gold.planpage.signup.SignupCallback
import app.main.application.gold.planpage.signup.SignupRequest
import app.main.application.gold.planpage.signup.login.LoginModel
import app.consumer.core.membership.signup.sheet.model.SignupPayload as SignupData
import app.main.application.gold.bitmap.BitmapCallback
import app.main.application.gold.bitmap.BitmapLoader
import app.events.Event
import app.events.EventBus
import app.resources3.ResourceUtils
import app.auth.token.NetworkUtils
import com.zomato.ui.android.listeners.OrderItemListener
import app.core.ui.kit.showcase.ShowcaseDialogHelper
import app.core.ui.kit.showcase.ShowcaseViewObject
import app.ui.kit.android.sticky.MenuScrollController
import com.zomato.ui.android.sticky.StickyHeaderItemDecoration
import app.utils.ActivityUtils
import app.utils.AndroidUtils
import app.ui.utils.AppUiHelpers
import userlogin.events.LoginAware
import androidx.lifecycle.Observer

/**
 * Receives callbacks from the signup sheet, the login launcher, order items and login events, and
 * forwards the page-related ones to the presenter made in createViewModel.
 */
class GoldPlanPageFragment : LazyViewModelStubFragment(),
  GenericSignupBottomSheet.SignupListener,
  GoldLoginLauncher.LoginListener,
  OrderItemListener,
  LoginAware {

    /**
     * Holds at most one dual-button dialog: showDualButtonPopup dismisses the old one before
     * making a new one, and both buttons and onDestroy clear it.
     */
    private var dialog: DualButtonDialog? = null
    
    /**
     * Set by onUserLogin and by the gold unlock observer, then read and cleared in onResume, so
     * several events before one resume lead to a single reset.
     */
    internal var shouldResetOnResume = false
    /**
     * Assigned in onViewInflated and null before that, which is why every use checks it for null.
     */
    private var binding: GoldPlanPageBinding? = null

    /**
     * Passes TAG to the PageUrlListener that getFromParent finds; when none is found, nothing
     * happens.
     */
    override fun requestPageUrl() {
        getFromParent(PageUrlListener::class.java)?.onPageUrlClicked(TAG)
    }

    /**
     * The presenter gets the fragment arguments and the communicator below, and all UI work it
     * asks for goes through these callbacks. Most of them check context or activity first, so a
     * detached fragment turns the request into a no-op.
     */
    override fun createViewModel(state: ViewModel.State): ViewModel {
        return GoldPlanPagePresenter(
            arguments,
            object : GoldPlanPagePresenter.ViewCommunicator {

                override fun isUserLoggedIn(): Boolean {
                    return LoginUtils.isLoggedIn()
                }

                fun onPlanPageUrlRequested() {
                    getFromParent(PageUrlListener::class.java)?.onPageUrlClicked(TAG)
                }

                fun showDualButtonPopup(
                    dualButtonData: DualButtonDialog.ButtonData,
                    onPositiveButtonClick: (DualButtonDialog.ButtonData) -> Unit
                ) {
                    // Dismissing first keeps two popups from stacking.
                    dialog?.dismiss()
                    // With no context the new popup is skipped, but the old one has already been
                    // dismissed.
                    context?.let { nonNullContext ->
                        dialog = DualButtonDialog(
                            nonNullContext,
                            dualButtonData,
                            { positiveButtonData: DualButtonDialog.ButtonData ->
                                dialog?.dismiss()
                                // The field is cleared before the callback runs, so the callback
                                // can open a new popup that this click will not dismiss.
                                dialog = null
                                onPositiveButtonClick(positiveButtonData)
                            },
                            { negativeButtonData: DualButtonDialog.ButtonData ->
                                dialog?.dismiss()
                                // The negative button only closes the popup and calls nothing
                                // back.
                                dialog = null
                            })

                        dialog?.show()
                    }
                }

                fun shareText(text: String) {
                    AppUiHelpers.shareText(requireActivity(), text)
                }

                fun reloadPlans() {
                    // Skips the reload once the activity is finishing or destroyed.
                    if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
                        // Posting to the list's queue runs loadPlans after the current frame's
                        // work; without a binding or list, no reload happens.
                        binding?.recyclerView?.post {
                            (viewModel as GoldPlanPagePresenter?)?.loadPlans()
                        }
                    }
                }

                fun showErrorAlert(text: String) {
                    ActivityUtils.showAlert(activity, text, getString(R.string.copied_to_clipboard))
                }

                fun openWebView(url: String) {
                    // Needs an Activity context; any other context returns without opening the
                    // page.
                    val noNullContext = context as? Activity ?: return
                    val webViewIntentModel = WebViewIntentModel(url)
                    startActivity(RedWebView.newIntent(noNullContext, webViewIntentModel))
                }

                fun dismissSignupSheet() {
                    // Finds the sheet by the same tag that showSignupSheet uses; if no sheet is
                    // showing, nothing is dismissed.
                    val signupSheet = childFragmentManager.findFragmentByTag("GoldSignupBottomSheet") as? GenericSignupBottomSheet
                    signupSheet?.dismiss()
                }

                fun showSignupSheet(data: SignupData) {
                    val childFragmentManager = this@GoldPlanPageFragment.childFragmentManager
                    // The sheet goes into the child fragment manager under the tag that
                    // dismissSignupSheet looks up.
                    GenericSignupBottomSheet.newInstance(data, false)
                        .show(childFragmentManager, "GoldSignupBottomSheet")
                }

                override fun openDeeplink(deeplink: String) {
                    context?.let { ActivityUtils.openDeeplink(it, deeplink, null) }
                }


                fun onSourceChanged(source: String?) {
                }

                // Falls back to context when parentFragment is not a GoldPlanCallback.
                fun onGoldMessage(title: String) {
                    (parentFragment as? GoldPlanCallback ?: context as? GoldPlanCallback)
                        ?.onGoldMessage(title)
                }

                fun openDeeplinkWithSource(deeplink: String, source: String?) {
                    context?.let { ActivityUtils.openDeeplink(it, deeplink, null) }
                }

                override fun openCart(restaurantId: Int, number: Double, source: Int, addToCart: Boolean) {
                    context?.let {
                        GoldCartActivity.open(
                            it, restaurantId, number, source,
                            addToCart = addToCart
                        )
                    }
                }

                // Opens login only when the context is a ContextLauncher; otherwise the request is
                // dropped.
                fun openLoginActivity(loginModel: LoginModel) {
                    (context as? ContextLauncher)?.let {
                        // The launcher is built from the context that withContext supplies, not
                        // from the fragment's own context.
                        it.withContext({ context1: Context ->
                            GoldLoginLauncher(
                                context1,
                                loginModel
                            )
                        }, null)
                    }
                }

                override fun handleClickAction(clickActionData: ClickActionData) {
                    // Only the type and deeplink of the click action are carried into the
                    // ActionItemData.
                    val actionItemData = ActionItemData(
                        clickActionData.type,
                        clickActionData.deeplink
                    )
                    activity?.let {
                        AndroidUtils.handleActionItemData(actionItemData, it)
                    }
                }

                // Like onGoldMessage, this falls back to context when parentFragment is not a
                // GoldRefreshCallback.
                fun onRefresh() {
                    (parentFragment as? GoldRefreshCallback ?: context as? GoldRefreshCallback)
                        ?.onRefresh()
                }

                // Sends the result, with 0 as the first argument, to the parent fragment if it is
                // a GoldPlanCallback, and otherwise to the context if that is one.
                override fun setPlanResult(planResult: GoldPlanResult) {
                    (parentFragment as? GoldPlanCallback ?: context as? GoldPlanCallback)
                        ?.onGoldPlanUpdated(0, planResult)
                }

                override fun openThankYouPage(model: GoldThankYouModel, trackBundle: Bundle) {
                    // The THANK_YOU event is posted only when an activity was there to start the
                    // thank-you page.
                    if (activity != null) {
                        GoldThankYouActivity.start(activity!!, model, null, trackBundle)
                        EventBus.post(Event(GoldEventType.THANK_YOU))
                    }
                }

                fun showShowcase(showcaseViewObject: ShowcaseViewObject) {
                    // The bitmap arrives in a callback, so context is checked again there before
                    // the dialog is built.
                    BitmapLoader.loadBitmap(context, object : BitmapCallback {
                        override fun onBitmapLoaded(bitmap: Bitmap?) {
                            context?.let {
                                // A null bitmap gives the showcase dialog a null drawable instead.
                                val showcaseDialog = ShowcaseDialogHelper.createDialog(
                                    it,
                                    if (bitmap != null) BitmapDrawable(ResourceUtils.getResources(), bitmap) else null,
                                    showcaseViewObject
                                )
                                showcaseDialog.setOnDismissListener(
                                    ShowcaseDismissListener(this@GoldPlanPageFragment, bitmap, showcaseViewObject)
                                )
                                showcaseDialog.show()
                            }
                        }
                    })
                }

                override fun navigateTo(intent: NavigationData) {
                    // Builds an explicit intent for the target class and copies the extras only
                    // when there are some.
                    context?.let { startActivity(Intent(it, intent.target).apply { intent.extras?.let { e -> putExtras(e) } }) }
                }

                override fun showLoadingState() {
                    (viewModel as GoldPlanPagePresenter?)?.showLoading()
                }

                override fun hideLoadingState() {
                    (viewModel as GoldPlanPagePresenter?)?.showContent()
                }

                override fun showToast(showText: String) {
                    context?.let { Toast.makeText(it, showText, Toast.LENGTH_SHORT).show() }
                }

                override fun closeScreen() {
                    activity?.finish()
                }

                override fun onPlanPageRefreshed() {
                    // Goes through onRefresh, which tries the parent fragment first and then the
                    // context as GoldRefreshCallback.
                    onRefresh()
                }

                override fun handleDeeplink(deeplink: String) {
                    openDeeplink(deeplink)
                }

                override fun openActionLink(text: String, analyticsClickEventName: String) {
                    openDeeplinkWithSource(text, analyticsClickEventName)
                }

                override fun requestLogin(data: GoldPlanCartPayload) {
                    // The login model carries TAG together with the payload's plan id and amount
                    // to the login launcher.
                    openLoginActivity(LoginModel(TAG, data.planId, data.amount))
                }

                override fun showPopupText(hidePopupText: String) {
                    // The popup text is shown through the error alert path.
                    showErrorAlert(hidePopupText)
                }

                override fun copyCode(code: String) {
                    // Returns when the fragment is detached or the service is not a
                    // ClipboardManager.
                    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
                    // The code is used as both the clip's label and its text, and the toast then
                    // shows the same code.
                    clipboard.setPrimaryClip(ClipData.newPlainText(code, code))
                    showToast(code)
                }

                override fun onSuspendedPlanAction(data: SuspendedPlanData) {
                    // Opens the signup sheet built from the suspended plan's section.
                    showSignupSheet(SignupData(data.section))
                }

                override fun showPlanPopup(data: GoldPopupData, clickCallback: (GoldPopupData) -> Unit) {
                    // Title, subtitle, right and left button texts fill the ButtonData in that
                    // order; the positive click ignores its button data and calls back with the
                    // popup data.
                    showDualButtonPopup(
                        DualButtonDialog.ButtonData(data.getTitle(), data.getSubtitle(), data.getRightButtonText(), data.getLeftButtonText())
                    ) { clickCallback(data) }
                }

                override fun shareCode(shareCode: String?) {
                    shareText(shareCode ?: "")
                }
            })
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.gold_plan_page
    }

    override fun onRetry() {
        val p = binding
        if (p != null) {
            val viewModel = (p as GoldPlanPageBinding).presenter
            // Retries only when the binding holds a presenter that has a view communicator.
            if (viewModel != null && viewModel!!.viewCommunicator != null) {
                viewModel!!.retryLoad()
            }
        }
    }

    override fun onSignupClicked(email: String, phone: String, type: Int) {
        val p = binding
        if (p != null) {
            val viewModel = (p as GoldPlanPageBinding).presenter
            if (viewModel != null) {
                val signupRequest = SignupRequest()
                val callback = SignupResultCallback(viewModel)
                // The city comes from the cached current location; with no location or city, no
                // signup request is sent.
                val city = LocationCacheManager.currentLocation?.city
                if (city != null) {
                    // The request is enqueued, so it runs asynchronously; SignupCallback wraps
                    // SignupResultCallback, which holds the presenter the result is reported to.
                    signupRequest.service
                        .signup(
                            email,
                            phone,
                            city.id,
                            type,
                            "signup",
                            NetworkUtils.getCommonParams()
                        )
                        .enqueue(SignupCallback(callback))
                }
            }
        }
    }

    override fun goToTopLevel(): Boolean {
        if (binding?.recyclerView != null && binding?.recyclerView?.layoutManager != null) {
            if ((binding?.recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() != 0) {
                // Returns true only when a scroll starts. It returns false when there is no list
                // or findFirstVisibleItemPosition() is already 0.
                binding?.recyclerView?.smoothScrollToPosition(0)
                return true
            }
        }
        return false
    }

    override fun onPlanRefresh() {
        val p = binding
        if (p != null) {
            val viewModel = (p as GoldPlanPageBinding).presenter
            // Like onRetry, this refreshes only when a presenter with a view communicator is
            // bound.
            if (viewModel != null && viewModel!!.viewCommunicator != null) {
                viewModel!!.refreshPlans()
            }
        }
    }

    override fun onDestroy() {
        // Undoes the registrations made in onViewInflated, then dismisses the dialog so it does
        // not outlive the fragment.
        val presenter = this.viewModel as GoldPlanPagePresenter?
        if (presenter != null) {
            getFromParent(LocationObservable::class.java)?.removeLocationObserver(presenter)
        }
        EventBus.unsubscribe(GoldEventType.goldUnlockStatusChangeEvent, goldUnlockObserver)
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The reset runs here rather than in the event handlers, so it happens once the page is
        // back in the foreground; the flag is cleared before it runs.
        if (shouldResetOnResume) {
            shouldResetOnResume = false
            (this.viewModel as GoldPlanPagePresenter?)?.resetDueToGoldUnlock()
        }
    }

    /**
     * Only marks the page for a reset; the reset runs on the next onResume.
     */
    override fun onUserLogin() {
        shouldResetOnResume = true
    }

    /** The host's loading, content and error states of the page: the presenter's overlay. */
    fun showProgress() {
        (viewModel as GoldPlanPagePresenter?)?.showLoading()
    }

    fun hideProgress() {
        (viewModel as GoldPlanPagePresenter?)?.showContent()
    }

    fun showError() {
        (viewModel as GoldPlanPagePresenter?)?.showNoContent()
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)

        // Every step below reads binding, so it must be assigned first.
        binding = viewBinding as GoldPlanPageBinding?

        val v = binding
        // Gives the layout the same presenter instance that the communicator casts viewModel to.
        if (v != null) {
            (v as GoldPlanPageBinding).setViewModel(this.viewModel as GoldPlanPagePresenter?)
        }

        val p = binding
        // The bottom button container acts as a sticky header for list items of type
        // WideButton.Data; this step is skipped when the layout has no container.
        if (p?.buttonContainerBottom != null) {
            val recyclerView = p!!.recyclerView
            recyclerView?.addItemDecoration(
                StickyHeaderItemDecoration(
                    p!!.buttonContainerBottom!!,
                    1007.toString(),
                    false, listOf(com.zomato.ui.android.buttons.WideButton.Data::class.java), null
                )
            )
        }

        val p1 = binding
        // The sticky header gets a MenuScrollController with the same 1007 value that the
        // decoration above uses.
        if (p1?.stickyHeader != null) {
            val recyclerView = p1!!.recyclerView
            recyclerView?.addItemDecoration(MenuScrollController(p1!!.stickyHeader!!, 1007, false))
        }


        val presenter = this.viewModel as GoldPlanPagePresenter?
        if (presenter != null) {
            // This registration is paired with the removal in onDestroy.
            getFromParent(LocationObservable::class.java)?.addLocationObserver(presenter)
        }
        EventBus.subscribe(GoldEventType.goldUnlockStatusChangeEvent, goldUnlockObserver)
    }

    // Created here but never attached to a RecyclerView
    private val keyboardDismissListener = KeyboardDismissScrollListener()

    /**
     * The event's content is ignored; any unlock status change only flags a reset for the next
     * onResume.
     */
    private val goldUnlockObserver = Observer<Event> { _: Event? ->
        shouldResetOnResume = true
    }

    /** The view binding of the page's layout. */
    override fun createViewBinding(view: View): ViewDataBinding = GoldPlanPageBinding(view)

    /** A login started from the page: the list shows its loader until the login is handled. */
    fun postLoginHandlingStarted() {
        (viewModel as GoldPlanPagePresenter?)?.showLoading()
    }

    /** The login is handled: the plans load again for the signed-in user. */
    fun postLoginHandlingFinished() {
        (viewModel as GoldPlanPagePresenter?)?.loadPlans()
    }

    /** The showcased buy button was tapped through the showcase. */
    fun showcaseClicked() {
        (viewModel as GoldPlanPagePresenter?)?.triggerStickyAction()
    }

    companion object {
      /**
       * Used as the key for page URL requests and as the source in the login model.
       */
      val TAG = "GoldPlanPageFragment"
  }
}
