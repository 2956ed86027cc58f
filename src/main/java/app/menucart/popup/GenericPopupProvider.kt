/*
 * Describes what a popup list needs: its rows, the renderers that draw them, a close hook and a
 * corner radius.
 */
package app.menucart.popup

import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.RvRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface GenericPopupProvider {
    fun getDataItems() : List<UniversalRvData>
    fun getRenderers() : MutableList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    fun setCloseDialogCallback(callback: () -> Unit)
    fun getCornerRadius(): Float
}
