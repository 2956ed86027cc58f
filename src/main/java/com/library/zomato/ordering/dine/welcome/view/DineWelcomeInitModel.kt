package com.library.zomato.ordering.dine.welcome.view

import java.io.Serializable

/** What opens the dine-in welcome page: the link's query parameters. */
class DineWelcomeInitModel(val params: Map<String, String>?) : Serializable
