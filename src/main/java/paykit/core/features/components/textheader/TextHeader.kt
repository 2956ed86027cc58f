package paykit.core.features.components.textheader

import java.io.Serializable

/**
 * A section heading of the payment lists: its title (or text), an optional right text/icon that
 * acts on the section, and how it looks.
 */
data class TextHeader(
    val id: Long,
    val title: String? = null,
    val rightIcon: String? = null,
    val rightText: String? = null,
    val text: String? = null,
    val titleTextAppearance: Int? = null,
    val titleTextColor: Int? = null,
    val shouldAddTopPadding: Boolean = false
) : Serializable {
    /** What the heading shows. */
    val displayTitle: String? get() = title ?: text
}
