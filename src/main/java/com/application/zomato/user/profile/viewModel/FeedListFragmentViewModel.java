package com.application.zomato.user.profile.viewModel;

/**
 * The view model of the profile's journey list page (FeedListFragmentBinding). No code in the tree reads its members.
 */
public class FeedListFragmentViewModel {
}
