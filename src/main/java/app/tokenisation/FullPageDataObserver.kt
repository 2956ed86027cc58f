/*
 * Renders the full-page opt-in screen from view-model state. A Success whose status is "success"
 * fills in the title, subtitle, up to two buttons, a banner and one row per content item. A
 * Success with any other status, and any Error, both go to the fragment's error state. Empty shows
 * the no-content view in its loading state. Every view is looked up through requireView, so
 * onChanged must only run while the fragment has a view. Both buttons' handlers get the same
 * response object, so later actions work on the payload that was shown.
 */
package app.tokenisation

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import sdk.core.commons.image.ImageLoader
import app.tokenisation.TokenisationViewModel.FullPageState as ContentState
import sdk.core.ui.common.utils.ViewUtils2
import common.ui.utils.ViewUtils
import payments.zomato.atoms.PaymentsButtonWithLoader
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.tokenisation.FullPageOptInCloseAction
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.ui.android.separatorNew.RenamedNitroZSeparator
import payments.zomato.baseui.R as BaseUiR

/**
 * Generic over T only to fit Observer. Each value is cast to FullPageState, so a value of another
 * type throws ClassCastException. A null value matches no branch and leaves the screen unchanged.
 */
class FullPageDataObserver<T>(@JvmField val fragment: TokenisationOptInBottomSheetFragment) : Observer<T> {
    override fun onChanged(contentState: T) {
        val state = contentState as ContentState?
        if (state is ContentState.Success) {
            // Hides the no-content view that the Empty branch makes visible.
            fragment.requireView().findViewById<PaymentsNoContentView>(
                R.id.payments_ncv
            ).setVisibility(View.GONE)
            // Only the exact string "success" renders content. Any other value goes to the error
            // state.
            if (state.fullPageOptInData.status == "success") {
                val responseData = state.fullPageOptInData
                ViewUtils.setTextData(
                    fragment.requireView().findViewById<PaymentsTextView>(R.id.title),
                    responseData.title,
                    null
                )
                ViewUtils.setTextData(
                    fragment.requireView().findViewById<PaymentsTextView>(R.id.subtitle),
                    responseData.subtitle,
                    null
                )
                // A button is made visible and wired up only when both the button data and its
                // title are non-null. Otherwise its visibility is left as it was.
                val bottomButton1 = responseData.bottomButton1
                if (bottomButton1 != null) {
                    val title = bottomButton1.title
                    if (title != null) {
                        fragment.requireView().findViewById<PaymentsButtonWithLoader>(R.id.bottomButton1).setVisibility(
                            View.VISIBLE
                        )
                        fragment.requireView()
                            .findViewById<PaymentsButtonWithLoader>(R.id.bottomButton1).setText(
                                title
                            )
                        // The listener captures this response, so the opt-in request uses the data
                        // currently on screen.
                        fragment.requireView().findViewById<PaymentsButtonWithLoader>(R.id.bottomButton1).setOnClickListener(
                            OptInClickListener(fragment, responseData)
                        )
                    }
                }
                val bottomButton2 = responseData.bottomButton2
                if (bottomButton2 != null) {
                    val title = bottomButton2.title
                    if (title != null) {
                        fragment.requireView().findViewById<PaymentsTextView>(
                            R.id.bottomButton2
                        ).setVisibility(View.VISIBLE)
                        // The second action is drawn as clickable text in grey 500, not as a
                        // button, and clicking it runs FullPageOptInCloseAction.
                        ViewUtils.setClickableText(
                            title, fragment.requireView().findViewById<PaymentsTextView>(
                                R.id.bottomButton2
                            ), R.color.payments_grey_500, FullPageOptInCloseAction(
                                fragment, responseData
                            )
                        )
                    }
                }
                // Without a banner image, the image view is set to GONE so it takes no space,
                // rather than staying blank.
                val topBannerImage = responseData.topBannerImage
                if (topBannerImage != null) {
                    // Size the banner from the screen width at a fixed aspect ratio
                    ViewUtils.setAspectRatioSize(
                        fragment.requireView().findViewById<ImageView>(R.id.topImage),
                        1.9f,
                        null,
                        fragment.context?.resources?.displayMetrics?.widthPixels,
                        null,
                        10
                    )
                    // The image is loaded after the view has been sized from the screen width.
                    ImageLoader.loadImage(
                        fragment.requireView().findViewById<ImageView>(
                            R.id.topImage
                        ), topBannerImage
                    )
                } else {
                    fragment.requireView().findViewById<ImageView>(R.id.topImage)
                        .setVisibility(
                            View.GONE
                        )
                }
                // For each content item, in list order, adds two children to linear_layout: a
                // horizontal row (icon, then message) and a separator below it. Three items add
                // six children. They go after any children already in the container.
                val contentList = responseData.contentList
                if (contentList != null) {
                    for (iconImageData in contentList) {
                        // The context is checked per item, so an item whose fragment has lost its
                        // context is skipped rather than crashing the loop.
                        val context = fragment.context
                        if (context != null) {
                            val mainLayout = fragment.requireView().findViewById<LinearLayout>(
                                R.id.linear_layout
                            )
                            val layout = LinearLayout(context)
                            layout.setLayoutParams(
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                            layout.setOrientation(LinearLayout.HORIZONTAL)
                            layout.setGravity(Gravity.CENTER_VERTICAL)
                            val imageView = ImageView(context)
                            // The icon is a square whose side is the payments_24dp dimension. Its
                            // margins come from the 16dp, 19dp, 12dp and 19dp dimensions for left,
                            // top, right and bottom, so the vertical margins set each row's
                            // spacing.
                            val iconLayoutParams: LinearLayout.LayoutParams =
                                LinearLayout.LayoutParams(
                                    context.resources.getDimensionPixelSize(R.dimen.payments_24dp),
                                    context.resources.getDimensionPixelSize(R.dimen.payments_24dp)
                                )
                            iconLayoutParams.setMargins(
                                context.resources.getDimensionPixelSize(R.dimen.payments_16dp),
                                context.resources.getDimensionPixelSize(R.dimen.payments_19dp),
                                context.resources.getDimensionPixelSize(R.dimen.payments_12dp),
                                context.resources.getDimensionPixelSize(R.dimen.payments_19dp)
                            )
                            imageView.setLayoutParams(iconLayoutParams)
                            // Icons load asynchronously into views already added to the row, so a
                            // row shows its text before its icon arrives.
                            ImageLoader.loadImage(
                                imageView,
                                iconImageData.leftImage
                            )
                            layout.addView(imageView)
                            val textview = PaymentsTextView(context)
                            textview.setLayoutParams(
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                            ViewUtils.setTextData(textview, iconImageData.message, null)
                            // The text appearance is set before the color, so the explicit grey
                            // 800 color overrides any color the style defines.
                            textview.setTextAppearance(R.style.PaymentsTextAppearance_Payments_Medium_ThirteenSp)
                            textview.setTextColor(context.resources.getColor(R.color.payments_grey_800))
                            layout.addView(textview)
                            mainLayout.addView(layout)
                            val separator = RenamedNitroZSeparator(context)
                            // Separators get 20dp horizontal inset and no vertical margin, so they
                            // sit flush between rows.
                            separator.setSeparatorColor(context.resources.getColor(R.color.payments_grey_200))
                            val separatorLayout: LinearLayout.LayoutParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            separatorLayout.setMargins(
                                context.resources.getDimensionPixelSize(R.dimen.payments_20dp),
                                context.resources.getDimensionPixelSize(R.dimen.payments_0dp),
                                context.resources.getDimensionPixelSize(R.dimen.payments_20dp),
                                context.resources.getDimensionPixelSize(R.dimen.payments_0dp)
                            )
                            separator.setLayoutParams(separatorLayout)
                            mainLayout.addView(separator)
                        }
                    }
                }
                // The rounded background is applied after all rows are added, and it is applied
                // even when contentList is null, so the container is styled with or without items.
                val context = fragment.context
                if (context != null) {
                    ViewUtils2.setRoundedBackground(
                        fragment.requireView().findViewById<LinearLayout>(R.id.linear_layout),
                        ContextCompat.getColor(
                            context,
                            BaseUiR.color.payments_grey_050
                        ),
                        fragment.resources.getDimensionPixelSize(R.dimen.payments_12dp),
                        ContextCompat.getColor(
                            context,
                            BaseUiR.color.payments_grey_200
                        )
                    )
                }
            } else {
                // A Success whose status is not "success" is shown the same way as an Error.
                TokenisationOptInBottomSheetFragment.showErrorState(fragment)
            }
        } else if (state is ContentState.Error) {
            TokenisationOptInBottomSheetFragment.showErrorState(fragment)
        } else if (state == ContentState.Empty) {
            fragment.requireView().findViewById<PaymentsNoContentView>(
                R.id.payments_ncv
            ).setVisibility(View.VISIBLE)
            fragment.requireView().findViewById<PaymentsNoContentView>(
                R.id.payments_ncv
            ).showLoadingState()
        }
    }
}
