/*
 * Opens the main search page from an InitModel serialized into the intent under KEY_CONFIG.
 * onCreate() reads the model back and finishes when it is missing. It then sets the layout and a
 * transparent edge-to-edge status bar and adds SearchV14Fragment with the model as its argument.
 * This host always returns null from getSearchTabsCallback().
 */
package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.resources3.ResourceUtils
import app.ui.base.BaseActivity
import app.ui.base.SearchTabsCallback
import app.base.ui.screen.activity.SearchTabsHost
import app.utils.ActivityUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.utils.OnSearchActivityIllegallyOPenException
import com.zomato.ui.lib.data.action.HeaderData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.Serializable
import java.util.HashMap

class SearchV14Activity : BaseActivity(),SearchTabsHost {
    override fun getSearchTabsCallback(): SearchTabsCallback?{
        return null
    }

    companion object{
        fun createDeeplinkIntent(context: Context, deeplinkQueryParams: HashMap<String,String>?): Intent {
            // A deep link supplies only its query parameters. Every other InitModel field keeps
            // its default, such as an empty keyword and SearchResultType.GENERIC.
            return createIntent(context,InitModel(deeplinkQueryParams = deeplinkQueryParams))
        }

        fun createIntent(context: Context, initModel:InitModel): Intent {
            val intent = Intent(context, SearchV14Activity::class.java)
            // Stored through the Serializable putExtra overload, so each field value set on the
            // model must itself serialize when the intent is parceled.
            intent.putExtra("KEY_CONFIG",initModel)
            return intent
        }
    }

    open class InitModel @JvmOverloads constructor(
            val searchKeyword:String?="",
            val queryParams: HashMap<String,String>?=null,
            val deeplinkQueryParams:HashMap<String,String>?=null,
            val filterInfo:SearchData.StrippedFilterInfo?=null,
            val searchType: SearchResultType=SearchResultType.GENERIC,
            val hideSearchBar:Boolean=false,
            val pageType: String="",
            val postBodyParams: String? = null,
            val header: HeaderData? = null,
            /** Shown inside another screen (a home tab) rather than as its own page. */
            val isEmbedded: Boolean = false,
            /** Where the page was opened from (for tracking). */
            val source: String? = null
    ):Serializable{
        /**
         * These two are set after construction rather than through the constructor. As ordinary
         * fields, they are serialized along with the model. height starts at -1.
         */
        var disableAndHideLocationSnippet:Boolean=false
        var height:Int=-1
    }

    override fun handleBackPressed(): Boolean {
        return ActivityUtils.handleBackPress(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // as? gives null both when the key is missing and when it holds some other type, and both
        // cases take the finishing branch.
        val initModel=intent.extras?.getSerializable("KEY_CONFIG") as? InitModel
        if(initModel==null){
            ZCrashLogger.logException(
                OnSearchActivityIllegallyOPenException(
                    "You need to start SearchActivity through start() method only"
                )
            )
            finish()
            // super.onCreate() still runs before returning, since Android throws if an activity's
            // onCreate() never calls through to super.
            super.onCreate(savedInstanceState)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_v_fourteen)
        try {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } catch (e:Exception) {
            ZCrashLogger.logException(e)
        }
        try {
            window.statusBarColor = ResourceUtils.getColor(R.color.color_transparent)
        } catch (e:Exception) {
            ZCrashLogger.logException(e)
        }
        val model = initModel!!
        // On recreation the restored fragment is found by its tag and keeps its own arguments, so
        // a new fragment is built only on first creation.
        if (supportFragmentManager.findFragmentByTag("SearchV14Fragment") == null) {
            val newFragment=SearchV14Fragment()

            val bundle = Bundle()
            // The fragment reads the model under KEY_SEARCH_INITMODEL, not under the activity's
            // KEY_CONFIG.
            bundle.putSerializable("KEY_SEARCH_INITMODEL",model)
            newFragment.arguments = bundle


            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.search_fragment_container,newFragment,"SearchV14Fragment")
            transaction.commit()
        }

    }
    override fun onSaveInstanceState(outState: Bundle) {
        if (FirebaseRemoteConfig.getInstance().getBoolean("disable_saved_instance")) {
            return
        }
        super.onSaveInstanceState(outState)
    }
}
