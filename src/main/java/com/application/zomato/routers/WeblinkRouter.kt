package com.application.zomato.routers

/** Opens web links (in the app's web view or the browser). */
interface WeblinkRouter {
    fun open(url: String)
}
