package app.core.ui.kit.showcase

import java.io.Serializable

/** What a showcase points at: its title and description, and the screen area it highlights. */
class ShowcaseViewObject(
    val title: String?,
    val description: String?,
    val x: Int = 0,
    val y: Int = 0,
    val width: Int = 0,
    val height: Int = 0
) : Serializable
