/*
 * Shows a successful money-transfer result from one JSON string passed as the "transData" intent
 * extra. onCreate parses it, fills in the amount and commission, and hands the
 * "dmttransdetailHTML" array to the nested adapter, which renders one row per array element. Each
 * row shows date, amount, RRN/UTR and status, and the status colour depends on whether the status
 * is exactly "Success".
 */
package com.torrirel.io.ui.dmt.dmtTxnStatusPage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torrirel.io.Constant
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityDmtSuccessPageBinding
import com.torrirel.io.databinding.ItemRowDmtTransSuccessfulListLayoutBinding

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DmtSuccessPage : AppCompatActivity() {
    lateinit var binding: ActivityDmtSuccessPageBinding

    private var transData: JSONObject? = null
    private var dmttransdetailHTML: JSONArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDmtSuccessPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener {
            finish()
        }
        binding.backTxt.setOnClickListener {
            finish()
        }

        // Parsed once here; the amount, commission and detail array all come from this object, and
        // getString or getJSONArray throws if a key is absent.
        val transaction = "${intent.getStringExtra("transData")}"
        transData = JSONObject(transaction)
        binding.transAmount.setText("₹" + transData!!.getString("dmttransAmount")+".00")
        binding.remainingAmount.setText("You Earned Commission: ₹" + transData!!.getString("commisioncredited"))
        dmttransdetailHTML = transData!!.getJSONArray("dmttransdetailHTML")
        // An empty detail array hides the whole history section instead of showing an empty list.
        if (dmttransdetailHTML!!.length() <= 0) {
            binding.llHistory.visibility = View.GONE
        } else {
            binding.llHistory.visibility = View.VISIBLE
            val miniStatementAdapter = miniStatementAdapter(applicationContext, dmttransdetailHTML!!)
            val linearLayoutManager = LinearLayoutManager(applicationContext)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.miniList.layoutManager = linearLayoutManager
            binding.miniList.adapter = miniStatementAdapter
        }
    }

    class miniStatementAdapter(var context: Context, var listItem: JSONArray) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Holds only the most recently inflated row and exists just to pass it to the holder being
         * returned.
         */
        var binding: ItemRowDmtTransSuccessfulListLayoutBinding? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            binding = ItemRowDmtTransSuccessfulListLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)

            return RecyclerViewHolder(binding!!)
        }

        inner class RecyclerViewHolder(val itemBinding: ItemRowDmtTransSuccessfulListLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            /**
             * Captured from the layout when the holder is built, before any bind recolours it, so
             * a row recycled from a "Success" item can be set back to its original colours.
             */
            val defaultStatusColors = itemBinding.status.textColors
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            try {
                val jsonObject = listItem.getJSONObject(position)
                // Bind into the row of this holder, not the most recently inflated one
                val rowBinding = (holder as RecyclerViewHolder).itemBinding
                rowBinding.date.setText(Constant.dmtFormatDate(jsonObject.getString("Date")))

                rowBinding.amount.setText("₹" + jsonObject.getString("Amount"))
                rowBinding.rrnNo.setText("" + jsonObject.getString("RRN/UTR"))
                rowBinding.status.setText(jsonObject.getString("Status"))
                // Exact, case-sensitive match: "Success" gets the success colour, while "SUCCESS"
                // or "Pending" get the saved defaults; the else branch is needed because holders
                // are reused.
                if (jsonObject.getString("Status").equals("Success")) {
                    rowBinding.status.setTextColor(ContextCompat.getColor(context, R.color.successful))
                } else {
                    rowBinding.status.setTextColor(holder.defaultStatusColors)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        override fun getItemCount(): Int {
            return listItem.length()
        }
    }

}
