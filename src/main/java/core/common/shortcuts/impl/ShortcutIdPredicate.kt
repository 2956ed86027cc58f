package core.common.shortcuts.impl

import core.common.shortcuts.models.ShortcutModel
import java.util.function.Predicate

/** Matches the model with the given shortcut id. */
class ShortcutIdPredicate(private val shortcut: ShortcutImpl, private val id: String) : Predicate<ShortcutModel> {
    override fun test(model: ShortcutModel): Boolean = model.id == id
}
