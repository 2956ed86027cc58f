package com.library.zomato.ordering.menucart.views

/**
 * The customisation sheet opened from a home/search snippet. It reads its
 * "customizationHelperData" argument and shows the item's customisation like the menu's sheet.
 */
class CustomizationContainerFragment : MenuCustomizationFragment()
