package ab.a.j.holder

import android.widget.Toast
import app.auth.social.ListUtils
import app.payment.network.ApiCallback
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer
import retrofit2.Call
import retrofit2.Response

/**
 * Answer to the OTP page's code request (add_wallet with phone, email and wallet type). A success
 * keeps the reference the link request sends back as auth_reference_id and shows the code prompt
 * with the server's message; a wallet that is already linked closes the page with it at once. A
 * refusal shows the server's message and closes the page; a failed call closes it with the
 * generic error. Answers after the page is gone are dropped.
 */
class RequestOtpCallback(private val fragment: LinkWalletOtpFragment) : ApiCallback<GsonGenericAddWalletResponseContainer>() {

    override fun onResponse(call: Call<GsonGenericAddWalletResponseContainer>, response: Response<GsonGenericAddWalletResponseContainer>) {
        if (!fragment.isAdded) return
        val result = response.body()?.getAddWalletResponse()
        if (!response.isSuccessful || result == null) {
            onFailure(call, null)
            return
        }
        if (result.getStatus() != "success") {
            ListUtils.trackEvent("SDKWalletLinkingOTPRequestFailed", result.getMessage())
            close(result.getMessage())
            return
        }
        fragment.authReferenceId = result.authReferenceId ?: ""
        val wallet = result.getzWallet()
        if (result.isLinked == 1 && wallet != null) {
            LinkWalletOtpFragment.finishWithWallet(fragment, wallet)
            return
        }
        if (!result.getMessage().isNullOrBlank()) {
            fragment.otpMessage = result.getMessage()
        }
        fragment.showOtpPrompt()
    }

    override fun onFailure(call: Call<GsonGenericAddWalletResponseContainer>, t: Throwable?) {
        if (!fragment.isAdded) return
        close(null)
    }

    private fun close(message: String?) {
        fragment.showContent()
        val text = if (message.isNullOrBlank()) fragment.getString(R.string.payments_generic_error_message) else message
        Toast.makeText(fragment.activity, text, Toast.LENGTH_SHORT).show()
        fragment.activity.finish()
    }
}
