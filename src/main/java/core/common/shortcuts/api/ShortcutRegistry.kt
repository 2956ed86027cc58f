package core.common.shortcuts.api

import core.common.shortcuts.impl.ShortcutImpl

/** The app's shortcut manager, set up at start (null before, or below API 25). */
object ShortcutRegistry {
    @JvmField
    var manager: ShortcutImpl? = null
}
