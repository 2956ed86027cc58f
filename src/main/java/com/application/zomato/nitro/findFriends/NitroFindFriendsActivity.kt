package com.application.zomato.nitro.findFriends

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The page to find friends and invite them.
 * The screen's content is not written yet.
 */
class NitroFindFriendsActivity : ZBaseActivity()
