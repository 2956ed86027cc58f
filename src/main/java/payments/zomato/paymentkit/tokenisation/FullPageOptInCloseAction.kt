/*
 * Handles the skip tap on the full-page opt-in: it logs a skip event with the fragment's order and
 * source, then finishes the host activity only when the second bottom button's action type is
 * close.
 */
package payments.zomato.paymentkit.tokenisation

import app.auth.social.ListUtils

class FullPageOptInCloseAction(
    private val fragment: TokenisationOptInBottomSheetFragment,
    private val fullPageOptInData: FullPageOptInData,
) : () -> Unit {
  override fun invoke() {
    ListUtils.trackEvent(
        eventName = "SDKSecureSkipForTapped",
        orderId = fragment.initData?.orderId,
        source = fragment.initData?.source,
    )
    when (fullPageOptInData.bottomButton2?.clickAction?.type) {
      "close" -> {
        fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
          it.finish()
        }
      }
    }
  }
}
