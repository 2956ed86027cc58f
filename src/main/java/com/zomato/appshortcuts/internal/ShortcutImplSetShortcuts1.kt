package com.zomato.appshortcuts.internal

import core.common.shortcuts.impl.ShortcutImpl
import core.common.shortcuts.models.ShortcutModel

/**
 * Replaces all stored models with [list] and sets them as dynamic shortcuts.
 */
internal class ShortcutImplSetShortcuts1(
    private val shortcut: ShortcutImpl,
    private val list: ArrayList<ShortcutModel>
) : () -> Unit {
    override fun invoke() {
        setShortcuts()
    }

    private fun setShortcuts() {
        // The whole list is persisted first. setDynamicShortcuts then drops any dynamic shortcut
        // not in it.
        shortcut.saveModels(list)
        shortcut.enforceShortcutLimit(list)
        shortcut.shortcutManager.setDynamicShortcuts(shortcut.toShortcutInfos(list))
    }
}
