/*
 * Lists states fetched from the server so the user can pick one, with a search box that narrows
 * the list. getStateData fills stateListArray and filteredStateListArray from the response and
 * attaches the inner adapter, which renders whatever filteredStateListArray holds. The search
 * watcher swaps filteredStateListArray for a filtered copy or for the full list, then calls
 * notifyDataSetChanged. Picking a row, the back arrow and the system back each start UtiAgent with
 * a "detail" extra and finish this screen: the chosen state's JSON on selection, "no" otherwise.
 */
package com.torrirel.io.ui.panCard

import android.content.Context
import android.content.Intent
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
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityPanStateBinding
import com.torrirel.io.databinding.ItemRowPanStateListLayoutBinding
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PanStateActivity : AppCompatActivity() {
    lateinit var binding: ActivityPanStateBinding
    /**
     * Stays null until the state request succeeds, so the search paths check it before notifying.
     */
    var recyclerAdapter: PanStateListAdapter? = null
    var imageurl = ""
    /**
     * The full list as returned by the server; filter always searches this array, not the filtered
     * one.
     */
    private var stateListArray: JSONArray? = null
    /**
     * What the adapter shows: either the same array as stateListArray or a new array built by
     * filter.
     */
    private var filteredStateListArray: JSONArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPanStateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The request is started before the offline check, which only shows a message and does not
        // stop it.
        getStateData()
        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }
        // Swaps the title bar for the search bar, makes the field editable and focused, and opens
        // the keyboard on it.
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
        // Clearing the text here also fires afterTextChanged with an empty string, which restores
        // the full list.
        binding.imgClear.setOnClickListener {
            binding.searchLayout.visibility = View.GONE
            binding.titleLayout.visibility = View.VISIBLE
            binding.search.text.clear()
            Constant.hideKeyBoard(this, binding.search)
        }

        // search box
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Filtering starts at three characters. At one or two characters the list keeps
            // whatever it last showed, and an empty box points the adapter back at the full list.
            // For example, typing "kar" filters, deleting back to "ka" changes nothing, and
            // clearing the box shows all states.
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().length >= 3) {
                    filter(editable.toString())
                } else if (editable.toString().isEmpty()) {
                    filteredStateListArray = JSONArray()
                    filteredStateListArray = stateListArray
                    if (null != recyclerAdapter) recyclerAdapter!!.notifyDataSetChanged()
                }
            }
        })
        // Returns to UtiAgent with detail "no", which marks that no state was chosen.
        binding.back.setOnClickListener {
            val intent = Intent(applicationContext, UtiAgent::class.java)
            intent.putExtra("detail", "no")
            startActivity(intent)
            finish()
        }
    }

    /**
     * Keeps the states whose state_name contains text, ignoring case in the default locale, so
     * "ker" matches "Kerala". Rows whose object or name cannot be read are logged and skipped.
     * Returns without change if the states have not loaded yet.
     */
    private fun filter(text: String) {

        if (stateListArray == null) return
        //new array that will hold the filtered data
        val filteredStates = JSONArray()

        //looping through existing elements
        for (i in 0..stateListArray!!.length()) {
            try {
                val state = stateListArray!!.getJSONObject(i)
                val stateName = state.getString("state_name")
                if (stateName.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                    filteredStates.put(state)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        //show the filtered data and refresh the adapter
        filteredStateListArray = JSONArray()
        filteredStateListArray = filteredStates
        if (null != recyclerAdapter) recyclerAdapter!!.notifyDataSetChanged()
    }

    /**
     * Both arrays are parsed separately from the same response, so they start as distinct objects
     * with the same contents. The adapter and a vertical LinearLayoutManager are attached only on
     * success, so the list stays empty on failure or on a null response.
     */
    private fun getStateData() {
        val obj = Constant.url.getStateData()
        if (obj != null) {
            Constant.callAnApi(
                this, obj
            ) { response: String? ->
                if (response != null) {
                    val jsonObject = JSONObject(response)
                    val status = jsonObject.getString("status")
                    if (status == "success") {
                        stateListArray = jsonObject.getJSONArray("data")
                        filteredStateListArray = jsonObject.getJSONArray("data")

                        recyclerAdapter =
                            PanStateListAdapter(applicationContext)
                        val recyclerLayoutManager =
                            LinearLayoutManager(applicationContext)
                        recyclerLayoutManager.orientation =
                            LinearLayoutManager.VERTICAL
                        binding.recyclerBillerList.layoutManager =
                            recyclerLayoutManager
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

    private fun addItemsFromJSON() {
        try {
            val dataJsonString: String = readJSONDataFromFile()
            stateListArray = JSONArray(dataJsonString)
            filteredStateListArray = JSONArray(dataJsonString)
            recyclerAdapter = PanStateListAdapter(applicationContext)
            val recyclerLayoutManager = LinearLayoutManager(applicationContext)
            recyclerLayoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.recyclerBillerList.layoutManager = recyclerLayoutManager
            binding.recyclerBillerList.adapter = recyclerAdapter
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    private fun readJSONDataFromFile(): String {
        var inputStream: InputStream? = null
        val builder = StringBuilder()
        try {
            var jsonString: String?
            inputStream = resources.openRawResource(R.raw.dummy)
            val bufferedReader = BufferedReader(
                InputStreamReader(inputStream, "UTF-8"))
            while (bufferedReader.readLine().also { jsonString = it } != null) {
                builder.append(jsonString)
            }
        } finally {
            inputStream?.close()
        }
        return String(builder)
    }

    /**
     * Goes to UtiAgent with detail "no", the same as the back arrow, then finishes; the call to
     * super runs after finish.
     */
    override fun onBackPressed() {
        val intent = Intent(applicationContext, UtiAgent::class.java)
        intent.putExtra("detail", "no")
        startActivity(intent)
        finish()
        super.onBackPressed()
    }


    /**
     * Reads the enclosing activity's filteredStateListArray at bind and click time. Replacing that
     * array and calling notifyDataSetChanged is therefore how the visible list changes.
     */
    inner class PanStateListAdapter(var context: Context) : RecyclerView.Adapter<PanStateListAdapter.RecyclerViewHolder>() {
        var binding: ItemRowPanStateListLayoutBinding? = null
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerViewHolder {
            binding = ItemRowPanStateListLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return RecyclerViewHolder(binding!!)
        }

        /**
         * Binds by position into filteredStateListArray; a JSON error leaves the row with its
         * inflated text. Holders are marked non-recyclable, so the RecyclerView does not reuse a
         * bound row's views for other positions.
         */
        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            try {
                val jsonObject = filteredStateListArray!!.getJSONObject(position)
                ItemRowPanStateListLayoutBinding.bind(holder.itemView).stateName.text = jsonObject.getString("state_name")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            holder.setIsRecyclable(false)
        }

        override fun getItemCount(): Int {
            // Requires filteredStateListArray to be non-null; getStateData sets it before the
            // adapter is attached.
            return filteredStateListArray!!.length()
        }

        inner class RecyclerViewHolder(itemView: ItemRowPanStateListLayoutBinding) : RecyclerView.ViewHolder(itemView.root) {
            init {
                // Looks up the state by adapterPosition at click time, so the row maps to the
                // current filtered list. It then hands that state's JSON text to UtiAgent as the
                // detail extra and closes this screen.
                itemView.parent.setOnClickListener {
                    try {
                        val jsonObject = filteredStateListArray!!.getJSONObject(adapterPosition)
                        val intent = Intent(applicationContext, UtiAgent::class.java)
                        intent.putExtra("detail", "" + jsonObject.toString())
                        startActivity(intent)
                        finish()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
