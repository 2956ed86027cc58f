package platform.app.main.settings.generic.factory

/**
 * What a settings list hands its adapter (ListFragment.createAdapter): the adapter draws the rows
 * by their view type and passes row taps to the factory when it listens for them.
 */
interface ListItemFactory
