/*
 * Hosts the tokenisation opt-in bottom sheet and reacts to its result. onCreate reads the init
 * data and shows the sheet once, passing it the whole intent extras. When the sheet reports a
 * result that carries a pop-up, an AlertBoxFragment is shown. Its button and dismiss callbacks
 * then close the activity; the negative path may first start CardTokenisationActivity using the
 * stored init data.
 */
package payments.zomato.paymentkit.tokenisation

import ab.a.j.base.BaseStateActivity
import android.app.Dialog
import android.os.Bundle
import app.auth.social.ListUtils
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Data
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Fragment
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment

class TokenisationOptInBottomSheetActivity : BaseStateActivity(),
    TokenisationOptInBottomSheetFragment.OptInResultListener, AlertBoxFragment.Listener,
    AlertBoxType2Fragment.Listener {

    /**
     * Read from the init_model extra in onCreate; it stays null if that extra is missing or of
     * another type, and it is read only in onNegativeClicked.
     */
    @JvmField
    var initData: TokenisationInitData? = null

    /**
     * When popUp is null, nothing is shown and the activity stays open.
     */
    override fun onOptInResult(alertBoxDataResponse: AlertBoxDataResponse) {
        alertBoxDataResponse.popUp?.let {
            AlertBoxFragment.newInstance(
                AlertBoxData(
                    icon = ListUtils.parseIconCode(it.icon?.code),
                    iconColor = it.icon?.color,
                    title = it.title,
                    message = it.message,
                    positiveButtonData = it.positiveButton,
                    negativeButtonData = it.negativeButton,
                    shouldInflateIcon = true
                )
            ).show(supportFragmentManager, "AlertBoxFragment")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null instead of throwing when the extra has the wrong type.
        initData = intent?.extras?.getSerializable("init_model") as? TokenisationInitData
        // On recreation the fragment manager restores the sheet itself, so it is added only on
        // first creation.
        if (savedInstanceState == null) {
            var fullPageOptInBottomSheetFragment = supportFragmentManager.findFragmentByTag(
                "FullPageOptInBottomSheetFragment"
            ) as? TokenisationOptInBottomSheetFragment

            // The tag lookup keeps a second sheet from being stacked over an existing one.
            if (fullPageOptInBottomSheetFragment == null) {
                fullPageOptInBottomSheetFragment = TokenisationOptInBottomSheetFragment()
                // The sheet receives the full extras bundle, including init_model.
                fullPageOptInBottomSheetFragment.arguments = intent?.extras
                fullPageOptInBottomSheetFragment.show(
                    supportFragmentManager,
                    "FullPageOptInBottomSheetFragment"
                )
            }
        }
    }

    override fun onPositiveClicked(dialog: Dialog?, data: AlertBoxData) {
        dialog?.dismiss()
        finish()
    }

    override fun onNegativeClicked(dialog: Dialog?, data: AlertBoxData) {
        dialog?.dismiss()
        // The tokenisation screen starts only when the positive button's action matches this
        // string and initData is present.
        if (data.positiveButtonData?.action == "open_tokenization_screen") {
            initData?.let { initData ->
                startActivity(CardTokenisationActivity.getIntent(this, initData))
            }
        }
        // The activity finishes in every case, whether or not the tokenisation screen was started.
        finish()
    }

    override fun onDismissed(data: AlertBoxData) {
        finish()
    }

    /**
     * Finishes only when shouldFinishActivity is true; null data or false leaves the activity
     * open.
     */
    override fun onDismissed(data: AlertBoxType2Data?) {
        if (data?.shouldFinishActivity == true) {
            finish()
        }
    }
}
