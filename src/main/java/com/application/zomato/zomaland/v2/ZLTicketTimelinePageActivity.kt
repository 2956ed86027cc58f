package com.application.zomato.zomaland.v2

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * An event ticket's timeline, opened with the ticket's id as an extra.
 * The screen's content is not written yet.
 */
class ZLTicketTimelinePageActivity : ZBaseActivity()
