/*
 * Renderer base for holders that take data directly: binding runs the inherited step first, then
 * passes the item to the holder's setData, and skips that second step when the holder is null.
 */
package f.b.a.b.a.a.r.bind

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.rv.DataSettable

abstract class DataBindingRenderer<DATA : UniversalRvData, VH>(type: Class<out DATA>) :
    RvRenderer<DATA, VH>(type) where VH : RecyclerView.ViewHolder,
                                     VH : DataSettable<DATA> {

    override fun bindView(item: DATA, holder: VH?) {
        super.bindView(item, holder)
        holder?.setData(item)
    }
}
