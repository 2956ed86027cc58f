/*
 * Bundles title, subtitle and accessory text with colours and layout numbers. Line counts, spacing
 * and padding must be passed, while bold defaults to true and gravity to 4.
 */
package app.ui.title.data

import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData

class TitleStyle(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    var accessory: ZTextData? = null,
    val titleColor: ZColorData? = null,
    val subtitleColor: ZColorData? = null,
    var titleLines: Int,
    var subtitleLines: Int,
    var spacing: Int,
    var padding: Int,
    var bold: Boolean = true,
    var gravity: Int = 4
)
