package com.zomato.library.edition.misc.interfaces

import com.zomato.library.edition.misc.models.EditionToolbarModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * What every edition page response carries: its status ("success" or not) and message, and the
 * page title, toolbar button and toolbar the host screen shows.
 */
interface EditionBaseResponse {
    val status: String?
    val message: String?
    val pageTitle: TextData?
    val toolbarButton: ButtonData?
    val toolbarModel: EditionToolbarModel?
}
