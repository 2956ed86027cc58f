package app.ui.base

/** The toolbar screen base that screens name BaseActivity2; it is [BaseActivity]. */
open class BaseActivity2 : BaseActivity()
