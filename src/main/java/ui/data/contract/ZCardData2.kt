/*
 * Combines the image and title providers for views that show both.
 */
package ui.data.contract

interface ZCardData2 : ZImageProvider, ZTitleProvider
