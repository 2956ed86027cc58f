package com.library.zomato.ordering.referralScratchCard

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.cardview.widget.CardView
import app.referral.scratch.BackButtonListener
import app.referral.scratch.CopyCodeClickListener
import app.referral.scratch.ScratchActionClickListener
import app.referral.scratch.ScratchRevealListener
import app.ui.base.BaseActivity
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20

/**
 * One reward card opened from the rewards list (ReferralScratchCardFragment): the card comes under
 * "key_data", the picture of its scratch cover under "key_overlay_bitmap". The card's tap action
 * carries its detail (what it reveals, the success call, the button); the list's card gives the
 * cover and the code. A card still covered is scratched here; its details show once revealed.
 */
class ReferralScratchCardDetailActivity : BaseActivity() {

    var snippetData: V2ImageTextSnippetDataType20? = null
    var detailData: ScratchCardDetailData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_referral_scratch_card_detail)
        snippetData = intent.getSerializableExtra("key_data") as? V2ImageTextSnippetDataType20
        detailData = (snippetData?.clickAction?.actionData as? ScratchCardDetailData)?.also {
            it.overlayContainer = snippetData?.overlayContainer
            it.copyContainer = snippetData?.copyContainer
        }
        // The same name as the list's card, so the card moves into place.
        findViewById<CardView>(R.id.scratchviewcontainer).transitionName = "overlay_card_${snippetData?.id}"
        findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back).setOnClickListener(BackButtonListener(this))
        bindCard()
    }

    private fun bindCard() {
        val revealed = detailData?.revealedData
        findViewById<ZRoundedImageView>(R.id.scratchimageview).setImageData(revealed?.imageData ?: snippetData?.imageData)
        findViewById<ZTextView>(R.id.revealed_title).bindTextData(ZTextData.create(39, revealed?.titleData ?: snippetData?.titleData))
        findViewById<ZTextView>(R.id.offer_detail).bindTextData(ZTextData.create(24, revealed?.titleData ?: snippetData?.titleData))
        findViewById<ZTextView>(R.id.share_content).bindTextData(ZTextData.create(13, revealed?.subtitleData ?: snippetData?.subtitleData))

        val copyContainer = detailData?.copyContainer ?: snippetData?.copyContainer
        val codeRow = findViewById<View>(R.id.voucher_code_container)
        if (copyContainer?.titleData == null) {
            codeRow.visibility = View.GONE
        } else {
            findViewById<ZTextView>(R.id.subtitle2).bindTextData(ZTextData.create(22, copyContainer.titleData))
            findViewById<ZIconFontTextView>(R.id.icon).setIconFontData(copyContainer.copyIcon)
            findViewById<ZIconFontTextView>(R.id.icon).setOnClickListener(CopyCodeClickListener(copyContainer, this))
        }

        val button = detailData?.bottomContainer?.button
        val share = findViewById<ZButton>(R.id.share)
        if (button == null) {
            share.visibility = View.GONE
        } else {
            share.setButtonData(button)
            share.setOnClickListener(ScratchActionClickListener(button.clickAction, this))
        }

        val scratchView = findViewById<ZScratchViewV2>(R.id.scratchview)
        if (detailData?.overlayContainer == null && snippetData?.overlayContainer == null) {
            // Already scratched: the reward shows at once.
            scratchView.visibility = View.GONE
            setViewsVisibility(true, false, findViewById(R.id.offer_detail), findViewById(R.id.share_content), share.takeIf { button != null })
        } else {
            setViewsVisibility(false, false, findViewById(R.id.offer_detail), findViewById(R.id.share_content), share)
            scratchView.setRevealListener(ScratchRevealListener(this))
            val cover = intent.getByteArrayExtra("key_overlay_bitmap")?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            scratchView.post {
                // The cover is the list card's picture, or a plain one when the card was not drawn.
                scratchView.overlayWidth = scratchView.width.toFloat()
                scratchView.overlayHeight = scratchView.height.toFloat()
                scratchView.setScratchBitmap(cover ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply {
                    eraseColor(Color.parseColor("#5B3CC4"))
                })
            }
        }
    }

    /** Animations play only when the device has them on. */
    fun canAnimate(): Boolean =
        Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f

    /** Shows or hides [views] (hidden ones keep their place), fading when [animate]. */
    fun setViewsVisibility(visible: Boolean, animate: Boolean, vararg views: View?) {
        for (view in views) {
            view ?: continue
            view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            val alpha = if (visible) 1f else 0f
            if (animate) view.animate().alpha(alpha) else view.alpha = alpha
        }
    }

    override fun onBackPressed() {
        supportFinishAfterTransition()
    }
}
