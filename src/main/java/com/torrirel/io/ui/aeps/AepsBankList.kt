/*
 * Shows a searchable list of banks loaded from an API and hands the tapped bank back through a
 * shared static field. onCreate starts the request, and only a "success" response fills both the
 * full and the filtered list and attaches the adapter, so the adapter exists only after a
 * successful load. Typing three or more characters narrows the filtered array by bank name, and
 * clearing the text restores the full list. The adapter always reads the filtered array, and
 * tapping a row stores that row's JSON object in ConstantJava.AespSelectedBankData and closes the
 * screen.
 */
package com.torrirel.io.ui.aeps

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
import com.torrirel.io.ConstantJava
import com.torrirel.io.databinding.ActivityAepsBankListBinding
import com.torrirel.io.databinding.ItemRowSettSelectBankListLayoutBinding
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AepsBankList : AppCompatActivity() {

    lateinit var binding: ActivityAepsBankListBinding
    /**
     * Full bank list from the last successful response; searches never change it, and it is the
     * source that filter scans.
     */
    private var bankListArray: JSONArray?=null
    /**
     * The array the adapter actually shows: either the full list or a subset built by filter.
     */
    private var filteredBankListArray: JSONArray?=null
    var recyclerAdapter: SetSelectBankListAdapter?= null
    /**
     * Prefix from the response; each row's image address is this string followed by that row's
     * "bank_image" value.
     */
    var img_url: String =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAepsBankListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getStateData()

        binding.back.setOnClickListener {
            finish()
            Constant.hideKeyBoard(this,binding.search)
        }

        // Swaps the title bar for the search field, makes the field editable and focused, and
        // opens the keyboard.
        binding.imgSearch.setOnClickListener(View.OnClickListener {
            binding.searchLayout.visibility = View.VISIBLE
            binding.titleLayout.visibility = View.GONE
            binding.search.isEnabled = true
            binding.search.setTextIsSelectable(true)
            binding.search.isFocusable = true
            binding.search.isFocusableInTouchMode = true
            binding.search.requestFocus()
            Constant.showkeyboard(this,binding.search)

        })
        // Clearing the text also fires afterTextChanged with an empty string, which restores the
        // full list.
        binding.imgClear.setOnClickListener(View.OnClickListener {
            binding.searchLayout.visibility = View.GONE
            binding.titleLayout.visibility = View.VISIBLE
            binding.search.text.clear()
            Constant.hideKeyBoard(this, binding.search)
        })
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Texts of one or two characters change nothing, so the list keeps the last result;
            // going from "sbi" back to "sb" still shows the "sbi" matches.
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
     * Case-insensitive substring match on "bank_name" using the default locale, so "hdf" matches
     * "HDFC Bank". A row without bank_name throws JSONException, which is printed, and the row is
     * skipped. If no list has loaded yet, the method returns without changing anything.
     */
    private fun filter(text: String) {
        val filteredList = JSONArray()
        val list = bankListArray ?: return
        for (i in 0 until list.length()) {
            try {
                val  ob = bankListArray!!.getJSONObject(i)
                if(ob.getString("bank_name").lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))){
                    filteredList.put(ob)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        filteredBankListArray = JSONArray()
        filteredBankListArray = filteredList
        recyclerAdapter?.notifyDataSetChanged()
    }

    /**
     * The layout manager and adapter are created only on a "success" status. Until then
     * recyclerAdapter is null, and the safe-call notifyDataSetChanged calls do nothing.
     */
    private fun getStateData() {
        val URL = Constant.url.getAepsBankList()
        if (URL != null) {
            Constant.callAnApi(this, URL) { loginResponse ->
                if (loginResponse != null) {
                    val stateBody = JSONObject(loginResponse)
                    if (stateBody.getString("status") == "success") {
                        img_url = stateBody.getString("img_url")
                        // Both fields start from the response's "data" array, so the full list
                        // shows until the first search.
                        bankListArray = stateBody.getJSONArray("data")
                        filteredBankListArray = stateBody.getJSONArray("data")
                        recyclerAdapter = SetSelectBankListAdapter(applicationContext)
                        val mLayoutManager = LinearLayoutManager(applicationContext)
                        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
                        binding.recyclerSettBankList.layoutManager = mLayoutManager
                        binding.recyclerSettBankList.setAdapter(recyclerAdapter)
                    }  else {
                        Constant.logPrint("here", "No state found")
                    }
                } else {
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    override fun onBackPressed() {
        Constant.hideKeyBoard(this, binding.search)
        super.onBackPressed()
    }


    /**
     * Being an inner class, it reads the activity's filteredBankListArray and img_url directly. A
     * search or reset only needs to reassign the array and notify the adapter.
     */
    inner class SetSelectBankListAdapter(var context: Context) : RecyclerView.Adapter<SetSelectBankListAdapter.RecyclerViewHolder>() {

        lateinit var inflatedRowBinding: ItemRowSettSelectBankListLayoutBinding
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            inflatedRowBinding = ItemRowSettSelectBankListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecyclerViewHolder(inflatedRowBinding)
        }

        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            try {
                // position indexes filteredBankListArray, the same array getItemCount measures.
                val itemView = filteredBankListArray!!.getJSONObject(position)
                val rowBinding = ItemRowSettSelectBankListLayoutBinding.bind(holder.itemView)
                rowBinding.titleName.setText(itemView.getString("bank_name"))
                Constant.setBankImage(context, (img_url + itemView.getString("bank_image")), rowBinding.bankImg)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // After binding, each holder is marked not recyclable, so RecyclerView does not reuse
            // it for another position.
            holder.setIsRecyclable(false)
        }

        override fun getItemCount(): Int {
            return filteredBankListArray!!.length()
        }

        inner class RecyclerViewHolder(itemView1: ItemRowSettSelectBankListLayoutBinding) : RecyclerView.ViewHolder(itemView1.root) {
            init {
                // adapterPosition is read at click time, so it points into the filtered array as
                // it is at that moment. The chosen object stays in the static field after this
                // activity finishes.
                itemView1.parent.setOnClickListener(View.OnClickListener {
                    try {
                        Constant.hideKeyBoard(context, binding.search)
                        ConstantJava.AespSelectedBankData = filteredBankListArray!!.getJSONObject(adapterPosition)
                        finish()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                })
            }
        }
    }
}
