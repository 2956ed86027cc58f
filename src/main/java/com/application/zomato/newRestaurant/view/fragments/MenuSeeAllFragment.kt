package com.application.zomato.newRestaurant.view.fragments

import androidx.fragment.app.Fragment

/**
 * The page a restaurant menu host (app.restaurant.menu.listeners.RestaurantMenuActivity) shows in
 * its menu container. The host reads the restaurant's name, id and phone from the bundle
 * "BUNDLE_FOR_MENU_GALLERY" of its arguments. The first commit holds no view, data or caller of
 * the page itself, so it shows nothing of its own.
 */
class MenuSeeAllFragment : Fragment()
