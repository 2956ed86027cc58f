/*
 * When the bottom sheet dialog is cancelled, sets the shared PipUtils.enabled flag back to true,
 * whatever state the dialog or sheet was in.
 */
package app.crystal.ui

import android.content.DialogInterface
import app.crystal.snippets.support.PipUtils
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2

class CrystalSheetCancelListener constructor(
    val fragment: CrystalBottomSheetFragmentV2
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        PipUtils.enabled = true
    }
}
