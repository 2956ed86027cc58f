/*
 * Recycler row data for a collection card with title, subtitle, image URL, button title and
 * deeplink. Each value defaults to an empty string.
 */
package com.application.zomato.zomaland.rvdata

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CollectionRvData(
    val title: String = "",
    val subtitle: String = "",
    val imgUrl: String = "",
    val buttonTitle: String = "",
    val deeplink: String = ""
) : UniversalRvData
