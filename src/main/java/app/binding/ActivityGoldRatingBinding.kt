/*
 * Fills the rating page's views from a GoldRatingViewModel. It also listens for property changes
 * on three objects: the view model, its current rating input, and that input's reasons group. Any
 * change from them runs executeBindings again. The bound input, the bound group and the group's
 * item list are kept, so that callbacks, text watchers and items are swapped only when those
 * objects are replaced. setViewModel is the way in: it moves the change callback over and binds
 * right away.
 */
package app.binding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.gold.feedback.GoldRatingViewModel
import app.ui.checkboxgroup.CheckboxGroupViewModel
import app.ui.ratinginput.RatingInputViewModel
import com.application.zomato.R
import com.zomato.ui.android.buttonSet.ZCheckboxGroup
import com.zomato.ui.android.buttonsNew.ZCheckLabel
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

/**
 * Binding of the membership visit's rating page (activity_gold_rating): the rating input's title,
 * stars and text field, the reasons and their title, the submit button, the progress while a
 * request runs and the retry line after a failed load. It follows the bound view model, its
 * rating input and the input's reasons as they change.
 */
open class ActivityGoldRatingBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {

    val title: TextView = root.findViewById(R.id.gold_rating_title)
    val ratingBar: ZStarRatingBar = root.findViewById(R.id.gold_rating_bar)
    val reasonsTitle: TextView = root.findViewById(R.id.gold_rating_reasons_title)
    val reasons: ZCheckboxGroup = root.findViewById(R.id.gold_rating_reasons)
    val input: EditText = root.findViewById(R.id.gold_rating_input)
    val submit: Button = root.findViewById(R.id.gold_rating_submit)
    val progress: View = root.findViewById(R.id.gold_rating_progress)
    val error: TextView = root.findViewById(R.id.gold_rating_error)

    var viewModel: GoldRatingViewModel? = null
        private set

    private var boundInput: RatingInputViewModel? = null
    private var boundReasons: CheckboxGroupViewModel<*>? = null
    private var boundItems: List<*>? = null

    /**
     * One shared callback is used for every observed object, so registering and removing it always
     * refer to the same instance.
     */
    private val onChange = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = executeBindings()
    }

    fun setViewModel(viewModel: GoldRatingViewModel?) {
        // The callback is removed from the old view model first, so a replaced model no longer
        // triggers rebinds.
        this.viewModel?.removeOnPropertyChangedCallback(onChange)
        this.viewModel = viewModel
        viewModel?.addOnPropertyChangedCallback(onChange)
        executeBindings()
    }

    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        // With no view model bound, the views keep their current state.
        val vm = viewModel ?: return
        progress.visibility = if (vm.submitting) View.VISIBLE else View.GONE
        error.visibility = if (vm.loading) View.VISIBLE else View.GONE
        error.setOnClickListener(vm.reasonClickListener)
        submit.isEnabled = vm.canSubmit
        submit.setOnClickListener(vm.submitClickListener)

        val model = vm.ratingModel
        // Compared by identity, so callbacks and watchers are re-attached only when a different
        // input object arrives. Otherwise each rebind would add another watcher.
        if (model !== boundInput) {
            boundInput?.removeOnPropertyChangedCallback(onChange)
            boundInput?.textWatcher?.let { input.removeTextChangedListener(it) }
            boundInput = model
            model?.addOnPropertyChangedCallback(onChange)
            // The text is written only when the input object changes, so a rebind caused by typing
            // does not write the text back into the field.
            input.setText(model?.text)
            model?.textWatcher?.let { input.addTextChangedListener(it) }
        }
        val content = if (model == null) View.GONE else View.VISIBLE
        title.visibility = content
        input.visibility = content
        submit.visibility = content
        // With no rating input, the stars and the reasons are hidden and the rest of the binding
        // is skipped.
        if (model == null) {
            ratingBar.visibility = View.GONE
            reasonsTitle.visibility = View.GONE
            reasons.visibility = View.GONE
            return
        }
        title.text = model.title
        input.hint = model.hint
        input.isEnabled = model.enabled
        ratingBar.visibility = model.inputType
        ratingBar.setOnRatingChangeListener(model.ratingListener)
        // The rating is set only when it differs from the current value.
        if (ratingBar.rating != model.maxLength) ratingBar.rating = model.maxLength

        val group = model.checkboxGroup
        if (group !== boundReasons) {
            boundReasons?.removeOnPropertyChangedCallback(onChange)
            // The reasons group's text watcher is also attached to the same text field, and the
            // old group's watcher is removed first.
            boundReasons?.textWatcher?.let { input.removeTextChangedListener(it) }
            boundReasons = group
            group?.addOnPropertyChangedCallback(onChange)
            group?.textWatcher?.let { input.addTextChangedListener(it) }
        }
        reasonsTitle.text = group?.title
        // For example, a visible group with an empty item list still hides both the title and the
        // list.
        reasonsTitle.visibility = if (group == null || group.visibility == View.GONE || group.items.isNullOrEmpty()) View.GONE else View.VISIBLE
        reasons.visibility = reasonsTitle.visibility
        if (group != null) {
            // Items are passed to the checkbox group only when the list object changes, so rebinds
            // from other properties keep the current checks.
            if (group.items !== boundItems) {
                boundItems = group.items
                reasons.setItems(group.items as List<ZCheckLabel.LabelData>?)
            }
            reasons.setOnCheckChangeListener(group.itemListener)
            reasons.multiSelect = group.multiSelect
            reasons.isEnabled = model.enabled
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() {}
}
