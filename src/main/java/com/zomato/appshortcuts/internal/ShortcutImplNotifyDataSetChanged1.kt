/*
 * Runs as a callable task that replaces every dynamic shortcut with the given models, without
 * reading or writing the persisted store.
 */
package com.zomato.appshortcuts.internal

import core.common.shortcuts.impl.ShortcutImpl
import core.common.shortcuts.models.ShortcutModel

/**
 * Replaces the dynamic shortcut list with the given [models].
 */
internal class ShortcutImplNotifyDataSetChanged1(
    private val models: List<ShortcutModel>,
    private val shortcut: ShortcutImpl
) : () -> Unit {
    override fun invoke() {
        notifyChanged()
    }

    private fun notifyChanged() {
        shortcut.enforceShortcutLimit(models)
        // The set call replaces the whole dynamic list, so any shortcut missing from models
        // disappears.
        shortcut.shortcutManager.setDynamicShortcuts(shortcut.toShortcutInfos(models))
    }
}
