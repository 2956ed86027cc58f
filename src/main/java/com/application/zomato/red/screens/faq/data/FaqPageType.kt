/*
 * Lists the FAQ page variants. Each variant's type string equals its own name.
 */
package com.application.zomato.red.screens.faq.data

enum class FaqPageType(val type: String) {
  TYPE_ZOMALAND("TYPE_ZOMALAND"), TYPE_GOLD("TYPE_GOLD"),TYPE_ZOMATO_AWARDS("TYPE_ZOMATO_AWARDS"),TYPE_LEADERBOARD("TYPE_LEADERBOARD")
}
