package com.library.zomato.ordering.dine.welcome.view

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The dine-in welcome page of a table, opened with its init model as an extra.
 * The screen's content is not written yet.
 */
class DineWelcomeActivity : ZBaseActivity()
