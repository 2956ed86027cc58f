package app.ui.sectionfooter

import java.io.Serializable

/** The footer line under a section of the payment lists. */
data class SectionFooterData2(
    val id: Long,
    val title: String? = null
) : Serializable
