package app.consumer.main.review.drafts.model

import app.base.items.SearchItem
import com.zomato.library.mediakit.model.Draft

/** One draft's row in the drafts list; two rows are the same draft when restaurant and experience match. */
class DraftItem(val draft: Draft) : SearchItem {
    override fun getType(): Int = TYPE_DRAFT

    override fun equals(other: Any?): Boolean =
        other is DraftItem && other.draft.resid == draft.resid && other.draft.experience == draft.experience

    override fun hashCode(): Int = draft.resid.hashCode() * 31 + (draft.experience?.hashCode() ?: 0)

    companion object {
        const val TYPE_DRAFT = 1
    }
}
