package com.zomato.library.edition.misc.viewholders

import com.zomato.library.edition.misc.models.EditionFeedSnippetType1Data

/**
 * Holder of the feed snippet (type 1) listener: a feed item tapped.
 */
object EditionFeedSnippetType1VH {
    interface SnippetType1Listener {
        fun onFeedSnippetClicked(data: EditionFeedSnippetType1Data?)
    }
}
