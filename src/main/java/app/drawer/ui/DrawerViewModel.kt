/*
 * Contract between the drawer screen and its view model. The screen observes read-only LiveData
 * for its header, loading state, styling and selected tab, and forwards refresh and back presses
 * through the two methods. Only menuData is exposed as MutableLiveData, so any code holding the
 * interface can replace the menu.
 */
package app.drawer.ui

import android.util.TypedValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.home.menu.data.SideMenuData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

interface DrawerViewModel {

    val imageData: LiveData<ImageData?>
    val titleData: LiveData<TextData?>
    val subtitleData: LiveData<TextData?>
    val typedValue: LiveData<TypedValue?>
    val isLoading: LiveData<Boolean?>
    val buttonData: LiveData<ButtonData?>
    val textColorRes: LiveData<Int?>
    val backgroundColorRes: LiveData<Int?>
    val visibility: LiveData<Int?>
    val layoutConfig: LiveData<LayoutConfigData?>
    val tabSelectedPosition: LiveData<Int?>

    fun onRefresh()

    fun onBackPressed()

    /** The side menu shown (null while none has loaded); the header values follow it. */
    val menuData: MutableLiveData<SideMenuData?>
}
