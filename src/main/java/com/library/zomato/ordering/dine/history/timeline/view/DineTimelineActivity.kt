package com.library.zomato.ordering.dine.history.timeline.view

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * A dine-in order's timeline, opened with its init model as an extra.
 * The screen's content is not written yet.
 */
class DineTimelineActivity : ZBaseActivity()
