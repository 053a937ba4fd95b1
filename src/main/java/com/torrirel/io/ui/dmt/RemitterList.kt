/*
 * Loads the logged-in user's remitters from the API and shows them in a RecyclerView, or an empty
 * view when there are none. A tapped row is routed by its du_status: "1" goes to dmtUserLogin,
 * which falls back to checkRemitter when the server reports the remitter as not registered, and
 * "0" goes to checkRemitter directly. checkRemitter then opens RemitterDashboard or
 * RemitterRegister. The shared flag Constant.remitterListRefresh is cleared after each list
 * response, and onResume reloads the list only when it reads "yes".
 */
package com.torrirel.io.ui.dmt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrirel.io.Constant
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityRemitterListBinding
import com.torrirel.io.databinding.ItemRowRemitterListItemDmtLayoutBinding
import com.torrirel.io.session.SessionManagerLogin
import com.torrirel.io.ui.dmt.rDashboard.RemitterDashboard
import com.torrirel.io.ui.dmt.remitter.CheckRemitter
import com.torrirel.io.ui.dmt.remitter.RemitterRegister
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RemitterList: AppCompatActivity() {
    var authSession: SessionManagerLogin? = null

    lateinit var binding: ActivityRemitterListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemitterListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener{
            finish()
        }

        authSession = SessionManagerLogin(this)

        // The request is issued before the network check, so when offline it is still attempted
        // and the no-internet message is shown as well.
        getRemitterList()

        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }

        binding.proceedBtn.setOnClickListener{
            val intent = Intent(this, CheckRemitter::class.java)
            startActivity(intent)
        }
    }

    private  fun getRemitterList()
    {
        // If the call is null nothing happens, and both the empty view and the list keep their
        // layout defaults.
        val call = Constant.getUrl().remitterList(authSession!!.userAuth)
        if (call != null) {
            Constant.callAnApi(this, call) { success ->
                if (success != null) {
                    val jsonResponse = success
                    val jsonObject = JSONObject(jsonResponse)
                    val message = jsonObject.getString("message")

                    // The flag is cleared on every parsed response, whether or not the message is
                    // "ok", so a later reload happens only after another screen sets it back to
                    // "yes".
                    Constant.remitterListRefresh = ""
                    // Any message other than exactly "ok" is shown the same way as an empty array.
                    if (message=="ok") {
                        val userArray = jsonObject.getJSONArray("resDmtUserData")
                        if(userArray.length()<=0){
                            binding.emptyView.visibility=View.VISIBLE
                            binding.recyclerView.visibility=View.GONE
                        }else{
                            binding.emptyView.visibility=View.GONE
                            binding.recyclerView.visibility=View.VISIBLE

                            // A new adapter and layout manager are created on each load, so a
                            // reload from onResume replaces the whole list rather than merging
                            // rows.
                            val statusListData = RemitterListAdapter(applicationContext, userArray)
                            val layoutManager = LinearLayoutManager(applicationContext)
                            layoutManager.orientation = LinearLayoutManager.VERTICAL
                            binding.recyclerView.layoutManager = layoutManager
                            binding.recyclerView.adapter = statusListData
                        }

                    }else{
                        binding.emptyView.visibility=View.VISIBLE
                        binding.recyclerView.visibility=View.GONE
                    }

                } else {
                    Log.e("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * duId is sent to the server; mobile is used only when the reply is "notregisterwithus", where
     * it is forwarded to checkRemitter.
     */
    private  fun dmtUserLogin(duId: String, mobile: String)
    {
        val call = Constant.getUrl().loginRemitterWalletRequest(authSession!!.userAuth,duId)
        if (call != null) {
            Constant.callAnApi(this, call) { success ->
                if (success != null) {
                    val jsonResponse = success
                    val jsonObject = JSONObject(jsonResponse)
                    val status = jsonObject.getString("status")
                    val message = jsonObject.getString("message")
                    // A "success" status with any message other than the two handled below does
                    // nothing.
                    if (status=="success") {
                        if (message=="alreadyregister") {
                            val dataObj=jsonObject.getJSONObject("DMTUSERDATA")
                            val intent = Intent(applicationContext, RemitterDashboard::class.java)
                            // The DMTUSERDATA object is passed on as a JSON string under the key
                            // "rData".
                            intent.putExtra("rData", dataObj.toString())
                            startActivity(intent)
                        }else if (message=="notregisterwithus") {
                            checkRemitter(mobile)
                        }
                    }else{
                        Constant.setToast(applicationContext,message)
                        Constant.logPrint("here","hereeeeee")
                    }

                } else {
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    override fun onResume() {

        // Only the exact value "yes" triggers a reload; the "" written after each load skips it.
        if(Constant.remitterListRefresh=="yes"){
            getRemitterList()
        }

        super.onResume()
    }

    private  fun checkRemitter(rMobile: String)
    {
        val call = Constant.getUrl().dmtUserCheck(authSession!!.userAuth,rMobile)
        if (call != null) {
            Constant.callAnApi(this, call) { success ->
                if (success != null) {
                    val jsonResponse = success
                    val jsonObject = JSONObject(jsonResponse)
                    val status = jsonObject.getString("status")
                    val message = jsonObject.getString("message")
                    if (status=="success") {
                        if (message=="alreadyregister") {
                            val dataObj=jsonObject.getJSONObject("DMTUSERDATA")
                            val intent = Intent(applicationContext, RemitterDashboard::class.java)
                            intent.putExtra("rData", dataObj.toString())
                            startActivity(intent)
                        }else if (message=="notregisterwithus") {
                            // The du_id returned by the check is handed to RemitterRegister as
                            // "duId".
                            val duId = jsonObject.getString("du_id")
                            val intent = Intent(applicationContext, RemitterRegister::class.java)
                            intent.putExtra("duId", duId)
                            startActivity(intent)
                        }
                    }else{
                        Constant.setToast(applicationContext,message)
                        Constant.logPrint("here","hereeeeee")
                    }

                } else {
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Being inner lets row clicks call the activity's private API methods.
     */
    inner class RemitterListAdapter(var context: Context, var listItem: JSONArray) : RecyclerView.Adapter<RemitterListAdapter.RecyclerViewHolder>() {
        /**
         * This field holds only the most recently inflated binding; onBindViewHolder builds its
         * own binding from the holder's view instead.
         */
        var binding: ItemRowRemitterListItemDmtLayoutBinding? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            binding = ItemRowRemitterListItemDmtLayoutBinding.inflate(LayoutInflater.from(parent.context), parent,false)
            return RecyclerViewHolder(binding!!)
        }

        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            try {
                val jsonObject = listItem.getJSONObject(position)
                val userName = jsonObject.getString("du_name")
                val bank2Limit = jsonObject.getString("du_bank2_limit")
                // Binding to holder.itemView gives this row's own views, not those of whichever
                // row was inflated last.
                val binding = ItemRowRemitterListItemDmtLayoutBinding.bind(holder.itemView)
                binding!!.txtUserNumber.text = jsonObject.getString("du_mobile")

                // For a JSON null, getString returns the text "null", so a literal string
                // comparison is what detects a missing name.
                if(userName!="null"){
                    binding!!.txtUsername.text = userName
                }else{
                    binding!!.txtUsername.visibility =View.GONE
                }

                // For example, a null limit shows "Remaining Limit: ___" and a limit of 5000 shows
                // "Remaining Limit: 5000".
                if(bank2Limit=="null"){
                    binding!!.userRemLimit.text = "Remaining Limit: ___"
                }else{
                    binding!!.userRemLimit.text = "Remaining Limit: $bank2Limit"
                }

                val status = jsonObject.getString("du_status")
                // Only status "0" changes the label and its colour; every other status keeps the
                // layout's default text.
                if (status == "0") {
                    binding!!.loginRemitter.setText("Incomplete")
                    val getColor = ContextCompat.getColor(applicationContext, R.color.pending)
                    binding!!.loginRemitter.setTextColor(getColor)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // Rows are never recycled, so a view hidden or recoloured for one remitter is never
            // reused for another row without being reset.
            holder.setIsRecyclable(false)
        }

        override fun getItemCount(): Int {
            return listItem.length()
        }

        inner class RecyclerViewHolder(itemView: ItemRowRemitterListItemDmtLayoutBinding) : RecyclerView.ViewHolder(itemView.root) {

            init {
                // The listener is attached to the view with id parent in the row layout, not to
                // the ViewGroup that holds the row.
                itemView.parent.setOnClickListener {
                    try {
                        // adapterPosition is read at click time, so it points to the row currently
                        // bound to this holder.
                        val jsonObject = listItem.getJSONObject(adapterPosition)
                        val duId = jsonObject.getString("du_id")
                        val status = jsonObject.getString("du_status")
                        val mobile = jsonObject.getString("du_mobile")

                        // Statuses other than "1" and "0" make the tap do nothing.
                        if (status == "1") {
                            dmtUserLogin(duId, mobile)
                        }else if (status == "0") {
                            checkRemitter(mobile)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

}
