/*
 * Keys the BaseItemViewType base on BookmarkCollectionData and creates a BookmarkCollectionView
 * for each holder. That view's bind hands the row's three optional fields to the
 * ImageTextSnippetView base through bindContent.
 */
package app.ordering.client.library.shared.rv.renderers

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders a bookmark collection row: its image beside the collection's title and subtitle.
 * [interaction] is handed to the row's view as its listener.
 */
class BookmarksDataManager(val interaction: ImageTextSnippetView.ImageTextSnippetListener?) :
    BaseItemViewType<BookmarksDataManager.BookmarkCollectionData>(BookmarkCollectionData::class.java) {

    /**
     * Filled from the JSON keys image, title and subtitle; each field defaults to null, so a
     * missing key reaches bindContent as null.
     */
    data class BookmarkCollectionData(
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null
    ) : UniversalRvData

    /**
     * Each call builds a fresh view, which is passed as both arguments of BaseViewHolder; all
     * views share the same listener.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = BookmarkCollectionView(parent.context, interaction)
        return BaseViewHolder(view, view)
    }

    /**
     * Passes imageAtStart = true and the listener to the base view.
     */
    class BookmarkCollectionView(context: Context, listener: ImageTextSnippetListener?) :
        ImageTextSnippetView<BookmarkCollectionData>(context, listener = listener, imageAtStart = true) {

        override fun bind(data: BookmarkCollectionData) {
            bindContent(data.imageData, data.titleData, data.subtitleData)
        }

        /**
         * Returning Unit means a tap on the row takes no action in this class.
         */
        override fun onSnippetClicked(data: BookmarkCollectionData) = Unit
    }
}
