package com.application.zomato.feedingindia.cartPage.data

import java.io.Serializable

/** What opens the donation cart: the link's query parameters. */
class FeedingIndiaCartInitModel(val params: HashMap<String, String>?) : Serializable
