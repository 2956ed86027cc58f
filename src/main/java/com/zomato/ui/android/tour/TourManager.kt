package com.zomato.ui.android.tour

/**
 * The guided tour (tooltips over a page) that a screen is showing; `app.tour.api.TourHolder` keeps
 * the current one with its window. No code in the tree asks it for more than being held.
 */
class TourManager
