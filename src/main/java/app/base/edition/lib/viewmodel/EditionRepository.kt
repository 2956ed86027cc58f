package app.base.edition.lib.viewmodel

import app.edition.deeplink.EditionApi
import edition.data.repository.EditionListRepository

/** Data source of the card settings page: a list page whose form posts to the card controls. */
open class EditionRepository(service: EditionApi) : EditionListRepository(service)
