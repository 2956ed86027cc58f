package com.application.zomato.zomaland.v2

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The event's home page.
 * The screen's content is not written yet.
 */
class ZomalandHomeActivity : ZBaseActivity()
