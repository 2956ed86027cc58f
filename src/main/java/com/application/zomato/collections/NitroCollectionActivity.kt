package com.application.zomato.collections

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The list of collections of a city, opened with the collection type and city id as extras.
 * The screen's content is not written yet.
 */
class NitroCollectionActivity : ZBaseActivity()
