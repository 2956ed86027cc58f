/*
 * Exposes optional checkbox data together with an optional string id.
 */
package app.ui.checkbox.data

import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData

interface CheckBoxProvider {
    val checkBoxData: CheckBoxData?
    val id: String?
}
