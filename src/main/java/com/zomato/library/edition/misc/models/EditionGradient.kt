/*
 * Turns the server's gradient direction codes into Android GradientDrawable orientations. Gson
 * reads "l_r", "t_b", "tl_br" or "tr_bl" into the enum, and the companion function converts that
 * value for drawing.
 */
package com.zomato.library.edition.misc.models

import android.graphics.drawable.GradientDrawable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EditionGradient {

    enum class Orientation {
        @SerializedName("l_r")
        @Expose
        LEFT_RIGHT,

        @SerializedName("t_b")
        @Expose
        TOP_BOTTOM,

        @SerializedName("tl_br")
        @Expose
        TL_BR,

        @SerializedName("tr_bl")
        @Expose
        TR_BL
    }

    companion object {

        fun toGradientOrientation(orientation: Orientation?): GradientDrawable.Orientation {
            // A missing direction falls back to top-to-bottom, and so does an unknown code,
            // because Gson leaves an unmatched enum value null.
            if(orientation == null)
                return GradientDrawable.Orientation.TOP_BOTTOM

            // The when covers every constant with no else, so adding a constant needs a new branch
            // here.
            return when(orientation) {
                Orientation.LEFT_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
                Orientation.TOP_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
                Orientation.TL_BR -> GradientDrawable.Orientation.TL_BR
                Orientation.TR_BL -> GradientDrawable.Orientation.TR_BL
            }
        }
    }

}
