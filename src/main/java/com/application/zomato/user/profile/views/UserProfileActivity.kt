package com.application.zomato.user.profile.views

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * A user's profile page, opened with the user's id ("USERID") as an extra.
 * The screen's content is not written yet.
 */
class UserProfileActivity : ZBaseActivity()
