/*
 * Renders a vertical info box shown beside a dashboard card, with a top part and a bottom part
 * that hold four sections and a submit button. The layout is inflated and its views are looked up
 * once in init. A posted block then sizes the box from the screen width so its height matches the
 * neighbouring card. setData styles the background, binds each section's image and texts, and
 * splits the height between the two parts based on which fields are filled. Submit taps are
 * forwarded to the outside ButtonInteraction with the current model's button data.
 */
package com.zomato.library.edition.dashboard.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.helpers.background.applyBackgroundData
import app.ui.rv.DataSettable
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.models.EditionDashboardCardBoxModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setTextData

class EditionDashboardCardInfoBox @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), DataSettable<EditionDashboardCardBoxModel> {

    /**
     * Last model passed to setData. The click listener reads its buttonData at tap time, so a
     * later setData changes what a tap reports without registering a new listener.
     */
    var mData: EditionDashboardCardBoxModel? = null

    private val spacingBase: Int = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val spacingMicro: Int = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    /**
     * Receiver for submit taps; it can be set or replaced at any time, and while it is null a tap
     * does nothing.
     */
    var interaction: ButtonInteraction? = null

    /**
     * Weighted top and bottom halves of the box; setData rewrites their layout params to choose
     * the split.
     */
    private val infoBoxTop: LinearLayout
    private val infoBoxBottom: LinearLayout
    private val sectionOneImage: ZRoundedImageView
    private val sectionOneTitle: ZTextView
    private val sectionOneSubtitle: ZTextView
    private val sectionTwoImage: ZRoundedImageView
    private val sectionTwoTitle: ZTextView
    private val sectionTwoSubtitle: ZTextView
    private val sectionThreeImage: ZRoundedImageView
    private val sectionThreeTitle: ZTextView
    private val sectionThreeSubtitle: ZTextView
    private val sectionThreeSubtitle2: ZTextView
    private val sectionFourImage: ZRoundedImageView
    private val sectionFourTitle: ZTextView
    private val sectionFourSubtitle: ZTextView
    private val submitButton: ZButton

    interface ButtonInteraction {
        fun onButtonClick(buttonData: ButtonData?)
    }

    init {

        // Inflating with this as the root attaches the layout's children directly to this view, so
        // every findViewById below searches that tree and must come after the inflate.
        val view = View.inflate(context, R.layout.layout_dashboard_card_info_box, this)

        orientation = VERTICAL

        infoBoxTop = view.findViewById(R.id.ll_info_box_top)
        infoBoxBottom = view.findViewById(R.id.ll_info_box_bottom)
        sectionOneImage = view.findViewById(R.id.iv_section_one)
        sectionOneTitle = view.findViewById(R.id.tv_section_one_title)
        sectionOneSubtitle = view.findViewById(R.id.tv_section_one_subtitle1)
        sectionTwoImage = view.findViewById(R.id.iv_section_two)
        sectionTwoTitle = view.findViewById(R.id.tv_section_two_title)
        sectionTwoSubtitle = view.findViewById(R.id.tv_section_two_subtitle1)
        sectionThreeImage = view.findViewById(R.id.iv_section_three)
        sectionThreeTitle = view.findViewById(R.id.tv_section_three_title)
        sectionThreeSubtitle = view.findViewById(R.id.tv_section_three_subtitle)
        sectionThreeSubtitle2 = view.findViewById(R.id.tv_section_three_subtitle2)
        sectionFourImage = view.findViewById(R.id.iv_section_four)
        sectionFourTitle = view.findViewById(R.id.tv_section_four_title)
        sectionFourSubtitle = view.findViewById(R.id.tv_section_four_subtitle)
        submitButton = view.findViewById(R.id.btn_submit)

        // If setData was given null, or the model has no button, the listener receives null.
        submitButton.setOnClickListener {
            interaction?.onButtonClick(mData?.buttonData)
        }

        // Width is 40% of the screen, height follows the 60%-wide card's aspect ratio
        post {
            // Worked example: with a 1000 px screen and spacingBase plus spacingMicro equal to 40
            // px, cardWidth is 560, boxWidth is 360, and the height is 560 × 1.581 = 885.36,
            // truncated to 885 px.
            val cardWidth = ViewUtils.getScreenWidth() * 0.6 - (spacingBase + spacingMicro)
            val boxWidth = ViewUtils.getScreenWidth() * 0.4 - (spacingBase + spacingMicro)
            // Replaces any params the parent assigned with new FrameLayout params, so the margins
            // set here are the ones in force. Because the block is posted, it runs later on the UI
            // thread rather than inside the constructor.
            layoutParams = FrameLayout.LayoutParams(boxWidth.toInt(), (cardWidth * 1.581f).toInt()).apply {
                marginEnd = spacingBase
                marginStart = spacingMicro
            }
        }
    }

    /**
     * A null input clears mData but leaves every view showing whatever was bound before.
     */
    override fun setData(material: EditionDashboardCardBoxModel?) {
            mData = material
            mData?.let { data ->
                data.cornerRadius = R.dimen.sushi_spacing_macro
                applyBackgroundData(this, data)

                // Every section is bound even when it is absent: a null section yields null image
                // and text data, and the setters receive that null.
                setImageData(sectionOneImage, data.cardSection1?.imageData)
                // Section one goes through plain setTextData, while all the other texts use
                // setMarkdownOrTextData.
                sectionOneTitle.setTextData(ZTextData.create(35, data.cardSection1?.titleData))
                sectionOneSubtitle.setTextData(ZTextData.create(13, data.cardSection1?.subtitleData))
                setImageData(sectionTwoImage, data.cardSection2?.imageData)
                sectionTwoTitle.setMarkdownOrTextData(ZTextData.create(35, data.cardSection2?.titleData))
                sectionTwoSubtitle.setMarkdownOrTextData(ZTextData.create(13, data.cardSection2?.subtitleData))
                setImageData(sectionThreeImage, data.cardSection3?.imageData)
                sectionThreeTitle.setMarkdownOrTextData(ZTextData.create(35, data.cardSection3?.titleData))
                sectionThreeSubtitle.setMarkdownOrTextData(ZTextData.create(13, data.cardSection3?.subtitleData))
                sectionThreeSubtitle2.setMarkdownOrTextData(ZTextData.create(24, data.cardSection3?.subtitle2Data))
                setImageData(sectionFourImage, data.cardSection4?.imageData)
                sectionFourTitle.setMarkdownOrTextData(ZTextData.create(35, data.cardSection4?.titleData))
                sectionFourSubtitle.setMarkdownOrTextData(ZTextData.create(13, data.cardSection4?.subtitleData))

                submitButton.setButtonData(data.buttonData)

                // The bottom part gets more room only when sections three and four and the button are all filled
                if (data.cardSection3?.titleData != null && data.cardSection3?.subtitleData != null && data.cardSection4?.titleData != null && data.cardSection4?.subtitleData != null && data.buttonData != null) {
                    // -1 is MATCH_PARENT width and 0 height with a weight, so the two parts share
                    // the box height by weight. For example, 0.4 and 0.6 of an 885 px box give
                    // about 354 px and 531 px.
                    infoBoxTop.layoutParams = LinearLayout.LayoutParams(-1, 0, 0.4f)
                    infoBoxBottom.layoutParams = LinearLayout.LayoutParams(-1, 0, 0.6f)
                } else {
                    // If any one of those five fields is missing, the split falls back to an even
                    // 50/50.
                    infoBoxTop.layoutParams = LinearLayout.LayoutParams(-1, 0, 0.5f)
                    infoBoxBottom.layoutParams = LinearLayout.LayoutParams(-1, 0, 0.5f)
                }
            }
    }
}
