/*
 * One drawer row holds an icon, a title, an optional tag and a click action, all nullable, plus
 * tracking data inherited from BaseTrackingData.
 */
package com.application.zomato.user.drawer.data

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class DrawerListingItem(
        val icon: IconData?,
        val title: TextData?,
        val tag: TagData?,
        val clickAction: ActionItemData?
) : BaseTrackingData()
