package app.ui.base

/** The screen base that screens name BaseActivity3; it is [BaseActivity]. */
open class BaseActivity3 : BaseActivity()
