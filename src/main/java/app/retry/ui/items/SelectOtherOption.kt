/*
 * Empty marker value that routes a tap to the full options screen.
 */
package app.retry.ui.items

class SelectOtherOption
