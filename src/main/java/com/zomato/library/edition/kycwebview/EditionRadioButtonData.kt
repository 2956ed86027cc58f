package com.zomato.library.edition.kycwebview

import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData

/**
 * One option of an edition radio group (for example a KYC method or an appointment slot); the
 * group (id, title, options) is the SnippetItemListResponse around it. Its snippet children are
 * the form rows revealed while it is selected.
 */
open class EditionRadioButtonData : RadioButtonData()
