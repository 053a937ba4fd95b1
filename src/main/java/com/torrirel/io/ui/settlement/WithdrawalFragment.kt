/*
 * Lets the user withdraw a typed amount through one of three flows chosen by sTypeId: "0" calls
 * walletSettlement, "1" calls NEFTSettlement, and "2" first fetches charges with
 * calculateAmountInstant, shows them in the calculate dialog and only then sends transferProcess.
 * The bank flows need bankId, which the RecyclerAdapter fills from the list that getBankList loads
 * in onCreateView and again in every onResume. The text watcher and the Proceed click handler both
 * read sTypeId and bankId to decide whether the amount may be sent. isShowProgress blocks a second
 * request while one is pending. Each request callback resets the progress state and, except after
 * a successful charge calculation, passes the JSON to Constant.goToNextScreen and finishes the
 * hosting activity.
 */
package com.torrirel.io.ui.settlement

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
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torrirel.io.Constant
import com.torrirel.io.MainActivity
import com.torrirel.io.R
import com.torrirel.io.databinding.FragmentWithdrawalBinding
import com.torrirel.io.databinding.ItemRowSettSelectedBankListLayoutBinding
import com.torrirel.io.session.SessionManagerLogin

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

import kotlin.math.min

@Suppress("DEPRECATION")
class WithdrawalFragment : Fragment() {
    lateinit var binding: FragmentWithdrawalBinding
    /**
     * Remembers whether "2" was the last type chosen, so that choosing "1" next scrolls the type
     * strip back left instead of right.
     */
    var isLastTypeSelected = false
    var authSession: SessionManagerLogin? = null
    /**
     * Selected flow: "0" wallet, "1" NEFT, "2" instant with charges. It starts as "0", and only
     * onSelectSettlementServiceType changes it.
     */
    var sTypeId = "0"
    /**
     * getBankList replaces this on each successful response. Each new adapter is given the array
     * current at that moment.
     */
    var added_bank_list = JSONArray()
    /**
     * Base prefix joined to each bank's bank_img value to build the logo URL in onBindViewHolder.
     */
    var bankImageUrl = ""
    /**
     * ub_id of the highlighted bank. It stays empty until the adapter binds the selected row or
     * the user taps a row.
     */
    var bankId = ""
    /**
     * True from a Proceed click until a non-null response arrives. While it is true, further
     * clicks send nothing.
     */
    private var isShowProgress = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWithdrawalBinding.inflate(layoutInflater, container, false)
        val root: View = binding.root
        // Must be set before getBankList below, because every request reads
        // authSession!!.userAuth.
        authSession = SessionManagerLogin(requireContext())

        binding.editAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            // Runs only when the text changes. Picking another type or bank does not re-run it, so
            // the button keeps its last state until the next edit. For "0", any non-empty text
            // enables it: "5" enables the button, and the click handler then rejects it as below
            // 100. For "1" and "2", "150" enables it only once bankId is set, and "99" leaves it
            // disabled.
            override fun afterTextChanged(editable: Editable) {
                val trim = binding.editAmount.text.toString().trim()
                if (sTypeId == "0") {
                    binding.proceedBtn.isEnabled =
                        trim != "" && trim.length > 0
                } else {
                    if (sTypeId == "") {
                        binding.proceedBtn.isEnabled =
                            false
                    } else if (bankId == "") {
                        binding.proceedBtn.isEnabled =
                            false
                    } else {
                        // The amount is parsed only after the emptiness checks. Text that is not a
                        // whole number or that falls outside the Int range counts as 0.
                        binding.proceedBtn.isEnabled =
                            trim != "" && trim.length > 0 && (trim.toIntOrNull() ?: 0) >= 100
                    }
                }
            }
        })

        binding.proceedBtn.setOnClickListener {
            val amount = binding.editAmount.text.toString().trim()
            // Checks run in a fixed order: empty text gives a toast, then a value below 100 sets
            // the field error, and only after that is the flow chosen.
            if (amount.isEmpty()) {
                Constant.setToast(requireContext(), "Please enter amount")
            } else {
                // "abc" reads as 0, and "99" is below the limit, so both show the error. "100"
                // passes.
                if ((amount.toIntOrNull() ?: 0) < 100) {
                    binding.editAmount.error = "Amount should be greater then \u20B9100"
                } else {
                    if (sTypeId == "0") {
                        // The flag stops a double tap from sending two requests before the first
                        // response returns.
                        if (!isShowProgress) {
                            isShowProgress = true
                            binding.progressBar.visibility = View.VISIBLE
                            // The label is cleared while the progress bar shows. Every callback
                            // that gets a response sets it back to "Transfer".
                            binding.proceedBtn.text = ""
                            walletSettlement(amount)
                        }
                    }
                    // sTypeId cannot be "0" and "1" or "2" at once, so at most one of these two
                    // blocks sends a request.
                    if (sTypeId == "1" || sTypeId == "2") {
                        // bankId is still empty if the bank list has not loaded, came back empty,
                        // or the selected row failed to bind.
                        if (bankId.isEmpty()) {
                            Constant.setToast(requireContext(), "Please select bank")
                        } else {
                            if (!isShowProgress) {
                                isShowProgress = true
                                binding.progressBar.visibility = View.VISIBLE
                                binding.proceedBtn.text = ""
                                if (sTypeId == "1") {
                                    NEFTSettlement(amount)
                                } else if (sTypeId == "2") {
                                    // For the instant flow, this request only fetches the charges.
                                    // The transfer itself is sent from the calculate dialog.
                                    calculateAmountInstant(amount)
                                }
                            }
                        }
                    }
                }
            }
        }

        binding.withdUns.setOnClickListener {
            onSelectSettlementServiceType("0")
        }
        binding.balEnUns.setOnClickListener {
            onSelectSettlementServiceType("1")
        }
        binding.miniUns.setOnClickListener {
            onSelectSettlementServiceType("2")
        }

        binding.llAddBank.setOnClickListener {
            // Selected-bank data is reset before AddBank opens. On return, onResume reloads the
            // list.
            Constant.setSettAddBankSelectedBankData(null)
            startActivity(Intent(requireContext(), AddBank::class.java))
        }
        // getBankList runs here and again from onResume, so the list is requested twice on first
        // display. Whichever response arrives later installs the adapter that stays.
        getBankList()
        // Applies the current type so the selected and unselected views match sTypeId on first
        // draw.
        onSelectSettlementServiceType(sTypeId)
        return root
    }

    /**
     * Each branch shows the chosen type's select view and hides its uns view, does the reverse for
     * the other two, and shows bankLl only for the bank flows "1" and "2". An id outside "0" to
     * "2" matches no branch: sTypeId stays unchanged, and the final else of the scroll logic runs.
     */
    private fun onSelectSettlementServiceType(servideId: String) {
        when(servideId){
            "0" -> {
                binding.withdSelect.visibility = View.VISIBLE
                binding.withdUns.visibility = View.GONE
                binding.balEnquirySelect.visibility = View.GONE
                binding.balEnUns.visibility = View.VISIBLE
                binding.miniStatementSelect.visibility = View.GONE
                binding.miniUns.visibility = View.VISIBLE
                sTypeId = "0"
                binding.bankLl.visibility = View.GONE
            }
            "1" -> {
                binding.withdSelect.visibility = View.GONE
                binding.withdUns.visibility = View.VISIBLE
                binding.miniStatementSelect.visibility = View.GONE
                binding.miniUns.visibility = View.VISIBLE
                binding.balEnquirySelect.visibility = View.VISIBLE
                binding.balEnUns.visibility = View.GONE
                sTypeId = "1"
                binding.bankLl.visibility = View.VISIBLE
            }
            "2" -> {
                binding.withdSelect.visibility = View.GONE
                binding.withdUns.visibility = View.VISIBLE
                binding.miniStatementSelect.visibility = View.VISIBLE
                binding.miniUns.visibility = View.GONE
                binding.balEnquirySelect.visibility = View.GONE
                binding.balEnUns.visibility = View.VISIBLE
                sTypeId = "2"
                binding.bankLl.visibility = View.VISIBLE
            }
        }

        // Scrolls are posted to the scroll view's queue instead of running inline. Trace: choosing
        // "2" then "1" scrolls left and clears the flag, while choosing "0" then "1" scrolls
        // right.
        if(servideId == "0") {
            binding.horizontalScrollView.post {
                binding.horizontalScrollView.fullScroll(View.FOCUS_LEFT)
            }
            isLastTypeSelected = false
        }else if(servideId == "2") {
            isLastTypeSelected = true
            binding.horizontalScrollView.post {
                binding.horizontalScrollView.fullScroll(View.FOCUS_RIGHT)
            }
        } else {
            if(!isLastTypeSelected) {
                binding.horizontalScrollView.post {
                    binding.horizontalScrollView.fullScroll(View.FOCUS_RIGHT)
                }
            } else {
                binding.horizontalScrollView.post {
                    binding.horizontalScrollView.fullScroll(View.FOCUS_LEFT)
                }
                isLastTypeSelected = false
            }
        }
    }
    /**
     * Sends the amount with the session's userAuth; no bank is involved. If getUrl gives no Call,
     * nothing is sent and the progress state set by the click stays as it is.
     */
    private fun walletSettlement(amount: String){
        val call: Call<String>? = Constant.getUrl().walletSettlement(authSession!!.userAuth,amount)
        if (call != null) {
            Constant.callMostApi(requireContext(), call) { response ->
                if (!isAdded) return@callMostApi
                if (response != null) {
                    // The response must be a JSON object with a status string. Otherwise
                    // JSONObject or getString throws JSONException, and nothing in this callback
                    // catches it.
                    val jsonObject = JSONObject(response)
                    val status = jsonObject.getString("status")
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Transfer"
                    // On success the fifth argument is "s". Any other status gives "f", with the
                    // server message or a fallback text. Every branch finishes the activity, so
                    // this screen does not stay open for a retry.
                    if (status == "success") {
                        Constant.goToNextScreen(requireContext(), jsonObject, "", jsonObject.getString("message"), "s")
                        requireActivity().finish()
                    } else {
                        if(jsonObject.has("message")){
                            Constant.goToNextScreen(requireContext(), jsonObject, "", jsonObject.getString("message"), "f")
                            requireActivity().finish()
                        }else{
                            Constant.goToNextScreen(requireContext(), jsonObject, "", "Please try again after some time!", "f")
                            requireActivity().finish()
                        }
                        Constant.logPrint("here", "hereeeeee")
                    }
                } else {
                    // A null response leads to the next screen using Constant.mobileCircleData, or
                    // an empty object if that value is null at this point.
                    Constant.goToNextScreen(requireContext(), (Constant.mobileCircleData ?: JSONObject()), "", "", "")
                    requireActivity().finish()
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Same shape as walletSettlement, but it also sends bankId. On success it passes the title
     * "NEFT Request Processed" and an empty fifth argument instead of "s".
     */
    private fun NEFTSettlement(amount: String){
        val call: Call<String>? = Constant.getUrl().NEFTSettlement(authSession!!.userAuth,amount, bankId)
        if (call != null) {
            Constant.callMostApi(requireContext(), call) { response ->
                if (!isAdded) return@callMostApi
                if (response != null) {
                    val jsonObject = JSONObject(response)
                    val status = jsonObject.getString("status")
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Transfer"
                    if (status == "success") {
                        Constant.goToNextScreen(requireContext(), jsonObject, "NEFT Request Processed", jsonObject.getString("message"), "")
                        requireActivity().finish()
                    } else {
                        if(jsonObject.has("message")){
                            Constant.goToNextScreen(requireContext(), jsonObject, "", jsonObject.getString("message"), "f")
                            requireActivity().finish()
                        }else{
                            Constant.goToNextScreen(requireContext(), jsonObject, "", "Please try again after some time!", "f")
                            requireActivity().finish()
                        }
                        Constant.logPrint("here", "hereeeeee")
                    }
                } else {
                    Constant.goToNextScreen(requireContext(), (Constant.mobileCircleData ?: JSONObject()), "", "", "")
                    requireActivity().finish()
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }
    /**
     * Sends only the amount. On success it opens the calculate dialog without finishing the
     * activity. isShowProgress is reset before the dialog opens, so the later transferProcess
     * request runs without that guard.
     */
    private fun calculateAmountInstant(amount: String){
        val call: Call<String>? = Constant.getUrl().calculateAmountInstant(authSession!!.userAuth,amount)
        if (call != null) {
            Constant.callMostApi(requireContext(), call) { response ->
                if (!isAdded) return@callMostApi
                if (response != null) {
                    val jsonObject = JSONObject(response)
                    val status = jsonObject.getString("status")
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Transfer"
                    if (status == "success") {
                        // The entered amount goes in tAmount, charges in cAmount and the server's
                        // amount in nAmount. With input "500", charges "10" and amount "490", the
                        // dialog shows ₹500, ₹10 and ₹490.
                        val amountCal = jsonObject.getString("amount")
                        val charges = jsonObject.getString("charges")
                        calculate(amount, charges, amountCal)
                    } else {
                        if(jsonObject.has("message")){
                            Constant.goToNextScreen(requireContext(), jsonObject, "", jsonObject.getString("message"), "f")
                            requireActivity().finish()
                        }else{
                            Constant.goToNextScreen(requireContext(), jsonObject, "", "Please try again after some time!", "f")
                            requireActivity().finish()
                        }
                        Constant.logPrint("here", "hereeeeee")
                    }
                } else {
                    Constant.goToNextScreen(requireContext(), (Constant.mobileCircleData ?: JSONObject()), "", "", "")
                    requireActivity().finish()
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }
    /**
     * Sends the entered amount and bankId through callAnApi rather than callMostApi. Both
     * "success" and "pending" count as success and show the fixed text "Transaction Successful"
     * instead of the server message.
     */
    private fun transferProcess(amount: String) {
        val call: Call<String>? = Constant.getUrl().zwitchSettlement(authSession!!.userAuth,amount, bankId)
        if (call != null) {
            Constant.callAnApi(requireContext(), call) { response ->
                if (!isAdded) return@callAnApi
                if (response != null) {
                    val jsonObject = JSONObject(response)
                    Constant.logPrint("response", response)
                    val status = jsonObject.getString("status")
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Transfer"
                    if (status == "success" || status == "pending") {
                        Constant.goToNextScreen(requireContext(), jsonObject, "", "Transaction Successful", "s")
                        requireActivity().finish()
                    } else {
                        if(jsonObject.has("message")){
                            Constant.goToNextScreen(requireContext(), jsonObject, "", jsonObject.getString("message"), "f")
                            requireActivity().finish()
                        }else{
                            Constant.goToNextScreen(requireContext(), jsonObject, "", "Please try again after some time!", "f")
                            requireActivity().finish()
                        }
                        Constant.logPrint("here", "hereeeeee")
                    }
                } else {
                    Constant.goToNextScreen(requireContext(), (Constant.mobileCircleData ?: JSONObject()), "", "", "")
                    requireActivity().finish()
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * On success it replaces the list and the image base URL. An empty list shows the add-bank
     * prompt. Otherwise it installs a new horizontal adapter whose selectedPosition starts at 0,
     * so after every reload the first bank becomes bankId once bound, whatever row was tapped
     * earlier. A non-success status only gives a toast, and a null response is only logged,
     * leaving the views as they were.
     */
    private fun getBankList(){
        val call: Call<String>? = Constant.getUrl().bankList(authSession!!.userAuth)
        if (call != null) {
            Constant.callMostApi(requireContext(), call) { response ->
                if (!isAdded) return@callMostApi
                if (response != null) {
                    val jsonObject = JSONObject(response)
                    val status = jsonObject.getString("status")
                    if (status == "success") {
                        added_bank_list = jsonObject.getJSONArray("data")
                        bankImageUrl = jsonObject.getString("bank_img_url")
                        if (added_bank_list.length() <= 0) {
                            binding.recyclerSettBankList.visibility = View.GONE
                            binding.llAddBank.visibility = View.VISIBLE
                        } else {
                            binding.recyclerSettBankList.visibility = View.VISIBLE
                            binding.llAddBank.visibility = View.GONE
                            val recyclerAdapter = RecyclerAdapter(requireContext(), added_bank_list)
                            val layoutManager = LinearLayoutManager(context)
                            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                            binding.recyclerSettBankList.layoutManager = layoutManager
                            binding.recyclerSettBankList.adapter = recyclerAdapter
                        }
                    } else {
                        if(jsonObject.has("message")){
                            Constant.setToast(requireContext(), jsonObject.getString("message"))
                        }else{
                            Constant.setToast(requireContext(), "No bank added")
                        }
                        Constant.logPrint("here", "hereeeeee")
                    }
                }else {
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Lists the user's saved banks as horizontal cards, highlights one, and writes its ub_id into
     * the fragment's bankId.
     */
    inner class RecyclerAdapter(
        var context: Context,
        var listItem: JSONArray
    ) : RecyclerView.Adapter<RecyclerAdapter.RecyclerViewHolder>() {
        /**
         * Index of the highlighted row. Starting at 0 preselects the first bank.
         */
        var selectedPosition = 0
        /**
         * Holds the binding last inflated in onCreateViewHolder. onBindViewHolder uses its own
         * local binding made from holder.itemView.
         */
        var binding: ItemRowSettSelectedBankListLayoutBinding? = null

        /**
         * bankId is set while the selected row is bound, so it reflects the selection only once
         * that row has been drawn. A tap sets bankId and selectedPosition, then
         * notifyDataSetChanged rebinds every row so the highlight moves. A row with a missing
         * field is printed and left partly filled. If that row is the selected one and fails
         * before ub_id is read, bankId is not taken from it.
         */
        override fun onBindViewHolder(holder: RecyclerViewHolder, i: Int) {
            try {
                val jSONObject = listItem.getJSONObject(i)
                val binding = ItemRowSettSelectedBankListLayoutBinding.bind(holder.itemView)
                binding!!.txtUserName.text = jSONObject.getString("ub_ac_holder_name")
                binding!!.txtAccountNumber.text = jSONObject.getString("ub_ac_no")
                val jSONObject1 = jSONObject.getJSONObject("belongsto_bank")
                binding!!.txtBankName.text = jSONObject1.getString("bank_name")
                val url = bankImageUrl + jSONObject1.getString("bank_img")
                Constant.setBankImage(context, url, binding!!.bankImg)

                if (i == selectedPosition) {
                    bankId = jSONObject.getString("ub_id")
                    binding!!.parent.setBackgroundResource(R.drawable.aeps_edit_redius_for_selected_device)
                } else {
                    binding!!.parent.setBackgroundResource(R.drawable.aeps_edit_radius)
                }
                binding!!.parent.setOnClickListener {
                    bankId = listItem.getJSONObject(i).getString("ub_id")
                    selectedPosition = i
                    notifyDataSetChanged()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Marks each holder not recyclable, so its view is not handed to another position.
            holder.setIsRecyclable(false)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            binding = ItemRowSettSelectedBankListLayoutBinding.inflate(
                LayoutInflater.from(parent.context),parent,false)
            return RecyclerViewHolder(binding!!)
        }

        override fun getItemCount(): Int {
            // At most two banks are shown: five saved banks give 2 rows, one gives 1, and zero
            // gives 0.
            return min(listItem.length(), 2)
        }

        inner class RecyclerViewHolder(itemView:ItemRowSettSelectedBankListLayoutBinding)
            : RecyclerView.ViewHolder(itemView.root)
    }

    /**
     * Shows a non-cancelable failure dialog with msg. Ok only finishes the activity, while btn_yes
     * opens MainActivity first and then finishes.
     */
    fun failedMsg(msg: String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_failed)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val yesBtn = dialog.findViewById<ImageView>(R.id.btn_yes)
        val cancelBtn = dialog.findViewById<ImageView>(R.id.cancleBtn)
        cancelBtn.setImageResource(R.drawable.addmoneyerror)
        val tv_msg = dialog.findViewById<TextView>(R.id.failedMsg)
        val areusure = dialog.findViewById<TextView>(R.id.tvAreSure1)
        areusure.text = "Oops !!"
        val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
        btnOk.visibility = View.VISIBLE
        dialog.show()
        dialog.setCancelable(false)
        tv_msg.text = msg
        btnOk.setOnClickListener {
            dialog.dismiss()
            requireActivity().finish()
        }
        yesBtn.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(requireContext(), MainActivity::class.java))
            requireActivity().finish()
        }
    }

    /**
     * Shows a non-cancelable success dialog with msg in successMsg. Both btn_ok and btn_yes
     * dismiss it and finish the activity.
     */
    fun successMsg(msg: String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_successful)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val transactionMsg = dialog.findViewById<TextView>(R.id.successMsg)
        val suMsg = dialog.findViewById<TextView>(R.id.suMsg)
        val yesBtn = dialog.findViewById<ImageView>(R.id.btn_yes)
        val cancelBtn = dialog.findViewById<ImageView>(R.id.cancleBtn)
        cancelBtn.setImageResource(R.drawable.addmoney)
        val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
        btnOk.visibility = View.VISIBLE
        dialog.show()
        dialog.setCancelable(false)

        transactionMsg.text = msg
        btnOk.setOnClickListener {
            dialog.dismiss()
            requireActivity().finish()
        }
        yesBtn.setOnClickListener {
            dialog.dismiss()

            requireActivity().finish()
        }
    }

    /**
     * Reloads the bank list each time the fragment resumes, for example after returning from
     * AddBank. It runs before super.onResume.
     */
    override fun onResume() {
        getBankList()
        super.onResume()
    }

    /**
     * Shows a non-cancelable summary of total, charges and net, each prefixed with the rupee sign.
     * btn_Transaction sends transferProcess with the entered total and disables itself against a
     * second send. It also hides lyrBottom and clears the amount, which fires the text watcher and
     * disables Proceed. btn_yes only dismisses, leaving the amount and the bottom layout as they
     * were.
     */
    fun calculate(ttAmount: String, ssAmount: String, nnAmount:String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_calculate_amount)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val yesBtn = dialog.findViewById<ImageView>(R.id.btn_yes)
        val t_amount = dialog.findViewById<TextView>(R.id.tAmount)
        val c_amount = dialog.findViewById<TextView>(R.id.cAmount)
        val n_amount = dialog.findViewById<TextView>(R.id.nAmount)
        val btn_transaction = dialog.findViewById<Button>(R.id.btn_Transaction)
        t_amount.text = "\u20B9" +ttAmount
        c_amount.text = "\u20B9" +ssAmount
        n_amount.text = "\u20B9" +nnAmount
        dialog.show()
        dialog.setCancelable(false)
        btn_transaction.setOnClickListener {
            transferProcess(ttAmount)
            btn_transaction.isEnabled = false
            binding.lyrBottom.visibility = View.GONE
            binding.editAmount.text.clear()
            dialog.dismiss()
        }
        yesBtn.setOnClickListener {
            dialog.dismiss()

        }
    }

}
