package com.library.zomato.ordering.feed.ui.fragment

import androidx.fragment.app.Fragment

/** The feed home tab page; the pager adapter creates it with no arguments. */
class FeedListFragment : Fragment()
