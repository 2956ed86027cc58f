package app.lib.modules.edition.misc.events

import app.edition.interaction.ClassNameKey

/** Event bus keys of the card product. */
object EditionEventKeys {
    /** Open edition pages reload on this event (its data is an EditionRefreshPagesModel). */
    val REFRESH_PAGES = ClassNameKey
}
