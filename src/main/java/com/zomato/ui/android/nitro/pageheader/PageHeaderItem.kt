package com.zomato.ui.android.nitro.pageheader

import app.base.items.SearchItem
import app.resources3.ResourceUtils

/**
 * A page's header row: title, subtitle (in [subtitleColor], the theme's secondary text colour
 * unless set), an image and the side padding of the row; [type] is its row type in a list.
 */
class PageHeaderItem @JvmOverloads constructor(var pageTitle: String? = null) : SearchItem {
    var pageSubtitle: String? = null
    var imageUrl: String? = null
    var subtitleColor: Int = ResourceUtils.getThemeColor(android.R.attr.textColorSecondary)
    var sidePadding: Int = 0
    private var type: Int = 0

    override fun getType(): Int = type

    fun setType(type: Int) {
        this.type = type
    }
}
