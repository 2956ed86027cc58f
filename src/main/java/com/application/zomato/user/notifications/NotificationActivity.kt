package com.application.zomato.user.notifications

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The user's notifications.
 * The screen's content is not written yet.
 */
class NotificationActivity : ZBaseActivity()
