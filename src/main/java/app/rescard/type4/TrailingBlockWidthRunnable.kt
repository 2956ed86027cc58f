package app.rescard.type4

import kotlinx.android.synthetic.main.v2_res_snippet_layout_type_4.view.trailing_block_1
import kotlinx.android.synthetic.main.v2_res_snippet_layout_type_4.view.trailing_block_2

/**
 * Runs once the second trailing block is laid out (it has the longer title): the first block
 * takes its width, so both blocks line up.
 */
class TrailingBlockWidthRunnable(private val owner: RestaurantCardType4View) : Runnable {
    override fun run() {
        val width = owner.trailing_block_2.width
        val params = owner.trailing_block_1.layoutParams ?: return
        params.width = width
        owner.trailing_block_1.layoutParams = params
    }
}
