/*
 * Builds the details form in code rather than from a layout: a vertical column with the name
 * field, then a row holding the ISD label and the phone field, then the save button. Its arguments
 * are the host activity's intent extras, so the same keys prefill it, and the host decides
 * afterwards whether verification runs.
 */
package com.library.zomato.ordering.personaldetails

import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.commons.ui.android.activities.personaldetails.BasePersonalDetailsActivity
import com.library.zomato.ordering.R

/**
 * The details form of [PersonalDetailsActivity]: name and phone (prefilled from the arguments), the
 * country's ISD code shown before the phone, and a save button that hands both to the host.
 * Saving needs a non-blank phone.
 */
class PersonalDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val args = arguments
        val padding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(padding, padding, padding, padding) }
        val name = EditText(context).apply {
            // With an id, the typed text survives the view being recreated.
            id = View.generateViewId()
            setText(args?.getString("delivery_alias"))
        }
        val isd = args?.getInt("country_isd_code", 0) ?: 0
        val isdView = TextView(context).apply {
            // An ISD code of 91 shows "+91"; a missing or non-positive code, read as 0, leaves the
            // label blank.
            text = if (isd > 0) "+$isd" else ""
        }
        val phone = EditText(context).apply {
            id = View.generateViewId()
            inputType = InputType.TYPE_CLASS_PHONE
            hint = context.getString(R.string.phone_verification_hint)
            setText(args?.getString("phone"))
        }
        val save = Button(context).apply {
            text = context.getString(R.string.done)
            // The name is passed trimmed and may be empty; a host that is not a
            // BasePersonalDetailsActivity gets nothing from the tap.
            setOnClickListener {
                val phoneText = phone.text?.toString()?.trim().orEmpty()
                // A phone of only spaces trims to empty, so the field shows the error and the host
                // is not called.
                if (phoneText.isEmpty()) {
                    phone.error = context.getString(R.string.enter_phone_number_at_next_step)
                    return@setOnClickListener
                }
                (activity as? BasePersonalDetailsActivity)?.onDetailsSaved(name.text?.toString()?.trim(), phoneText)
            }
        }
        root.addView(name)
        root.addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(isdView)
            // Width 0 with weight 1 gives the phone field all of the row's width left after the
            // ISD label.
            addView(phone, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        })
        root.addView(save)
        return root
    }
}
