package com.application.zomato.user.stats

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The signed-in user's stats page.
 * The screen's content is not written yet.
 */
class UserStatsPage : ZBaseActivity()
