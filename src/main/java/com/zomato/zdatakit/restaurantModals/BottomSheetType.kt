package com.zomato.zdatakit.restaurantModals

/** Which bottom sheet a restaurant page action opens (the action bar's map sheet). */
enum class BottomSheetType {
    MAP
}
