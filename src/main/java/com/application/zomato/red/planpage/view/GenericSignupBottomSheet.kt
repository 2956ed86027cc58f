package com.application.zomato.red.planpage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.consumer.core.membership.signup.sheet.model.SignupPayload
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.android.buttons.WideButton

/**
 * The membership signup sheet: heading and subheading from the section's popup texts, the user's
 * email and phone (prefilled from the section's user) and a submit button with the CTA text.
 * Submitting hands the two inputs to [listener] and shows the button's progress until the caller
 * dismisses the sheet or stops the progress.
 */
class GenericSignupBottomSheet : BottomSheetDialogFragment() {

    /** Told when the user submits the form. */
    interface SignupListener {
        fun onSignupClicked(email: String, phone: String, i: Int)
    }

    /** The sheet's views; null until the view is created. */
    class ViewHolder(root: View) {
        val heading: TextView = root.findViewById(R.id.signup_heading)
        val subheading: TextView = root.findViewById(R.id.signup_subheading)
        val email: EditText = root.findViewById(R.id.signup_email)
        val phone: EditText = root.findViewById(R.id.signup_phone)
        val submitButton: WideButton? = root.findViewById(R.id.signup_submit)
    }

    var listener: SignupListener? = null

    var viewHolder: ViewHolder? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.generic_signup_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val holder = ViewHolder(view)
        viewHolder = holder
        val section = (arguments?.getSerializable(PAYLOAD) as? SignupPayload)?.section
        val texts = section?.planSectionBottomSheetData
        holder.heading.text = texts?.heading
        holder.subheading.text = texts?.subheading
        holder.submitButton?.setButtonText(texts?.ctaText)
        holder.email.setText(section?.user?.email)
        holder.phone.setText(section?.user?.phone)
        val type = arguments?.getInt(TYPE) ?: 0
        holder.submitButton?.setOnClickListener {
            holder.submitButton.showProgress(true)
            listener?.onSignupClicked(holder.email.text.toString(), holder.phone.text.toString(), type)
        }
    }

    override fun onDestroyView() {
        viewHolder = null
        super.onDestroyView()
    }

    companion object {
        private const val PAYLOAD = "signup_payload"
        private const val TYPE = "signup_type"

        /** A sheet for [payload]; [fromZomaland] marks signups started outside the plans page. */
        @JvmStatic
        fun newInstance(payload: SignupPayload, fromZomaland: Boolean): GenericSignupBottomSheet =
            GenericSignupBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(PAYLOAD, payload)
                    putInt(TYPE, if (fromZomaland) 1 else 0)
                }
            }
    }
}
