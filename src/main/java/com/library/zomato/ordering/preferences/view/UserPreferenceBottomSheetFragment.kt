/*
 * Shows the user-preference options as a bottom sheet dialog and routes its closing back to the
 * view model and the host activity. onViewCreated builds the repository, view model and adapter,
 * wires the grid list and two click listeners, registers six LiveData observers on the view
 * lifecycle, and then starts the fetch of options. Data flows from the view model's LiveData into
 * the observer classes, each of which is given this fragment. Back press, dismiss and dialog
 * dismissal report a reason string through handleDismiss, and the dismiss paths finish the host
 * activity while it is still valid.
 */
package com.library.zomato.ordering.preferences.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.ui.rv.SpacingDecoration
import app.common.ui.base.screens.BackButtonListener
import app.utils.ActivityUtils
import app.preferences.ui.ButtonObserver
import app.preferences.ui.DismissObserver
import app.preferences.ui.ListObserver
import app.preferences.ui.OverlayObserver
import app.preferences.ui.PayloadObserver
import app.preferences.ui.PreferenceItemProvider
import app.preferences.ui.TitleObserver
import app.home.bookmark.SnippetRendererFactory
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.preferences.data.PreferencesApiService
import com.library.zomato.ordering.preferences.data.UserPreferenceRepoImpl
import com.library.zomato.ordering.preferences.domain.UserPreferenceViewModel
import com.library.zomato.ordering.preferences.domain.UserPreferenceViewModelImpl
import com.library.zomato.ordering.utils.setupBottomSheetHeader
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import unnamed.UserPreferenceClickListener

public class UserPreferenceBottomSheetFragment : BaseBottomSheetProviderFragment(), BackButtonListener {
    /**
     * Built in onViewCreated from the view model's snippet renderers; the spacing config reads it
     * with !!, so it must be set before the decoration is created.
     */
    @JvmField var adapter: UniversalAdapter? = null
    /**
     * Stays null until onViewCreated runs, which is why onBackPressed and the dismiss paths call
     * it through ?.
     */
    @JvmField var viewModel: UserPreferenceViewModel? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the theme to take effect.
        setStyle(1, R.style.CustomBottomSheetEditTextDialogTheme)
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returning null here means onViewCreated is not called, so none of the list or observer
        // setup runs without a host activity.
        if (getActivity() == null) {
            return null
        } else {
            // The inflater is re-themed with AppTheme so the layout's views resolve attributes
            // from that theme instead of the dialog theme set in onCreate.
            val view = inflater.cloneInContext(ContextThemeWrapper(getContext(), R.style.AppTheme)).inflate(R.layout.fragment_user_preference, container, false)
            getDialog().setupBottomSheetHeader(view, null, null)
            return view
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new repository is built on every view creation, but ViewModelProvider uses the factory
        // only when no view model is stored yet for this fragment, so a kept view model keeps its
        // first repository.
        val preferenceRepoImpl = UserPreferenceRepoImpl(RetrofitHelper.createService(PreferencesApiService::class.java) as PreferencesApiService)
        // An empty anonymous subclass given the activity and a fixed interaction-source key;
        // getActivity()!! throws if the fragment has no activity at this point.
        val interactionProvider = object : SnippetInteractionProvider(getActivity()!!, "key_interaction_source_home") {
        }
        val viewModelFactory = UserPreferenceViewModelImpl.UserPreferenceViewModelFactory(preferenceRepoImpl, interactionProvider)
        // Scoped to this fragment's ViewModelStore, so repeated view creations get back the same
        // instance.
        val preferenceViewModel: UserPreferenceViewModel = ViewModelProvider(this, viewModelFactory).get(UserPreferenceViewModelImpl::class.java)
        viewModel = preferenceViewModel
        val snippetRenderers = SnippetRendererFactory.buildSnippets(preferenceViewModel)
        adapter = UniversalAdapter(snippetRenderers)
        val recyclerView = requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
        // Span sizes for the grid come from PreferenceItemProvider, which is given this fragment.
        recyclerView.setLayoutManager(SpanLayoutConfigGridLayoutManager(getContext(), spanLayoutConfigProvider = PreferenceItemProvider(this)))
        val recyclerView2 = requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
        val spacingDecoration = SpacingDecoration(HomeSpacingConfigV2(adapter = adapter!!))
        recyclerView2.addItemDecoration(spacingDecoration)
        val recyclerView3 = requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
        recyclerView3.setAdapter(adapter)
        // Both controls share one listener class, and the integer argument tells the two instances
        // apart.
        requireView().findViewById<ZButton>(R.id.bottomButton).setOnClickListener(UserPreferenceClickListener(0, this))
        requireView().findViewById<ZIconFontTextView>(R.id.cross).setOnClickListener(UserPreferenceClickListener(1, this))
        // Copying the mutable field into a local lets Kotlin smart-cast it to non-null; each block
        // below repeats this and skips its observer when the view model or the LiveData is null.
        val viewModel = viewModel
        if (viewModel == null) {
        } else {
            val dismissSheet = viewModel.dismissSheet
            if (dismissSheet == null) {
            } else {
                // Observers are bound to the view lifecycle owner, so they stop when the view is
                // destroyed and are not registered twice when it is created again.
                dismissSheet.observe(getViewLifecycleOwner(), DismissObserver(this))
            }
        }
        val viewModel2 = viewModel
        if (viewModel2 == null) {
        } else {
            val overlayLD = viewModel2.overlayLD
            if (overlayLD == null) {
            } else {
                overlayLD.observe(getViewLifecycleOwner(), OverlayObserver(this))
            }
        }
        val viewModel3 = viewModel
        if (viewModel3 == null) {
        } else {
            val headerDataLD = viewModel3.headerDataLD
            if (headerDataLD == null) {
            } else {
                headerDataLD.observe(getViewLifecycleOwner(), TitleObserver(this))
            }
        }
        val viewModel4 = viewModel
        if (viewModel4 == null) {
        } else {
            val preferenceSnippetDataLD = viewModel4.preferenceSnippetDataLD
            if (preferenceSnippetDataLD == null) {
            } else {
                preferenceSnippetDataLD.observe(getViewLifecycleOwner(), ListObserver(this))
            }
        }
        val viewModel5 = viewModel
        if (viewModel5 == null) {
        } else {
            val payloadsLD = viewModel5.payloadsLD
            if (payloadsLD == null) {
            } else {
                payloadsLD.observe(getViewLifecycleOwner(), PayloadObserver(this))
            }
        }
        val viewModel6 = viewModel
        if (viewModel6 == null) {
        } else {
            val bottomButtonLD = viewModel6.bottomButtonLD
            if (bottomButtonLD == null) {
            } else {
                bottomButtonLD.observe(getViewLifecycleOwner(), ButtonObserver(this))
            }
        }
        val viewModel7 = viewModel
        if (viewModel7 == null) {
        } else {
            // The fetch starts only after the list, the listeners and every observer are wired.
            viewModel7.fetchPreferenceOptions()
        }
    }

    public override fun onBackPressed() {
        val viewModel = viewModel
        // "back_button" is reported first; dismiss() then also reports "outside" and finishes the
        // host activity.
        viewModel?.handleDismiss("back_button")
        dismiss()
    }

    /**
     * This runs however the dialog is closed. While the host (the sheet's own screen) is still
     * valid, it is finished here with the sheet.
     */
    public override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This path reports "outside" whatever closed the dialog.
        this.viewModel?.handleDismiss("outside")
        if (ActivityUtils.isActivityValid(getActivity())) {
            val fragmentActivity = getActivity()
            fragmentActivity?.finish()
        }
    }

    /**
     * Repeats the reporting and host finishing of onDismiss when the sheet is closed from code, as
     * onBackPressed does.
     */
    public override fun dismiss() {
        super.dismiss()
        this.viewModel?.handleDismiss("outside")
        if (ActivityUtils.isActivityValid(getActivity())) {
            val fragmentActivity = getActivity()
            fragmentActivity?.finish()
        }
    }

    public companion object {
        /**
         * Creates a new instance on each call and shows it under the given tag; the activity
         * checks that tag first so that no second sheet is added.
         */
        public final fun show(fragmentManager: FragmentManager, tag: String): UserPreferenceBottomSheetFragment {
            val bottomSheetFragment = UserPreferenceBottomSheetFragment()
            bottomSheetFragment.show(fragmentManager, tag)
            return bottomSheetFragment
        }
    }
}
