/*
 * View holder for the V2 top-search snippet. It looks up the icon, title and subtitle views once
 * at construction. Each bind fills them from the snippet's icon, title and subtitle, and every one
 * uses the same red color resource.
 */
package location.search.items

import android.view.View
import app.alert.ui.BaseItemViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.search.api.TopSearchSnippetV2
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData

class TopSearchSnippetV2ViewHolder(val itemView: View) : BaseItemViewHolder() {
    var snippet: TopSearchSnippetV2? = null
    /**
     * These lookups are nullable, so a layout that lacks one of these ids skips that part of the
     * binding instead of failing.
     */
    val locationIcon: ZIconFontTextView? = itemView.findViewById(R.id.location_icon)
    val locationItem: ZTextView? = itemView.findViewById(R.id.location_item)
    val locationSubtitle: ZTextView? = itemView.findViewById(R.id.location_subtitle)

    /**
     * A null item is stored, but the views keep whatever they showed before.
     */
    override fun setItem(item: Any?) {
        snippet = item as TopSearchSnippetV2?

        snippet?.let { snippetData ->
            locationIcon?.let {
                // The red resource is passed as the icon's default color.
                it.setIconData(
                    ZIconData.Companion.create(snippetData.icon, defaultColor = R.color.sushi_red_500)
                )
            }
            locationItem?.let {
                // Title and subtitle pass different first arguments to create, 34 and 13, but
                // share the same red color.
                it.setTextData(
                    ZTextData.Companion.create(
                        34, snippetData.title, color = R.color.sushi_red_500
                    )
                )
            }
            locationSubtitle?.let {
                it.setTextData(
                    ZTextData.Companion.create(
                        13, snippetData.subtitle, color = R.color.sushi_red_500
                    )
                )
            }
        }
    }
}
