package app.ui.organisms.text

import app.ui.imagetext.snippets.ImageTextType20Delegate
import app.ui.snippets.imagetext.type20.ImageTextType20View

/** The image-text type 20 rows the snippet converter builds: the tree's ImageTextType20Delegate. */
fun text20(interaction: Any?): ImageTextType20Delegate =
    ImageTextType20Delegate(interaction as? ImageTextType20View.ImageTextType20Interaction)
