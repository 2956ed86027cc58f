package payments.zomato.paymentkit.banksv2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.payment.banks.BankListResponse
import app.payment.network.FormBodyUtils
import app.payments.upi.common.PaymentsGlobals
import okhttp3.FormBody
import paykit.core.response.ApiResponse
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bank picker of the options page: lists the banks of the "bank_type" extra ([BankTypes], netbanking
 * when absent) from the server and returns the tapped one under that type's result key, with the
 * "section_title" it was opened with. A failed load shows a message and leaves the page open.
 */
class BankOptionsActivity : AppCompatActivity() {

    private lateinit var bankType: BankTypes
    private lateinit var listView: ListView
    private var banks: List<BankListResponse.Bank> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bankType = intent.getSerializableExtra("bank_type") as? BankTypes ?: BankTypes.NETBANKING
        listView = ListView(this)
        setContentView(listView)
        listView.setOnItemClickListener { _, _, position, _ -> banks.getOrNull(position)?.let { finishWith(it) } }
        val body = FormBody.Builder()
        FormBodyUtils.addParam(body, "bank_type", bankType.type)
        PaymentsGlobals.service.getBanks(body.build()).enqueue(object : Callback<ApiResponse<BankListResponse>> {
            override fun onResponse(call: Call<ApiResponse<BankListResponse>>, response: Response<ApiResponse<BankListResponse>>) {
                val list = response.body()?.value?.banks
                if (!response.isSuccessful || list == null) {
                    showError()
                    return
                }
                showBanks(list)
            }

            override fun onFailure(call: Call<ApiResponse<BankListResponse>>, t: Throwable) {
                showError()
            }
        })
    }

    private fun showBanks(list: List<BankListResponse.Bank>) {
        banks = list
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, list.map { it.name.orEmpty() })
    }

    private fun showError() {
        if (isFinishing) return
        Toast.makeText(this, R.string.payments_generic_error_message, Toast.LENGTH_SHORT).show()
    }

    private fun finishWith(bank: BankListResponse.Bank) {
        val zBank = ZBank().apply {
            bankCode = bank.code
            bankName = bank.name
            name = bank.name
        }
        val result = Intent()
        result.putExtra(bankType.resultKey, zBank)
        result.putExtra("section_title", intent.getStringExtra("section_title"))
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
