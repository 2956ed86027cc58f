/*
 * Observer that builds and shows the language prompt popup, anchored to the language button, when
 * the home data asks for language options and has prompt content. The popup goes into a shared
 * Ref, so code holding the same Ref can reach it later. A static flag on TabsFragment makes this a
 * one-time attempt across observers.
 */
package app.tabbed.observers

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.resources3.ResourceUtils
import app.ui.messageaction.SheetDismissListener
import com.application.zomato.tabbed.fragment.TabsFragment
import com.clevertap.android.sdk.R
import com.application.zomato.tabbed.data.HomeData
import com.zomato.ui.android.tags.ZTriangle
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import kotlin.jvm.internal.Ref
import androidx.lifecycle.Observer
import unnamed.ElementClickListener

/**
 * Shows the language prompt popup once, when the home data asks for language options.
 */
class LanguagePromptObserver<T>(
    private val fragment: TabsFragment,
    private val popupRef: Ref.ObjectRef<SheetDismissListener?>
) : Observer<T> {

    override fun onChanged(value: T) {
        // The observed value must be HomeData or null, or the cast throws.
        val data = value as HomeData?
        if (data != null && data.showLangOptions == true && data.languagePromptBodyData != null) {
            // This static flag is shared by every TabsFragment, so only the first qualifying
            // change gets past this check.
            if (TabsFragment.shouldShowLanguagePrompt) {
                val languagePromptBodyData = data.languagePromptBodyData
                // The language button is the popup's anchor
                val promptIndicator = fragment.view?.findViewById<ZButton>(2131362819)
                // If there is no container, no popup is built, yet the flag below is still
                // cleared, so the prompt is never tried again.
                val container = fragment.containerLayout
                if (container != null) {

                    // Build the popup first, because all the later lookups read its views through
                    // popupRef.element.
                    popupRef.element = SheetDismissListener.Builder(container.context).apply {
                        anchor = promptIndicator
                        clippingPossible = false
                        gravity = 80
                        cancelOnTouchOutside = true
                        dimAmount = true
                        focusable = true
                        preferMinimumWidth = false
                        maxWidth = ResourceUtils.getDimensionPixelOffset(2131166948)
                        matchParentWidth = false
                        customView = LayoutInflater.from(context).inflate(2131559195, null, false)
                        animationStyle = 0
                        canDisappear = false
                        offsetYInDp = 2
                        elevation = 0.0f
                        // The popup-level listener gets index 0, and the primary button below gets
                        // index 1; both share the anchor, the prompt data and this observer.
                        elementClickListener =
                            ElementClickListener(0, promptIndicator, languagePromptBodyData, this@LanguagePromptObserver)
                    }.build()

                    val context = container.context
                    val primaryColor =
                        getColorFromData(
                            context,
                            languagePromptBodyData?.backgroundColor
                        )
                    // When no color can be resolved from the data, the arrow and the body keep the
                    // layout's own colors.
                    if (primaryColor != null) {
                        val backgroundColor = primaryColor.toInt()

                        (popupRef.element?.findViewById(2131367115) as ZTriangle?)?.setColor(backgroundColor)
                        val layout = popupRef.element?.findViewById(R.id.container) as LinearLayout?
                        (layout as? View)?.setRoundedBackgroundView(
                            backgroundColor, ResourceUtils.getDimensionPixelOffset(2131165419)
                        )
                    }

                    (popupRef.element?.findViewById(com.appsflyer.R.id.title) as ZTextView?)
                        ?.setTextData(languagePromptBodyData?.title)

                    (popupRef.element?.findViewById(2131365346) as ZButton?)?.apply {
                        // The button is filled from primaryButton; a null value is passed on
                        // unchanged.
                        setButtonData(languagePromptBodyData?.primaryButton)
                        setOnClickListener(ElementClickListener(1, promptIndicator, languagePromptBodyData, this@LanguagePromptObserver))
                    }

                    // Show the popup only after the title, the colors and the button are filled
                    // in.
                    popupRef.element?.show()
                }

                // The flag is cleared even when nothing was shown, so the one-time rule holds.
                TabsFragment.shouldShowLanguagePrompt = false
            }
        }

    }
}
