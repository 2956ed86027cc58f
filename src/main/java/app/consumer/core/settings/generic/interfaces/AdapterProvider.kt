package app.consumer.core.settings.generic.interfaces

import platform.app.main.settings.generic.factory.ListItemFactory

/** The row factory a settings list fragment gives its adapter (the fragment itself). */
interface AdapterProvider : ListItemFactory
