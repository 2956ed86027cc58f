/*
 * Lets an item expose journey settings and a left icon or image, along with mutable expand and
 * expandable flags.
 */
package com.library.zomato.ordering.feedback.data

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData

interface JourneyConfigHolder {
    val journeyConfig: JourneyConfig?
    val leftConfigIcon: IconData?
    val journeyLeftImage: ImageData?
    var isExpanded: Boolean
    var isExpandable: Boolean
}
