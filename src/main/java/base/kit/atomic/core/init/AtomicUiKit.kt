package base.kit.atomic.core.init

import android.content.Context
import com.zomato.ui.atomiclib.data.interfaces.MapModel

/**
 * Set up once by the app: the application context and the communicator through which the UI kit
 * reports errors and asks for resized image urls.
 */
object AtomicUiKit {

    interface Communicator {
        fun logException(throwable: Throwable)
        fun getResizedImageUrl(url: String?, dimension: MapModel?): String?
    }

    lateinit var context: Context
    var communicator: Communicator? = null

    @JvmStatic
    fun init(context: Context, communicator: Communicator?) {
        this.context = context.applicationContext ?: context
        this.communicator = communicator
    }
}
