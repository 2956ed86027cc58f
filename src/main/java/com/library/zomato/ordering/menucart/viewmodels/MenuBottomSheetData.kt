/*
 * Holds a bottom sheet's type together with its title.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.zomato.zdatakit.restaurantModals.BottomSheetType

class MenuBottomSheetData(val bottomSheetType: BottomSheetType,val title:String)
