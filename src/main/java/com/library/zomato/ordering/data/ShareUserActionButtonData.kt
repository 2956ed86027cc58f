package com.library.zomato.ordering.data

/** Data of the action bar's share button (title, enabled flag, click action). */
class ShareUserActionButtonData : BaseUserActionButtonData()
