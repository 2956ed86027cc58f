/*
 * Binds the login screen's views once, at construction, into fields that callers read directly.
 * The outer holder keeps the phone-entry widgets, the blur layers and the background. The
 * personal-details form and the social-login choices go into two nested holders, each built from
 * its own sub-layout found under the root. Field initializers and the init block run in
 * declaration order, so the lookups happen top to bottom.
 */
package app.login2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.profile.input.LetterSpaceFilter
import com.application.zomato.R
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.nitro.editText.IsdEditText
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import eightbitlab.com.blurview.BlurView

class LoginScreenHolder(rootView: View) : LoginViewHolder(rootView) {

    /**
     * this.rootView names the inherited property, not the constructor parameter, so this field
     * aliases the base holder's root.
     */
    val rootLayout = this.rootView
    @JvmField val isdEditText: IsdEditText = rootView.findViewById(R.id.fw_isd_text)
    /**
     * The hint colour is set here once, so every user of this field sees the grey hint without
     * setting it again.
     */
    @JvmField val mobileEditText: ZEditTextFinal = rootView.findViewById<ZEditTextFinal>(R.id.fw_mobile_edit_text).apply {
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
    }
    @JvmField val sendOtpButton: ZButton = rootView.findViewById(R.id.send_otp_button)
    /**
     * Only the views inside this sub-layout are searched, so its ids must sit under
     * personal_details_layout.
     */
    @JvmField val personalDetailsHolder = PersonalDetailsHolder(rootView.findViewById(R.id.personal_details_layout))
    /**
     * Built from the link_email_layout sub-layout; all of its social and create-account views are
     * looked up there.
     */
    @JvmField val socialLoginHolder = SocialLoginOptionsHolder(rootView.findViewById(R.id.link_email_layout))
    @JvmField val mainRoot = rootView.findViewById<ConstraintLayout>(R.id.main_root)
    @JvmField val blurView = rootView.findViewById<BlurView>(R.id.blur_view)
    @JvmField val blurView1 = rootView.findViewById<BlurView>(R.id.blur_view1)
    @JvmField val bgImage = rootView.findViewById<ImageView>(R.id.bg_image)
    @JvmField val phoneNumberContainer = rootView.findViewById<LinearLayout>(R.id.phone_number_container)
    init {
        // Looked up without keeping the result
        rootView.findViewById<LinearLayout>(R.id.login_flow)
    }
    @JvmField val orContainer = rootView.findViewById<LinearLayout>(R.id.or_container)
    /**
     * Starts null and is never set in this class, so readers must handle the null case.
     */
    var otpViewHolder: OtpViewHolder?=null
    /**
     * Also starts null and is never set here.
     */
    var unusedView: View?=null
    @JvmField val editTextContainer = rootView.findViewById<LinearLayout>(R.id.ll_edit_text_container)
    @JvmField val phoneCodeText = rootView.findViewById<ZTextView>(R.id.tv_phone_code)

    /**
     * Groups the name form, with its submit button, checkbox snippet and close icon, all found
     * under one container.
     */
    class PersonalDetailsHolder(@JvmField var rootView: View) {
        @JvmField val submitButton: ZButton = rootView.findViewById(R.id.submit_button)
        @JvmField val nameField: ZTextInputField = rootView.findViewById<ZTextInputField>(R.id.name).apply {
            // The filter is added when the view is bound, so every later entry into the name field
            // passes through it.
            addInputFilters(LetterSpaceFilter())
        }
        @JvmField val imageTextCheckbox: ZCheckBoxType3Snippet = rootView.findViewById(R.id.image_text_checkbox)
        @JvmField val closeIcon: ZIconFontTextView = rootView.findViewById(R.id.page_header_close)
        // The same view as rootView, exposed as a read-only field.
        @JvmField val containerView: View = rootView
    }

    /**
     * Holds three login rows, one each for Facebook, Google and email, with a logo, name and email
     * view in each, plus the create-account button.
     */
    class SocialLoginOptionsHolder(var rootView: View) {
        @JvmField val facebookLayout: View = rootView.findViewById(R.id.layout_connect_using_facebook)
        @JvmField val googleLayout: View = rootView.findViewById(R.id.connect_using_google)
        @JvmField val emailLayout: View = rootView.findViewById(R.id.connect_using_email)

        @JvmField val facebookLogo: ZImageView = rootView.findViewById<ZImageView>(R.id.facebook_logo)
        @JvmField val googleLogo: ZImageView = rootView.findViewById<ZImageView>(R.id.google_logo)
        @JvmField val emailLogo: ZImageView = rootView.findViewById<ZImageView>(R.id.email_logo)

        @JvmField val facebookName: ZTextView = rootView.findViewById<ZTextView>(R.id.facebook_name)
        @JvmField val facebookEmail: ZTextView = rootView.findViewById<ZTextView>(R.id.facebook_email)
        @JvmField val googleName: ZTextView = rootView.findViewById<ZTextView>(R.id.google_name)
        @JvmField val googleEmail: ZTextView = rootView.findViewById<ZTextView>(R.id.google_email)
        @JvmField val emailName: ZTextView = rootView.findViewById<ZTextView>(R.id.email_name)
        @JvmField val emailEmail: ZTextView = rootView.findViewById<ZTextView>(R.id.email_email)

        @JvmField val createAccountButton: ZButton = rootView.findViewById(R.id.create_new_account)
        @JvmField val containerView: View = rootView
    }

}
