/*
 * Shows a dialog with an icon glyph, a message and an optional dismiss button, configured from
 * AlertBoxType2Data and reporting each dismissal to a Listener. newInstance stores the data in
 * arguments, onCreate reads it back, onCreateView inflates and styles the views, and
 * onActivityCreated sizes the window and fills in text. The roundedCornersApplied flag set in
 * onCreateView is read in onActivityCreated, so that order matters.
 */
package payments.zomato.molecules.alertboxtype2

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import common.ui.android.utils.colors.ColorUtils
import sdk.core.ui.common.utils.ViewUtils2
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.ui.android.R
import payments.zomato.ui.android.iconFonts.IconFontTextView

class AlertBoxType2Fragment : DialogFragment() {

    interface Listener {
        fun onDismissed(data: AlertBoxType2Data?)
    }

    var listener: Listener? = null

    lateinit var messageView: PaymentsTextView
    lateinit var iconView: IconFontTextView
    var bottomButton: PaymentsButton? = null
    var dialogContainer: ConstraintLayout? = null

    var data: AlertBoxType2Data? = null
    var roundedCornersApplied: Boolean = false

    companion object {
        private const val ARGS_ALERT_BOX_TYPE2_DATA = "alert_box_type2_data"
        /**
         * Cancelability comes from shouldCancelOnTouchOutside, with null meaning not cancelable;
         * keeping data in arguments lets onCreate restore it after recreation.
         */
        fun newInstance(data: AlertBoxType2Data): AlertBoxType2Fragment {
            val alertBoxType2Fragment = AlertBoxType2Fragment()
            val args = Bundle()
            args.putSerializable(ARGS_ALERT_BOX_TYPE2_DATA, data)
            alertBoxType2Fragment.arguments = args
            alertBoxType2Fragment.isCancelable = data.shouldCancelOnTouchOutside ?: false
            return alertBoxType2Fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Width is three quarters of the screen, e.g. 1080 px wide gives 810 px; height wraps the
        // content.
        val dialogWidth: Int = (resources.displayMetrics.widthPixels * 0.75).toInt()
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        // A transparent window background lets the rounded corners drawn on the container show
        // through.
        if (roundedCornersApplied) {
            dialog?.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        iconView.text = data?.iconResource
        if (data?.iconColor != null) {
            iconView.setTextColor(ColorUtils.parseColor(data?.iconColor))
        }
        messageView.text = data?.message

        // The button appears only when there is a subtitle, which becomes its label; otherwise the
        // layout's visibility stands.
        data?.let { data ->
            data.subtitle?.let { subtitle ->
                bottomButton?.visibility = View.VISIBLE
                bottomButton?.text = subtitle
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the host context; if the chosen one doesn't implement
        // Listener, listener stays null and dismissals go unreported.
        listener = (parentFragment ?: context) as? Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(arguments != null) {
            data = arguments?.getSerializable(ARGS_ALERT_BOX_TYPE2_DATA) as AlertBoxType2Data
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.payments_alert_box_type2, container, false)
        messageView = view.findViewById(R.id.message)
        iconView = view.findViewById(R.id.icon)
        bottomButton = view.findViewById(R.id.bottom_button)
        dialogContainer = view.findViewById(R.id.dialog_container)
        data?.textStyle?.let {
            messageView.setTextAppearance(it)
        }
        data?.hasRoundedCorners?.let { hasRoundedCorner ->
            if (hasRoundedCorner) {
                ViewUtils2.applyBackground(dialogContainer,
                    ContextCompat.getColor(requireContext(),R.color.payments_white),
                    resources.getDimensionPixelSize(R.dimen.payments_18dp)
                )
                roundedCornersApplied = true
            }
        }

        // Only true enables cancel on outside touch; false or null leaves the dialog's default.
        data?.shouldCancelOnTouchOutside?.let {
            if(it) {
                dialog?.setCanceledOnTouchOutside(true)
            }
        }
        // Dismissing runs onDismiss, which notifies the listener.
        bottomButton?.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Passes the same data back, whether the dismissal came from the button or elsewhere.
        listener?.onDismissed(data)
    }
}
