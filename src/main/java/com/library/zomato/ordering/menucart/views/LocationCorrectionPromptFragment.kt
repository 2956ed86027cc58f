package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.load
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.map.MapData
import java.io.Serializable

/**
 * A bottom sheet that asks the user to correct the delivery location: a banner, a title and
 * subtitle, and two buttons whose click actions run when tapped. Its content comes in the
 * "init_model" argument.
 */
class LocationCorrectionPromptFragment : BottomSheetDialogFragment() {

    /** The sheet's content; [type] names the prompt for tracking, [map] the place it shows. */
    data class LocationCorrectionPromptInitModel(
        val url: ImageData?,
        val primaryButton: ButtonData?,
        val secondaryButton: ButtonData?,
        val title: ZTextData?,
        val subtitle: ZTextData?,
        val type: String?,
        val orientation: String?,
        val map: MapData?
    ) : Serializable

    private val model: LocationCorrectionPromptInitModel?
        get() = arguments?.getSerializable("init_model") as? LocationCorrectionPromptInitModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.location_correction_prompt_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = model
        view.findViewById<ZRoundedImageView>(R.id.bannerImage).load(model?.url)
        view.findViewById<ZTextView>(R.id.title).setTextData(model?.title)
        view.findViewById<ZTextView>(R.id.subtitle).setTextData(model?.subtitle)
        view.findViewById<ZButton>(R.id.primaryButton).apply {
            setButtonData(model?.primaryButton)
            visibility = if (model?.primaryButton == null) View.GONE else View.VISIBLE
            setOnClickListener { onCtaClick(model?.primaryButton) }
        }
        view.findViewById<ZButton>(R.id.secondaryButton).apply {
            setButtonData(model?.secondaryButton)
            visibility = if (model?.secondaryButton == null) View.GONE else View.VISIBLE
            setOnClickListener { onCtaClick(model?.secondaryButton) }
        }
    }

    /** Runs the tapped button's click action, if it has one, and closes the sheet. */
    fun onCtaClick(button: ButtonData?) {
        button?.clickAction?.let { action ->
            activity?.let { q8.b0.a.handleActionItemData(it, action, null, 4) }
        }
        dismiss()
    }
}
