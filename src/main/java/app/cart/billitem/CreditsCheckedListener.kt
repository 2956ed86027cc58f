/*
 * Forwards every check change to the holder's credits listener, passing only the new state.
 */
package app.cart.billitem

import android.widget.CompoundButton

class CreditsCheckedListener(val holder: CreditsViewHolder) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        holder.creditsClickListener.onCreditsChecked(isChecked)
    }
}
