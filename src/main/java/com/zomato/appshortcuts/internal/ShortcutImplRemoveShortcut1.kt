package com.zomato.appshortcuts.internal

import core.common.shortcuts.impl.BaseShortcutImpl
import core.common.shortcuts.impl.ShortcutIdPredicate
import core.common.shortcuts.impl.ShortcutImpl

/**
 * Deletes the model with the given [id] from the persisted store and removes
 * the corresponding dynamic shortcut.
 */
internal class ShortcutImplRemoveShortcut1(
    private val shortcut: ShortcutImpl,
    private val id: String
) : () -> Unit {
    override fun invoke() {
        removeShortcut()
    }

    private fun removeShortcut() {
        synchronized(BaseShortcutImpl::class.java) {
            val models = shortcut.loadModels()
            // The store is rewritten only when a model with this id was actually removed.
            if (models != null && models.removeIf(ShortcutIdPredicate(shortcut, id))) {
                shortcut.saveModels(models)
            }
        }
        // Runs even when the store had no match, so the dynamic shortcut is still removed.
        shortcut.shortcutManager.removeDynamicShortcuts(arrayListOf(id))
    }
}
