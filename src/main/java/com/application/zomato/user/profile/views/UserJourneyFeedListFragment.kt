package com.application.zomato.user.profile.views

import androidx.fragment.app.Fragment

/**
 * The user page's journey tabs (dineline, blogs, photos; the user under "USERID", the list under
 * "type"). The first commit holds only this page's binding (app/binding/FeedListFragmentBinding), not
 * its view model (FeedListFragmentViewModel) or layout, so it stays a plain fragment.
 */
class UserJourneyFeedListFragment : Fragment()
