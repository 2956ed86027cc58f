/*
 * Builds a vertical tag picker from an optional separator and an inflated tag item, and binds that
 * item to a ReviewTagViewModel. The view model's listener handles text clearing, the keyboard and
 * the tag-limit toast locally, and forwards tag requests and interaction end to the host. Clicking
 * a suggested tag in the tags layout adds it if the view model allows. Typing in the input layout
 * updates pending text and query, then either resets search state or starts a repository search.
 * setData supplies the limits and the preselected tags that this flow relies on.
 */
package app.review.write.tags

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.media.binding.TagInputBinding
import app.resources3.KeyboardPaddingHelper
import app.resources3.ResourceUtils
import review.write.viewmodel.ReviewTagViewModel
import app.ui.rv.DataSettable
import com.zomato.library.mediakit.R
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.library.mediakit.reviews.writereview.view.ClickableTagsLayout
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout

class TagSelectionView constructor(
        context: Context,
        showSeparator: Boolean = true,
        tagSelectionViewInteraction: TagSelectionInteraction
) : LinearLayout(context), DataSettable<ReviewTagSelectionData> {

    private val binding: TagInputBinding
    private val viewModel: ReviewTagViewModel
    /**
     * Created lazily by findViewCached and maps view ids to looked-up views; a stored null is
     * looked up again on the next call, because get returns null either way.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The raw text as typed, untrimmed; the trimmed form lives in viewModel.query.
     */
    val currentlyEnteredText
        get () = viewModel.pendingText

    /**
     * setData sets this to -1 when the data gives no maximum.
     */
    val maximumSelectedTagsCount
        get () = viewModel.maxTags

    val type: String
        get() = viewModel.getType()

    val selectedTags: ArrayList<ReviewTagItemData>
        get() = viewModel.selectedTags

    init {
        orientation = LinearLayout.VERTICAL

        val inflater = LayoutInflater.from(context)

        // Inflated without attaching and then added first, so the separator sits above the tag
        // item.
        if (showSeparator) {
            val view = inflater.inflate(R.layout.write_review_separator_layout, this, false)
            addView(view)
        }

        val view = inflater.inflate(R.layout.review_tag_selection_item_layout, this, false)

        binding = TagInputBinding.bind(view)
        // onTagInputFocused and onTextChanged are left empty here because the input listener below
        // already forwards both straight to the host.
        viewModel = ReviewTagViewModel(object : TagSelectionListener {
            override fun onTextCleared() {
                binding.inputLayout.setText("")
            }

            override fun onTagInputFocused(view: TagSelectionView) {
            }

            override fun onMaxTagsReached(maxTags: Int) {
                Toast.makeText(context, ResourceUtils.getFormattedString(R.string.max_tags_selcted, maxTags), Toast.LENGTH_SHORT).show()
            }

            override fun onTagRequested(question: String, type: String, tagId: Int, tagText: String) {
                tagSelectionViewInteraction.onTagRequested(question, type, tagId, tagText)
            }

            override fun onTagSearchRequested(question: String, tagName: String, replaceExisting: Boolean, searchText: String
                                              , tagId: Int, type: String) {
                tagSelectionViewInteraction.onTagSearchRequested(question, tagName, replaceExisting, searchText, tagId, type)
            }

            override fun onInteractionEnd() {
                tagSelectionViewInteraction.onInteractionEnd()
            }

            // Both branches act on the inflated tag item view from this init block, not on this
            // LinearLayout.
            override fun onKeyboardToggled(show: Boolean) {
                if (show) {
                    KeyboardPaddingHelper.showKeyboard(view)
                } else {
                    KeyboardPaddingHelper.hideSoftInput(context, view)
                }
            }

            override fun onTextChanged(text: String) {
                //Do nothing
            }
        })

        // A tag is added only when canAddTag passes. It is then followed by a refresh of
        // suggestions, a new hint and cleared input text. Focus is dropped even when the tag was
        // refused.
        binding.tagsLayout.setTagListener(object : ClickableTagsLayout.OnTagClickListener {
            override fun onTagClick(tagItem: ReviewTagItemData) {
                if (viewModel.canAddTag()) {
                    viewModel.addTag(tagItem, true)
                    viewModel.notifyPropertyChanged(566)
                    viewModel.refreshSuggestions()
                    viewModel.notifyChange()
                    viewModel.viewInteraction.onInteractionEnd()
                    viewModel.setHintText(viewModel.getHintText())
                    viewModel.viewInteraction.onTextCleared()
                }

                //Take focus away from the input layout
                binding.inputLayout.setFocus(false)
            }
        })

        // A click on the input layout only gives it focus; the InputListener's onInputFocused is
        // what informs the host.
        binding.inputLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                binding.inputLayout.setFocus(true)
            }
        })

        binding.inputLayout.setInputListener(object : TagInputLayout.InputListener {
            override fun onInputFocused() {
                tagSelectionViewInteraction.onTagInputFocused(this@TagSelectionView)
            }

            // The host hears every change before any check. Returning false rejects the text: with
            // maxTagLength 24, a 25-character string returns false and pendingText keeps its old
            // value.
            override fun onTextChanged(text: String): Boolean {
                tagSelectionViewInteraction.onTextChanged(text)

                // Unchanged text returns early, so the same query never triggers a second search.
                if (text == viewModel.pendingText) {
                    return true
                }

                if (text.length > viewModel.maxTagLength) {
                    //max tag length exceeded
                    return false
                }

                // Length checks use the untrimmed text. With minQueryLength 2, "  a" has length 3
                // and goes on to search even though its query is "a".
                viewModel.pendingText = text
                viewModel.query = text.trim()

                // Below the minimum, any in-flight call is cancelled and results are cleared, so
                // the plain suggestions show again without a loading or error state.
                if (text.length < viewModel.minQueryLength) {
                    viewModel.setCanAddCustomTag(false)
                    viewModel.repository.call?.cancel()
                    viewModel.setSearchResults(null)
                    viewModel.refreshSuggestions()
                    viewModel.setLoading(false)
                    viewModel.setError(false)
                    viewModel.setResultsVisible(true)
                } else {
                    // The search runs only when both selectionData and its tag search API are
                    // present; otherwise the text is stored but nothing is fetched. The untrimmed
                    // text is what gets sent.
                    viewModel.selectionData?.getTagSearchApi()?.let {
                        viewModel.repository.fetchSection(text, it)
                    }
                }

                return true
            }

            override fun onAddCustomTag() {
                viewModel.addCustomTag()
            }

            // Backspace on an empty query removes the most recent tag. Because query is trimmed,
            // whitespace-only input also counts as empty.
            override fun onDeletePressed() {
                if (TextUtils.isEmpty(viewModel.query) && viewModel.selectedTags.size > 0) {
                    val index = viewModel.selectedTags.size - 1
                    val selectedTag = viewModel.selectedTags[index]

                    //Remove Tag
                    viewModel.removeTag(selectedTag)
                }
            }

            override fun onTagRemoved(tagItem: ReviewTagItemData) {
                viewModel.removeTag(tagItem)
                binding.inputLayout.setFocus(false)
            }
        })

        // The view model is bound only after all listeners are in place, and the item is added
        // below the optional separator.
        binding.setTagData(viewModel)
        addView(view)
    }

    /**
     * Looks up the tagInputLayout by id once, then reuses the cached view on later calls.
     */
    fun setFocus(focused: Boolean) {
        findViewCached(R.id.tagInputLayout) { id: Int -> findViewById(id) }.let {
            (it as TagInputLayout).setFocus(focused)
        }
    }

    fun setSelectedTags(tags: ArrayList<ReviewTagItemData>) {
        viewModel.setSelectedTags(tags)
    }

    /**
     * selectionData is assigned first so that refreshSuggestions and getHintText read the new
     * data. The limits set after them are not yet in place for those two calls.
     */
    override fun setData(data: ReviewTagSelectionData?) {
        viewModel.selectionData = data

        viewModel.refreshSuggestions()
        viewModel.notifyPropertyChanged(566)
        viewModel.setHintText(viewModel.getHintText())

        // Defaults when data is null: minTagLength 2, maxTags -1, minQueryLength 2, maxTagLength
        // 24.
        viewModel.minTagLength = data?.getMaxLines() ?: 2
        viewModel.maxTags = data?.getMaxSelectedTagCount() ?: -1
        viewModel.minQueryLength = data?.getMinCharacterForSearch() ?: 2
        viewModel.maxTagLength = data?.getMaxTagLength() ?: 24

        // Null data clears the selection by passing a fresh empty list.
        val selectedTags: ArrayList<ReviewTagItemData> = data?.getSelectedTags() ?: ArrayList()
        viewModel.setSelectedTags(selectedTags)

        viewModel.notifyChange()
    }

    /**
     * Lazily creates the cache on first use and stores whatever the finder returns under the id.
     */
    private fun findViewCached(viewId: Int, finder: (Int) -> View?): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(viewId)
        if (view == null) {
            view = finder(viewId)
            viewCache?.put(viewId, view)
        }
        return view
    }
}
