/*
 * Pairs a section type string with its DrawerSectionData as a list snippet; both default to null.
 */
package com.application.zomato.user.drawer.data

import com.library.zomato.ordering.views.actionBar.DrawerSectionData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

data class DrawerSection(
        val type: String? = null,
        val data: DrawerSectionData? = null
) : BaseSnippetData()
