package com.library.zomato.ordering.data

/** Data of the action bar's photo button (title, enabled flag, click action). */
class PhotoUserActionButtonData : BaseUserActionButtonData()
