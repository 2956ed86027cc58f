/*
 * Poller activity that adds nothing of its own to EditionLegacyPollerActivity; its companion
 * object is empty.
 */
package com.zomato.library.edition.creditlimitpoller.views

import com.zomato.library.edition.poller.legacy.EditionLegacyPollerActivity

class EditionCreditLimitPollerActivity : EditionLegacyPollerActivity() {

    companion object {

    }
}
