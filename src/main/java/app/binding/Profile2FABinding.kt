/*
 * Looks up the 2FA screen's views by id once, when bind wraps an already inflated root. Every
 * binding hook does nothing, so the code holding the binding fills the views and reacts to them
 * directly.
 */
package app.binding

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Binding of otp_2fa_view, the 2FA code screen: toolbar, title and subtitle, the code field, the
 * resend countdown and resend link, the submit button and the progress bar. It binds no variables.
 */
class Profile2FABinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    @JvmField val titleTextView: ZTextView = root.findViewById(R.id.title_text_view)
    @JvmField val subtitleTextView: ZTextView = root.findViewById(R.id.subtitle_text_view)
    @JvmField val otpEditText: EditText = root.findViewById(R.id.otp_edit_text)
    @JvmField val timerTextView: ZTextView = root.findViewById(R.id.timer_text_view)
    @JvmField val resendTextView: ZTextView = root.findViewById(R.id.resend_text_view)
    @JvmField val submitButton: ZButton = root.findViewById(R.id.submit_button)
    @JvmField val progressBar: ZProgressBar = root.findViewById(R.id.progress_bar)

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Every variable is refused, so anything set through setVariable is ignored.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * No bindings exist, so none can be pending.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() = Unit

    companion object {
        @JvmStatic
        fun bind(view: View): Profile2FABinding = Profile2FABinding(view)
    }
}
