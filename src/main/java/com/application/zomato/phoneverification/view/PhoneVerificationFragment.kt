package com.application.zomato.phoneverification.view

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.phoneverification.view.PhoneVerificationObserver
import app.phoneverification.view.ToastMessageObserver
import app.verification.viewmodel.PhoneVerificationViewModelFactory
import com.application.zomato.R
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel

/**
 * The number step of phone verification: shows the country code, takes the phone number and has
 * the view model send a code to it; once sent, PhoneVerificationObserver starts the OTP screen
 * (request code 9779, whose result PhoneVerificationActivity passes back to its caller). Reads
 * the arguments PhoneVerificationActivity puts.
 */
class PhoneVerificationFragment : Fragment() {

    /** The verification type this screen runs for (3, login, when absent). */
    val countryId: Int?
        get() = arguments?.getInt("VERIFICATION_TYPE_KEY", 3)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val args = arguments
        val viewModel = ViewModelProvider(this, PhoneVerificationViewModelFactory()).get(PhoneVerificationViewModel::class.java)
        viewModel.selectedCountry.value = Pair(args?.getInt("COUNTRY_ID_BUNDLE_KEY", 0) ?: 0, args?.getString("COUNTRY_CODE_BUNDLE_KEY").orEmpty())
        viewModel.otpSent.observe(this, PhoneVerificationObserver(viewModel, this))
        viewModel.toastMessage.observe(this, ToastMessageObserver(this))
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val codeText = TextView(context).apply { text = args?.getString("COUNTRY_CODE_BUNDLE_KEY").orEmpty() }
        val phoneInput = EditText(context).apply {
            id = R.id.phone_number
            inputType = InputType.TYPE_CLASS_PHONE
            hint = getString(R.string.phone_verification_hint)
            setText(args?.getString("PHONE_NUMBER_BUNDLE_KEY").orEmpty())
        }
        row.addView(codeText)
        row.addView(phoneInput, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val sendButton = Button(context).apply {
            text = getString(R.string.phone_verification_send_otp)
            setOnClickListener {
                val phone = phoneInput.text.toString().trim()
                if (phone.isEmpty()) return@setOnClickListener
                viewModel.sendOtp(phone, countryId ?: 3)
            }
        }
        root.addView(row)
        root.addView(sendButton)
        return root
    }
}
