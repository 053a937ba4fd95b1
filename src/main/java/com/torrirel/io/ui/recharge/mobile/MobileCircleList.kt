/*
 * Shows a searchable list of mobile circles fetched from the server and returns the one the user
 * taps. onCreate wires the search and back controls and starts getStateData. When the request
 * succeeds, its callback stores the full array in stateListArray and a second reference in
 * filteredStateListArray, and only then creates StateListAdapter. The adapter reads
 * filteredStateListArray for every count, bind and click, so filter and the text watcher change
 * what is shown by swapping that field and calling notifyDataSetChanged. A row tap passes its JSON
 * object to Constant.setMobileCircleData and closes the activity.
 */
package com.torrirel.io.ui.recharge.mobile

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
import com.torrirel.io.databinding.ActivityMobileCircleListBinding
import com.torrirel.io.databinding.ItemRowPanStateListLayoutBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class MobileCircleList : AppCompatActivity() {

    lateinit var binding: ActivityMobileCircleListBinding

    /**
     * Rows actually displayed. This is null until the circle request succeeds, which is why the
     * adapter is only created after it is set.
     */
    private var filteredStateListArray:JSONArray? = null
    private var opData: JSONObject? = null
    var recyclerAdapter: StateListAdapter? = null

    /**
     * Full, unfiltered response array. filter always searches this array and never the filtered
     * one, so both narrowing and widening the query work from all circles.
     */
    private var stateListArray: JSONArray? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMobileCircleListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only shows a message when offline; the request below is still made.
        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }

        getStateData()

        // Swaps the title bar for the search field and makes the field editable and focused before
        // opening the keyboard, so typing goes straight into it.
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

        // Clearing the text here fires the watcher with an empty string, which restores the full
        // list.
        binding.imgClear.setOnClickListener {
            binding.searchLayout.visibility = View.GONE
            binding.titleLayout.visibility = View.VISIBLE
            binding.search.text.clear()
            Constant.hideKeyBoard(this, binding.search)
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Queries of one or two characters leave the current list unchanged. For example,
                // typing k then a keeps the previous result, and typing r third filters on kar.
                // Only a fully cleared field restores every circle.
                if (s.toString().length >= 3) {
                    filter(s.toString())
                } else if (s.toString().isEmpty()) {
                    filteredStateListArray = JSONArray()
                    filteredStateListArray = stateListArray
                    recyclerAdapter?.notifyDataSetChanged()
                }
            }
        })

        binding.back.setOnClickListener { finish() }

    }

    inner class StateListAdapter(var context: Context) :
        RecyclerView.Adapter<StateListAdapter.RecyclerViewHolder>() {
        /**
         * Overwritten by each onCreateViewHolder, so it holds only the most recently inflated row,
         * not any particular holder's.
         */
        var binding: ItemRowPanStateListLayoutBinding? = null

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerViewHolder {
            binding = ItemRowPanStateListLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RecyclerViewHolder(binding!!)
        }

        override fun onBindViewHolder(
            holder: RecyclerViewHolder, position: Int
        ) {
            try {
                val operatorObj: JSONObject = filteredStateListArray!!.getJSONObject(position)
                // Binds the holder's own view again rather than using the adapter-level binding,
                // which may belong to another row.
                ItemRowPanStateListLayoutBinding.bind(holder.itemView).stateName.text = operatorObj.getString("circle_name")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
            // position.
            holder.setIsRecyclable(false)
        }

        /**
         * Relies on filteredStateListArray being set, which holds when the adapter is attached
         * because getStateData assigns it first.
         */
        override fun getItemCount(): Int = filteredStateListArray!!.length()

        inner class RecyclerViewHolder(itemView: ItemRowPanStateListLayoutBinding) :
            RecyclerView.ViewHolder(itemView.root) {
            init {
                // adapterPosition is read at click time, so after a filter the tap picks the
                // object at that row of the current filtered array, not of the full list.
                itemView.parent.setOnClickListener {
                    try {
                        val dataObject: JSONObject =
                            filteredStateListArray!!.getJSONObject(
                                adapterPosition
                            )
                        Constant.setMobileCircleData(dataObject)
                        // Closes the picker right after handing the chosen circle to Constant.
                        finish()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun getStateData() {
        val getUrl = Constant.url.getCircle()

        // A null URL from Constant.url skips the request entirely, leaving the screen with no
        // adapter.
        if (getUrl != null) {
            Constant.callAnApi(this, getUrl) { result ->
                if (result != null) {
                    val responseObj = JSONObject(result)
                    // Any status other than the exact string success only logs, so no adapter is
                    // attached.
                    if (responseObj.getString("status") == "success") {
                        stateListArray = responseObj.getJSONArray("data")
                        filteredStateListArray = responseObj.getJSONArray("data")

                        // The adapter is created here, after both arrays are set, because its
                        // count and binds dereference filteredStateListArray.
                        recyclerAdapter = StateListAdapter(applicationContext)
                        val layoutManager = LinearLayoutManager(applicationContext)
                        layoutManager.orientation = LinearLayoutManager.VERTICAL
                        binding.recyclerBillerList.layoutManager = layoutManager
                        binding.recyclerBillerList.adapter = recyclerAdapter
                    } else {
                        Constant.logPrint("here", "No state found")
                    }
                } else {
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    private fun filter(text: String) {
        // Before the data arrives there is nothing to search, so the call returns and leaves the
        // display as it is.
        val list = stateListArray ?: return
        val temp = JSONArray()
        for (d in 0 until list.length()) {
            try {
                val jsonObject: JSONObject = list.getJSONObject(d)
                // Case-insensitive substring match in the default locale: the query east matches a
                // circle_name of North East.
                if (jsonObject.getString("circle_name").lowercase(Locale.getDefault())
                        .contains(text.lowercase(
                                Locale.getDefault()))) {
                    temp.put(jsonObject)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        filteredStateListArray = JSONArray()
        // Assigning a new array here keeps stateListArray intact for the next query.
        filteredStateListArray = temp
        recyclerAdapter?.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
