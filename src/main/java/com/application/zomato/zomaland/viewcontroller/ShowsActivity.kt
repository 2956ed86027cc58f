package com.application.zomato.zomaland.viewcontroller

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The event's list of shows, opened with its init model as an extra.
 * The screen's content is not written yet.
 */
class ShowsActivity : ZBaseActivity()
