/*
 * Hosts EditionRewardFragment in fl_edition_reward_container and serves as its
 * EditionToolbarListener, which the fragment picks up in onAttach. setButtonData keeps the data
 * and applies it to the title button, and both the back icon and that button finish the activity.
 */
package com.zomato.library.edition.reward

import android.os.Bundle
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import edition.ui.contract.EditionToolbarListener
import app.ui.base.BaseActivity

class EditionRewardActivity : BaseActivity(), EditionToolbarListener {

    /**
     * Lazy, so the lookup happens on first use, which comes after setContentView in onCreate.
     */
    private val btnTitle by lazy { findViewById<ZButton>(R.id.btn_title_edition_reward) }

    override fun setToolbarModel(model: ZEditionToolbarModel) {
    }

    @JvmField var buttonData: ButtonData? = null
    override fun setButtonData(buttonData: ButtonData) {
        this.buttonData = buttonData
        btnTitle.setButtonData(buttonData)
    }

    override fun setTextData(title: TextData) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_reward)
        findViewById<ZIconFontTextView>(R.id.iftv_reward_back).setOnClickListener { finish() }
        btnTitle.setOnClickListener { finish() }
        // On recreation the fragment manager restores the earlier fragment, so adding another one
        // here would stack a duplicate.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = EditionRewardFragment()
        fragment.arguments = Bundle()
        // The tag lets the fragment be found again with findFragmentByTag.
        transaction.replace(
            R.id.fl_edition_reward_container,
            fragment,
            "EditionRewardFragment"
        )
        transaction.commit()
    }

    companion object
}
