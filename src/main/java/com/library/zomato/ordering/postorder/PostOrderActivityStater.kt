package com.library.zomato.ordering.postorder

import java.io.Serializable

/** What opens the page after an order: the order's tab id and what the user came to do (e.g. "modify_order"). */
class PostOrderActivityStater(val tabId: String?, val action: String?) : Serializable
