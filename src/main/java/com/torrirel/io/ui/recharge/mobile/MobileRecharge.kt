/*
 * A mobile recharge screen: the user enters a number and an amount, picks an operator and a circle
 * from bottom sheets, and submits the recharge. The picked operator and circle are not kept in
 * this activity but stored through Constant; setOpAndState reads them back into opData, mcData and
 * the text fields, and runs on create, on every resume and after each pick in a sheet. Each sheet
 * fetches its list from the API on first tap, keeps it in a field and reuses it afterwards.
 * Submitting sends one request, adds the operator name and number to the JSON reply, passes it to
 * Constant.goToNextScreen with a title and status code, then closes the activity.
 */
package com.torrirel.io.ui.recharge.mobile

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrirel.io.Constant
import com.torrirel.io.MainActivity
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityMobileRechargeBinding
import com.torrirel.io.databinding.ItemRowMobileOperatorListLayoutBinding
import com.torrirel.io.databinding.ItemRowPanStateListLayoutBinding
import com.torrirel.io.session.SessionManagerLogin
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MobileRecharge : AppCompatActivity() {
    /**
     * Stored operator object; the code reads its op_name for display and its op_id for the
     * request. It is null until an operator has been stored through Constant.
     */
    private var opData: JSONObject? = null
    /**
     * Stored circle object; the code reads its circle_name for display and its circle_id for the
     * request.
     */
    private var mcData: JSONObject? = null
    private var stateListArray: JSONArray? = null
    /**
     * Cached operator list from getElOperators; like the circle list, null means it has not been
     * fetched yet.
     */
    private var mobileOpListArray: JSONArray? = null
    /**
     * Cached circle list from getStateData. While it is null, a tap on the state field fetches the
     * list; once it is set, the sheet opens at once. StateListAdapter reads this field directly.
     */
    private var filteredStateListArray: JSONArray? = null
    lateinit var binding: ActivityMobileRechargeBinding
    var recyclerAdapter: StateListAdapter? = null
    private var authSession: SessionManagerLogin? = null
    /**
     * Set when a recharge request starts and cleared when a non-null reply arrives, so a second
     * tap cannot send a second request meanwhile.
     */
    private var isShowProgress = false
    var mobileType = ""
    /**
     * Base URL from the operator reply; each row's op_logo is appended to it to build the logo
     * address.
     */
    var imageurl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMobileRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only a message is shown when offline; the rest of the setup still runs.
        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this@MobileRecharge)
        }
        authSession = SessionManagerLogin(this)
        binding.back.setOnClickListener { finish() }
        // setOnClickListener replaces any earlier listener, so running setOpAndState again on
        // resume and after each pick does not stack handlers.
        setOpAndState()

        binding.editMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Both watchers apply the same rule: exactly ten characters after trimming, a
            // non-empty amount, and both selections stored. For example, "9876543210" with amount
            // "15" enables the button, while "987654321" disables it. Picking an operator or
            // circle does not run this check, so the button state catches up at the next edit of
            // the number or amount.
            override fun afterTextChanged(s: Editable?) {
                val number = binding.editMobile.text.toString().trim()
                val amount = binding.editAmount.text.toString().trim()
                binding.proceedBtn.isEnabled =
                    number.length == 10 && opData != null && mcData != null && amount != "" && amount.isNotEmpty()
            }

        })

        binding.editAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Same rule as the number watcher, so the button state stays right whichever field is
            // edited last.
            override fun afterTextChanged(s: Editable?) {
                val number = binding.editMobile.text.toString().trim()
                val amount = binding.editAmount.text.toString().trim()

                binding.proceedBtn.isEnabled =
                    number.length == 10 && opData != null && mcData != null && amount != "" && amount.isNotEmpty()
            }

        })

        binding.proceedBtn.setOnClickListener {
            val number = binding.editMobile.text.toString().trim()
            val amount = binding.editAmount.text.toString().trim()
            // The ids are taken from the stored selections before the amount and number are
            // checked.
            val opId = opData!!.getString("op_id")
            val mcId = mcData!!.getString("circle_id")
            if (amount.isEmpty()) {
                Constant.setToast(this, "Please enter amount")
            } else if (number.length != 10) {
                Constant.setToast(this, "Please enter mobile number")
            } else {
                // The button is disabled and its label cleared while the spinner shows.
                // isShowProgress then lets only one request through until a reply resets it.
                binding.proceedBtn.isEnabled = false
                if (!isShowProgress) {
                    isShowProgress = true
                    binding.progressBar.visibility = View.VISIBLE
                    binding.proceedBtn.text = ""

                    mobileProcessRequest(number, opId, mcId, amount)
                }
            }
        }
    }

    /**
     * Copies the stored operator, circle and mobile type into the fields and fills the operator
     * and state inputs. It also wires the pickers and the preset amount buttons. Adapters call it
     * after storing a new pick, so the inputs show the choice.
     */
    private fun setOpAndState() {
        // Fetch operator and circle data
        opData = Constant.getMobileOperatorData()
        mcData = Constant.getMobileCircleData()
        // mobileType is kept here, but getElOperators reads Constant.getMobileType() directly when
        // it builds its request.
        mobileType = Constant.getMobileType()
        Constant.logPrint("opDetail", opData.toString())

        // Check and set operator data
        opData?.apply {
            val opName = getString("op_name")
            binding.editOperator.setText(opName)
        }

        // Check and set state data
        mcData?.apply {
            val circleName = getString("circle_name")
            binding.editState.setText(circleName)
        }

        // Set click listeners
        binding.editState.setOnClickListener {
            // Open bottom sheet for state selection if data exists, otherwise fetch data
            if (filteredStateListArray != null) {
                openBottomSheetForState()
            } else {
                getStateData() // Fetch state data
            }
        }

        // Each preset calls setText on the amount field, which fires the amount watcher, so the
        // proceed button is checked again.
        binding.amount15.setOnClickListener {
            binding.editAmount.setText("15")
        }
        binding.amount19.setOnClickListener {
            binding.editAmount.setText("19")
        }
        binding.amount155.setOnClickListener {
            binding.editAmount.setText("155")
        }
        binding.amount179.setOnClickListener {
            binding.editAmount.setText("179")
        }
        binding.amount239.setOnClickListener {
            binding.editAmount.setText("239")
        }
        binding.amount299.setOnClickListener {
            binding.editAmount.setText("299")
        }

        binding.editOperator.setOnClickListener {
            // Open bottom sheet for operator selection if data exists, otherwise fetch data
            if (mobileOpListArray != null) {
                openBottomSheet()
            } else {
                getElOperators()
            }
        }
    }


    /**
     * Runs before super.onResume, so any operator or circle stored while the screen was hidden is
     * shown when it returns.
     */
    override fun onResume() {
        setOpAndState()
        super.onResume()
    }

    /**
     * Builds the recharge call from the session's userAuth and the four values, and sends it
     * through Constant.callMostApi. The callback picks the result screen and then finishes this
     * activity on every path. If no call is built, nothing further runs.
     */
    private fun mobileProcessRequest(mNumber: String, opId: String, mcId: String, amount: String) {

        val call = Constant.getUrl().mobileProcessRequest(
            authSession!!.userAuth,
            mNumber,
            opId,
            mcId,
            amount
        )

        if (call != null) {
            Constant.callMostApi(this, call) { responseBody ->
                if (responseBody != null) {
                    val jsonObject = JSONObject(responseBody)
                    val status = jsonObject.getString("status")
                    // The progress state is reset before routing, so the label and spinner are
                    // back to normal if the activity is still visible.
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.proceedBtn.text = "Proceed to Pay"
                    // The result screen receives the server reply plus operatorName and
                    // mobileNumber, added to the same JSON object.
                    if (opData!!.has("op_name")) {
                        jsonObject.put("operatorName", opData!!.getString("op_name"))
                    }

                    jsonObject.put("mobileNumber", mNumber)
                    binding.proceedBtn.isEnabled = false

                    // Status mapping: "success" passes code "s", "pending" passes an empty code,
                    // and any other status passes "f". For example, {"status":"failed"} with no
                    // message key shows "Please try again after some time!" under "Mobile Recharge
                    // Failed".
                    if (status == "success") {
                        val message = jsonObject.getString("message")

                        Constant.goToNextScreen(
                            applicationContext,
                            jsonObject,
                            "Mobile Recharge Success",
                            message,
                            "s"
                        )
                        finish()
                    } else if (status == "pending") {
                        val message = jsonObject.getString("message")
                        Constant.goToNextScreen(
                            applicationContext,
                            jsonObject,
                            "Mobile Recharge Pending",
                            message,
                            ""
                        )
                        finish()
                    } else {
                        if (jsonObject.has("message")) {
                            val message = jsonObject.getString("message")
                            Constant.goToNextScreen(
                                applicationContext,
                                jsonObject,
                                "Mobile Recharge Failed",
                                message,
                                "f"
                            )
                            finish()
                        } else {
                            Constant.goToNextScreen(
                                applicationContext,
                                jsonObject,
                                "Mobile Recharge Failed",
                                "Please try again after some time!",
                                "f"
                            )
                            finish()
                        }
                        Constant.logPrint("here", "hereeeeee")
                    }

                } else {
                    // A null body is reported as pending, with the stored circle object passed as
                    // the payload, or an empty object if no circle is stored.
                    val jsonObject = (Constant.getMobileCircleData() ?: JSONObject())

                    Constant.goToNextScreen(
                        applicationContext,
                        jsonObject,
                        "Mobile recharge pending",
                        "",
                        ""
                    )
                    finish()
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Fetches the circle list. On "success" it stores the data array and opens the sheet. On any
     * other status, or a null body, it only logs, so filteredStateListArray stays null and the
     * next tap fetches again.
     */
    private fun getStateData() {
        Constant.getUrl().getCircle()?.let { call ->
            Constant.callAnApi(this, call) { responseBody ->
                responseBody?.let {
                    val jsonResponse = JSONObject(it)
                    val status = jsonResponse.getString("status")

                    if (status == "success") {
                        filteredStateListArray = jsonResponse.getJSONArray("data")
                        stateListArray = jsonResponse.getJSONArray("data")
                        openBottomSheetForState()
                    } else {
                        Constant.logPrint("here", "No state found")
                    }
                } ?: run {
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Fetches operators for the current mobile type. On "success" it stores the list and the
     * imageurl base, then opens the sheet. Once set, the list is reused on later taps.
     */
    private fun getElOperators() {
        Constant.getUrl().getOperatorByType(Constant.getMobileType())?.let { call ->
            Constant.callAnApi(this, call) { responseBody ->
                responseBody?.let {
                    val jsonResponse = JSONObject(it)
                    val status = jsonResponse.getString("status")

                    if (status == "success") {
                        mobileOpListArray = jsonResponse.getJSONArray("data")
                        imageurl = jsonResponse.getString("imageurl")
                        openBottomSheet()
                    } else {
                        Log.e("APIError", "Operator not found") // Log if operator is not found
                    }
                } ?: run {
                    Log.e("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Shows the circle picker. An empty list shows the empty view instead of the list. It expects
     * filteredStateListArray to be set, which holds because it is only called after that field is
     * filled.
     */
    private fun openBottomSheetForState() {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.activity_mobile_circle_list)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val emptyView = dialog.findViewById<LinearLayout>(R.id.empty_view)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_biller_list)
        val search = dialog.findViewById<ImageView>(R.id.imgSearch)
        dialog.show()
        if (filteredStateListArray!!.length() <= 0) {
            emptyView!!.visibility = View.VISIBLE
            recyclerView!!.visibility = View.GONE
        } else {
            emptyView!!.visibility = View.GONE
            recyclerView!!.visibility = View.VISIBLE
            // Unlike the operator adapter, this adapter gets no array; it reads
            // filteredStateListArray from the activity on each bind and count.
            recyclerAdapter = StateListAdapter(applicationContext, dialog)
            val stateView: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)
            (stateView as LinearLayoutManager).orientation = RecyclerView.VERTICAL
            recyclerView.layoutManager = stateView
            recyclerView.adapter = recyclerAdapter
        }
        // The search icon only closes the sheet.
        search!!.setOnClickListener { dialog.dismiss() }

    }

    /**
     * Shows the operator picker, built the same way as the circle sheet. The adapter gets the
     * cached list and imageurl; the back icon closes the sheet.
     */
    private fun openBottomSheet() {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.activity_operator_list)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val emptyView = dialog.findViewById<LinearLayout>(R.id.empty_view)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_biller_list)
        val backIcon = dialog.findViewById<ImageView>(R.id.back)
        dialog.show()
        if (mobileOpListArray!!.length() <= 0) {
            emptyView!!.visibility = View.VISIBLE
            recyclerView!!.visibility = View.GONE
        } else {
            emptyView!!.visibility = View.GONE
            recyclerView!!.visibility = View.VISIBLE

            val mobileOpListAdapter = MobileOperatorListAdapter(
                applicationContext,
                mobileOpListArray!!,
                imageurl,
                dialog
            )
            val operatorView: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)
            (operatorView as LinearLayoutManager).orientation = RecyclerView.VERTICAL
            recyclerView.layoutManager = operatorView
            recyclerView.adapter = mobileOpListAdapter
        }

        backIcon!!.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Inner class, so its row clicks can call the activity's setOpAndState and applicationContext.
     * It shows each operator's name and logo.
     */
    inner class MobileOperatorListAdapter(
        var context: Context,
        var listItem: JSONArray,
        var imgBaseUrl: String,
        var bottomSheetDialog: BottomSheetDialog
    ) :
        RecyclerView.Adapter<MobileOperatorListAdapter.RecyclerViewHolder>() {
        /**
         * This field holds the row inflated last. onBindViewHolder writes through the holder it is
         * given instead. The setIsRecyclable(false) call below stops holders from being reused
         * between binds.
         */
        var binding: ItemRowMobileOperatorListLayoutBinding? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MobileOperatorListAdapter.RecyclerViewHolder {

            binding = ItemRowMobileOperatorListLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

            return RecyclerViewHolder(binding!!)
        }

        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            try {
                val jsonObject = listItem.getJSONObject(position)

                // Each bind makes a fresh binding over the holder's own view, so the right row is
                // filled even though the binding field points at the row inflated last.
                val rowBinding = ItemRowMobileOperatorListLayoutBinding.bind(holder.itemView)
                rowBinding.txtName.text = jsonObject.getString("op_name")

                // The logo address is the base plus op_logo, for example "logos/" + "a.png" gives
                // "logos/a.png".
                Constant.setMobileOpImage(
                    applicationContext,
                    imgBaseUrl + jsonObject.getString("op_logo"),
                    rowBinding.image
                )
                // The top divider shows only on the first row.
                if (position == 0) {
                    rowBinding.viewTop.visibility = View.VISIBLE
                } else {
                    rowBinding.viewTop.visibility = View.GONE
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            holder.setIsRecyclable(false)
        }

        override fun getItemCount(): Int {
            return listItem.length()
        }

        inner class RecyclerViewHolder(itemView: ItemRowMobileOperatorListLayoutBinding) :
            RecyclerView.ViewHolder(itemView.root) {
            init {
                // The click is wired on the row's view named parent. The base URL and the picked
                // object are stored before setOpAndState, which reads them back. Calling it
                // earlier would show the previous operator.
                itemView.parent.setOnClickListener {
                    try {
                        Constant.setMobileOpImgUrl(imgBaseUrl)
                        // adapterPosition is read at click time, so it matches the row's current
                        // place in the list.
                        val jsonObject = listItem.getJSONObject(adapterPosition)
                        Constant.setMobileOperatorData(jsonObject)
                        bottomSheetDialog.dismiss()
                        setOpAndState()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Lists circles from the activity's filteredStateListArray, showing circle_name. A tap stores
     * the chosen circle through Constant.
     */
    inner class StateListAdapter(var context: Context, var bottomSheetDialog: BottomSheetDialog) :
        RecyclerView.Adapter<StateListAdapter.RecyclerViewHolder>() {
        /**
         * This field holds the row inflated last. onBindViewHolder writes through the holder it is
         * given instead. The setIsRecyclable(false) call below stops holders from being reused
         * between binds.
         */
        var binding: ItemRowPanStateListLayoutBinding? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): StateListAdapter.RecyclerViewHolder {

            binding = ItemRowPanStateListLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

            return RecyclerViewHolder(binding!!)
        }

        override fun onBindViewHolder(
            holder: StateListAdapter.RecyclerViewHolder,
            position: Int
        ) {
            val jsonObject: JSONObject
            try {
                jsonObject = filteredStateListArray!!.getJSONObject(position)
                ItemRowPanStateListLayoutBinding.bind(holder.itemView).stateName.text = jsonObject.getString("circle_name")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            holder.setIsRecyclable(false)
        }

        override fun getItemCount(): Int {
            return filteredStateListArray!!.length()
        }

        inner class RecyclerViewHolder(itemView: ItemRowPanStateListLayoutBinding) :
            RecyclerView.ViewHolder(itemView.root) {
            init {
                // Stores the tapped circle, closes the sheet, then calls setOpAndState, which
                // fills the state field and mcData from the stored value.
                itemView.parent.setOnClickListener {
                    try {
                        val jsonObject =
                            filteredStateListArray!!.getJSONObject(adapterPosition)
                        Constant.setMobileCircleData(jsonObject)
                        bottomSheetDialog.dismiss()
                        setOpAndState()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Shows a full-screen failure dialog with msg under the "Oops !!" heading. Both the OK button
     * and the btn_yes image open MainActivity and call finishAffinity, which closes this activity
     * and those below it in the task.
     */
    fun failedMsg(msg: String) {
        val dialog = Dialog(this@MobileRecharge)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_failed)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnyes = dialog.findViewById<ImageView>(R.id.btn_yes)
        val img = dialog.findViewById<ImageView>(R.id.cancleBtn)
        img.setImageResource(R.drawable.rechargeimage)

        val failedMsg = dialog.findViewById<TextView>(R.id.failedMsg)
        val failedMsg1 = dialog.findViewById<TextView>(R.id.tvAreSure1)
        failedMsg1.text = "Oops !!"

        val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
        btnOk.visibility = View.VISIBLE
        dialog.show()
        // Called after show; back presses and outside taps no longer close the dialog, so only its
        // two buttons can.
        dialog.setCancelable(false)
        failedMsg.text = msg

        btnOk.setOnClickListener {
            dialog.dismiss()

            val i = Intent(applicationContext, MainActivity::class.java)
            startActivity(i)
            finishAffinity()

        }
        btnyes.setOnClickListener {
            dialog.dismiss()
            val i = Intent(applicationContext, MainActivity::class.java)
            startActivity(i)
            finishAffinity()
        }
    }

    /**
     * Success version of the dialog: msg goes into the successMsg text. The OK button and the
     * btn_yes image both return to MainActivity through finishAffinity.
     */
    fun successMsg(msg: String) {
        val dialog = Dialog(this@MobileRecharge)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_successful)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val successMsg = dialog.findViewById<TextView>(R.id.successMsg)
        val tvMsg = dialog.findViewById<TextView>(R.id.suMsg)
        val img = dialog.findViewById<ImageView>(R.id.btn_yes)
        val cancel = dialog.findViewById<ImageView>(R.id.cancleBtn)
        cancel.setImageResource(R.drawable.rechargeimage)
        val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
        btnOk.visibility = View.VISIBLE
        dialog.show()
        // As in failedMsg, only the dialog's buttons can close it.
        dialog.setCancelable(false)
        successMsg.text = msg


        btnOk.setOnClickListener {
            dialog.dismiss()
            val i = Intent(applicationContext, MainActivity::class.java)
            startActivity(i)
            finishAffinity()
        }
        img.setOnClickListener {
            dialog.dismiss()
            val i = Intent(applicationContext, MainActivity::class.java)
            startActivity(i)
            finishAffinity()
        }
    }
}
