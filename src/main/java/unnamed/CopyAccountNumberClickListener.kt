/*
 * Handles clicks for BankTransferVerificationFrag according to kind. Kind 0 copies the view
 * model's account number to the clipboard as plain text, using it as both the label and the
 * content, and then shows a short toast. Kind 1 forwards the click to listener.onCopyRequested.
 * Other kinds throw KotlinNullPointerException.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.resources3.ResourceUtils
import com.zomato.library.payments.R
import com.zomato.library.payments.verification.view.BankTransferVerificationFrag

public class CopyAccountNumberClickListener(@JvmField val kind: Int, @JvmField val fragment: Any?) :
        View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> with(fragment as BankTransferVerificationFrag) {
                var accountNumber: String? =
                        viewModel.accountNumberData.text
                // Without a context, the safe call yields null and the cast to the non-null
                // ClipboardManager throws before anything is copied.
                var clipboard: ClipboardManager =
                        context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                var clip: ClipData =
                        ClipData.newPlainText(accountNumber, accountNumber)
                // The toast appears only after the clip has been set, so an exception while
                // copying means no message is shown.
                clipboard.setPrimaryClip(clip)
                (Toast.makeText(
                        context,
                        // The view model must be initialized before the message is read
                        viewModel.let { ResourceUtils.getString3(R.string.renamedpayments_copied_account_number) },
                        Toast.LENGTH_SHORT
                )).show()
            }
            1 -> with(fragment as BankTransferVerificationFrag) {
                listener.onCopyRequested()
            }
            else -> throw KotlinNullPointerException()
        }
    }
}
