/*
 * Renders one image-text card from an ImageTextSnippetDataType3: a circular image, title, subtitle
 * with a prefix image, optional text, a bottom tag and a top image. The constructor inflates the
 * layout and caches each child view, then setData binds every part and shows or hides each view
 * depending on whether its data is present. Alongside the visible views it binds a second set of
 * dummy views left INVISIBLE, so they take layout space without being drawn, with min line counts
 * applied to their title and subtitle. The bottom tag's background and top margin are set in a
 * posted block that reads the stored data field, which setData assigns before that block runs.
 * Clicks are forwarded to interaction with the stored data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import app.ui.imagetext.type3.listener.ImageTextType3Listener
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.setAspectRatioImage
import com.zomato.ui.atomiclib.utils.setBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.loadZImageOrHide
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.ZFontExtraMarginTagView
import com.zomato.zimageloader.ZImageLoader
import androidx.core.content.ContextCompat

class ZImageTextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    listener: ImageTextType3Listener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataSettable<ImageTextSnippetDataType3?> {

    /**
     * Resolved on first access, which happens in init; used as equal padding on all four sides of
     * both circular images.
     */
    private val imagePadding by lazy { resources.getDimensionPixelSize(R.dimen.dimen_10) }
    private val tagPadding by lazy { resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) }
    /**
     * Fixed ratio handed to both top image helpers at the end of setData.
     */
    private val topImageAspectRatio: Float = 2.5f

    private var imageWrapper: FrameLayout? = null
    private var image: ZCircularImageView? = null
    private var subtitleImage: ZCircularImageView? = null
    private var title: ZTextView? = null
    private var subtitle: ZTextView? = null
    private var optional: ZTextView? = null
    private var bottomTag: ZFontExtraMarginTagView? = null
    private var topImage: ZRoundedImageView? = null

    /**
     * Mirrors of the real views, bound from the same data but never drawn; see the dummy section
     * of setData.
     */
    private var imageDummyWrapper: FrameLayout? = null
    private var imageDummy: ZCircularImageView? = null
    private var titleDummy: ZTextView? = null
    private var subtitleDummy: ZTextView? = null
    private var optionalDummy: ZTextView? = null
    private var subtitleImageDummy: ZCircularImageView? = null

    /**
     * Read when a click happens, not when the listener is installed, so replacing it later changes
     * where clicks go.
     */
    var interaction: ImageTextType3Listener? = listener
    /**
     * Assigned near the end of setData; the posted tag block and the click listener both read this
     * field rather than the parameter.
     */
    private var data: ImageTextSnippetDataType3? = null

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_3, this)
        // Gives the whole card the pressed-state scale animation from the animator resource.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        imageWrapper = findViewById(R.id.imageWrapper)
        image = findViewById(R.id.image)
        subtitleImage = findViewById(R.id.subtitle_image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        optional = findViewById(R.id.optional)
        bottomTag = findViewById(R.id.bottomTag)
        topImage = findViewById(R.id.topImage)

        // Square ratio, centred fit and padding match what setData re-applies in its
        // background-color branch.
        image?.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            scaleType = ImageView.ScaleType.FIT_CENTER
            setAspectRatio(1f)
            setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        }

        imageDummyWrapper = findViewById(R.id.imageDummyWrapper)
        imageDummy = findViewById(R.id.imageDummy)
        titleDummy = findViewById(R.id.titleDummy)
        subtitleDummy = findViewById(R.id.subtitleDummy)
        optionalDummy = findViewById(R.id.optionalDummy)
        subtitleImageDummy = findViewById(R.id.subtitle_image_dummy)

        // Configured the same way as image, so the dummy image reserves the same size.
        imageDummy?.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            scaleType = ImageView.ScaleType.FIT_CENTER
            setAspectRatio(1f)
            setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        }
    }

    override fun setData(type: ImageTextSnippetDataType3?) {
        // A null argument leaves every view as the previous call bound it.
        if (type == null) return

         // Image
        image.loadZImageData(ZImageData.create(type.imageData), true)

        // Both branches set scale type, padding, image background and wrapper background, so a
        // reused view never keeps values from earlier data.
        if (type.imageData?.backgroundColorHex != null) {
            image?.scaleType = ImageView.ScaleType.FIT_CENTER
            image?.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
            // Transparent is the fallback colour passed to parseColorOrDefault.
            val bgColor = type.imageData?.backgroundColorHex.parseColorOrDefault(
                ContextCompat.getColor(context, R.color.color_transparent)
            )
            image?.setBackgroundColor(bgColor)
            // The wrapper gets the same fill as the image plus a grey_200 stroke whose width is
            // the pico spacing.
            imageWrapper?.setStrokedBackground(
                bgColor,
                image?.context?.let {
                    ContextCompat.getColor(
                        it,
                        R.color.sushi_grey_200
                    )
                },
                image?.context?.getPixelOffset(R.dimen.sushi_spacing_pico)
            )
        } else {
            // Without a background colour the image fills its bounds with no padding and no
            // border.
            image?.scaleType = ImageView.ScaleType.FIT_XY
            image?.setPadding(0, 0, 0, 0)
            image?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_transparent
                )
            )
            imageWrapper?.background = null
        }

        // Title
        if (!type.titleData?.text.isNullOrEmpty()) {
            title?.visibility = View.VISIBLE
            title.bindTextData(
                data = ZTextData.create(
                    type = 23,
                    data = type.titleData,
                    colorAttr = android.R.attr.textColorPrimary
                )
            )
        } else {
            title?.visibility = View.GONE
        }

        // Subtitle
        if (!type.subtitleData?.text.isNullOrEmpty()) {

            // This visibility is provisional. The dummy section below sets the same container
            // again, and its result is what stays.
            val dummySubtitleContainer: LinearLayout = findViewById(R.id.dummySubtitleContainer)
            dummySubtitleContainer.visibility = View.VISIBLE
            subtitleImage?.loadZImageData(
                ZImageData.create(type.subtitleData?.prefixImage)
            )

            subtitle?.visibility = View.VISIBLE
            subtitle.bindTextData(
                data = ZTextData.create(
                    type = 12,
                    data = type.subtitleData,
                    colorAttr = android.R.attr.textColorSecondary
                )
            )
        } else {

            // This branch hides the prefix image and the text but never loads subtitleImage.
            val dummySubtitleContainer: LinearLayout = findViewById(R.id.dummySubtitleContainer)
            dummySubtitleContainer.visibility = View.GONE

            subtitleImage?.visibility = View.GONE
            subtitle?.visibility = View.GONE
        }

        // optional text
        if (!type.optionalTextData?.text.isNullOrEmpty()) {
            optional?.visibility = View.VISIBLE
            optional.bindTextData(
                data = ZTextData.create(
                    type = 13,
                    data = type.optionalTextData,
                    colorAttr = android.R.attr.textColorPrimary
                )
            )
        } else {
            optional?.visibility = View.GONE
        }

        // Bottom Tag
        bottomTag?.post {
            // Runs after setData has returned, so data here is already the type assigned at the
            // end of setData, not the previous value.
            val gradientColorData: GradientColorData? = data?.tagData?.gradientColorData
            // A gradient takes precedence over tagColorData. With neither, the tag background is
            // cleared.
            if (gradientColorData != null) {
                bottomTag?.background =
                    this.data?.tagData?.gradientColorData?.run {
                        // run sets cornerRadius on the GradientColorData object itself before
                        // building the drawable from it.
                        cornerRadius =
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
                        this.getLinearGradientColorDrawable(
                            context = context,
                            orientation = GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    }
            } else {
                val tagColor: ColorData? = data?.tagData?.tagColorData
                if (tagColor != null) {
                    // Fill and stroke both come from tagColorData, with white as the fallback for
                    // each.
                    bottomTag?.setBackgroundWithStroke(
                        fillColor = bottomTag?.context?.getColorFromData(this.data?.tagData?.tagColorData)
                            ?: ContextCompat.getColor(context, R.color.sushi_white),
                        cornerRadius = bottomTag?.context?.getPixelOffset(R.dimen.corner_radius_base)?.toFloat()
                            ?: 0f,
                        strokeColor = bottomTag?.context?.getColorFromData(this.data?.tagData?.tagColorData)
                            ?: ContextCompat.getColor(
                                bottomTag!!.context,
                                R.color.sushi_white
                            ),
                        strokeWidth = bottomTag?.context?.getPixelOffset(R.dimen.dimen_0)
                            ?: 0
                    )
                } else {
                    bottomTag?.background = null
                }
            }

            // Uses the wrapper's current height, so the tag is pulled up over the image's bottom
            // edge. For example, a 120px wrapper with a 16px tagPadding gives a 104px top margin;
            // a wrapper not yet laid out has height 0 and gives -16.
            val topMargin: Int = (imageWrapper?.height ?: 0).minus(tagPadding)
            (bottomTag?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                setMargins(marginStart, topMargin, marginEnd, bottomMargin)
                // Reassigning layoutParams makes the view lay out again with the changed margin.
                bottomTag?.layoutParams = this
            }
        }
        bottomTag?.apply {
            // The text style comes from the tag text's font, else from the default type 23.
            textViewType = (type.tagData?.tagText?.font?.getTextViewType() ?: 23)
            bindTag(type.tagData, 0)
        }
        // Opacity is the complement of transparency: 0.3 gives alpha 0.7, and a null transparency
        // gives a fully opaque tag.
        bottomTag?.alpha = 1f.minus(type.tagData?.transparency?.toFloat() ?: 0f)

        // <------------------- Drawing dummy views -------------------->

        ZImageLoader.loadImage(
            imageDummy,
            null,
            type.imageData?.url,
            5
        )
        // INVISIBLE, unlike GONE, keeps the dummy image's measured space in the layout.
        imageDummy?.visibility = View.INVISIBLE
        imageDummyWrapper?.visibility = View.INVISIBLE

        // Title
        val dummyTitleText: String? = type.titleData?.text
        if (dummyTitleText != null && dummyTitleText.isNotEmpty()) {
            // Int.MIN_VALUE marks an unset count and leaves minLines unchanged. Set values are
            // capped at 2, so 1 stays 1 and 5 becomes 2.
            if (type.titleMinLines != Int.MIN_VALUE) {
                if (type.titleMinLines < 2) {
                    titleDummy?.minLines = type.titleMinLines
                } else {
                    titleDummy?.minLines = 2
                }
            }
            // Binds the same title data and style as the real title, so the dummy measures the
            // same text.
            titleDummy.bindTextData(
                data = ZTextData.create(
                    type = 23,
                    data = type.titleData,
                    colorAttr = android.R.attr.textColorPrimary
                )
            )
            titleDummy?.visibility = View.INVISIBLE
        } else {
            titleDummy?.visibility = View.GONE
        }

        // Subtitle
        val dummySubTitleText: String? = type.subtitleData?.text
        // The dummy subtitle row collapses only when there is no text and the min line count is
        // unset or zero. Empty text with subtitleMinLines 2 keeps the row, and its invisible views
        // hold two lines of space.
        if ((dummySubTitleText == null || dummySubTitleText.isEmpty())
            && (type.subtitleMinLines == Int.MIN_VALUE || type.subtitleMinLines == 0)
        ) {
            val dummySubtitleContainer: LinearLayout = findViewById(R.id.dummySubtitleContainer)
            dummySubtitleContainer.visibility = View.GONE
            subtitleDummy?.visibility = View.GONE
            subtitleImageDummy?.visibility = View.GONE
        } else {
            subtitleImageDummy?.loadZImageData(
                ZImageData.create(type.subtitleData?.prefixImage)
            )
            if (type.subtitleMinLines != Int.MIN_VALUE) {
                // Unlike the title count, the subtitle count is applied without a cap.
                subtitleDummy?.minLines = type.subtitleMinLines
            }
            subtitleDummy.bindTextData(
                data = ZTextData.create(
                    type = 12,
                    data = type.subtitleData,
                    colorAttr = android.R.attr.textColorSecondary
                )
            )
            val dummySubtitleContainer: LinearLayout = findViewById(R.id.dummySubtitleContainer)
            dummySubtitleContainer.visibility = View.VISIBLE
            subtitleDummy?.visibility = View.INVISIBLE
            // Only an empty url collapses the prefix image. A null prefixImage or url yields null
            // here, not 0, so the image stays INVISIBLE and keeps its space.
            if (type.subtitleData?.prefixImage?.url?.length == 0) {
                subtitleImageDummy?.visibility = View.GONE
            } else {
                subtitleImageDummy?.visibility = View.INVISIBLE
            }
        }

        // Optional Text
        val optionalText: String? = type.optionalTextData?.text
        // Null or empty optional text removes the dummy entirely; otherwise it occupies space
        // while invisible.
        if (optionalText != null && optionalText.isNotEmpty()) {
            optionalDummy.bindTextData(
                data = ZTextData.create(
                    type = 13,
                    data = type.optionalTextData,
                    colorAttr = android.R.attr.textColorPrimary
                )
            )
            optionalDummy?.visibility = View.INVISIBLE
        } else {
            optionalDummy?.visibility = View.GONE
        }

        // On Click on snippet
        if (type.clickAction != null) {
            // The lambda reads the data field at click time, which by then holds this call's type.
            setOnClickListener {
                interaction?.onImageTextType3Click(data)
            }
        } else {
            // With clickability off, taps on the card do not reach any listener installed by an
            // earlier call.
            isClickable = false
        }

        // Stored after all the binding above; the top image section below reads this field.
        data = type

        // Top Image
        if (data?.topImageData != null) {
            // Sizes the view from its data with the fixed ratio and the dimen_12 value, then loads
            // the image with that same ratio.
            topImage.setAspectRatioImage(data?.topImageData, topImageAspectRatio, R.dimen.dimen_12)
            topImage.loadZImageOrHide(
                ZImageData.create(data?.topImageData),
                topImageAspectRatio
            )
        } else {
            // Missing top image data hides the view with GONE.
            topImage?.visibility = View.GONE
        }
    }

}
