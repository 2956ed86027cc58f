/*
 * Maps ZAnimatedSnippetDataType1 items to a RecyclerView holder that wraps a newly built
 * AnimatedSnippetView. The view type number defaults to 1 and is passed up to BaseItemViewType.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetDataType1
import app.ui.snippets.animated.AnimatedSnippetView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

class AnimatedSnippetDelegate(viewType:Int = 1):
    BaseItemViewType<ZAnimatedSnippetDataType1>(ZAnimatedSnippetDataType1::class.java,viewType){
  override fun createViewHolder(  parent: ViewGroup): RecyclerView.ViewHolder {
    var args =  AnimatedSnippetView(parent.context)
    return  BaseViewHolder(args, args)
  }
}
