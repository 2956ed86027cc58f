package com.library.zomato.ordering.data

/** Data of the action bar's review button (title, enabled flag, click action). */
class ReviewUserActionButtonData : BaseUserActionButtonData()
