/*
 * Adds only an empty companion object to EditionPollerActivity.
 */
package com.zomato.library.edition.status.views

import com.zomato.library.edition.poller.EditionPollerActivity

class EditionStatusActivity : EditionPollerActivity() {

    companion object
}
