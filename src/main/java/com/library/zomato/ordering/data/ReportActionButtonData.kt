package com.library.zomato.ordering.data

/** Data of the action bar's report button (title, enabled flag, click action). */
class ReportActionButtonData : BaseUserActionButtonData()
