package app.main.application.gold.planpage.dialogs

import android.content.DialogInterface
import android.graphics.Bitmap
import app.core.ui.kit.showcase.ShowcaseViewObject
import com.application.zomato.red.planpage.view.GoldPlanPageFragment

/** When the plan page's showcase closes: the screen picture is freed and the page acts on the showcased button. */
class ShowcaseDismissListener(
    private val fragment: GoldPlanPageFragment,
    private val bitmap: Bitmap?,
    private val showcase: ShowcaseViewObject
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        bitmap?.recycle()
        if (fragment.isAdded) fragment.showcaseClicked()
    }
}
