/*
 * Shows a searchable list of banks loaded from a remote list endpoint, and on a tap stores the
 * chosen bank object through Constant and closes the screen. onCreate starts the fetch. A
 * successful reply fills both the full and the filtered JSONArray, and only then is the adapter
 * built and attached. The search field rebuilds the filtered array from the full one. The adapter
 * reads rows, counts and taps from the filtered array by position, so a tap resolves against the
 * same array the rows were bound from.
 */
package com.torrirel.io.ui.dmt.rDashboard

import android.annotation.SuppressLint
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
import com.torrirel.io.databinding.ActivitySelectBeneficiaryBankBinding
import com.torrirel.io.databinding.ItemRowPanStateListLayoutBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class SelectBeneficiaryBank : AppCompatActivity() {
    lateinit var binding: ActivitySelectBeneficiaryBankBinding
    var recyclerAdapter: SetSelectBankListAdapter? = null
    /**
     * Full list from the reply; each filter pass reads from it and never changes it.
     */
    private var bankListArray: JSONArray? = null
    /**
     * Array the adapter reads: either bankListArray itself or a new array of matches. It stays
     * null until a successful reply.
     */
    private var filteredBankListArray: JSONArray? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectBeneficiaryBankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fetch is requested whatever the network check below finds; that check only shows a
        // message.
        getStateData()
        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }
        binding.back.setOnClickListener {
            finish()
            Constant.hideKeyBoard(this,binding.search)
        }
        // Swaps the title bar for the search bar, makes the field editable and focuses it with the
        // keyboard open.
        binding.imgSearch.setOnClickListener {
            binding.searchLayout.visibility = View.VISIBLE
            binding.titleLayout.visibility = View.GONE
            binding.search.isEnabled = true
            binding.search.setTextIsSelectable(true)
            binding.search.isFocusable = true
            binding.search.isFocusableInTouchMode = true
            binding.search.requestFocus()
            Constant.showkeyboard(this, binding.search)
        }
        binding.imgClear.setOnClickListener {
            binding.searchLayout.visibility = View.GONE
            binding.titleLayout.visibility = View.VISIBLE
            // Clearing the text fires afterTextChanged with an empty string, which restores the
            // full list.
            binding.search.text.clear()
            Constant.hideKeyBoard(this,binding.search)
        }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Filtering starts at three characters. At one or two characters the current list
            // stays as it is, so typing "ax" keeps the full list while "axi" filters it. Deleting
            // back to two characters keeps the last filtered result until the field is empty.
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().length >= 3) {
                    filter(editable.toString())
                } else if (editable.toString().isEmpty()) {
                    filteredBankListArray = JSONArray()
                    filteredBankListArray = bankListArray
                    recyclerAdapter?.notifyDataSetChanged()
                }
            }
        })

    }

    /**
     * Keeps entries whose bankName contains the text, lowercasing both sides with the default
     * locale. For example, "AXI" matches "Axis Bank".
     */
    private fun filter(text: String) {
        val filteredBanks = JSONArray()
        // Nothing has loaded yet, so the filtered array is left as it was.
        if (bankListArray == null) return
        for (i in 0 until bankListArray!!.length()) {
            try {
                val bank: JSONObject = bankListArray!!.getJSONObject(i)
                val bankName = bank.getString("bankName")
                if (bankName.lowercase(Locale.getDefault())
                        .contains(text.lowercase(Locale.getDefault()))
                ) {
                    filteredBanks.put(bank)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val updatedList = JSONArray()
        // The reference is replaced before notifyDataSetChanged, so the adapter re-reads the count
        // and rows from the new array.
        filteredBankListArray = filteredBanks
        recyclerAdapter?.notifyDataSetChanged()

    }

    private fun getStateData() {
        val api = Constant.url.dmtbanklist()
        // With no URL, no request is made and the adapter stays null.
        if (api != null) {
            Constant.callAnApi(this, api) { s ->
                if (s != null) {
                    val obj = JSONObject(s)
                    val message = obj.getString("message")
                    // Only the exact message "success" fills the list; anything else is logged and
                    // the list stays empty.
                    if (message == "success") {
                        bankListArray = obj.getJSONArray("data")
                        filteredBankListArray = obj.getJSONArray("data")
                        // The adapter is created only after both arrays are set, because
                        // getItemCount dereferences the filtered array with !!.
                        recyclerAdapter = SetSelectBankListAdapter(applicationContext)
                        val layoutManager = LinearLayoutManager(applicationContext)
                        layoutManager.setOrientation(RecyclerView.VERTICAL)
                        binding.recyclerSettBankList.layoutManager = layoutManager
                        binding.recyclerSettBankList.adapter = recyclerAdapter
                    } else {
                        Constant.logPrint("here", "No state found")
                    }
                } else {
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Hides the keyboard before the default back handling closes the activity.
     */
    override fun onBackPressed() {
        Constant.hideKeyBoard(this,binding.search)
        super.onBackPressed()
    }

    /**
     * Declared inner so it can read the activity's filtered array and binding and call finish.
     */
    inner class SetSelectBankListAdapter(var context: Context) :
        RecyclerView.Adapter<SetSelectBankListAdapter.RecyclerViewHolder>() {
        var inflatedRowBinding: ItemRowPanStateListLayoutBinding? = null
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerViewHolder {
            inflatedRowBinding =
                ItemRowPanStateListLayoutBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                )
            return RecyclerViewHolder(inflatedRowBinding!!)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            val obj: JSONObject?
            try {
                obj = filteredBankListArray!!.getJSONObject(position)
                // If the entry is malformed, the row keeps its inflated text.
                ItemRowPanStateListLayoutBinding.bind(holder.itemView).stateName.text = obj.getString("bankName")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Holders are never reused, so each bind works on a freshly created row.
            holder.setIsRecyclable(false)
        }

        override fun getItemCount(): Int {
            // Follows whichever array the last filter or reset assigned.
            return filteredBankListArray!!.length()
        }

        inner class RecyclerViewHolder(itemView: ItemRowPanStateListLayoutBinding) :
            RecyclerView.ViewHolder(
                itemView.root
            ) {
            init {
                // The position is read when the tap happens, so the tap maps to the current
                // filtered list and not the one present when the holder was created.
                itemView.parent.setOnClickListener {
                    try {
                        Constant.hideKeyBoard(context, binding.search)
                        val obj = filteredBankListArray!!.getJSONObject(adapterPosition)
                        // The whole bank JSON object is handed to Constant, then the screen
                        // closes.
                        Constant.setSettAddBankSelectedBankData(obj)
                        finish()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
