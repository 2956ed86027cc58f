package com.application.zomato.tabbed.home

/**
 * The guided tour of the gold button on the home screen. The home creates it lazily; nothing in
 * the screen's code starts a tour step yet, so it holds no state.
 */
class HomeGoldFabTour
