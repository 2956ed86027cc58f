/*
 * Runs as a callable task that appends one model to the saved list, creating the list when none is
 * stored yet. It then limit-checks and registers only that single model as a dynamic shortcut.
 */
package com.zomato.appshortcuts.internal

import core.common.shortcuts.impl.BaseShortcutImpl
import core.common.shortcuts.impl.ShortcutImpl
import core.common.shortcuts.models.ShortcutModel

/**
 * Appends the given [shortcutModel] to the persisted store and registers it
 * as a dynamic shortcut.
 */
internal class ShortcutImplAddShortcut1(
    private val shortcut: ShortcutImpl,
    private val shortcutModel: ShortcutModel
) : () -> Unit {
    override fun invoke() {
        addShortcut()
    }

    private fun addShortcut() {
        // Locking on the shared class object serialises this load-modify-save with the other store
        // edits, so concurrent additions are not lost.
        synchronized(BaseShortcutImpl::class.java) {
            val models = shortcut.loadModels()
            if (models == null) {
                shortcut.saveModels(arrayListOf(shortcutModel))
            } else {
                models.add(shortcutModel)
                shortcut.saveModels(models)
            }
        }
        // Only the new model goes to the shortcut manager, since the add call appends rather than
        // replaces.
        val singleton: List<ShortcutModel> = arrayListOf(shortcutModel)
        shortcut.enforceShortcutLimit(singleton)
        shortcut.shortcutManager.addDynamicShortcuts(shortcut.toShortcutInfos(singleton))
    }
}
