/*
 * Fills in and shows the floating button from a model: its icon glyph, its text, red colours, and
 * a rounded ripple background built from the model's colours. The click action is stored on the
 * view model rather than bound here, so the click handling uses whichever model arrived last.
 * Nothing happens for a null model, a fragment that isn't added, or an activity that is finishing
 * or destroyed, so views are not touched after teardown.
 */
package edition.onboarding.bindings

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.zomato.library.edition.R
import com.zomato.library.edition.onboarding.models.EditionFloatingButtonModel
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.ui.atomiclib.utils.decodeHexEntity
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setRippleBackground

class FloatingButtonObserver<T>(private val fragment: EditionOnboardingFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val floatingButtonModel = t as EditionFloatingButtonModel?
        floatingButtonModel?.let { buttonModel ->
            (fragment.takeIf { it.isAdded })?.let { frag ->
                frag.activity?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        frag.floatingButtonContainer?.visibility = View.VISIBLE
                        // iconCode is decoded from a hex entity into the glyph text, and a null
                        // code leaves the icon text null.
                        frag.floatingButtonIcon?.text = buttonModel.iconCode?.decodeHexEntity()
                        frag.floatingButtonIcon?.setTextSize(activity.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro).toFloat())
                        frag.floatingButtonIcon?.setTextColor(ContextCompat.getColor(activity, R.color.sushi_red_500))
                        frag.floatingButtonText?.text = buttonModel.text
                        frag.floatingButtonText?.setTextColor(ContextCompat.getColor(activity, R.color.sushi_red_500))
                        frag.viewModel.floatingButtonClickAction = buttonModel.clickAction
                        // Before layout the height is 0, so a dimension is used as the fallback
                        // radius. After layout, a container 96 px tall gets a 48 px radius.
                        frag.floatingButtonContainer?.let {
                            // Left corners rounded to half the height once laid out
                            val defaultBorder = if (it.height != 0) {
                                (it.height / 2).toFloat()
                            } else {
                                activity.resources.getDimensionPixelSize(R.dimen.sushi_spacing_alone).toFloat()
                            }
                            // The eight values are x/y radius pairs, and only the first and last
                            // pairs are non-zero. The fill falls back to white and the stroke to
                            // grey when the model's colour or first border colour is missing or
                            // unresolved.
                            it.setRippleBackground(
                                cornerRadii = floatArrayOf(defaultBorder, defaultBorder, 0f, 0f, 0f, 0f, defaultBorder, defaultBorder),
                                backgroundColor = (getColorFromData(activity, buttonModel.color)
                                    ?: ContextCompat.getColor(activity, R.color.color_white)),
                                strokeColor = (getColorFromData(activity, buttonModel.borderList?.colors?.getOrNull(0))
                                    ?: ContextCompat.getColor(activity, R.color.sushi_grey_300)),
                                rippleColor = ContextCompat.getColor(activity, R.color.stepper_feedback),
                                strokeWidth = activity.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                            )
                        }
                    }
                }
            }
        }
    }
}
