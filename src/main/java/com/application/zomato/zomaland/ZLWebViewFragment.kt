package com.application.zomato.zomaland

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable

/** The event web page home tab; its url and refresh rule come in the InitModel argument. */
class ZLWebViewFragment : Fragment() {

    data class InitModel(
        val url: String,
        val isRefreshAllowed: Boolean = false
    ) : Serializable

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        fun newInstance(initModel: InitModel): ZLWebViewFragment = ZLWebViewFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) }
        }
    }
}
