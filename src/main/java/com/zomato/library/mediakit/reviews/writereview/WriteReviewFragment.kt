package com.zomato.library.mediakit.reviews.writereview

import androidx.fragment.app.Fragment

/** The write-review screen. Its dialogs are this share of the screen width wide. */
class WriteReviewFragment : Fragment() {

    companion object {
        const val DIALOG_WIDTH_RATIO = 0.9f

        /** The gaps between the photo tiles of a row, which holds one tile more than this. */
        const val photoGapCount = 2

        /** Request code of the write-review screen opened for a result (RESULT_OK once the review is posted). */
        const val REQUEST_CODE_WRITE_REVIEW = 1001
    }
}
