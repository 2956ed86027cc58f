package com.application.zomato.search.events

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The list of events of a city, opened with its filter parameters as extras.
 * The screen's content is not written yet.
 */
class EventListActivity : ZBaseActivity()
