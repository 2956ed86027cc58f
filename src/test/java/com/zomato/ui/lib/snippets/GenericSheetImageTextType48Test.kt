package com.zomato.ui.lib.snippets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.snippet.imagetext.ImageTextSnippetView
import com.google.gson.Gson
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.zomato.ui.lib.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A generic bottom sheet's "v2_image_text_snippet_type_48" item is drawn by the sheet's type-48
 * delegate: its image, title, subtitle and button show what the server sent.
 */
@RunWith(RobolectricTestRunner::class)
class GenericSheetImageTextType48Test {

    @Test
    fun sheetShowsTheType48SnippetsTitleSubtitleAndButton() {
        val data = Gson().fromJson(
            """{"items": [{"layout_config": {"snippet_type": "v2_image_text_snippet_type_48"},
                "data": {"title": {"text": "Gift a meal"}, "subtitle": {"text": "Send a voucher to a friend"},
                         "image": {"url": "https://img.example/gift.png", "height": 40, "aspect_ratio": 2},
                         "button": {"text": "Send now"}}}]}""",
            GenericBottomSheetData::class.java
        )
        val list = SnippetHarness.openSheet(data).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        SnippetHarness.layout(list)

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as ImageTextSnippetView
        assertEquals("Gift a meal", row.binding.titleText.text.toString())
        assertEquals("Send a voucher to a friend", row.binding.subtitleText.text.toString())
        assertEquals("Send now", row.binding.actionButton.text.toString())
        // The image takes the server's height and is as wide as its aspect ratio says.
        val image = row.findViewById<View>(R.id.iv_icon)
        assertEquals(2 * image.layoutParams.height, image.layoutParams.width)
    }
}
