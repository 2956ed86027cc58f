/*
 * Supplies a banner's title, subtitle and button to the shared text renderer and turns taps into
 * calls on the banner listener.
 */
package app.lib.modules.edition.misc.renderers

import com.zomato.library.edition.misc.models.EditionGenericBannerData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A dashboard banner: title, subtitle and button; taps go to the banner listener. */
class EditionBannerRenderer(private val listener: app.edition.ui.EditionGenericBannerView.GenericBannerListener) :
    EditionTextSnippetRenderer<EditionGenericBannerData>(EditionGenericBannerData::class.java) {
    override fun title(item: EditionGenericBannerData): TextData? = item.titleData

    override fun subtitle(item: EditionGenericBannerData): TextData? = item.subtitleData

    override fun button(item: EditionGenericBannerData): ButtonData? = item.buttonData

    override fun onButtonClicked(item: EditionGenericBannerData, position: Int) {
        // A button tap sends only the button's click action, which is null when the banner has no
        // button.
        listener.onButtonClicked(item.buttonData?.clickAction)
    }

    override fun onItemClicked(item: EditionGenericBannerData, position: Int) {
        // A tap elsewhere on the banner sends the same click action, with null as the first
        // argument.
        listener.onItemClicked(null, item.buttonData?.clickAction)
    }
}
