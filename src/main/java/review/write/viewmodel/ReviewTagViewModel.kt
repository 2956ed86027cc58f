/*
 * Keeps the state of a tag picker: the query, the selected tags, the suggestions and flags for
 * loading, error and custom-tag entry, each pushed to bound views through notifyPropertyChanged.
 * Search results arrive through callback, which stores them and calls refreshSuggestions. Every
 * selection change also calls refreshSuggestions to rebuild the suggestions and recompute
 * canAddCustomTag. User actions go out through viewInteraction, and selectionData supplies the
 * title, type, hint and hint tags, with fallbacks when it is null.
 */
package review.write.viewmodel

import app.resources3.ResourceUtils
import com.zomato.library.mediakit.R
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.ui.atomiclib.utils.rv.ViewModel
import app.review.write.ReviewSectionPresenter
import app.review.write.tags.TagSelectionListener

class ReviewTagViewModel(val viewInteraction: TagSelectionListener) : ViewModel() {
    companion object {
        const val defaultIndex: Int = 0
        const val TAG: String = "TAG"
    }

    //region fields
    var maxTags: Int = -1
    private var resultsVisible: Boolean = true

    private var canAddCustomTag: Boolean = false
    private var error: Boolean = false
    private var loading: Boolean = false

    private var hintText: String? = null
    var query: String? = null

    var minQueryLength: Int = 2
    var minTagLength: Int = 2
    var maxTagLength: Int = 24

    var pendingText: String? = null

    private val suggestedTags = ArrayList<ReviewTagItemData>()
    /**
     * Direct edits to this list send no notifications, while the methods below notify after each
     * change.
     */
    val selectedTags = ArrayList<ReviewTagItemData>()

    var selectionData: ReviewTagSelectionData? = null
    private var searchResults: ArrayList<ReviewTagItemData>? = null
    //endregion

    //region properties
    private val callback = object : ReviewSectionPresenter.ReviewSectionListener {
        override fun onError() {
            setLoading(false)
            setError(true)
            setResultsVisible(false)
        }

        override fun onStart() {
            setCanAddCustomTag(false)
            setError(false)
            setLoading(true)
            setResultsVisible(false)
        }

        // Keeps only the items whose type is "TAG" and copies their id, text and postKey into new
        // objects. A null result gives an empty list, so earlier results are replaced and never
        // merged.
        override fun onItemsLoaded(result: List<ReviewSectionItem>?) {
            val dataList = result?.filter { TAG == it.type }?.mapNotNull {
                val tagData = it.data as ReviewTagItemData
                ReviewTagItemData(tagData.tagId, tagData.text, tagData.postKey)
            }
            searchResults = ArrayList(dataList ?: emptyList())
            refreshSuggestions()
            setLoading(false)
            setResultsVisible(true)
        }
    }

    /**
     * This must stay below callback: property initializers run in order, so if it were declared
     * earlier it would receive a null callback.
     */
    val repository: ReviewSectionPresenter = ReviewSectionPresenter(callback)
    //endregion

    // Matches by id unless the id is -1 (custom tag); otherwise by case-insensitive text.
    fun findSelectedTag(tag: ReviewTagItemData): ReviewTagItemData? {
        // Example: with (5, "spicy") selected, (-1, "Spicy") matches by text, but (-1, "x") never
        // matches a selected (-1, "y") by id.
        return selectedTags.firstOrNull {
            (it.tagId == tag.tagId &&
                    (tag.tagId == null || tag.tagId != -1)) ||
                    (it.text?.equals(tag.text, true) == true) }
    }

    fun getSelectionTitle(): String {
        return selectionData?.title ?: ""
    }

    fun addCustomTag() {
        if (!canAddTag()) {
            viewInteraction.onKeyboardToggled(false)
            return
        }
        if (canAddCustomTag) {
            query?.let {
                // Custom tags get id -1 and no postKey, and they are added without asking to
                // replace the text.
                addTag(ReviewTagItemData(-1, it, null), false)
                viewInteraction.onTextCleared()
                notifyPropertyChanged(566)
                refreshSuggestions()
                viewInteraction.onInteractionEnd()
                hintText = getHintText()
                notifyPropertyChanged(260)
            }
        }
    }

    fun removeTag(tag: ReviewTagItemData) {
        // Looks up the stored entry, because the passed tag may be a different object that matches
        // only by id or text.
        val tagToRemove = findSelectedTag(tag)
        if (tagToRemove != null) {
            selectedTags.remove(tagToRemove)
            notifyPropertyChanged(566)
            refreshSuggestions()
            notifyChange()
            viewInteraction.onInteractionEnd()
            hintText = getHintText()
            notifyPropertyChanged(260)
            // Reports the passed tag rather than the stored entry, sending a null id as 0 and null
            // text as an empty string.
            viewInteraction.onTagRequested(getSelectionTitle(), getType(), tag.tagId ?: 0, tag.text ?: "")
        }
    }

    fun getHintText(): String {
        if (selectedTags.size > 0) {
            return " "
        }
        selectionData?.hintText?.let { return it }
        return ResourceUtils.getString(R.string.search_tag)
    }

    //region public methods
    fun isQueryLongEnough(): Boolean {
        // A null query counts as length 0. With the default minimum of 2, "a" fails and "ab"
        // passes.
        return (query?.length ?: 0) >= minQueryLength
    }

    fun setSelectedTags(selectedTags: ArrayList<ReviewTagItemData>) {
        // The argument must be a different list, because clear runs first and passing selectedTags
        // itself would leave it empty.
        this.selectedTags.clear()
        this.selectedTags.addAll(selectedTags as MutableCollection<out ReviewTagItemData>)
        notifyPropertyChanged(566)
        refreshSuggestions()
        hintText = getHintText()
        notifyPropertyChanged(260)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyPropertyChanged(584)
    }

    fun setError(error: Boolean) {
        this.error = error
        notifyPropertyChanged(598)
    }

    fun setCanAddCustomTag(canAddCustomTag: Boolean) {
        this.canAddCustomTag = canAddCustomTag
        notifyPropertyChanged(609)
    }

    fun setResultsVisible(resultsVisible: Boolean) {
        this.resultsVisible = resultsVisible
        notifyPropertyChanged(625)
    }
    //endregion

    // Rebuilds the suggestions without the selected tags and decides whether the query may be added as a custom tag.
    fun refreshSuggestions() {
        // Short queries show the configured hint tags, and longer ones show the search results.
        val localResults = if (!isQueryLongEnough()) selectionData?.hintTags else searchResults
        val localSuggestions: ArrayList<ReviewTagItemData?> = ArrayList((localResults ?: emptyList()))
        // This local flag means the query already exists, either as a selected tag or, in the loop
        // below, as a suggestion. The field receives its negation, so custom entry is allowed only
        // for a long enough query that matches neither.
        var canAddCustomTag: Boolean = isQueryLongEnough() && findSelectedTag(ReviewTagItemData(-1, query, null)) != null
        for (index in (localSuggestions.size - 1).downTo(0)) {
            val localSuggestion = localSuggestions[index]
            if (isQueryLongEnough()) {
                // Example: the query "ve" with a suggestion "VE" sets the flag, so "ve" cannot be
                // added as a custom tag.
                canAddCustomTag = canAddCustomTag || localSuggestion?.text.equals(query, true)
            }
            if (findSelectedTag(localSuggestion!!) != null) {
                localSuggestions.remove(localSuggestion)
            }
        }
        suggestedTags.clear()
        suggestedTags.addAll(localSuggestions as MutableCollection<out ReviewTagItemData>)
        setCanAddCustomTag(!canAddCustomTag && isQueryLongEnough())
        notifyPropertyChanged(560)
    }

    fun getType(): String {
        return selectionData?.type ?: ""
    }

    fun addTag(tag: ReviewTagItemData, shouldReplaceText: Boolean) {
        // Duplicates are skipped through equals, but the listener is told in both cases. No tag
        // limit is checked here.
        if (!selectedTags.contains(tag)) {
            selectedTags.add(tag)
        }
        viewInteraction.onTagSearchRequested(getSelectionTitle(), tag.text ?: "", shouldReplaceText, query ?: "", tag.tagId ?: 0, getType())
    }

    fun canAddTag(): Boolean {
        // Example: maxTags 3 with three tags selected returns false and reports the limit. maxTags
        // 0 blocks silently, and any negative value other than -1 blocks every add without a
        // report.
        if (maxTags != -1 && selectedTags.size >= maxTags) {
            if (maxTags > 0) {
                viewInteraction.onMaxTagsReached(maxTags)
            }
            return false
        }
        return true
    }

    fun setHintText(hintText: String?) {
        this.hintText = hintText
        notifyPropertyChanged(260)
    }

    fun setSearchResults(searchResults: ArrayList<ReviewTagItemData>?) {
        this.searchResults = searchResults
    }
}
