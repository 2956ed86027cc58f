/*
 * Shows a bottom sheet that lists languages and switches the app locale when the user picks one
 * that differs from the current default. The title, language list and automatic flag come from
 * saved state if there is any, otherwise from the arguments that newInstance builds. The language
 * list feeds a view model whose content drives an adapter with two renderers. A selection clears
 * cached strings, applies the new locale, starts resyncing, notifies the host if it implements the
 * listener, and dismisses the sheet with an analytics event.
 */
package com.application.zomato.language

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsUtils
import language.selection.LanguageAdapter
import language.selection.LanguageInteraction
import language.selection.LanguageListObserver
import language.selection.LanguageSheetContract
import language.selection.LanguageSheetViewModel
import language.strings.sync.StaticMessageSyncer
import app.locale.LocaleUtils
import app.resources3.KeyboardPaddingHelper
import app.resources3.PrefsHelper
import app.core.ui.common.list.items.renderers.BasicItemRenderer
import app.core.ui.common.vernacular.VernacularStrings
import app.core.ui.common.tracking.ApiRefreshLogger
import app.navigation.ActionHandlers
import com.application.zomato.R
import com.application.zomato.language.data.StaticMessageDbWrapper
import com.library.zomato.ordering.data.LanguageData
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import ui.extensions.setupBottomSheetCloseButton
import java.util.Locale

class LanguageBottomSheet : BaseBottomSheetProviderFragment(), LanguageInteraction {

    private var listener: LanguageChangeListener? = null

    /**
     * Captured once when the fragment is created, so it keeps the language in effect before any
     * change made in onLanguageSelected and is sent with the analytics event.
     */
    private val systemLanguage = Locale.getDefault().language

    /**
     * Does nothing when the activity is missing, finishing or destroyed. Otherwise it dismisses
     * first, then logs the app, context and default locales, the layout direction, and whether a
     * button or a selection closed the sheet.
     */
    fun dismissAndLogLanguage(buttonClicked: Boolean) {
        activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            dismiss()
            AnalyticsUtils.trackEvent(
                "PhoneCurrentLanguage",
                LocaleUtils.getCurrentLanguageCode(),
                LocaleUtils.getContextLanguageCode(requireContext()),
                it.resources.configuration.layoutDirection.toString(),
                Locale.getDefault().toLanguageTag(),
                activity.toString(),
                buttonClicked.toString(),
                isAutomatic.toString(),
                systemLanguage
            )
        }
    }


    private var viewModel: LanguageSheetContract? = null
    var adapter: UniversalAdapter? = null
    /**
     * Null until onViewCreated reads it from the bundle.
     */
    private var isAutomatic: Boolean? = null

    private var bottomSheetData: LanguageBottomSheetData? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements the listener receives onLanguageChanged; otherwise a
        // selection still changes the locale, but no callback is made.
        if (context is LanguageChangeListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View.inflate(ContextThemeWrapper(activity, 2131886094), R.layout.sushi_language_bottom_sheet, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = UniversalAdapter(
            listOf(
                LanguageAdapter(this),
                BasicItemRenderer()
            )
        )

        (view.findViewById<ZTouchInterceptRecyclerView>(R.id.languageList)).adapter = adapter

        setupBottomSheetCloseButton(
            dialog,
            view.findViewById<LinearLayout>(R.id.dataContainer),
            view.findViewById<FrameLayout>(R.id.crossButtonContainer),
            view.findViewById<ZIconFontTextView>(R.id.crossButton)
        ) {
            // Re-checks that the fragment is attached and its activity alive before dismissing,
            // and passes true to mark this as a close-button dismissal.
            if (isAdded && activity?.let { !it.isFinishing and !it.isDestroyed } == true)
                dismissAndLogLanguage(true)

        }

        // The saved state takes precedence over the fragment arguments
        val args = savedInstanceState ?: arguments
        // A missing or wrongly typed entry leaves bottomSheetData null, so the title is set to
        // null and no view model is created.
        bottomSheetData = args?.getSerializable(ARG_INIT_MODEL) as? LanguageBottomSheetData
        isAutomatic = args?.getBoolean("isAutomatic", false)

        view.findViewById<ZTextView>(R.id.title).text = bottomSheetData?.title

        // The view model exists only when a language list was supplied. Every later viewModel call
        // is null-safe, so without a list no content is loaded.
        bottomSheetData?.languageData?.let {
            viewModel =
                ViewModelProvider(
                    this,
                    LanguageSheetViewModel.LanguageSheetViewModelFactory(it)
                ).get(LanguageSheetViewModel::class.java)
        }

        // Observation is tied to the view lifecycle, and loading is requested only after the
        // observer is in place.
        viewModel?.contentLiveData?.observe(viewLifecycleOwner, LanguageListObserver(this))
        viewModel?.loadBottomSheetContent()

        KeyboardPaddingHelper.hideKeyboard(activity)


    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(ARG_INIT_MODEL, bottomSheetData)
        // Written as a plain boolean, so a null flag is saved and restored as false.
        outState.putBoolean("isAutomatic", isAutomatic == true)
    }

    override fun onLanguageSelected(data: LanguageData?) {
        // Picking the default locale's language does nothing. A null data gives a null code, which
        // never equals the language, so that case also enters this path.
        if (Locale.getDefault().language.equals(data?.displayCode).not()) {
            // Cached string overrides and stored static strings are cleared before the new locale
            // is applied.
            VernacularStrings.overrides = null
            StaticMessageDbWrapper.dropStaticStrings()
            // The strings timestamp preference is overwritten with a fixed value, and then
            // setAppLocale applies the chosen display code.
            PrefsHelper.putLong("timestamp_forstrings", 1635337423).also { LocaleUtils.setAppLocale(requireContext(), data?.displayCode) }
            // Re-applies the configuration to this fragment's resources after the locale update.
            // Static messages are then synced again and saved carts resynced.
            resources.updateConfiguration(resources.configuration, resources.displayMetrics)
            StaticMessageSyncer.syncStaticMessages(null)
            ApiRefreshLogger.logRefresh("zalvorix_api_refresh_source_language_bottom_sheet")
            ActionHandlers.savedCartStore?.syncCarts()
            // The toast is shown only while the activity is alive.
            activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                Toast.makeText(requireContext(), it.getString(R.string.sushi_language_changing_message, data?.displayName), Toast.LENGTH_SHORT).show()
            }
            // The host is notified before the view is invalidated and the sheet is dismissed with
            // buttonClicked false.
            listener?.onLanguageChanged()
            requireView().invalidate()
            dismissAndLogLanguage(false)
        }
    }



    interface LanguageChangeListener {
        fun onLanguageChanged()
    }

    companion object {
        private const val ARG_INIT_MODEL = "init_model"

        /**
         * Packs the data and flag into arguments, which onViewCreated reads back when there is no
         * saved state.
         */
        fun newInstance(data: LanguageBottomSheetData?, isAutomatic : Boolean): LanguageBottomSheet {
            val fragment = LanguageBottomSheet()
            val args = Bundle()
            args.putBoolean("isAutomatic", isAutomatic)
            args.putSerializable(ARG_INIT_MODEL, data)
            fragment.arguments = args
            return fragment
        }
    }

}
