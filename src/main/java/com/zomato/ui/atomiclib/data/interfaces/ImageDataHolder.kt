package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData

/** An item that carries an image. */
interface ImageDataHolder {
    val imageData: ImageData?
}
