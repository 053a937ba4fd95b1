/*
 * Shows one remitter's money-transfer dashboard: a greeting, limits, mobile number and a list of
 * saved beneficiaries. The remitter is identified by du_id from the "rData" JSON extra, and every
 * API call and child screen is keyed by it. dmtDashboard fetches the data, fills the header and
 * rebuilds the list adapter from resDmtBeneficiaryList. A left swipe deletes a beneficiary, and
 * confirming the dialog on an unverified row starts verification; both reload the dashboard on a
 * non-null response. onCreate and every onResume also reload it, so the first launch requests it
 * twice.
 */
package com.torrirel.io.ui.dmt.rDashboard

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torrirel.io.Constant
import com.torrirel.io.Constant.callAnApi
import com.torrirel.io.Constant.logPrint
import com.torrirel.io.Constant.setToast
import com.torrirel.io.Constant.setToastLong
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityRemitterDashboardBinding
import com.torrirel.io.databinding.BeneficiaryListDmtLayoutBinding
import com.torrirel.io.session.SessionManagerLogin
import com.tsuryo.swipeablerv.SwipeLeftRightCallback

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RemitterDashboard : AppCompatActivity() {
    lateinit var binding: ActivityRemitterDashboardBinding
    var authSession: SessionManagerLogin? = null
    var rData: JSONObject? = null
    /**
     * Empty until onCreate reads du_id from rData; the dashboard and delete reloads and both child
     * screens use this value.
     */
    var duId = ""
    /**
     * Replaced by each successful dashboard load; the swipe handler indexes it by adapter
     * position, so it must be the same array the current adapter was built from.
     */
    var resDmtBeneficiaryList = JSONArray()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemitterDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
        authSession = SessionManagerLogin(this)
        // The extra must be a JSON object string containing du_id; a missing extra becomes the
        // text "null", so the JSONObject constructor or getString throws inside onCreate.
        rData = JSONObject(intent.getStringExtra("rData").toString())

        duId = rData!!.getString("du_id")

        // The check only warns; the dashboard request below is still made without a connection.
        if (!Constant.isNetworkAvailable(this)) Constant.showNoInternetMessage(this)
        dmtDashboard(duId)
        // Swiping a beneficiary to the left deletes it
        binding.recyclerView.setListener(object : SwipeLeftRightCallback.Listener {
            override fun onSwipedLeft(position: Int) {
                try {
                    // The position maps into the most recently loaded array; deletion is keyed by
                    // db_bene_id, while transfer and verification use db_id.
                    val bneRowData = resDmtBeneficiaryList.getJSONObject(position)
                    dmtDeleteBeneficiary(bneRowData.getString("db_bene_id"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onSwipedRight(position: Int) {}
        })
        binding.proceedBtn.setOnClickListener {
            // The shared selected-bank data is cleared every time, before the add-beneficiary form
            // opens.
            Constant.settAddBankSelectedBankData = null
            val i = Intent(this, AddBeneficiaryForm::class.java)
            i.putExtra("duId", duId)
            startActivity(i)
        }
    }

    /**
     * Both views are hidden first, so neither shows while the request is pending; a null response
     * only logs and leaves both hidden.
     */
    fun dmtDashboard(duId: String) {
        binding.emptyView.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        val call = Constant.url.dmtDashboard(duId, authSession!!.getUserAuth())
        if (call != null) {
            callAnApi(this, call) { data ->
                if (data != null) {
                    val resOBJ = JSONObject(data)
                    // Success here is signalled by the message field, unlike verification, which
                    // reads status.
                    if (resOBJ.getString("message") == "success") {
                        val rowDmtUserData = resOBJ.getJSONObject("rowDmtUserData")
                        binding.userName.text = "Hi! " + rowDmtUserData.getString("du_name")
                        // The wallet limit is a fixed amount; only the remaining limit comes from
                        // the response.
                        binding.userWalletLimit.text = "Wallet Limit: \u20B925000"
                        binding.userRemLimit.text = "Remaining Limit: \u20B9" + rowDmtUserData.getString("du_bank2_limit")
                        binding.userMobileName.text = "Mobile: " + rowDmtUserData.getString("du_mobile")

                        resDmtBeneficiaryList = resOBJ.getJSONArray("resDmtBeneficiaryList")
                        // An empty array, length 0, shows the empty view instead of the list.
                        if (resDmtBeneficiaryList.length() <= 0) {
                            binding.emptyView.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                        } else {
                            binding.emptyView.visibility = View.GONE
                            binding.recyclerView.visibility = View.VISIBLE
                            // A new adapter and layout manager are created on every load; the
                            // adapter holds the same JSONArray instance that the swipe handler
                            // reads.
                            val bneficieryListAdapter = BneficieryListAdapter(applicationContext,resDmtBeneficiaryList)
                            val recyclerViewLayoutManager = LinearLayoutManager(applicationContext)
                            recyclerViewLayoutManager.orientation = LinearLayoutManager.VERTICAL
                            binding.recyclerView.layoutManager = recyclerViewLayoutManager
                            binding.recyclerView.adapter = bneficieryListAdapter
                        }


                    } else {
                        binding.emptyView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        Constant.setToast(this, "Something want wrong")
                    }
                } else {
                    logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * The response must carry both message and notification, otherwise getString throws; the
     * notification is toasted whatever the outcome.
     */
    private fun dmtDeleteBeneficiary(beneId: String) {
        val call = Constant.url.dmtDeleteBeneficiary(beneId)
        if (call != null) {
            callAnApi(this, call) { data ->
                if (data != null) {
                    val resOBJ = JSONObject(data)
                    val message = resOBJ.getString("message")
                    val notification = resOBJ.getString("notification")
                    if (message == "success") {
                        setToast(this, notification)
                    } else {
                        setToast(this, notification)
                        logPrint("here", "hereeeeee")
                    }
                    // The list is reloaded after any non-null response, so a failed delete still
                    // re-syncs the rows and swipe positions with the server.
                    dmtDashboard(duId)
                } else {
                    logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Returning from the add-beneficiary form or the transfer screen lands here, so new or changed
     * beneficiaries appear without a manual refresh.
     */
    override fun onResume() {
        dmtDashboard(duId)
        super.onResume()
    }

    inner class BneficieryListAdapter(
        var context: Context, var listItem: JSONArray
    ) : RecyclerView.Adapter<BneficieryListAdapter.RecyclerViewHolder>() {
        /**
         * This field is overwritten by each onCreateViewHolder; onBindViewHolder uses its own
         * local binding, which shadows it.
         */
        var binding: BeneficiaryListDmtLayoutBinding? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            binding = BeneficiaryListDmtLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecyclerViewHolder(binding!!)
        }

        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            // Binding is rebuilt from the holder's own view, so each row updates its own widgets
            // rather than the last one inflated.
            val binding = BeneficiaryListDmtLayoutBinding.bind(holder.itemView)
            try {
                val bneRowData = listItem.getJSONObject(position)
                binding!!.txtAccountNumber.text = bneRowData.getString("db_acc_no")
                binding!!.txtBankName.text = bneRowData.getString("db_bank_name")
                binding!!.txtIfscCode.text = bneRowData.getString("db_ifsc")
                binding!!.txtUserName.text = bneRowData.getString("db_name")
                // The listener re-reads the row at the captured position and passes duId, dbId and
                // dbName to the transfer screen.
                binding!!.transferMoney.setOnClickListener {
                    val bneRowData = listItem.getJSONObject(position)
                    val dbId = bneRowData.getString("db_id")
                    val dbName = bneRowData.getString("db_name")
                    val intent = Intent(this@RemitterDashboard.applicationContext, DmtTransferMoney::class.java)
                    intent.putExtra("duId", duId)
                    intent.putExtra("dbId", dbId)
                    intent.putExtra("dbName", dbName)
                    startActivity(intent)
                }

                // A value of 0 gives red "Not Verified" text with a tappable status area, and 1
                // gives green "Verified"; any other value leaves the layout's default text.
                val isVerify = bneRowData.getInt("db_verified")

                if (isVerify == 0) {
                    binding?.tvSuccess?.text = "Not Verified"
                    binding?.tvSuccess?.setTextColor(Color.parseColor("#f44336"))
                    binding!!.statusLayout.setOnClickListener {
                        val bneRowData = listItem.getJSONObject(position)
                        verifyDialog(bneRowData)
                    }
                }

                if (isVerify == 1) {
                    binding?.tvSuccess?.text = "Verified"
                    binding?.tvSuccess?.setTextColor(Color.parseColor("#027148"))
                }


            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Holders are never reused, so the red text and status-click listener set for an
            // unverified row cannot carry over onto a verified one.
            holder.setIsRecyclable(false)
        }

        override fun getItemCount(): Int {
            return listItem.length()
        }

        inner class RecyclerViewHolder(itemView: BeneficiaryListDmtLayoutBinding) : RecyclerView.ViewHolder(itemView.root) {
            init {
                // parent is a view in the row layout reached through the binding, not the
                // RecyclerView that contains the row.
                itemView.parent.setOnClickListener {
                    try {
                        listItem.getJSONObject(adapterPosition)
                    } catch (e: JSONException) {
                      e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Because the dialog is not cancelable, only the cancel icon, No or Yes closes it; Yes
     * dismisses it first and then sends db_id with the user's auth.
     */
    fun verifyDialog(beneData: JSONObject) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_for_beneficiary_verify)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        val btnCancel = dialog.findViewById<ImageView>(R.id.cancel_btn)
        val btnNo = dialog.findViewById<TextView>(R.id.btn_no)
        val btnYes = dialog.findViewById<TextView>(R.id.btn_yes)
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnNo.setOnClickListener { dialog.dismiss() }
        btnYes.setOnClickListener {
            dialog.dismiss()
            val dbId = beneData.getString("db_id")
            val call = Constant.url.verifyAccountProccess(dbId, authSession!!.getUserAuth())
            if (call != null) {
                callAnApi(this, call) { data ->
                    if (data != null) {
                        val resOBJ = JSONObject(data)
                        // On success the dashboard is reloaded so the row shows as verified; any
                        // other status only shows the server message as a long toast.
                        val status = resOBJ.getString("status")
                        val message = resOBJ.getString("message")
                        if (status == "success") {
                            dmtDashboard(duId)
                            setToast(this, message)
                        } else {
                            setToastLong(this, message)
                        }

                    } else {
                        logPrint("APIError", "Failed to log in")
                    }
                }
            }
        }
        dialog.show()
    }
}
