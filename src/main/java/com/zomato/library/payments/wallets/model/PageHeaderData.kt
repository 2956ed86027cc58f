package com.zomato.library.payments.wallets.model

import java.io.Serializable

/** A page's header texts. */
class PageHeaderData(val title: String?, val subtitle: String?) : Serializable
