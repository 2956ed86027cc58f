package com.application.zomato.red.thankyoupage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.tabbed.home.ZBaseActivity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * The thank-you page after a membership purchase: the order's model ("model"), or the link's
 * query ("query"), with tracking extras ("bundle"). It shows the model's title and subtitle and its
 * button, whose tap runs the button's action, if any, and leaves the page. A link's query alone
 * loads nothing (no thank-you API is named), so that page stays blank but for its button.
 */
class GoldThankYouActivity : ZBaseActivity() {
    companion object {
        private const val TITLE_TYPE = 25
        private const val SUBTITLE_TYPE = 13

        fun start(context: Context, model: GoldThankYouModel?, query: String?, bundle: Bundle? = null) {
            context.startActivity(
                Intent(context, GoldThankYouActivity::class.java)
                    .putExtra("model", model)
                    .putExtra("query", query)
                    .putExtra("bundle", bundle)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gold_thank_you)
        val model = intent.getSerializableExtra("model") as? GoldThankYouModel
        findViewById<ZTextView>(R.id.gold_thank_you_title).setTextData(ZTextData.create(TITLE_TYPE, model?.title))
        findViewById<ZTextView>(R.id.gold_thank_you_subtitle).setTextData(ZTextData.create(SUBTITLE_TYPE, model?.subtitle))
        findViewById<ZButton>(R.id.gold_thank_you_button).apply {
            setButtonData(model?.button)
            setOnClickListener {
                model?.button?.clickAction?.let { q8.b0.a.handleActionItemData(this@GoldThankYouActivity, it, null, 4) }
                finish()
            }
        }
    }
}
