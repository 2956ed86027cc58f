/*
 * Keeps the side menu screen's state in one MutableLiveData, and each header field is a map of it.
 * Setting menuData therefore recomputes the image, texts, button, loading flag and visibility
 * together. The header maps read only headerData, so they depend on no other state.
 */
package app.drawer.ui

import android.util.TypedValue
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.home.menu.data.SideMenuData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The side menu screen's state: the menu shown ([menuData]) and its header (image, title,
 * subtitle, button) taken from it; loading while no menu is in.
 */
class DrawerViewModelImpl : ViewModel(), DrawerViewModel {
    /**
     * Null stands for "no menu yet". A MutableLiveData made without a value emits nothing, so the
     * derived fields stay unset until the first assignment, even an assignment of null.
     */
    override val menuData: MutableLiveData<SideMenuData?> = MutableLiveData()

    override val imageData: LiveData<ImageData?> = menuData.map { it?.headerData?.image }
    override val titleData: LiveData<TextData?> = menuData.map { it?.headerData?.title }
    override val subtitleData: LiveData<TextData?> = menuData.map { it?.headerData?.subtitle }
    override val buttonData: LiveData<ButtonData?> = menuData.map { it?.headerData?.bottomButton }
    /**
     * True for a null menu, for example the null set before loading. It becomes false as soon as
     * any SideMenuData is set, even one without headerData.
     */
    override val isLoading: LiveData<Boolean?> = menuData.map { it == null }
    /**
     * GONE covers two cases: no menu, and a menu whose headerData is null. VISIBLE needs a header;
     * its image or title may still be null.
     */
    override val visibility: LiveData<Int?> = menuData.map { if (it?.headerData != null) View.VISIBLE else View.GONE }
    override val typedValue: LiveData<TypedValue?> = MutableLiveData()
    override val textColorRes: LiveData<Int?> = MutableLiveData()
    override val backgroundColorRes: LiveData<Int?> = MutableLiveData()
    override val layoutConfig: LiveData<LayoutConfigData?> = MutableLiveData()
    override val tabSelectedPosition: LiveData<Int?> = MutableLiveData()

    /** Shows the current menu again (its observers rebind). */
    override fun onRefresh() {
        // Assigning the same object still dispatches to every observer, and each mapped field
        // reruns its lambda. setValue must run on the main thread, and nothing happens while no
        // observer is active.
        menuData.value = menuData.value
    }

    override fun onBackPressed() {}
}
