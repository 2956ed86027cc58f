/*
 * Renders FeedSnippetType1Data as a person follow card in a RecyclerView. Each FeedSnippetHolder
 * owns its own PersonSnippetWrapper. bindView stores the item in that wrapper and reads the
 * avatar, title, subtitle and toggle back through it. rebindView handles a FollowTogglePayload by
 * re-running the toggle setup and subtitle from the wrapper's stored data. It therefore depends on
 * an earlier bindView for that holder.
 */
package app.feed.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType1Data
import com.zomato.ui.atomiclib.utils.applyParamsForNumberOfItems
import com.zomato.ui.atomiclib.utils.setImageData as setCircularImageDataFromData
import com.zomato.ui.atomiclib.utils.setTextData as setTextFromData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R.dimen
import app.feed.person.PersonSnippetWrapper
import app.feed.payload.FollowTogglePayload
import app.feed.snippet.FeedSnippetHolder
import f.b.a.b.a.a.r.bind.RvRenderer
import app.recycler.decor.ToggleHelper

class SnippetType1Renderer(
    val listener: FeedSnippetHolder.FeedSnippetListener
) : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(FeedSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feed_snippet_type_1_card_follow, parent, false).apply {
            // Sizes the card so a set number of items fit per screen, using the given dimen and
            // count.
            applyParamsForNumberOfItems(dimen.items_per_screen_image_text_type_9, 2)
        }

        // A fresh wrapper per holder keeps bound data from being shared between rows.
        val wrapper = PersonSnippetWrapper()

        return FeedSnippetHolder(view, wrapper, listener)
    }

    override fun bindView(item: UniversalRvData, rvHolder: RecyclerView.ViewHolder?) {
        val data = item as FeedSnippetType1Data
        val holder = rvHolder as FeedSnippetHolder?
        super.bindView(data, holder)

        holder?.apply {
            // Replaced on every bind, and the lines below read through it rather than from data.
            personWrapper?.snippetData = data
            avatar.setCircularImageDataFromData(personWrapper?.snippetData?.imageData)
            title.setTextFromData(personWrapper?.snippetData?.titleData)

            // Null or blank hides the subtitle. For example, a subtitle text of "  " with no
            // horizontal subtitles gives "", so the view becomes GONE.
            val subtitle = personWrapper?.buildSubtitle().takeIf {
                !it.isNullOrBlank()
            }

            if (subtitle != null) {
                this.subTitle.visibility = View.VISIBLE
                this.subTitle.text = subtitle
            } else {
                this.subTitle.visibility = View.GONE
            }

            ToggleHelper.setupToggle(
                toggleButton,
                personWrapper?.snippetData?.rightToggleButton
            )
        }
    }

    override fun rebindView(item: UniversalRvData, rvHolder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        val data = item as FeedSnippetType1Data
        val holder = rvHolder as FeedSnippetHolder?

        super.rebindView(data, holder, payloads)

        for (payload in payloads) when(payload) {
            is FollowTogglePayload -> {
                // Updates only when the ids match, the holder exists and the toggle is showing;
                // hidden toggles are left untouched.
                if (data.getId() == payload.id && holder != null && holder.toggleButton.visibility == View.VISIBLE) {
                    // Uses the snippet stored during bindView, not the data passed to this call.
                    ToggleHelper.setupToggle(
                        holder.toggleButton,
                        holder.personWrapper?.snippetData?.rightToggleButton
                    )
                    // Only the text is reset here; the subtitle's visibility stays as bindView
                    // left it.
                    holder.subTitle.text = holder.personWrapper?.buildSubtitle()
                }
            }
        }
    }
}
