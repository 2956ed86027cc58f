/*
 * Builds a bottom sheet of tappable rows from a list of LoginOptionButtonV2, each an icon chosen
 * by the option's type plus its title, and hands every tap to MoreLoginClickListener2 with this
 * fragment and the option. The list travels under "init_model": onViewCreated reads it from saved
 * state or arguments, and onSaveInstanceState writes it back. onAttach captures the host as
 * ButtonClickListener.
 */
package com.application.zomato.login

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.login2.MoreLoginClickListener2
import app.resources3.ResourceUtils
import com.application.zomato.R
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.utils.fonts.FontWrapper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import ui.extensions.setupBottomSheetCloseButton
import java.lang.ref.WeakReference
import java.util.ArrayList

class MoreLoginBottomSheet : BaseBottomSheetProviderFragment() {

    companion object {

    }

    interface ButtonClickListener {
        fun onLoginOptionSelected(option: LoginOptionButtonV2)
    }

    /**
     * Held weakly so the sheet never keeps its host alive; when the host does not implement
     * ButtonClickListener, the reference exists but holds null.
     */
    @JvmField
    var listener: WeakReference<ButtonClickListener>? = null

    /**
     * A list assigned here directly is replaced in onViewCreated by the one under "init_model",
     * and becomes null when that key or the bundle is missing.
     */
    @JvmField
    var loginButtons: ArrayList<LoginOptionButtonV2>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast lets any host attach; onAttach runs before the view exists, so the listener
        // is set before any row can be tapped.
        listener = WeakReference(context as? ButtonClickListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Same key as the arguments, so a recreated sheet restores the list through the same read
        // in onViewCreated; a null list is saved as null and yields no rows.
        outState.putSerializable("init_model", loginButtons)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating through this wrapper makes the layout resolve attributes from
        // MoreLoginsBottomSheetTheme instead of the activity theme.
        val wrapper = ContextThemeWrapper(activity, R.style.MoreLoginsBottomSheetTheme)
        return View.inflate(wrapper, 2131559334, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (if (savedInstanceState != null) savedInstanceState else arguments).apply {
            // Unchecked cast: a value that is not an ArrayList gives null, and the element types
            // are not checked.
            loginButtons = this?.getSerializable("init_model") as? ArrayList<LoginOptionButtonV2>
        }

        val buttonsParentView = view.findViewById<LinearLayout>(R.id.login_buttons_container)
        val rvContainer = view.findViewById<FrameLayout>(R.id.horizontal_list_container)
        val divider = view.findViewById<ZIconFontTextView>(R.id.divider)

        // Clears any children the layout placed in the container so it holds only the rows built
        // below.
        buttonsParentView.removeAllViews()

        // One horizontal row per option, in list order: full width, medium-icon height, base
        // spacing above and below; a null list builds no rows, but the padding and close button
        // below still apply.
        loginButtons?.forEach { button ->
            val ctx = requireView().context
            val buttonContainer = LinearLayout(ContextThemeWrapper(ctx, 2131886091))
            buttonContainer.gravity = Gravity.CENTER
            buttonContainer.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_mediu_icon)).apply {
                topMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                bottomMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            val view = when {

                // Matched case-sensitively, unlike the checks below: "Email" falls to the else
                // branch, and a null type matches neither equals check, so both get the Google
                // icon.
                button.type == "email" -> {
                    val iconFontTextView = ZIconFontTextView(ContextThemeWrapper(ctx, 2131886575)).apply {
                        setText(ResourceUtils.getString(R.string.email_icon_font))
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sushi_drawable_padding))
                        gravity = Gravity.CENTER
                        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            gravity = Gravity.CENTER
                        }
                        // The email icon is a font glyph, so it renders only with this icon
                        // typeface.
                        typeface = FontWrapper.getTypeface(FontWrapper.Fonts.WasabiIcon)
                    }
                    iconFontTextView
                }
                else -> {
                    // Unknown login types fall back to the Google icon
                    val drawable: Drawable = when {
                        button.type.equals("facebook", ignoreCase = true) -> ResourceUtils.getDrawable(R.drawable.fb_ic)
                        button.type.equals("google", ignoreCase = true) -> ResourceUtils.getDrawable(R.drawable.google_login_icon)
                        else -> ResourceUtils.getDrawable(R.drawable.google_login_icon)
                    }
                    val iconImageView = ZRoundedImageView(ContextThemeWrapper(ctx, 2131886091)).apply {
                        setCornerRadius(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini))
                        setImageDrawable(drawable)
                        layoutParams = LinearLayout.LayoutParams(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_large_icon), ResourceUtils.getDimensionPixelSize(R.dimen.sushi_large_icon)).apply {
                            gravity = Gravity.CENTER
                        }
                    }
                    iconImageView
                }
            }
            buttonContainer.addView(view)
            // Base spacing on the left separates the title from the icon; a missing title or text
            // falls back to other_login_methods.
            val titleView = ZTextView(ContextThemeWrapper(ctx, 2131886091)).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    leftMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                text = button.title?.text ?: ResourceUtils.getString(R.string.other_login_methods)
                setTextViewType(24)
                setTextColor(ResourceUtils.getColor(R.color.sushi_grey_900))
            }

            buttonContainer.addView(titleView)

            ViewUtils.setRoundedRectangleBackground(buttonContainer,
                    ResourceUtils.getColor(R.color.sushi_white),
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_femto),
                    ResourceUtils.getColor(R.color.sushi_grey_200),
                    ResourceUtils.getColor(R.color.sushi_grey_300))

            buttonContainer.isClickable = true
            buttonContainer.isFocusable = true
            // An enabled option is reported before the sheet closes; a disabled one only says so.
            buttonContainer.setOnClickListener(MoreLoginClickListener2(this, button))
            buttonsParentView.addView(buttonContainer)
        }
        // Set once after the loop in setPadding's left, top, right, bottom order: loose spacing
        // left and right, page-side spacing top and bottom.
        buttonsParentView.setPadding(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose), ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side), ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose), ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side))
        setupBottomSheetCloseButton(dialog, buttonsParentView, rvContainer, divider) {
            // Dismiss only while attached to an activity that is still alive
            if (isAdded) {
                activity?.let {
                    if (!it.isFinishing && !it.isDestroyed) {
                        dismiss()
                    }
                }
            }
        }
    }
}
