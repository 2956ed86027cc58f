package com.library.zomato.ordering.data

/** Data of the action bar's direction button (title, enabled flag, click action). */
class DirectionActionButtonData : BaseUserActionButtonData()
