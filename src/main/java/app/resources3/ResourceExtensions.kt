package app.resources3

/** The pixel offset of the dimension resource this id names. */
val Int.dimen: Int
    get() = ResourceUtils.getDimensionPixelOffset(this)

/** The pixel size (rounded up to at least one pixel) of the dimension resource this id names. */
val Int.dimenPixelSize: Int
    get() = ResourceUtils.getDimensionPixelSize(this)
