/*
 * Shows each observed value as a short toast on the fragment's context, after casting it to
 * String?; null or empty messages are skipped.
 */
package app.phoneverification.view

import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.phoneverification.view.PhoneVerificationFragment

class ToastMessageObserver(val fragment: PhoneVerificationFragment) : Observer<Any?> {
    override fun onChanged(message: Any?) {
        val message = message as String?
        if (!TextUtils.isEmpty(message))
            Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
    }
}
