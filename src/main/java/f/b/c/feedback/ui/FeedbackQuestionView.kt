/*
 * Shows one feedback question, either as a free-text answer box or as a row of selectable tags,
 * and turns the user's answer back into a Questionnaire. setData stores the QuestionsAndTagsData
 * and builds the matching views. RatingTagClickListener then flips the selected flags on those
 * same option objects and calls bindTag to redraw. getQuestionnaire later reads the flags and the
 * edit text, so clicks and the final answer share one copy of the data.
 */
package f.b.c.feedback.ui

import android.content.Context
import android.text.InputFilter
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.network.response.Questionnaire
import com.zomato.chatsdk.chatuikit.data.CSATQuestionType
import com.zomato.chatsdk.chatuikit.data.QuestionsAndTagsData
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.setPaddingFromResources
import com.zomato.ui.atomiclib.utils.setTextData

class FeedbackQuestionView(context: Context?) : LinearLayout(context) {
    @JvmField
    var questionsAndTags: QuestionsAndTagsData? = null
    @JvmField
    var isMultiSelect: Boolean = true
    @JvmField
    var tagsLayout: FlowLayout? = null
    @JvmField
    var questionView: ZTextView? = null
    @JvmField
    var answerEditText: EditText? = null
    @JvmField
    var listener: FeedbackQuestionListener? = null

    interface FeedbackQuestionListener {
        fun onTagSelected(ratingTag: RatingTagsData?)

        fun onSubmit()
    }

    init {
        // The layout is attached to this view, so the lookups below find its children; any id
        // missing from the layout leaves that field null and every later use is skipped through
        // the safe calls.
        inflate(context, R.layout.feedback_questions_tags, this)

        tagsLayout = findViewById(R.id.tagsLayout)
        questionView = findViewById(R.id.question)
        answerEditText = findViewById(R.id.editText)
    }

    /**
     * Redraws one tag from its data and selection state; does nothing when tag is null.
     */
    fun bindTag(
        tagData: TagData?,
        isSelected: Boolean,
        tag: ZTag?,
    ) {
        if (tag != null) {
            // Selected tags keep the default colours, unselected ones are drawn in white and grey
            tag.setZTagData(if (isSelected) {
                ZTagData.create(
                    tagData,
                    tagType = 3
                )
            } else {
                ZTagData.fromTagData(
                    tagData,
                    solidBgColor = R.color.sushi_white,
                    defaultTextColor = R.color.sushi_grey_400,
                    clearType = 3,
                    borderColor = R.color.sushi_grey_200
                )
            })
        }
        // Padding is set after the tag data so it is applied to both the selected and the
        // unselected style.
        tag?.setPaddingFromResources(
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_mini,
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_mini
        )
    }

    val options: List<RatingTagsData>?
        get() = questionsAndTags?.options

    fun getQuestionType(): CSATQuestionType? {
        return questionsAndTags?.questionType
    }

    fun getQuestionnaire(): Questionnaire {
        val selectedIds = ArrayList<Int>()
        questionsAndTags?.options?.forEach {
            if (it.selected) {
                selectedIds.add(it.id)
            }
        }
        // -1 stands in for the question id when setData has not been called yet.
        val questionId = questionsAndTags?.questionID ?: -1
        // Trimmed, so an answer of only spaces is sent as an empty string; null when the edit text
        // is missing.
        val textAnswer = answerEditText?.text?.toString()?.trim()
        return Questionnaire(questionId, selectedIds, textAnswer)
    }

    /**
     * Tags are added in option order, so child i of tagsLayout is the tag for options[i];
     * RatingTagClickListener depends on that pairing.
     */
    fun setData(questionsAndTags: QuestionsAndTagsData) {
        this.questionsAndTags = questionsAndTags

        questionView?.setTextData(
            ZTextData.create(
                24,
                questionsAndTags.question,
                color = R.color.sushi_grey_900
            )
        )

        when (questionsAndTags.questionType) {
            CSATQuestionType.TEXT -> {
                answerEditText?.visibility = VISIBLE
                // The size is read as a pixel dimension, so COMPLEX_UNIT_PX keeps it from being
                // scaled a second time.
                answerEditText?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ChatSdk.getContext().resources.getDimensionPixelOffset(
                        ZTextView.getTextSizeDimenRes(14)
                    ).toFloat()
                )
                answerEditText?.hint = questionsAndTags.placeHolder
                // When charLimit is null, no length filter is set here.
                questionsAndTags.charLimit?.let {
                    answerEditText?.filters = arrayOf(InputFilter.LengthFilter(it.toInt()))
                }
                answerEditText?.addTextChangedListener(AnswerTextWatcher(this))
            }

            CSATQuestionType.MULTI_SELECT -> {
                val options = questionsAndTags.options
                tagsLayout?.visibility = VISIBLE
                // The !! throws when a multi-select question arrives without options.
                for (data in options!!) {
                    tagsLayout?.let {
                        var tag: ZTag? = null
                        // A tag is built only when context is non-null.
                        context?.let { ctx ->
                            val newTag = ZTag(ctx, null)
                            newTag.layoutParams = FlowLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            newTag.tagSize = 2
                            tag = newTag
                            bindTag(data.tag, data.selected, tag)
                            tag?.setOnClickListener(RatingTagClickListener(this, data))
                        }
                        it.addView(tag)
                    }
                }
            }
        }
    }

    /**
     * Must be set before taps happen, or tag and submit events go nowhere.
     */
    fun setInteraction(interaction: FeedbackQuestionListener) {
        this.listener = interaction
    }

    companion object
}
