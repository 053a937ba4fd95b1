/*
 * Lets the user transfer an amount to a beneficiary whose ids and name arrive in the launching
 * intent, in two server round trips. Tapping the confirm button sends the amount to the summary
 * endpoint in calculateAmount, and calculate shows the returned surcharge breakdown in a dialog.
 * Confirming in that dialog calls makeDmtTransaction, which opens a success or failure page and
 * closes this screen. selectType is set by the radio group and read when the summary is requested.
 * authSession must be set in onCreate before either API call, because both dereference it with !!.
 */
package com.torrirel.io.ui.dmt.rDashboard

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrirel.io.Constant
import com.torrirel.io.ConstantJava
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityDmtTransferMoneyBinding
import com.torrirel.io.databinding.ItemRowDmtTransAmountCountBinding
import com.torrirel.io.session.SessionManagerLogin
import com.torrirel.io.ui.dmt.dmtTxnStatusPage.DmtFailedPage
import com.torrirel.io.ui.dmt.dmtTxnStatusPage.DmtSuccessPage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

class DmtTransferMoney : AppCompatActivity() {

    var db_id = ""
    var du_id = ""
    var db_name = ""
    var authSession: SessionManagerLogin? = null

    lateinit var binding: ActivityDmtTransferMoneyBinding

    /**
     * Sent to the server as the transfer type; it stays "IMPS" until a radio change replaces it
     * with the checked button's label text.
     */
    var selectType = "IMPS"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDmtTransferMoneyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        authSession = SessionManagerLogin(this)

        // A missing extra gives null, and Kotlin's toString on null yields the literal text
        // "null", which is then sent in API calls.
        db_id = intent.getStringExtra("dbId").toString()
        du_id = intent.getStringExtra("duId").toString()
        db_name = intent.getStringExtra("dbName").toString()

        binding.title.text = "Transfer Money to $db_name"

        binding.back.setOnClickListener {
            finish()
        }

        // Only warns; setup continues and the API calls are still attempted.
        if (!Constant.isNetworkAvailable(this)) Constant.showNoInternetMessage(this)

        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioButton: RadioButton = findViewById(checkedId)
            selectType = radioButton.text.toString()
        }

        binding.editAmount.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val dmtLimit = binding.editAmount.text.toString().trim()
                binding.apply {
                    // Enabled only when the text parses as an Int of at least 100: "100" enables,
                    // while "99", "abc", "12.5" or "3000000000" (too big for Int, so null becomes
                    // 0) disable.
                    btnYes.isEnabled = dmtLimit.isNotEmpty() && (dmtLimit.toIntOrNull() ?: 0) > 99 && dmtLimit != ""
                }
                // Shows the error for the same inputs that disable the button.
                if (dmtLimit == "" || (dmtLimit.toIntOrNull() ?: 0) <100) {
                    binding.editAmount.error = "Please enter amount ₹100 or above"
                }
            }
        })

        binding.btnYes.setOnClickListener {
            val amount = binding.editAmount.text.toString()
            if (amount == "") {
                binding.editAmount.error = "Please enter amount"
            } else {
                // selectType is read now, so the summary dialog and the later submit both use the
                // type chosen at this moment, even if the radio changes while the dialog is open.
                calculateAmount(amount, selectType)
            }
        }

        binding.btnNo.setOnClickListener {
            finish()
        }


    }

    /**
     * Requests the surcharge summary for this amount, reduces the response to a payable total, and
     * passes everything to calculate for display.
     */
    private fun calculateAmount(amount: String, trType: String) {
        val call: Call<String>? =
            Constant.url.getTransferAmountSummary(authSession!!.userAuth, du_id, amount)

        if (call != null) Constant.callAnApi(this, call) { response: String? ->
            if (response != null) {
                val respo = JSONObject(response)
                val resMessage = respo.getString("message")
                var resNotification = ""
                // If both keys are present, the later notification read wins; if neither is
                // present, the toast text is empty.
                if (respo.has("error_message")) resNotification = respo.getString("error_message")
                if (respo.has("notification")) resNotification = respo.getString("notification")
                if (resMessage == "success") {
                    val submitStatus = respo.getString("submit_status")
                    val arr = respo.getJSONArray("data")
                    // With several rows, the total is the sum of each row's surcharge plus
                    // totalfinalamt read as an integer, e.g. 10.0 + 12.5 + 5000 = 5022.5; with one
                    // row or none, totalfinalamt is used directly.
                    val totalAmount = if (arr.length() > 1) {
                        var surCharge = 0.0
                        for (i in 0 until arr.length()) {
                            surCharge += arr.getJSONObject(i).getDouble("surcharegAmount")
                        }
                        surCharge + respo.getInt("totalfinalamt")
                    } else {
                        respo.getDouble("totalfinalamt")
                    }
                    // The toast also appears on success, alongside the dialog that shows the same
                    // text.
                    Constant.setToast(this, resNotification)
                    // totalAmount is a Double, so its string always has a decimal part, e.g.
                    // "5000.0".
                    calculate(resNotification, submitStatus, arr, trType, amount, totalAmount.toString())
                } else {
                    Constant.setToast(this, resNotification)
                    Constant.logPrint("here", "hereeeeee")
                }
            } else Constant.logPrint("APIError", "Failed to log in")
        }
    }

    /**
     * Submits the transfer. This endpoint signals success with "ok", unlike the summary endpoint's
     * "success"; any other message goes to the failure page.
     */
    private fun makeDmtTransaction(amount: String, trType: String) {

        val call: Call<String>? =
            Constant.url.makeDmtTransaction(authSession!!.userAuth, du_id, amount, trType, db_id)

        if (call != null) Constant.callAnApi(this, call) { response: String? ->
            if (response != null) {
                val respo = JSONObject(response)
                val resMessage = respo.getString("message")
                // getString throws if notification is absent, before either page is opened.
                val resNotification = respo.getString("notification")
                if (resMessage == "ok") {
                    val i = Intent(this, DmtSuccessPage::class.java)
                    i.putExtra("transData", respo.toString())
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(i)
                    // Finishing removes this screen, so going back from the result page does not
                    // return to the amount form.
                    finish()
                } else {
                    val i = Intent(this, DmtFailedPage::class.java)
                    i.putExtra("notification", resNotification)
                    i.putExtra("amount", amount)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(i)
                    finish()
                    Constant.logPrint("here", "hereeeeee")
                }
            } else {
                // handle the case where there is no response to the call
                ConstantJava.setToastLong(this, "Network fluctuate please check dmt report for transaction details or try again later.")
                Constant.logPrint("APIError", "Failed to log in")
            }
        }
    }

    /**
     * Shows the summary in a dialog the user cannot cancel by tapping outside or pressing back. It
     * offers submission only when the server allows it.
     */
    fun calculate(
        notification: String,
        submit_status: String,
        amountList: JSONArray,
        type: String,
        amount: String,
        total_amt: String
    ) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_dmt_calculate_amount)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnYes = dialog.findViewById<ImageView>(R.id.btn_yes)
        val msgText = dialog.findViewById<TextView>(R.id.msgtext)
        val surAmount = dialog.findViewById<TextView>(R.id.surAmount)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerViewTrans)
        val btnTransaction = dialog.findViewById<Button>(R.id.btn_Transaction)
        val btnClose = dialog.findViewById<Button>(R.id.btn_close)

        surAmount.text = "₹$total_amt"
        msgText.text = notification


        dialog.show()
        dialog.setCancelable(false)

        // Only submit_status "1" exposes the submit button; otherwise the user can only close the
        // dialog.
        if (submit_status == "1") btnTransaction.visibility =
            View.VISIBLE else btnTransaction.visibility = View.GONE
        btnTransaction.setOnClickListener { view: View? ->
            makeDmtTransaction(amount, type)
            // Disabling right after the call stops a quick second tap from submitting the same
            // transfer again.
            btnTransaction.isEnabled = false
            dialog.dismiss()
        }
        // An empty data array hides the list and leaves only the total and message.
        if (amountList.length() <= 0) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
            val myAdapt = RecyclerAdapter(this, amountList)
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = myAdapt
        }

        btnYes.setOnClickListener { view: View? -> dialog.dismiss() }
        btnClose.setOnClickListener { view: View? ->
            dialog.dismiss()
        }
    }

    /**
     * Reads the currently checked radio button and stores its label, as the group listener does.
     */
    fun radio_button_click(view: View) {
        val radioButton = findViewById<View>(binding.radioGroup.checkedRadioButtonId) as RadioButton
        selectType = radioButton.text.toString()
    }

    /**
     * Shows a failure dialog with the given text. Both of its buttons dismiss it and finish this
     * activity.
     */
    fun failedMsg(msg: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_failed)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnYes = dialog.findViewById<ImageView>(R.id.btn_yes)
        dialog.findViewById<ImageView>(R.id.cancleBtn).setImageResource(R.drawable.addmoneyerror)
        val failedMsg = dialog.findViewById<TextView>(R.id.failedMsg)
        (dialog.findViewById<View>(R.id.tvAreSure1) as TextView).text = "Oops !!"
        val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
        btnOk.visibility = View.VISIBLE
        dialog.show()
        dialog.setCancelable(false)
        failedMsg.text = msg
        btnOk.setOnClickListener { v: View? ->
            dialog.dismiss()
            finish()
        }
        btnYes.setOnClickListener { v: View? ->
            dialog.dismiss()
            finish()
        }
    }

    /**
     * Mirrors failedMsg with the success layout and icon. Either button dismisses it and finishes
     * this activity.
     */
    fun successMsg(msg: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_successful)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val successMsg = dialog.findViewById<TextView>(R.id.successMsg)
        val suMsg = dialog.findViewById<TextView>(R.id.suMsg)
        val btnYes = dialog.findViewById<ImageView>(R.id.btn_yes)
        dialog.findViewById<ImageView>(R.id.cancleBtn).setImageResource(R.drawable.addmoney)
        val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
        btnOk.visibility = View.VISIBLE
        dialog.show()
        dialog.setCancelable(false)
        successMsg.text = msg
        btnOk.setOnClickListener { v: View? ->
            dialog.dismiss()
            finish()
        }
        btnYes.setOnClickListener { v: View? ->
            dialog.dismiss()
            finish()
        }
    }

    /**
     * Renders one row per object in the summary data array, showing its fixed amount, surcharge
     * and total.
     */
    class RecyclerAdapter(var context: Context, var listItem: JSONArray) :
        RecyclerView.Adapter<RecyclerAdapter.RecyclerViewHolder>() {
        /**
         * Holds the binding from the most recent onCreateViewHolder call; onBindViewHolder binds
         * to the holder's own view instead.
         */
        var binding: ItemRowDmtTransAmountCountBinding? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            binding = ItemRowDmtTransAmountCountBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RecyclerViewHolder(binding!!)
        }

        /**
         * Re-binds from the holder's own view, so rows never depend on the shared binding field. A
         * missing key throws, which stops that row's filling at that field and leaves later fields
         * as inflated.
         */
        override fun onBindViewHolder(holder: RecyclerViewHolder, i: Int) {
            try {
                val objData = listItem.getJSONObject(i)
                val rowBinding = ItemRowDmtTransAmountCountBinding.bind(holder.itemView)
                rowBinding.tAmount.text = "Amount : ₹" + objData.getString("fixedtransAmount")
                rowBinding.cAmount.text = "Surcharge : ₹" + objData.getString("surcharegAmount")
                rowBinding.nAmount.text = "Total : ₹" + objData.getString("total")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Marks each holder as not recyclable, so scrolled-off rows are not reused for other
            // positions.
            holder.setIsRecyclable(false)
        }

        override fun getItemCount(): Int {
            // Counts every array element, including any that fail to bind.
            return listItem.length()
        }

        /**
         * Keeps only the root view; binding is recovered from itemView in onBindViewHolder.
         */
        inner class RecyclerViewHolder(itemView: ItemRowDmtTransAmountCountBinding) :
            RecyclerView.ViewHolder(
                itemView.root
            )
    }
}
