/*
 * Pairs a BenefitsHeaderData with a background color and implements UniversalRvData,
 * AnimationMarker and BackgroundColorHolder so it can serve as a list item; both fields are
 * mutable and default to null.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class BenefitsHeaderDataWrapper(var headerData: BenefitsHeaderData? = null,
                                     override var bgColor: ColorData? = null) : Serializable, UniversalRvData,
                                                                                AnimationMarker, BackgroundColorHolder
