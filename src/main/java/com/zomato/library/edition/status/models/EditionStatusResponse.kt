package com.zomato.library.edition.status.models

import com.zomato.library.edition.poller.EditionPollerResponse

/**
 * One answer of the application/KYC status poll: the status page (header, items, footer, button)
 * and whether to poll again, after how many seconds and with which retry count.
 */
open class EditionStatusResponse : EditionPollerResponse()
