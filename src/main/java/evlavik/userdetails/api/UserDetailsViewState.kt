/*
 * The state contract for the user details screen. It exposes mutable LiveData streams that the
 * screen observes, plus the entry points loadPage and onSubmitClicked. Because it extends
 * KeyboardListener and DocumentInteraction, the same object also receives keyboard callbacks and
 * callbacks from document rows.
 */
package evlavik.userdetails.api

import app.resources3.KeyboardListener
import com.application.zomato.zomatoWallet.userdetails.data.FooterData
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsSubmitResponse
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.MutableLiveData
import app.wallet.userdetails.ui.WalletDocumentView

interface UserDetailsViewState : KeyboardListener, WalletDocumentView.DocumentInteraction {

    /**
     * Observers must handle a null emission where the type allows it.
     */
    val titleLiveData: MutableLiveData<String>
    /**
     * Unit? lets an emission signal a navigation event that carries no payload, and null is also a
     * possible value.
     */
    val navigationLiveData: MutableLiveData<Unit?>
    val progressVisibleLiveData: MutableLiveData<Boolean>
    val overlayLD: MutableLiveData<NitroOverlayData>
    val itemsLiveData: MutableLiveData<List<UniversalRvData>>
    val errorLiveData: MutableLiveData<String>
    val footerLiveData: MutableLiveData<FooterData>
    val submitEnabledLiveData: MutableLiveData<Boolean>
    /**
     * The type is nullable, so observers of the submit result must handle a null emission.
     */
    val submitResponseLiveData: MutableLiveData<EvlaVikUserDetailsSubmitResponse?>


    fun loadPage()
    /**
     * data may be null, so implementations must accept a click that carries no button data.
     */
    fun onSubmitClicked(data: ButtonData?)
}
