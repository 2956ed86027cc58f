/*
 * Displays a rounded bottom-sheet dialog built from a BottomSheetData found under the "init_data"
 * argument. onCreateView inflates with the payments theme and styles the dialog window. It posts a
 * height adjustment driven by the shared heightRatio and rounds the container's corners.
 * onViewCreated then binds the header views and fills the RecyclerView with an info-snippet item.
 * If the data is absent, the host activity is finished. Dismissal by any route, including the
 * cross button, also finishes the host activity, so the activity never stays open after the sheet
 * is gone.
 */
package payments.zomato.paymentkit.tokenisation

import android.os.Bundle
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.lang.ref.WeakReference

import app.tokenisation.BottomSheetHeightRunnable
import app.tokenisation.DefaultClickEventProvider
import app.tokenisation.InfoSnippetListBuilder
import app.tokenisation.TokenisationAdapter
import app.tokenisation.TokenisationListItem
import app.payments.ui.common.view.outline.RoundedCornerOutlineProvider as RoundedOutlineProvider
import sdk.core.commons.image.ImageLoader
import shared.ui.kit.utils.bindText

import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData

class CardTokenisationBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Appends info-snippet items to the list; it holds the context only weakly.
     */
    private var contextHelper: InfoSnippetListBuilder? = null
    private var adapter: TokenisationAdapter? = null
    private var bottomSheetData: BottomSheetData? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The dialog style must be set before the dialog is created, which is why it happens in
        // onCreate rather than later.
        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Wrapping the context in PaymentsAppTheme gives the inflated views that theme whatever
        // theme the host activity uses.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.PaymentsAppTheme)
        val view =
            View.inflate(
                contextThemeWrapper,
                R.layout.payments_fragment_card_tokenisation_bottomsheet,
                container
            )
        val activity = activity
        // Window adjustments are skipped once the activity is finishing or destroyed, and also
        // when inflation returned no view.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && view != null) {
            val window = dialog?.window
            // Resize with the keyboard, then size the sheet to a fraction of the screen
            window?.let {
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                // Reassigning the attributes object makes the window re-apply its layout params.
                it.attributes = it.attributes
            }
            // Posting defers the height change until the view is attached. heightRatio is read at
            // this moment, so changing the companion value only affects sheets created afterwards.
            view.post(BottomSheetHeightRunnable(view, heightRatio))
        }

        view?.findViewById<ConstraintLayout>(R.id.data_container)
            ?.let { sheetContainer ->
                val rad = resources.getDimension(R.dimen.payments_12dp)
                // Outline plus clipToOutline clips every child to the 12dp rounded corners of the
                // container.
                sheetContainer.outlineProvider = RoundedOutlineProvider(rad)
                sheetContainer.clipToOutline = true
            }
        return view
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The as? cast yields null when the argument is missing or holds another type, which leads
        // to the finish branch below.
        bottomSheetData =  arguments?.getSerializable("init_data") as? BottomSheetData
        view.findViewById<FrameLayout>(R.id.cross_button_container).setOnClickListener {
            dismiss()
        }
        adapter = TokenisationAdapter(DefaultClickEventProvider())
        view.findViewById<RecyclerView>(R.id.rv).apply {
            adapter = this@CardTokenisationBottomSheetFragment.adapter
        }
        contextHelper = InfoSnippetListBuilder(WeakReference(context))
        val list = mutableListOf<TokenisationListItem?>()

        bottomSheetData?.let { bottomSheetData ->
            bottomSheetData.infoSnippetData?.let { infoSnippetData ->
                infoSnippetData.shouldShowBorder=false
                contextHelper?.addInfoSnippetItem(list, infoSnippetData, 0)
            }
            bottomSheetData.headerData?.let { headerData ->
                val title = view.findViewById<PaymentsTextView>(R.id.title)
                val subtitle = view.findViewById<PaymentsTextView>(R.id.subtitle)
                val icon = view.findViewById<ImageView>(R.id.image)
                bindText(title, headerData.title, null)
                bindText(subtitle, headerData.subtitle, null)
                val bgImageUrl = headerData.bgImageUrl
                // Without an image URL the icon is set to GONE, so it takes no space in the
                // header.
                if (bgImageUrl != null) {
                    ImageLoader.load(icon, bgImageUrl)
                } else {
                    icon.visibility = View.GONE
                }
            }
            // The list is submitted even when no snippet was added, leaving the RecyclerView
            // empty.
            adapter?.submitList(list)

        } ?: run {
            val activity = activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.finish()
            }
        }


    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every dismissal, whether by swipe, back or the cross button, ends the host activity too.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.finish()
        }
    }

    companion object {
        /**
         * Shared mutable value; a change here applies to every sheet created afterwards.
         */
        var heightRatio = 0.6f
    }
}
