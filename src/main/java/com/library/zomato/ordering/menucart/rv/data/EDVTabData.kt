/*
 * Describes one tab as an immutable list item, with an id, optional text and icon fields, linked
 * Active details and clickable and selected flags.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.nitro.menu.customisation.data.Active
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EDVTabData(
    val id: Int,
    val title: String?,
    val subtitle: String?,
    val icon: String?,
    val iconColor: String?,
    val tabDetails: Active?,
    val clickable: Boolean,
    val selected: Boolean
) : UniversalRvData
