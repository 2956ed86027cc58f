/*
 * The listener is looked up on attach, with the parent fragment taking precedence over the host
 * activity, and is cleared on detach. onCreateView binds the optional config to the title, message
 * and button. It hands clicks to KycLocationClickListener, tagging the button with 1 and the close
 * icon with 0.
 */
package com.zomato.library.edition.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.edition.location.EditionLocationSourceListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import unnamed.KycLocationClickListener

/**
 * Asks for the device location during KYC ("key_config" holds an [EditionKYCLocationConfig]).
 * The button reports the sheet as the location source to [locationSourceListener] (the host
 * activity or parent fragment); the close icon dismisses the sheet.
 */
class BottomSheetKYCLocation : BottomSheetDialogFragment() {

    /**
     * Exposed as a plain field to Java callers. It is null before attach, after detach, and when
     * neither the parent fragment nor the activity implements the interface.
     */
    @JvmField
    var locationSourceListener: EditionLocationSourceListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so a sheet opened from a fragment reports there
        // even when the activity also implements the listener.
        locationSourceListener = (parentFragment as? EditionLocationSourceListener)
            ?: (context as? EditionLocationSourceListener)
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the sheet does not keep it after detaching.
        locationSourceListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_kyc_location, container, false)
        // A missing or wrongly typed argument gives a null config. Every read below is null-safe,
        // so the sheet still inflates.
        val config = arguments?.getSerializable("key_config") as? EditionKYCLocationConfig
        view.findViewById<ZTextView>(R.id.tv_kyc_location_title)
            ?.setTextData(ZTextData.create(24, config?.requestLocationModel?.titleData))
        view.findViewById<ZTextView>(R.id.tv_kyc_location_message)
            ?.setTextData(ZTextData.create(13, config?.message))
        view.findViewById<ZButton>(R.id.btn_kyc_location)?.apply {
            // Without button data the button keeps its layout defaults but still gets the click
            // listener.
            config?.button?.let { setButtonData(it) }
            // A qualified this is needed because inside apply plain this is the ZButton.
            setOnClickListener(KycLocationClickListener(1, this@BottomSheetKYCLocation))
        }
        view.findViewById<ZIconFontTextView>(R.id.iftv_kyc_location_close)
            ?.setOnClickListener(KycLocationClickListener(0, this))
        return view
    }
}
