package app.payments.ui.core.fragments

import androidx.fragment.app.Fragment

/**
 * Base of the wallet pages hosted by the payment kit's activities. The host asks the page first on
 * back: true means the page handled it, false lets the host go back.
 */
abstract class BaseWalletFragment : Fragment() {

    open fun onBackPressed(): Boolean = false
}
