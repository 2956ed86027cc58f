package com.application.zomato.user.profile.beenhere

import androidx.fragment.app.Fragment

/**
 * The user page's "been here" tab (the user's id under "USER_ID_BUNDLE_KEY"). The first commit holds
 * none of this page (no list, view model or layout), so it stays a plain fragment.
 */
class BeenHereFragment : Fragment()
