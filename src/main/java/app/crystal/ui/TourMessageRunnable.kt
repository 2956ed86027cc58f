/*
 * Shows a tooltip anchored on the header title, with the switch-order tour message and an OK
 * button, but only while the fragment is attached and its activity is neither finishing nor
 * destroyed. Its listener turns PipUtils.enabled off as the tooltip starts or appears, and back on
 * when it is dismissed, cancelled or its button is pressed, so PIP stays off while the tooltip is
 * up.
 */
package app.crystal.ui

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import app.crystal.snippets.support.PipUtils
import app.resources3.ResourceUtils
import app.ui.tooltip.TooltipListener

class TourMessageRunnable constructor(
    val fragment: CrystalFragmentV2
) : Runnable {

    override fun run() {
        // getString below throws on a detached fragment, which is why isAdded is checked first.
        if(fragment.isAdded()) {
            val activity = fragment.activity
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                ViewUtils.showTooltip(
                    fragment.context,
                    fragment.requireView().findViewById<ZTextView>(R.id.header_title),
                    0,
                    fragment.getString(R.string.tour_message_switch_order),
                    ResourceUtils.getString3(R.string.ok),
                    true,
                    true,
                    true,
                    false,
                    object : TooltipListener {
                        override fun onDismiss() {
                            PipUtils.enabled = true
                        }

                        override fun onButtonClick() {
                            PipUtils.enabled = true
                        }

                        override fun onShow() {
                            PipUtils.enabled = false
                        }

                        override fun onShowStart() {
                            PipUtils.enabled = false
                        }

                        override fun onCancel() {
                            PipUtils.enabled = true
                        }

                    })
            }
        }
    }
}
