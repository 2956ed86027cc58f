/*
 * Declares a form sheet model with no members of its own.
 */
package com.zomato.library.edition.misc.models

import java.io.Serializable

/**
 * All of its state comes from EditionAPIData.
 */
class EditionDynamicFormSheetModel : EditionAPIData(), Serializable {
}
