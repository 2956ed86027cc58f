/*
 * View holder for the top-search snippet. It looks up the icon, title and subtitle views once at
 * construction. Each bind fills them from the snippet's icon, title and subtitle, all in a second
 * red color resource.
 */
package location.search.items

import android.view.View
import app.alert.ui.BaseItemViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.search.api.TopSearchSnippet
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData

class TopSearchSnippetViewHolder(val itemView: View) : BaseItemViewHolder() {
    var snippet: TopSearchSnippet? = null
    /**
     * findViewById gives platform types here, and the ?.let calls below skip any view that is
     * null.
     */
    val icon = itemView.findViewById<ZIconFontTextView>(R.id.icon)
    val title = itemView.findViewById<ZTextView>(R.id.title)
    val subtitle = itemView.findViewById<ZTextView>(R.id.subtitle)

    override fun setItem(item: Any?) {
        // A null item is stored, but no view is changed.
        snippet = item as TopSearchSnippet?
        snippet?.let { snippet ->
            icon?.let {
                // The same red resource serves as the icon's default color and as the title and
                // subtitle text color.
                it.setIconData(
                    ZIconData.Companion.create(snippet.icon, defaultColor = R.color.sushi_red_400)
                )
            }

            title?.let {
                it.setTextData(
                    ZTextData.Companion.create(25, snippet.title, color = R.color.sushi_red_400)
                )
            }

            subtitle?.let {
                it.setTextData(
                    ZTextData.Companion.create(23, snippet.subtitle, color = R.color.sushi_red_400)
                )
            }
        }
    }
}
