/*
 * Callbacks a TextFieldView fires for edit text touches and interaction end.
 */
package app.review.write.tags

interface EditTextInteraction {
    fun onEditTextTouched(view: TextFieldView)
    fun onInteractionEnd()
}
