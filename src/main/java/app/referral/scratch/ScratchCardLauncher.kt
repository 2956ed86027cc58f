/*
 * Opens the detailed scratch-card screen from an action whose data is ScratchCardDetailData; a
 * null action or any other data type does nothing. Before launching, if the piggyback data is a
 * BlockerItemData with a non-empty max-repeat-count key, it stores 1 under that key in
 * PrefsHelper. It then copies the detail fields into a DetailedScratchCardData, including the
 * tracking list, wraps that with the source in an InitModel and starts the activity for a result.
 */
package app.referral.scratch

import android.app.Activity
import android.content.Intent
import app.resources3.PrefsHelper
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.referralScratchCard.ScratchCardDetailData
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData

object ScratchCardLauncher {
    fun openDetailedScratchCard(from: Activity, data : ActionItemData?, source: String?) {

        (data?.actionData as? ScratchCardDetailData)?.let {scratchCardDetailData->
            (scratchCardDetailData.piggybackNetworkData as? BlockerItemData)?.blockerConfig?.getBlockerMaxRepeatCountKey()?.takeIf { it.isNotEmpty() }?.let { blockerMaxRepeatCountKey ->
                PrefsHelper.putInt(blockerMaxRepeatCountKey, 1)
            }
            // Each bottom container field becomes null on its own when bottomContainer is null, so
            // the BottomContainerData built here is never null itself.
            val initModel = DetailedScratchCardActivity.InitModel(
                null,
                source,
                DetailedScratchCardData(
                    scratchCardDetailData.successAction,
                    DetailedScratchCardData.BottomContainerData(
                        scratchCardDetailData.bottomContainer?.titleData,
                        scratchCardDetailData.bottomContainer?.subtitleData,
                        scratchCardDetailData.bottomContainer?.subtitle2Data,
                        scratchCardDetailData.bottomContainer?.bgColor,
                        scratchCardDetailData.bottomContainer?.button
                    ),
                    scratchCardDetailData.snippetData,
                    scratchCardDetailData.bgImage,
                    scratchCardDetailData.scratchThreshold
                ).also { detailedScratchCardData ->
                    detailedScratchCardData.trackingDataList =  scratchCardDetailData.trackingDataList
                }
            )
            val intent = Intent(from, DetailedScratchCardActivity::class.java)
            // The model travels as the "init_model" extra, so the receiving activity has to read
            // that same key.
            intent.putExtra("init_model", initModel)
            // The caller's onActivityResult gets this request code when the detail screen
            // finishes.
            from.startActivityForResult(intent, 2727278)
        }
    }
}
