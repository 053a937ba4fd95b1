/*
 * Fetches a bank list from the settlement API, shows it in a vertical list, lets the user narrow
 * it by bank name, and on a tap hands the chosen bank object to Constant and closes. bankListArray
 * keeps the whole response list, while filteredBankListArray holds what the adapter shows. The
 * search watcher and filter replace filteredBankListArray and then notify the adapter. The adapter
 * exists only after a response with status "success", so until then recyclerAdapter is null and
 * those notifications are skipped. The same response supplies bankImageUrl, which is put in front
 * of each row's image name.
 */
package com.torrirel.io.ui.settlement

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivitySettSelectBankListBinding
import com.torrirel.io.databinding.ItemRowSettSelectBankListLayoutBinding
import com.torrirel.io.session.SessionManagerLogin
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SettSelectBankList : AppCompatActivity() {
  
    lateinit var binding : ActivitySettSelectBankListBinding
    var authSession: SessionManagerLogin? = null
    /**
     * Full list from the last successful response; searching never changes it, so clearing the
     * search can return to it.
     */
    private var bankListArray: JSONArray? = null
    private var opData: JSONObject? = null
    var recyclerAdapter : SetSelectBankListAdapter? = null
    /**
     * Rows currently shown; the adapter reads counts and positions from this array, so it must be
     * replaced before notifyDataSetChanged is called.
     */
    private var filteredBankListArray : JSONArray? = null
    /**
     * Prefix taken from the response field "bank_img_url"; it stays empty until the list has
     * loaded.
     */
    var bankImageUrl : String = ""
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        authSession = SessionManagerLogin(applicationContext)
        binding = ActivitySettSelectBankListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts the asynchronous fetch; the list stays blank until its callback builds the
        // adapter.
        getStateData()

        binding.back.setOnClickListener {
            finish()
            Constant.hideKeyBoard(this, binding.search)
        }

        // Swaps the title bar for the search field, makes the field editable and focused, and
        // opens the keyboard.
        binding.imgSearch.setOnClickListener {
            binding.searchLayout.visibility = View.VISIBLE
            binding.titleLayout.visibility = View.GONE
            binding.search.isEnabled = true
            binding.search.setTextIsSelectable(true)
            binding.search.isFocusable = true
            binding.search.isFocusableInTouchMode = true
            binding.search.requestFocus()
            Constant.showkeyboard(this,binding.search)
        }
        binding.imgClear.setOnClickListener {
            binding.searchLayout.visibility = View.GONE
            binding.titleLayout.visibility = View.VISIBLE
            // Clearing the text fires the watcher with an empty string, which restores the full
            // list.
            binding.search.text.clear()
            Constant.hideKeyBoard(this, binding.search)
        }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int
            ) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
            // Filters only from three characters on; one or two characters leave the shown list as
            // it was, so typing "sb" keeps the previous rows until a third letter or a full
            // delete.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().length >= 3)
                    filter(s.toString())
                else if (s.toString().isEmpty()){
                    filteredBankListArray = JSONArray()
                    // Points at the same array object as the full list rather than a copy.
                    filteredBankListArray = bankListArray
                    recyclerAdapter?.notifyDataSetChanged()
                }
            }
        })
        binding.back.setOnClickListener{
            finish()
        }

    }
    /**
     * Matches a case-insensitive substring of bank_name using the default locale, so "sta" keeps
     * "State Bank". A row whose bank_name cannot be read is logged and left out.
     */
    private fun filter(text: String) {
        val temp = JSONArray()
        // Does nothing if the list has not loaded yet.
        val list = bankListArray ?: return
        for (i in 0 until list.length()){
            try {
                val d = bankListArray!!.getJSONObject(i)
                if (d.getString("bank_name").lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault())))
                {
                    temp.put(d)
                }
            } catch (e: JSONException ) { e.printStackTrace() }
        }
        filteredBankListArray = JSONArray()
        filteredBankListArray = temp
        recyclerAdapter?.notifyDataSetChanged()
    }


    /**
     * Inner class, so row clicks can reach the activity's search field, filtered array and
     * finish().
     */
    inner class SetSelectBankListAdapter(var context: Context) : RecyclerView.Adapter<SetSelectBankListAdapter.RecyclerViewHolder>() {
        var inflatedRowBinding : ItemRowSettSelectBankListLayoutBinding? = null
        inner class RecyclerViewHolder(itemView: ItemRowSettSelectBankListLayoutBinding) : RecyclerView.ViewHolder(itemView.root) {
            val rowBinding = itemView
            init {
                // Takes the object at this holder's position in the current filtered array, so the
                // pick matches what is on screen, stores it through Constant and closes.
                itemView.parent.setOnClickListener {
                    try {

                    Constant.hideKeyBoard(context,binding.search)
                    val snap = filteredBankListArray!!.getJSONObject(adapterPosition)
                    Constant.setSettAddBankSelectedBankData(snap)
                        finish()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            // Holds only the most recently inflated row; each holder keeps its own binding.
            inflatedRowBinding = ItemRowSettSelectBankListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecyclerViewHolder(inflatedRowBinding!!)
        }

        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            try {
                val snap = filteredBankListArray!!.getJSONObject(position)
                holder.rowBinding.titleName.text = snap.getString("bank_name")
                // The image address is the response prefix joined to the row's bank_img value.
                Constant.setBankImage(context, bankImageUrl+snap.getString("bank_img"), holder.rowBinding.bankImg)
            } catch (e: JSONException) { e.printStackTrace() }
            // Marks the holder as not recyclable, so RecyclerView will not reuse this row view for
            // another position.
            holder.setIsRecyclable(false)
        }
        override fun getItemCount(): Int {return filteredBankListArray!!.length() }
    }


    private fun getStateData() {
        // Builds the request with the session's auth value; if no call is returned, nothing loads.
        val call = Constant.url.getSettBankData(authSession!!.userAuth)
        if (call != null) {
            Constant.callAnApi(this, call) { apiResponse ->
                if (apiResponse != null) {
                    val jsonObject = JSONObject(apiResponse)
                    val message = jsonObject.getString("status")
                    // Any status other than "success" only logs, leaving no adapter attached.
                    if (message == "success") {
                        bankListArray = jsonObject.getJSONArray("data")
                        filteredBankListArray = jsonObject.getJSONArray("data")
                        bankImageUrl =  jsonObject.getString("bank_img_url")

                        // Adapter and layout manager are attached only here, once the data and
                        // image prefix are set.
                        recyclerAdapter = SetSelectBankListAdapter(applicationContext)
                        val verticalLayoutManager = LinearLayoutManager(applicationContext)
                        verticalLayoutManager.orientation = RecyclerView.VERTICAL
                        binding.recyclerSettBankList.layoutManager = verticalLayoutManager
                        binding.recyclerSettBankList.adapter  = recyclerAdapter
                    } else {
                        Constant.logPrint("here", "No state found")
                    }
                } else {
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }
    

    override fun onBackPressed() {
        // Hides the keyboard before the default back handling closes the screen.
        Constant.hideKeyBoard(this, binding.search)
        super.onBackPressed()
    }

}
