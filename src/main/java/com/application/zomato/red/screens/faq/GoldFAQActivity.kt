/*
 * Hosts the FAQ screen. start() puts a GoldFaqInitModel into the launching Intent under
 * "init_model", and onCreate copies it into the arguments of a new GoldFaqFragment shown in
 * R.id.container. The toolbar first shows the generic FAQ string; the fragment can replace it
 * later through TitleListener.
 */
package com.application.zomato.red.screens.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.ui.base.BaseActivity2
import app.ui.common.core.fragments.FeedbackService as FragmentUtils
import app.resources3.ResourceUtils
import com.application.zomato.R
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel

class GoldFAQActivity : BaseActivity2(),
    GoldFaqFragment.TitleListener {
  
  companion object {
    @JvmStatic
    fun start(context: Context, initModel : GoldFaqInitModel) {
      context.startActivity(Intent(context, GoldFAQActivity::class.java).apply { putExtra("init_model", initModel) })
    }
  }
  
  override fun setTitle(title: String?) {
    // GoldFaqFragment reaches this through TitleListener. Nothing happens if getZToolBar() returns
    // null.
    getZToolBar()?.setTitleString(title)
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_generic_container_with_toolbar)
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    setUpToolbar(toolbar, ResourceUtils.getString(R.string.faq), false, 0)
    val bundle = Bundle()
    // The safe cast gives null if the extra is missing or of another type, and the fragment then
    // falls back to GenericFaqModel.
    bundle.putSerializable("init_model", intent?.getSerializableExtra("init_model") as? GoldFaqInitModel)
    // The fragment is added only on a fresh start, because after recreation the fragment manager
    // restores the existing fragment and its arguments.
    if (savedInstanceState == null) FragmentUtils.addFragment(GoldFaqFragment().apply { arguments = bundle },
        R.id.container,
        supportFragmentManager,
        "GoldFaqFragment")
  }
  
}
