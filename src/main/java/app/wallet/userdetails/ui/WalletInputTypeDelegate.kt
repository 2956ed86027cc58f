package app.wallet.userdetails.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.RvRenderer
import com.application.zomato.R
import com.application.zomato.zomatoWallet.userdetails.data.ZInputTypeEvlaVikUserDetailsData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class WalletInputTypeDelegate : RvRenderer<ZInputTypeEvlaVikUserDetailsData, RecyclerView.ViewHolder>(ZInputTypeEvlaVikUserDetailsData::class.java) {
    /**
     * Passing null for both flags means focus follows the data's isSelected flag.
     */
    override fun bindView(data: ZInputTypeEvlaVikUserDetailsData, viewHolder: RecyclerView.ViewHolder?) {

        // Convert data and viewHolder to their respective types
        val inputData = data as ZInputTypeData
        // A null holder skips the wallet-specific binding.
        val inputViewHolder = viewHolder as WalletInputViewHolder?

        // Call the super class's bindView method
        super.bindView(data, viewHolder)

        // Bind input data to WalletInputViewHolder if available
        inputViewHolder?.bind(inputData,null,null)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflate the layout for the input type data
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.layout_input_text_type_1, parent, false)

        // Return a WalletInputViewHolder instance
        return WalletInputViewHolder(inflatedView)
    }

    /**
     * A partial rebind changes no text or focus. Only a UserDetailsPlaceholder payload triggers
     * validation.
     */
    override fun rebindView(data: ZInputTypeEvlaVikUserDetailsData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        // Convert data and holder to their respective types
        val inputData = data as ZInputTypeData
        val inputViewHolder = holder as WalletInputViewHolder?

        // Call the super class's rebindView method
        super.rebindView(data,holder,payloads)
        payloads.forEach { payload ->
            if (payload is UserDetailsPlaceholder) {
                // This validates the data the holder is currently bound to, not the data argument.
                inputViewHolder?.inputData?.let { inputData ->
                    inputViewHolder?.validateInput(inputData,inputData.text ?: "")
                }
            }
        }
    }
}
