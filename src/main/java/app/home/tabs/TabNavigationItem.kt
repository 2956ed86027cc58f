/*
 * Adds no members and only ties tab navigation items to BaseItemData.
 */
package app.home.tabs

import lib.ui.kit.base.BaseItemData

interface TabNavigationItem : BaseItemData
