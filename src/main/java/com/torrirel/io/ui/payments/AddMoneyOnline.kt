package com.torrirel.io.ui.payments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityAddMoneyOnlineBinding
import com.torrirel.io.session.SessionManagerLogin
import com.sydavik.sdk.v2.manager.SdkFlowManager
import com.sydavik.sdk.v2.model.PaymentsConfig
import com.sydavik.sdk.v2.model.ResponseHandler
import com.sydavik.sdk.v2.model.SdkConfig
import com.sydavik.sdk.v2.model.SdkError
import com.sydavik.sdk.v2.model.SdkState
import com.sydavik.sdk.v2.model.TxnInfo
import org.json.JSONObject
import retrofit2.Call

/**
 * Online top-up, opened from the dashboard, ChoosePOptions and PaymentDetails (layout
 * activity_add_money_online). The payment type and amount (minimum 10, as in FundRequest) fetch
 * the charges and the total; Add Money creates the order, whose payment goes to the checkout SDK
 * or, where the SDK cannot run, to SydaVikWebActivity with the order's payment_url.
 */
class AddMoneyOnline : AppCompatActivity() {
    lateinit var binding: ActivityAddMoneyOnlineBinding
    var authSession: SessionManagerLogin? = null

    var type_list = ArrayList<String>()
    var typeId_list = ArrayList<String>()
    var paymentTypeId = ""

    /** Set on the first tap, so repeated taps don't create a second order while one is pending. */
    private var isShowProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddMoneyOnlineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }

        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }

        authSession = SessionManagerLogin(this)

        type_list.add("SELECT PAYMENT TYPE")
        type_list.add("CREDIT/DEBIT CARD")
        type_list.add("NET BANKING")
        type_list.add("UPI")
        typeId_list.add("")
        typeId_list.add("1")
        typeId_list.add("2")
        typeId_list.add("3")

        val aa: ArrayAdapter<*> =
            ArrayAdapter<Any?>(this, android.R.layout.simple_spinner_item, type_list as List<Any?>)
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.paymentType.adapter = aa

        binding.paymentType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                paymentTypeId = typeId_list[position]
                getCharges()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                paymentTypeId = ""
            }
        }

        binding.editAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                getCharges()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Enabled only once the charges for the current type and amount have come back.
        binding.btnAddMoney.isEnabled = false
        binding.btnAddMoney.setOnClickListener {
            if (!isShowProgress) {
                isShowProgress = true
                binding.progressBar.visibility = View.VISIBLE
                binding.btnAddMoney.setText("")
                createOrder(binding.editAmount.text.toString().trim())
            }
        }
    }

    /** Asks the charges for the chosen type and amount; anything missing clears the totals. */
    private fun getCharges() {
        val amount = binding.editAmount.text.toString().trim()
        binding.charges.setText("")
        binding.totalAmount.setText("")
        binding.btnAddMoney.isEnabled = false
        if (amount.isEmpty() || paymentTypeId == "") return
        if ((amount.toDoubleOrNull() ?: 0.0) < 10) {
            binding.editAmount.error = "Please enter amount \u20b910 or above"
            return
        }
        val type = paymentTypeId
        val call: Call<String>? = Constant.url.getAddMoneyCharges(authSession!!.userAuth, type, amount)
        if (call != null) {
            Constant.callMostApi(this, call) { result ->
                // A reply for an amount or type since changed is dropped.
                if (amount != binding.editAmount.text.toString().trim() || type != paymentTypeId) {
                    return@callMostApi
                }
                if (result != null) {
                    val json = JSONObject(result)
                    if (json.getString("status") == "success") {
                        binding.charges.setText(json.getString("charges"))
                        binding.totalAmount.setText(json.getString("totalAmount"))
                        binding.btnAddMoney.isEnabled = true
                    } else {
                        Constant.setToast(this, json.getString("message"))
                    }
                } else {
                    Constant.logPrint("APIError", "Failed to get charges")
                }
            }
        }
    }

    /** Creates the order for the amount, then hands its payment over. */
    private fun createOrder(amount: String) {
        val call: Call<String>? = Constant.url.createTempOrderSydaVik(authSession!!.userAuth, amount)
        if (call != null) {
            Constant.callAnApi(this, call) { result ->
                isShowProgress = false
                binding.progressBar.visibility = View.GONE
                binding.btnAddMoney.setText("Add Money")
                if (result != null) {
                    val json = JSONObject(result)
                    if (json.getString("status") == "success") {
                        startPayment(json)
                    } else {
                        Constant.setToast(this, json.getString("message"))
                    }
                } else {
                    Constant.logPrint("APIError", "Failed to create order")
                }
            }
        }
    }

    /**
     * The order's mercid, bdorderid and token start the checkout SDK; where the SDK cannot run, its
     * payment_url opens the web checkout, which ends in PaymentThankYouActivity on the return URL.
     */
    private fun startPayment(order: JSONObject) {
        try {
            SdkFlowManager.startSydavikFlow(this, SdkConfig("", "payments",
                PaymentsConfig(order.getString("mercid"), order.getString("bdorderid"),
                    order.getString("token"), null, null, null),
                object : ResponseHandler {
                    // The SDK tells only how the journey ended; the backend keeps the order's outcome.
                    override fun onTransactionResponse(txnInfo: TxnInfo?) {
                        if (txnInfo?.sdkState == SdkState.PAYMENT_ATTEMPTED) {
                            startActivity(Intent(applicationContext, PaymentThankYouActivity::class.java))
                            finish()
                        } else {
                            Constant.setToast(this@AddMoneyOnline, txnInfo?.sdkState?.description ?: "Payment failed")
                        }
                    }

                    override fun onError(sdkError: SdkError?) {
                        Constant.setToast(this@AddMoneyOnline, sdkError?.msg ?: "Payment failed")
                    }
                }, null, false))
            return
        } catch (e: Exception) {
            Constant.logPrint("SdkError", e.toString())
        }
        val intent = Intent(applicationContext, SydaVikWebActivity::class.java)
        intent.putExtra("payment_url", order.getString("payment_url"))
        startActivity(intent)
    }
}
