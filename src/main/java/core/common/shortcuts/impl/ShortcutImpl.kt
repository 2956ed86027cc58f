package core.common.shortcuts.impl

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import core.common.shortcuts.models.ShortcutModel

/**
 * The app's launcher shortcuts: turns models into Android shortcuts (each opens its deeplink) and
 * hands them to Android's ShortcutManager.
 */
class ShortcutImpl(private val context: Context) : BaseShortcutImpl(context) {

    val shortcutManager: ShortcutManager = context.getSystemService(ShortcutManager::class.java)

    /** Android's shortcut service, for its rate-limit state. */
    val shortcutApi: ShortcutManager get() = shortcutManager

    /** More shortcuts than a launcher activity may hold is a programming error. */
    fun enforceShortcutLimit(models: List<ShortcutModel>) {
        val max = shortcutManager.maxShortcutCountPerActivity
        require(models.size <= max) { "${models.size} shortcuts, at most $max allowed" }
    }

    fun toShortcutInfos(models: List<ShortcutModel>): List<ShortcutInfo> = models.map { model ->
        val builder = ShortcutInfo.Builder(context, model.id)
            .setShortLabel(model.shortLabel.ifEmpty { model.id })
            .setLongLabel(model.longLabel.ifEmpty { model.id })
            .setRank(model.rank.coerceAtLeast(0))
            .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse(model.deeplink ?: "")).setPackage(context.packageName))
        if (model.iconRes != 0) builder.setIcon(Icon.createWithResource(context, model.iconRes))
        model.category?.let { builder.setCategories(setOf(it)) }
        builder.build()
    }
}
