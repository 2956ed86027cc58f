package app.shared.kit.recycler.list.utils.adapter

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Adds a further page's rows after the rows the list already shows. */
fun UniversalAdapter.appendItems(items: List<UniversalRvData>) = addItems(items)
