package com.library.zomato.ordering.views.actionBar

/** The action bar's item kinds; an item's click action type is one of these names. */
enum class ACTION_TYPE {
    ACTION_ADD_PHOTO,
    ACTION_ADD_REVIEW,
    ACTION_ADD_BOOKMARK,
    ACTION_SHARE
}
