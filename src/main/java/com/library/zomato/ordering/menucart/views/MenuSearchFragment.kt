/*
 * Shows a full-screen menu search, opened in bottom-sheet style, that connects a search bar, a
 * result list and optional voice input to a shared menu view model. When the activity is created,
 * a tab view model for the search tab is built on top of the menu view model. Its search rows
 * supply the adapter's presenters, and its result, ready-state, update and filter streams are
 * observed for the life of the view. An anchor view supplied by the host is hidden while the
 * search is open, and its earlier visibility is restored on destroy. A main-thread handler holds
 * one delayed refresh, which is cancelled on pause and again just before it is scheduled.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.menucart.models.tracking.PillQueryData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.utils.getPixelOffset as dimen
import com.zomato.ui.atomiclib.utils.getColorFromData as getColor
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R as UiLibR
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import kotlinx.android.synthetic.main.fragment_menu_search.*
import app.auth.social.getSafely
import shared.commons.ui.extensions.setupIconView
import app.http.GsonHelper as BaseGsonParser
import app.resources3.KeyboardPaddingHelper
import app.resources3.PrefsHelper
import app.analytics2.DataObserverAdapter
import app.actions.api.AnalyticsHelper
import app.menu.analytics.MenuAnalyticsTracker
import app.menucart.offers.snackbar.MenuViewModel
import app.menucart.offers.snackbar.OfferUnlockView
import app.menucart.callbacks.MenuFilterItemDecoration
import app.menucart.callbacks.MenuSearchBarListener
import app.menucart.callbacks.MenuSearchFilterObserver
import app.menucart.callbacks.MenuSearchTouchListener
import app.menucart.callbacks.SearchListUpdater
import app.menucart.callbacks.SearchRefreshRunnable
import app.menucart.callbacks.SearchTextObserver
import java.util.Locale

/**
 * Fragment to search and filter menu items in the restaurant. Opens up in the same form as a bottom sheet.
 */
class MenuSearchFragment : BaseBottomSheetProviderFragment() {

    /**
     * Visibility of the anchor view, captured just before it is hidden. It stays null when there
     * is no anchor, and then onDestroy leaves the anchor untouched.
     */
    var savedVisibility: Int? = null
    /**
     * Set in onAttach only when the host context implements AnchorViewProvider. Otherwise it stays
     * null, and no view is hidden or restored.
     */
    var anchorProvider: AnchorViewProvider? = null
    /**
     * Built in onActivityCreated. It stays null when the menu view model lookup returns null, and
     * then the list, its observers and the interaction handler are never set up.
     */
    var viewModel: OfferUnlockView? = null
    var adapter: UniversalAdapter? = null
    /**
     * Bound to the main looper, so the delayed refresh runs on the UI thread. All its pending
     * messages are dropped in onPause and before a new refresh is posted.
     */
    val handler = Handler(Looper.getMainLooper())

    companion object

    /**
     * Interface to provide a view, used by the fragment to hide when displaying the fragment
     */
    interface AnchorViewProvider {

        /**
         * Returns view to be hidden when showing the fragment
         * @return [View]
         **/
        fun getAnchorView(): View?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated under the app theme wrapper, so its theme attributes resolve
        // against that theme. The returned view has no parent.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.AppTheme)
        return View.inflate(contextThemeWrapper, R.layout.fragment_menu_search, null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AnchorViewProvider) {
            anchorProvider = context
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        get(MenuViewModel::class.java)?.let {
            // The factory gets the fixed tab id "search_tab_id", the looked-up menu view model and
            // the analytics tracker. Because the provider is scoped to this fragment, the instance
            // lives only as long as the search screen.
            viewModel = ViewModelProvider(
                this,
                MenuTabFragmentViewModelImpl.Factory(
                    "search_tab_id",
                    it,
                    MenuAnalyticsTracker
                )
            ).get(MenuTabFragmentViewModelImpl::class.java)
        }
        // Everything in this block needs both the view model and an activity, because the
        // interaction handler is built with the activity.
        if (viewModel != null && activity != null) {
            // The search rows are the search curator's (its gaps, pills, text and dish rows).
            val searchRows = (viewModel!!.rvDataSource as? app.cart.messages.MenuRvDataProvider2)?.searchHelper ?: viewModel!!.rvDataSource
            adapter = UniversalAdapter(searchRows.getItemPresenters(object : MenuRvInteractionImpl(
                activity!!,
                "key_interaction_source_menu",
                viewModel!!.asMenuViewModel()
            ) {
                // A tap on a tag with no click action is ignored. A category-scroll action only
                // closes the search. A suggestion action writes the pill's name into the search
                // bar and then tracks the tap. Any other action type does nothing.
                override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
                    if (data == null || data.clickAction == null) {
                        return
                    }
                    if (data.clickAction!!.actionType == "SCROLL_TO_CATEGORY_ID_ACTION") {
                        dismiss()
                    } else if (data.clickAction!!.actionType == "SUGGESTION_CLICKED") {
                        val pillQueryData = data.clickAction!!.actionData as? PillQueryData
                        if(pillQueryData != null) {
                            searchBar.setText(pillQueryData.suggestionPillMiniModel.name.orEmpty())
                            // Tracking errors, including JSON conversion errors, are logged and
                            // swallowed. The search text has already been set by this point, so it
                            // stays in place either way.
                            try {
                                viewmodel.getMenuTracker()?.trackSuggestionPillTapped(
                                    viewmodel.getMenuRepo().resId,
                                    pillQueryData.query,
                                    BaseGsonParser.convertObjectToJson(pillQueryData.suggestionPillMiniModel))
                            }
                            catch (e: Exception) {
                                ZCrashLogger.logException(e)
                            }
                        }
                    }
                }
            }))
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Each emission replaces the whole list. The adapter is cleared, and a non-empty list
            // is added and scrolled back to the first row. The scroll is posted so that it runs
            // after the adapter has taken the new items.
            viewModel!!.getSearchResultsEvent().observe(viewLifecycleOwner, DataObserverAdapter { list: List<UniversalRvData> ->
                if(list.isEmpty()) {
                    adapter?.clearItems()
                } else {
                    adapter?.clearItems()
                    adapter?.addItems(list)
                    recyclerView.post { recyclerView.scrollToPosition(0) }
                }
            })
            viewModel!!.asMenuViewModel().getMenuReadyState().observe(viewLifecycleOwner, SearchTextObserver(this))
            viewModel!!.getUpdateItemEvent().observe(viewLifecycleOwner, SearchListUpdater(this))
            recyclerView.setOnTouchListener(MenuSearchTouchListener(this))
            recyclerView.addItemDecoration(MenuFilterItemDecoration())

            viewModel?.asMenuViewModel()?.getFilterSearchData()?.observe(viewLifecycleOwner, MenuSearchFilterObserver(this))
        }

        //Speech to text
        searchBar.setImeOptions(EditorInfo.IME_ACTION_DONE)
        // The mic is enabled only when the "micMenu" preference holds a non-empty string. That
        // same string is passed as the recognizer's prompt.
        if (PrefsHelper.getString("micMenu", "") != "") {
            searchBar.enableMic = true
            searchBar.setMic {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, PrefsHelper.getString("micMenu", ""))
                // Recognition is requested in the device's default locale. Request code 7 is the
                // one onActivityResult checks for.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                // If no installed app handles speech recognition, the tap only logs the exception
                // and nothing else happens.
                try {
                    startActivityForResult(intent, 7)
                } catch (e: ActivityNotFoundException) {
                    ZCrashLogger.logException(e)
                }
            }
        } else {
            searchBar.enableMic = false
        }
        searchBar.setOnTextChangeListener(MenuSearchBarListener(this))
        // The bar takes focus and the keyboard is toggled, so the user can type as soon as the
        // sheet opens.
        searchBar.setEditTextFocus(true)
        activity?.let {
            KeyboardPaddingHelper.toggleKeyboard(it)
        }
        closeButton.apply {
            visibility = View.VISIBLE
            setupIconView(this)
            setOnClickListener { dismiss() }
        }
        val anchorView = anchorProvider?.getAnchorView()
        // The exact prior visibility is stored, so onDestroy can restore it. For example, an
        // anchor that was INVISIBLE comes back as INVISIBLE, not VISIBLE.
        savedVisibility = anchorView?.visibility
        anchorProvider?.getAnchorView()?.visibility = View.GONE

        // handle color styling from params
        val colors = arguments?.getSerializable("EXTRA_COLOR_CONFIG") as? SearchBottomSheetColorConfig
        // Each configured color is applied only when it resolves to a non-null value. For example,
        // a config with only a header title color recolors just the title, and every other view
        // keeps its layout color.
        if(colors != null) {
            context?.let { context ->
                getColor(context, colors.bgColor)?.let {
                    root.setBackgroundColor(it) }
            }
            context?.let { context ->
                getColor(context, colors.headerColorConfig?.bgColor)?.let {
                    header.setBackgroundColor(it)
                }
            }
            context?.let { context ->
                getColor(context, colors.headerColorConfig?.titleTextColor)?.let {
                    title.setTextColor(it)
                }
            }
            context?.let { context ->
                getColor(context, colors.headerColorConfig?.iconColor)?.let {
                    closeButton.setTextColor(it)
                }
            }
            context?.let { context ->
                getColor(context, colors.searchColorConfig?.textColor)?.let {
                    searchBar.setTextColor(it)
                }
            }
            context?.let { context ->
                getColor(context, colors.searchColorConfig?.iconColor)?.let {
                    searchBar.setIconColor(it)
                }
            }
            // The search field's background and border fall back to the theme background and sushi
            // grey 200 when they don't resolve. The bar's own background falls back to transparent
            // instead. When there is no context, the bar gets plain defaults.
            context?.let { context ->
                searchBar.applyStyleDefaults(
                    getColor(context, colors.searchColorConfig?.bgColor) ?: ContextCompat.getColor(
                        context,
                        UiLibR.color.z_color_background
                    ),
                    getColor(context, colors.searchColorConfig?.borderColor) ?: ContextCompat.getColor(
                        context,
                        UiLibR.color.sushi_grey_200
                    ),
                    context.dimen(UiLibR.dimen.sushi_spacing_pico)
                )
                val searchColor = getColor(context, colors.searchColorConfig?.bgColor)
                searchBar.setBackgroundColor(searchColor ?: ContextCompat.getColor(
                    context,
                    UiLibR.color.color_transparent
                ))
            } ?: searchBar.applyStyleDefaults()
        } else {
            // for defaults
            searchBar.applyStyleDefaults()
        }

        // removing timer callbacks
        handler.removeCallbacksAndMessages(null)
        // When a preset "TEXT" argument is given, it fills the bar, the cursor goes to its end and
        // the mic is hidden. For example, "paneer" puts the selection at 6. The text is also
        // passed to onPopupDismissed. Without the argument, a refresh is posted to run 300 ms
        // later.
        arguments?.getString("TEXT")?.let { text ->
            searchBar.apply {
                setText(text)
                setSelection(text.length)
                micView.visibility = View.GONE
            }
            viewModel?.onPopupDismissed(text)
        } ?: handler.postDelayed(SearchRefreshRunnable(this), 300)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with data for request code 7 is used. The first recognized
        // phrase goes into the bar and into the voice-search event. Both fall back to an empty
        // string when no first result is returned.
        if (requestCode == 7 && data != null && resultCode == Activity.RESULT_OK) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            searchBar.setText(result?.getSafely(0) ?: "")
            AnalyticsHelper.trackVoiceSearch(
                "menu",
                Locale.getDefault().language,
                result?.getSafely(0) ?: ""
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The anchor is restored in onDestroy, not onDestroyView, so it stays hidden for as long
        // as this fragment exists.
        savedVisibility?.let {
            anchorProvider?.getAnchorView()?.visibility = it
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Cancelling here stops a pending refresh from firing while the fragment is paused. The
        // keyboard is then hidden once the base pause has run.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
        hideKeyboardAndFocus()
    }

    // Removes focus and hides keypad
    fun hideKeyboardAndFocus() {
        // Focus is cleared before the soft input is hidden, with root as the window view. This
        // reads the inflated views, so it must only be called while the view exists.
        searchBar.setEditTextFocus(false)
        KeyboardPaddingHelper.hideSoftInput(context, root)
    }
}
