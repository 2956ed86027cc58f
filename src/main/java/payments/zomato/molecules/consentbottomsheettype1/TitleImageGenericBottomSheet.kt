/*
 * Shows a themed bottom sheet with a title, a subtitle and an optional image. onCreate reads a
 * TextTextImageGenericBottomSheetData from the arguments, and onCreateView inflates the layout and
 * stores nullable view references. onActivityCreated copies the data into those views using safe
 * calls. An image is requested through ImageLoader only when both a URL and the image view exist,
 * and the progress bar is passed along with it.
 */
package payments.zomato.molecules.consentbottomsheettype1

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import sdk.core.commons.image.ImageLoader
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.ui.android.R

class TitleImageGenericBottomSheet : BottomSheetDialogFragment() {
    /**
     * These are nullable instead of lateinit, so the fill-in code skips any view that findViewById
     * did not find.
     */
    var titleView: PaymentsTextView? = null
    var subtitleView: PaymentsTextView? = null
    var imageView: ImageView? = null
    var progressBar: ProgressBar? = null

    /**
     * This stays null when no arguments were supplied. In that case both text views get
     * setText(null) and no image load starts.
     */
    var data: TextTextImageGenericBottomSheetData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // The cast expects this key to hold a TextTextImageGenericBottomSheetData.
            data = getSerializable("BOTTOM_SHEET_DATA") as TextTextImageGenericBottomSheetData
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The PaymentsAppTheme wrapper makes the sheet's views resolve attributes from that style.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.PaymentsAppTheme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        val view: View = localInflater
            .inflate(R.layout.payments_generic_bottom_sheet, container, false)

        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        imageView = view.findViewById(R.id.imageView)
        progressBar = view.findViewById(R.id.progressBar)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        titleView?.setText(
            data?.title
        )
        subtitleView?.setText(
            data?.subtitle
        )
        // Copying the URL to a local val allows the smart cast to a non-null String, which is not
        // possible on the mutable data property.
        val image = data?.image
        if (image != null) {
            imageView?.let {
                // The image view, progress bar and URL come from this fragment. The remaining
                // arguments are fixed values passed to ImageLoader unchanged.
                ImageLoader.loadImage(
                    it,
                    progressBar,
                    image,
                    0,
                    null,
                    -2147483647,
                    -2147483647
                )
            }
        }
    }

    companion object {

    }
}
