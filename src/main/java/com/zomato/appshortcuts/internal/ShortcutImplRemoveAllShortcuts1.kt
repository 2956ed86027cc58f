/*
 * Runs as a callable task that wipes the persisted store under the shared class lock and then
 * removes every dynamic shortcut.
 */
package com.zomato.appshortcuts.internal

import core.common.shortcuts.impl.BaseShortcutImpl
import core.common.shortcuts.impl.ShortcutImpl

/**
 * Clears the persisted store and removes all dynamic shortcuts.
 */
internal class ShortcutImplRemoveAllShortcuts1(private val shortcut: ShortcutImpl) : () -> Unit {
    override fun invoke() {
        removeAll()
    }

    private fun removeAll() {
        synchronized(BaseShortcutImpl::class.java) {
            // The clear call empties every key in this preferences file, and apply commits it
            // asynchronously.
            shortcut.preferences.edit().clear().apply()
        }
        shortcut.shortcutManager.removeAllDynamicShortcuts()
    }
}
