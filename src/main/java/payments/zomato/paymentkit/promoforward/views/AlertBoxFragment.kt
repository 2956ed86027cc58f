/*
 * Shows a modal alert whose title, subtitle, icon and up to two buttons come from an AlertBoxData
 * passed in as a serialized argument. newInstance packs the data, onCreate unpacks it,
 * onCreateView inflates the layout and keeps the views, and onActivityCreated sizes the window and
 * fills the views in. Button clicks and dismissal go to a Listener found at attach time, so the
 * data must be set before any of these callbacks read it.
 */
package payments.zomato.paymentkit.promoforward.views

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import common.ui.android.utils.colors.ColorUtils

import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.ui.android.iconFonts.IconFontTextView

class AlertBoxFragment : DialogFragment() {
    private var titleView: PaymentsTextView? = null
    private var subtitleView: PaymentsTextView? = null
    private var positiveButton: PaymentsButton? = null
    private var negativeButton: PaymentsButton? = null
    /**
     * Set only in onCreate from the arguments. A fragment made without newInstance leaves it
     * unset, and the reads in onActivityCreated and onDismiss then throw.
     */
    private lateinit var alertBoxData: AlertBoxData
    private var listener: Listener? = null
    private var iconView: IconFontTextView? = null

    /**
     * Implemented by the parent fragment or the host context. A button click fires its own
     * callback and then, through dismiss, onDismissed as well.
     */
    interface Listener {
        fun onPositiveClicked(dialog: Dialog?, alertBoxData: AlertBoxData)
        fun onNegativeClicked(dialog: Dialog?, alertBoxData: AlertBoxData)
        fun onDismissed(alertBoxData: AlertBoxData)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Width is three quarters of the screen, so a 1080 px wide display gives 810 px. The
        // transparent background removes the window's default frame so only the inflated layout is
        // drawn.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.75).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Only turns outside-touch cancel on. A null or false flag leaves the dialog's setting as
        // it is.
        if (alertBoxData.shouldCancelOnTouchOutside == true) {
            dialog?.setCanceledOnTouchOutside(true)
        }
        titleView?.text = alertBoxData.title
        subtitleView?.text = alertBoxData.subtitle
        // A row stays visible only when its button data has a colour. Data with a title but a null
        // color still gets the title set, yet the whole row is hidden.
        if (alertBoxData.positiveButtonData != null) {
            positiveButton?.text = alertBoxData.positiveButtonData?.title
            alertBoxData.positiveButtonData?.color?.let {
                positiveButton?.setTextColor(ColorUtils.parseColor(it))
            } ?: run {
                requireView().findViewById<LinearLayout>(R.id.positive_button_ll).visibility = View.GONE
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.positive_button_ll).visibility = View.GONE
        }
        if (alertBoxData.negativeButtonData != null) {
            negativeButton?.text = alertBoxData.negativeButtonData?.title
            alertBoxData.negativeButtonData?.color?.let {
                negativeButton?.setTextColor(ColorUtils.parseColor(it))
            } ?: run {
                requireView().findViewById<LinearLayout>(R.id.negative_button_ll).visibility = View.GONE
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.negative_button_ll).visibility = View.GONE
        }

        // The icon is made visible only for a non-empty value, while iconColor is applied either
        // way.
        alertBoxData.iconResource?.let {
            if (it.isNotEmpty()) {
                iconView?.visibility = View.VISIBLE
                iconView?.text = it
            }
        }
        alertBoxData.iconColor?.let {
            iconView?.setTextColor(ColorUtils.parseColor(it))
        }
        // Each click notifies the listener first and then dismisses, which in turn runs onDismiss
        // and its onDismissed callback.
        positiveButton?.setOnClickListener { listener?.onPositiveClicked(dialog, alertBoxData)
            dismiss() }
        negativeButton?.setOnClickListener { listener?.onNegativeClicked(dialog, alertBoxData)
            dismiss() }
        // getDimension already returns scaled pixels, so the size is set in PX to avoid scaling it
        // a second time.
        negativeButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.payments_15sp))
        positiveButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.payments_15sp))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // When a parent fragment exists, only that parent is tried, even if it does not implement
        // Listener. A failed cast leaves listener null, and all callbacks are then skipped.
        listener = (if (parent != null) parent else context) as? Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Hard cast, so the argument must be an AlertBoxData. With null arguments this block
            // is skipped and alertBoxData stays unset.
            alertBoxData = it.getSerializable(ARG_ALERT_BOX_DATA) as AlertBoxData
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed(alertBoxData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are looked up once here and kept in fields for onActivityCreated, which runs after
        // this.
        val view: View = inflater.inflate(R.layout.payments_alert_box_dialog, container, false)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        positiveButton = view.findViewById(R.id.positive_button)
        negativeButton = view.findViewById(R.id.negative_button)
        iconView = view.findViewById(R.id.topIcon)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_ALERT_BOX_DATA = "alert_box_data"
        /**
         * This is the only path that supplies the data argument. It marks the fragment
         * non-cancelable, and outside-touch cancel is then decided by the data's flag in
         * onActivityCreated.
         */
        fun newInstance(alertBoxData: AlertBoxData): AlertBoxFragment {
            val fragment = AlertBoxFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_ALERT_BOX_DATA, alertBoxData)
            fragment.arguments = bundle
            fragment.isCancelable = false
            return fragment
        }
    }
}
