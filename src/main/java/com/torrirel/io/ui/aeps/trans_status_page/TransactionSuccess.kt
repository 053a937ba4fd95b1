/*
 * Shows the success result of a transaction, choosing its layout from the pageType extra and
 * parsing a JSON transData extra. "case" and "aadharPay" show the amount, IDs and bank response
 * fields. "mini" shows the balance and hands the ministatement array to the nested adapter. Any
 * other value shows the balance with the ID and RRN rows hidden. Leaving through either back
 * control or the back press calls isDataClear, which wipes the shared customer values in
 * ConstantJava only for "case" and "aadharPay".
 */
package com.torrirel.io.ui.aeps.trans_status_page

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrirel.io.Constant
import com.torrirel.io.ConstantJava
import com.torrirel.io.databinding.ActivityTransactionSuccessBinding
import com.torrirel.io.databinding.ItemRowAepsMiniStatementLayoutBinding
import kotlin.text.takeLast
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TransactionSuccess : AppCompatActivity() {
    lateinit var binding: ActivityTransactionSuccessBinding
    private var errorMsg = ""
    private var pageType = ""
    private var transAmount = ""
    /**
     * Parsed in onCreate from the transData extra, and every branch sets it before use.
     */
    private lateinit var transData: JSONObject
    /**
     * Set only on the "mini" path, and the adapter is given this same array reference.
     */
    private lateinit var all_mini_statement: JSONArray
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionSuccessBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // finish only schedules the close, so isDataClear still runs within this same click.
        binding!!.back.setOnClickListener {
            finish()
            isDataClear()
        }
        binding!!.backTxt.setOnClickListener {
            finish()
            isDataClear()
        }
        pageType = intent.getStringExtra("pageType").toString()
        if (pageType == "case" || pageType == "aadharPay") {
            // Only these two page types raise the refresh flags. The other paths leave the flags
            // as they were.
            ConstantJava.userDataApiNeedRefresh = "yes"
            Constant.userDataApiNeedRefresh = "yes"

            // The extra must hold a JSON object string. A missing extra becomes "null", which
            // JSONObject rejects with a JSONException that onCreate does not catch.
            transData = JSONObject(intent.getStringExtra("transData").toString())
            binding!!.transAmount.setText("₹" + transData.getString("amount"))
            if (pageType == "case") {
                binding!!.remainingAmount.setText("Remaining A/c Balance: ₹" + transData.getString("balance"))
            } else {
                binding!!.remainingAmount.visibility = View.GONE
            }
            binding!!.transId.setText(transData.getString("txnID"))
            // The RRN, time and status come from the nested apiResponse object, while amount,
            // balance and txnID come from the top level of transData.
            val apiRes = transData.getJSONObject("apiResponse")
            binding!!.rrnNo.setText(apiRes.getString("bankRRN"))
            binding!!.timeAndData.setText(apiRes.getString("requestTransactionTime"))
            binding!!.textStatus.setText(apiRes.getString("transactionStatus"))
            binding!!.txtMobile.setText(ConstantJava.LastMobileNo)
            binding!!.aadhaarTxt.setText("XXXXXXXX" + ConstantJava.LastAadharNo.takeLast(4))
            binding!!.bankTxt.setText(ConstantJava.AespSelectedBankData.getString("bank_name"))
        } else if (pageType == "mini") {
            transData = JSONObject(intent.getStringExtra("transData").toString())
            errorMsg = transData.getString("notification")
            binding!!.transAmount.setText("₹" + transData.getString("balance"))
            binding!!.llTransDetails.visibility = View.GONE
            binding!!.transMsg.setText("Your Available Balance!")
            binding!!.transDec.setText("$errorMsg.")
            binding!!.remainingAmount.visibility = View.GONE

            // An empty array hides the list and reuses remainingAmount, which was hidden just
            // above, as the empty-state message.
            all_mini_statement = transData.getJSONArray("ministatement")
            if (all_mini_statement.length() <= 0) {
                binding!!.miniList.visibility = View.GONE
                binding!!.remainingAmount.visibility = View.VISIBLE
                binding!!.remainingAmount.setText("No Record Found!")
            } else {
                binding!!.miniList.visibility = View.VISIBLE
                val adapter = miniStatementAdapter(applicationContext, all_mini_statement)
                val linearLayoutManager = LinearLayoutManager(applicationContext)
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
                binding!!.miniList.setLayoutManager(linearLayoutManager)
                binding!!.miniList.setAdapter(adapter)
            }

        } else  {
            // Every pageType other than the three above lands here, including a missing one read
            // as "null". This path needs notification and balance keys in transData.
            transData = JSONObject(intent.getStringExtra("transData").toString())
            errorMsg = transData.getString("notification")
            binding!!.transAmount.setText("₹" + transData.getString("balance"))
            binding!!.transMsg.setText("Your Available Balance!")
            binding!!.transDec.setText("$errorMsg.")
            binding!!.remainingAmount.visibility = View.GONE
            binding!!.llTransId.visibility = View.GONE
            binding!!.llTransRrn.visibility = View.GONE
            binding!!.timeAndData.setText(Constant.getCurrentDateTimeAsString())
            binding!!.txtMobile.setText(ConstantJava.LastMobileNo)
            binding!!.aadhaarTxt.setText("XXXXXXXX" + ConstantJava.LastAadharNo.takeLast(4))
            binding!!.bankTxt.setText(ConstantJava.AespSelectedBankData.getString("bank_name"))
        }
    }

    /**
     * Clears only for "case" and "aadharPay". After "mini" or any other page, the last Aadhaar,
     * mobile, service, amount and bank data remain in ConstantJava.
     */
    fun isDataClear() {
        if (pageType == "case"  || pageType == "aadharPay") {
            ConstantJava.LastAadharNo = ""
            ConstantJava.LastMobileNo = ""
            ConstantJava.LastSelectedService = ""
            ConstantJava.LastAmount = ""
            ConstantJava.AespSelectedBankData = null
        }
    }

    /**
     * Clears before the default back handling finishes the screen, matching what the two back
     * controls do.
     */
    override fun onBackPressed() {
        isDataClear()
        super.onBackPressed()
    }

    class miniStatementAdapter(var context: Context, var listItem: JSONArray) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Holds only the most recently inflated row, which is why binding reads each holder's own
         * itemBinding instead.
         */
        var binding: ItemRowAepsMiniStatementLayoutBinding? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            binding = ItemRowAepsMiniStatementLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RecyclerViewHolder(binding!!)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val jsonObject: JSONObject
            // If a row lacks a key, filling stops at that key. Fields set before it show the new
            // values, later fields keep whatever a recycled holder last showed, and the error is
            // only printed.
            try {
                jsonObject = listItem.getJSONObject(position)
                // bind into the row's own views, not the last inflated one
                val rowBinding = (holder as RecyclerViewHolder).itemBinding
                // Each label is joined directly to its value, so amount "500" reads "Amount :500".
                rowBinding.date.text = "date :" + jsonObject.getString("date")
                rowBinding.amount.text = "Amount :" + jsonObject.getString("amount")
                rowBinding.txnType.text = "Type :" + jsonObject.getString("txnType")
                rowBinding.narration.text = "Nar. :" + jsonObject.getString("narration")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * The adapter is attached only when the array is non-empty, so the list always gets at
         * least one row.
         */
        override fun getItemCount(): Int {
            return listItem.length()
        }

        inner class RecyclerViewHolder : RecyclerView.ViewHolder {
            val itemBinding: ItemRowAepsMiniStatementLayoutBinding

            constructor(itemView: ItemRowAepsMiniStatementLayoutBinding) : super(itemView.getRoot()) {
                itemBinding = itemView
            }
        }
    }
}
