package com.library.zomato.ordering.menucart.datafetcher

/** The place-order form's fields, sent as they stand. */
class MakeOrderRequestBody(val params: HashMap<String, String>)
