package com.application.zomato.zomaland.v2

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The event's schedule page.
 * The screen's content is not written yet.
 */
class ZomalandScheduleActivity : ZBaseActivity()
