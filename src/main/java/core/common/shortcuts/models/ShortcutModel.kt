/*
 * Every field of the Builder starts empty, zero or null. Each setter returns the same builder for
 * chaining, and build copies whatever is set at that moment into a new model, so one builder can
 * produce several.
 */
package core.common.shortcuts.models

import android.content.Context
import java.io.Serializable

/**
 * One launcher shortcut as the app keeps it: id, labels, icon, rank, category, tracking type and
 * the deeplink it opens.
 */
data class ShortcutModel(
    val id: String,
    val shortLabel: String,
    val longLabel: String,
    val iconRes: Int,
    val rank: Int,
    val category: String?,
    val shortcutType: String?,
    val deeplink: String?
) : Serializable {

    companion object {
        class Builder(val context: Context) {
            private var id: String = ""
            private var shortLabel: String = ""
            private var longLabel: String = ""
            /**
             * This is set directly because it has no setter; 0 means no icon, since ShortcutImpl
             * only calls setIcon when the value is non-zero.
             */
            @JvmField var iconRes: Int = 0
            private var rank: Int = 0
            private var category: String? = null
            private var shortcutType: String? = null
            private var deeplink: String? = null

            fun setId(value: String) = apply { id = value }
            fun setShortLabel(value: String) = apply { shortLabel = value }
            fun setLongLabel(value: String) = apply { longLabel = value }
            fun setRank(value: Int) = apply { rank = value }
            fun setCategory(value: String?) = apply { category = value }
            fun setShortcutType(value: String?) = apply { shortcutType = value }
            fun setDeeplink(value: String?) = apply { deeplink = value }

            /**
             * An id that was never set stays empty, and ShortcutImpl also uses the id as its label
             * fallback.
             */
            fun build(): ShortcutModel = ShortcutModel(id, shortLabel, longLabel, iconRes, rank, category, shortcutType, deeplink)
        }
    }
}
