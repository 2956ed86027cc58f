package app.base.library.edition.rewards

import android.view.View
import android.widget.Toast
import app.base.ui.snippets.common.organisms.progress.renderer.ProgressRenderer
import com.zomato.ui.lib.data.progress.ZProgressCircleDataType1

/** A tap on a reward progress card shows its footer line (what is left to earn) as a toast. */
class ProgressClickListener : ProgressRenderer.Interaction {
    override fun onProgressClicked(view: View, data: ZProgressCircleDataType1) {
        val text = data.footerData?.titleData?.text
        if (!text.isNullOrBlank()) Toast.makeText(view.context, text, Toast.LENGTH_SHORT).show()
    }
}
