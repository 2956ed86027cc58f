/*
 * Shows a plan page inside a bottom sheet dialog, configured by a serializable InitModel kept in
 * the arguments and copied into saved state. onViewCreated restores the model and adds the child
 * plan fragment supplied by the SDK's inflater, dismissing when no model is found.
 * onActivityCreated then sizes the sheet, using a fixed fraction of the screen for "pro" pages.
 * When the child reports a plan result, the result goes to the hosting context with the model's
 * source and the sheet closes. A refresh re-expands the sheet to its parent's current height.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import app.quaretix.GoldPlanCallback
import app.quaretix.GoldRefreshCallback
import app.actions.api.PageUrlListener
import app.commons.android.ui.activity.PlanPageView
import app.ui.helpers.feedback.addTouchFeedback
import app.resources3.ResourceUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.extendOutlineBottom
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import java.io.Serializable

class GoldPlanBottomSheetFragment :
    BaseBottomSheetProviderFragment(),
    GoldPlanCallback,
    GoldRefreshCallback,
    PlanPageView,
    PageUrlListener {

    companion object {
        /**
         * Key that holds the InitModel in both the arguments and the saved-state bundle.
         */
        private const val ARG_INIT_MODEL = "initmodel"
    }

    private var rootView: View? = null
    private var initModel: GoldPlanBottomSheetFragment.InitModel? = null

    /**
     * Returns null for a null bundle, and also when the entry is missing or is not an InitModel.
     */
    fun getInitModel(bundle: Bundle?): GoldPlanBottomSheetFragment.InitModel? {
        return when (bundle) {
            null -> null
            else -> bundle.getSerializable(ARG_INIT_MODEL) as? GoldPlanBottomSheetFragment.InitModel
        }
    }

    /**
     * BottomSheetBehavior.from needs the parent to be a CoordinatorLayout child that carries that
     * behavior, and it throws otherwise. A null, zero or negative peekHeight leaves the current
     * peek height unchanged.
     */
    fun expandWithPeekHeight(view: View?, peekHeight: Int?) {
        view?.let { it.parent as? View }?.apply {
            val behavior = BottomSheetBehavior.from(this)
            behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)

            if (behavior != null && peekHeight != null && peekHeight > 0) {
                behavior.peekHeight = peekHeight
            }
        }
    }

    /**
     * setStyle runs here so it takes effect before the dialog is created.
     */
    override fun onCreate(savedInstanceState: Bundle?): Unit = super.onCreate(savedInstanceState).let {
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetEditTextDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating through a clone wrapped in AppTheme resolves the layout's attributes against
        // that theme instead of the dialog theme.
        rootView = inflater.cloneInContext(ContextThemeWrapper(
            activity, R.style.AppTheme))
            .inflate(R.layout.bottomsheet_gold_plan_fragment, container, false)

        rootView?.let {
            val fragmentContainer = it.findViewById<View>(R.id.fragment_container)
            fragmentContainer.extendOutlineBottom(ResourceUtils.getDimension(R.dimen.sushi_spacing_base))

            it.setBackgroundColor(Color.TRANSPARENT)

            val closeButtonContainer = it.findViewById<FrameLayout>(R.id.closeButtonContainer)
            closeButtonContainer.visibility = View.VISIBLE
            // Taps on the container and on the icon inside it both dismiss the sheet.
            closeButtonContainer.setOnClickListener { dismiss() }

            val closeButton = it.findViewById<ZIconFontTextView>(R.id.closeButton)
            closeButton.run {
                setStrokedBackground(ResourceUtils.getColor(R.color.sushi_black), null, null)
                setOnClickListener { dismiss() }
                addTouchFeedback(closeButton)
            }
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Copies the arguments into outState so the InitModel survives recreation. onViewCreated
        // reads it back from savedInstanceState.
        outState.putAll(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The saved state is used first and the arguments are the fallback. The field is set here
        // because onActivityCreated reads it later.
        val initModel = getInitModel(savedInstanceState ?: arguments).apply {
            this@GoldPlanBottomSheetFragment.initModel = this
        }

        if (initModel != null) {
            // If the inflater or the fragment it returns is null, nothing is added, but the empty
            // sheet stays open.
            val fragment = OrderSDK.getInstance()
                .gamificationInflater?.getGoldPlanFragment(initModel.data, initModel.resultRequired)
            if (fragment != null) {
                childFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, "plan_page").commit()
            }
        } else {
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Example: with a 2000 px screen, both the peek height and the view height become 1400 px.
        if (initModel?.data?.pageType == "pro") {
            val height =
                (ViewUtils.getScreenHeight() * 0.7f).toInt()
            expandWithPeekHeight(rootView, height)
            ViewUtils.setViewHeight(rootView, height)
        } else {
            expandWithPeekHeight(rootView, null)
        }
    }

    /**
     * The forwarded source comes from the InitModel in the arguments, not from the source
     * parameter. The sheet is dismissed even when there is no model or the context is not a
     * GoldPlanCallback.
     */
    override fun onGoldPlanUpdated(source: Int, goldPlanResult: GoldPlanResult?) {
        getInitModel(arguments)?.apply {
            (context as? GoldPlanCallback)?.onGoldPlanUpdated(this.source, goldPlanResult)
        }
        dismiss()
    }

    /**
     * Posting defers the expand until after the pending layout pass, and the parent's height then
     * becomes the peek height.
     */
    override fun onRefresh() {
        (rootView?.parent as? View)?.let { parentView ->
            rootView?.post { expandWithPeekHeight(rootView, parentView.height) }
        }
    }

    override fun onPageUrlClicked(identifier: String) {
        dismiss()
    }

    /**
     * Because isAssignableFrom is used, this fragment is returned for PageUrlListener or any of
     * its supertypes, including Any. Every other class is looked up through getFromParent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>): T? =
        if (clazz.isAssignableFrom(PageUrlListener::class.java)) this as T else getFromParent(clazz as Class<Any>) as T?

    class InitModel(
        var data: GoldPlanPageActionData,
        val resultRequired: Boolean,
        val source: Int
    ) : Serializable

    override fun onGoldMessage(title: String?) {
        // no-op
    }
}
