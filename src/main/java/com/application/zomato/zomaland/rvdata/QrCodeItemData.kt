/*
 * Recycler row data for a QR code, holding a nullable Bitmap alongside an image URL, a title and a
 * subtitle.
 */
package com.application.zomato.zomaland.rvdata

import android.graphics.Bitmap

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class QrCodeItemData(
    val bitmap: Bitmap?,
    val imageUrl: String,
    val title: String,
    val subtitle: String
) : UniversalRvData
