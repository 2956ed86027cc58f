package lib.ui.kit.base

/** An item of a list or tab bar that the UI kit draws. */
interface BaseItemData
