/*
 * Handles clicks for BankTransferVerificationFrag according to kind. Kind 0 puts the view model's
 * account number on the clipboard as plain text, with the number as both the label and the
 * content, and then shows a short toast. Kind 1 calls listener.onCopyRequested. Other kinds throw
 * KotlinNullPointerException.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag

public class CopyBankAccountClickListener(@JvmField val kind: Int, @JvmField val fragment: Any?) :
        View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> with(fragment as BankTransferVerificationFrag) {
                var accountNumber: String? = viewModel.accountNumberData.getText()
                // A missing context makes this expression null, and the cast to non-null
                // ClipboardManager then throws.
                var clipboard: ClipboardManager = context?.getSystemService(
                        Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
                var clip: ClipData =
                        ClipData.newPlainText(accountNumber, accountNumber)
                clipboard.setPrimaryClip(clip)
                (Toast.makeText(
                        context,
                        viewModel.resources.getString(R.string.renamedpayments_copied_account_number),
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
