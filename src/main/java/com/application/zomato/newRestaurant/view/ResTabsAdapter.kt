package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.data.TabData

/** The restaurant page's tabs in the tab layout's order: a tab's position gives its [TabData]. */
class ResTabsAdapter(val tabs: List<TabData>)
