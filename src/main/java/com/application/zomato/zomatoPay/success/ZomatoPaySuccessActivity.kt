package com.application.zomato.zomatoPay.success

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.application.zomato.lorneVio.success.models.LorneVioActionButton
import com.application.zomato.lorneVio.success.models.LorneVioGoldRatingActionData
import com.application.zomato.lorneVio.success.models.LorneVioPaymentDetail
import com.application.zomato.lorneVio.success.models.LorneVioRatingSection
import com.application.zomato.lorneVio.success.models.LorneVioSuccessData
import com.application.zomato.lorneVio.success.models.LorneVioSuccessResInfoSection
import com.application.zomato.lorneVio.success.models.LorneVioSuccessUserPaySection
import com.application.zomato.tabbed.home.ZBaseActivity
import app.navigation.ActionHandlers
import app.ui.action.ActionClickEvent
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The pay-at-restaurant success page, opened with its starter under "starter": the success answer
 * of the starter's order ([LorneVioSuccessData]), its title and then each section the answer lists
 * (what the user paid, what the restaurant got, the rating prompt with its stars and the action
 * buttons).
 */
class ZomatoPaySuccessActivity : ZBaseActivity() {
    companion object {
        fun start(context: Context, starter: ZomatoPaySuccessStarter): Intent =
            Intent(context, ZomatoPaySuccessActivity::class.java).putExtra("starter", starter)
    }

    private lateinit var sections: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val starter = intent.getSerializableExtra("starter") as? ZomatoPaySuccessStarter
        if (starter == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_zomato_pay_success)
        sections = findViewById(R.id.success_sections)
        lifecycleScope.launch {
            val data = try {
                withContext(Dispatchers.IO) {
                    RetrofitHelper.createService(SuccessPageService::class.java).getSuccessPage(starter.orderId, starter.source)
                }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                null
            }
            show(data)
        }
    }

    private fun show(data: LorneVioSuccessData?) {
        val title = findViewById<TextView>(R.id.success_title)
        // A failed request or an answer that is not a success shows the answer's message (or a
        // generic one) in place of the page.
        if (data == null || data.status != "success") {
            title.text = data?.message?.takeIf { it.isNotEmpty() } ?: getString(R.string.something_went_wrong_generic)
            return
        }
        title.text = data.pageTitle?.text.orEmpty()
        data.sectionItems.orEmpty().forEach { item ->
            when (item) {
                is LorneVioSuccessUserPaySection -> {
                    addLine(item.userInfoHeader?.title, true)
                    addDetail(item.userPaymentDetail)
                    addDetail(item.promoDetails)
                    addDetail(item.zCreditDetails)
                }
                is LorneVioSuccessResInfoSection -> {
                    addLine(item.resInfoHeader?.title, true)
                    addLine(item.resPayDetails?.preTitle, false)
                    addLine(item.resPayDetails?.title, true)
                    addLine(item.resPayDetails?.subtitle, false)
                    addDetail(item.paymentDetail)
                    addDetail(item.tipDetails)
                    addDetail(item.transactionDetails)
                }
                is LorneVioRatingSection -> {
                    addLine(item.title, true)
                    addStars(item)
                }
                is LorneVioActionButton -> addLine(item.title, true)
            }
        }
    }

    /**
     * The rating section's stars (its "rating" set): unless the section says it can't be edited, the
     * stars the user sets go into the section's action (a membership visit's rating) and the
     * action runs through the app's navigator. Clearing the stars does nothing.
     */
    private fun addStars(section: LorneVioRatingSection) {
        val action = section.clickAction ?: return
        val stars = RatingBar(this, null, android.R.attr.ratingBarStyle)
        stars.numStars = 5
        stars.stepSize = 1f
        stars.rating = (section.rating ?: 0).toFloat()
        stars.setIsIndicator(section.editable == 0)
        stars.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating < 1f) return@setOnRatingBarChangeListener
            (action.actionData as? LorneVioGoldRatingActionData)?.rating = rating.toInt()
            ActionHandlers.activityNavigator?.handleAction(this, action, ActionClickEvent())
        }
        sections.addView(stars, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun addDetail(detail: LorneVioPaymentDetail?) {
        detail ?: return
        addLine(detail.title, true)
        addLine(detail.subtitle1, false)
        addLine(detail.subtitle2, false)
    }

    /** One line of the page; a text the answer leaves out adds nothing. */
    private fun addLine(text: TextData?, emphasised: Boolean) {
        val value = text?.text?.takeIf { it.isNotEmpty() } ?: return
        val line = TextView(this)
        line.text = value
        line.textSize = if (emphasised) 16f else 14f
        line.setTextColor(getColor(if (emphasised) R.color.sushi_grey_900 else R.color.sushi_grey_700))
        if (emphasised) line.setTypeface(line.typeface, Typeface.BOLD)
        val pad = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        line.setPadding(0, if (emphasised) pad else 0, 0, 0)
        sections.addView(line, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
