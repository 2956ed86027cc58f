package edition.ui.events

import app.edition.interaction.ClassNameKey

/** Event bus keys of the edition screens. */
object EditionEvents {
    /** Open edition pages reload on this event (its data is an EditionRefreshPagesModel). */
    val refreshPageEventKey = ClassNameKey
}
