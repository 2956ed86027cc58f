/*
 * Search-list item of view type 530 holding a reassignable list of name-count tags.
 */
package app.restaurant.items

import app.base.items.SearchItem

class TagsItem      // List of tags
    (var tags: List<Tag2>) : SearchItem {
    override fun getType(): Int = 530

    class Tag2(val name: String, val count: Int)

    companion object {
    }
}
