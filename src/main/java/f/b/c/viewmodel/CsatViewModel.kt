package f.b.c.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import q8.b0.a

class CsatViewModel : ViewModel() {

    lateinit var submittingLiveData: MutableLiveData<Any?>

    /**
     * submittingLiveData must be assigned before this runs, or the lateinit read throws.
     */
    suspend fun CoroutineScope.initialStartupFlow() {

        val response = async(Dispatchers.IO) {
            a.U0()
        }

        submittingLiveData.postValue(response.await())
    }

}
