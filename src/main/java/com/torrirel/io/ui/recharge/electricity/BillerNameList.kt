/*
 * Loads a list of electricity billers through the app's API helper, shows it sorted by name, and
 * opens ElectricityBillActivity for the tapped biller. onCreate wires the back, search and clear
 * controls, then calls getElOperators. Its callback stores the response's data array and image
 * base URL in fields and hands a sorted copy to the inner adapter. Each view holder reads its
 * row's JSON object when tapped, adds the image base URL to it and passes it on as a string extra.
 * A false bill_timings flag replaces this screen with NotAvailable, and failedMsg shows a blocking
 * dialog that ends the activity.
 */
package com.torrirel.io.ui.recharge.electricity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrirel.io.Constant
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityBillerNameListBinding
import com.torrirel.io.databinding.ItemRowBillerListLayoutBinding
import com.torrirel.io.ui.other_tarns_status_pages.NotAvailable
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BillerNameList : AppCompatActivity() {
    lateinit var binding: ActivityBillerNameListBinding
    /**
     * Unsorted "data" array from the last successful response; null until a response arrives or
     * the raw resource is parsed.
     */
    private var billerArray: JSONArray? = null
    /**
     * Base URL from the response that is prefixed to every operator's op_logo value.
     */
    var imageurl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillerNameListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }

        // Only warns the user; the request below is still attempted.
        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }

        // Swaps the title bar for the search field, focuses it and raises the keyboard.
        binding.imgSearch.setOnClickListener {
            binding.searchLayout.visibility = View.VISIBLE
            binding.titleLayout.visibility = View.GONE
            binding.search.isEnabled = true
            binding.search.setTextIsSelectable(true)
            binding.search.isFocusable = true
            binding.search.isFocusableInTouchMode = true
            binding.search.requestFocus()
            Constant.showkeyboard(this@BillerNameList, binding.search)
        }
        // Reverses the search mode: hides the field, restores the title and empties the typed
        // text.
        binding.imgClear.setOnClickListener {
            binding.searchLayout.visibility = View.GONE
            binding.titleLayout.visibility = View.VISIBLE
            binding.search.text.clear()
            Constant.hideKeyBoard(this@BillerNameList, binding.search)
        }
        getElOperators()
    }

    private fun getElOperators() {
        // If the URL getter yields null, no request is made and the screen keeps its inflated
        // state.
        Constant.url.getElectricityOperator()?.let {
            // The callback receives null when the call produced no body, which only gets logged.
            Constant.callAnApi(this, it) { responseBody ->
                if (responseBody != null) {
                    val jsonObject = JSONObject(responseBody)
                    // getString, getJSONArray and getBoolean throw JSONException when a key is
                    // missing, and nothing here catches it.
                    if (jsonObject.getString("status") == "success") {
                        billerArray = jsonObject.getJSONArray("data")
                        val billTiming = jsonObject.getBoolean("bill_timings")
                        imageurl = jsonObject.getString("imageurl")
                        // The emptiness check uses the unsorted array; sorting only produces the
                        // adapter's copy.
                        if (billerArray!!.length() > 0) {
                            binding.emptyView.visibility = View.GONE
                            binding.recyclerBillerList.visibility = View.VISIBLE
                            val sortedJsonArray = sortJSONArrayByOpName(billerArray!!)
                            val billerListAdapter = BillerListAdapter(applicationContext, sortedJsonArray, imageurl)
                            val mLayoutManager = LinearLayoutManager(applicationContext)
                            mLayoutManager.orientation = LinearLayoutManager.VERTICAL
                            binding.recyclerBillerList.layoutManager = mLayoutManager
                            binding.recyclerBillerList.adapter = billerListAdapter
                        } else {
                            binding.emptyView.visibility = View.VISIBLE
                            binding.recyclerBillerList.visibility = View.GONE
                        }
                        // Checked after the list is set up, so a closed window still builds the
                        // adapter before leaving. NEW_TASK is set because the intent is started
                        // from the application context.
                        if (billTiming) {
                            binding.parentLl.visibility = View.VISIBLE
                        } else {//Timming Over
                            binding.parentLl.visibility = View.GONE
                            val intent = Intent(applicationContext, NotAvailable::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            finish()
                        }
                    } else {
                        // Any status other than "success" only shows a toast; the list views stay
                        // as they were.
                        Constant.setToast(this, "Operator not found")
                    }
                } else {
                    Log.e("APIError", "Failed to log in")
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun sortJSONArrayByOpName(jsonArray: JSONArray): JSONArray {
        val sortedJsonArray = JSONArray()
        val jsonObjectsList = mutableListOf<JSONObject>()

        // Convert JSONArray to List of JSONObjects
        for (i in 0 until jsonArray.length()) {
            jsonObjectsList.add(jsonArray.getJSONObject(i))
        }

        // Sort List of JSONObjects by "op_name"
        if (jsonObjectsList.size > 1) {
            jsonObjectsList.sortBy {
                it.getString("op_name")
            }
        }

        // Add sorted JSONObjects to new JSONArray
        for (jsonObject in jsonObjectsList) {
            sortedJsonArray.put(jsonObject)
        }

        return sortedJsonArray
    }

    /**
     * Parses the raw resource into billerArray. Read or parse errors are swallowed, leaving
     * billerArray as it was.
     */
    private fun addItemsFromJSON() {
        try {
            val jsonDataString = readJSONDataFromFile()
            billerArray = JSONArray(jsonDataString)
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }


    @Throws(IOException::class)
    private fun readJSONDataFromFile(): String {
        var inputStream: InputStream? = null
        val builder = StringBuilder()
        try {
            var jsonString: String? = null
            inputStream = resources.openRawResource(R.raw.dummy)
            val bufferedReader = BufferedReader(inputStream.reader())
            // also assigns each line to jsonString before the null test, so the loop ends at end
            // of stream.
            while (bufferedReader.readLine().also { jsonString = it } != null) {
                builder.append(jsonString)
            }
        } finally {
            inputStream?.close()
        }
        return String(builder)
    }

    /**
     * Inner class so rows can use the activity's applicationContext and start activities from it.
     */
    inner class BillerListAdapter(
        var context: Context,
        var listItem: JSONArray,
        var imgBaseUrl: String
    ) : RecyclerView.Adapter<BillerListAdapter.RecyclerViewHolder>() {
        /**
         * Holds only the most recently inflated row binding; rows rebind from their own views
         * instead.
         */
        var binding: ItemRowBillerListLayoutBinding? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            binding = ItemRowBillerListLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            return RecyclerViewHolder(binding!!)
        }

        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            try {
                val jsonObject: JSONObject = listItem.getJSONObject(position)
                // Rebinds the holder's existing view on each call rather than keeping a binding
                // inside the holder.
                val rowBinding = ItemRowBillerListLayoutBinding.bind(holder.itemView)
                rowBinding.txtTitle.text = jsonObject.getString("op_name")
                // The logo address is the base URL joined directly to op_logo. For example, "img/"
                // and "a.png" give "img/a.png", so the base must carry its own trailing separator.
                Constant.setBillerImage(
                    applicationContext,
                    imgBaseUrl + jsonObject.getString("op_logo"), rowBinding.image
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Stops RecyclerView from reusing this holder for other positions.
            holder.setIsRecyclable(false)
        }

        override fun getItemCount(): Int {
            return listItem.length()
        }

        inner class RecyclerViewHolder(itemView: ItemRowBillerListLayoutBinding) :
            RecyclerView.ViewHolder(itemView.root) {
            init {
                // parent here is the row layout's view with id parent, exposed by the binding, not
                // the view's ViewParent.
                itemView.parent.setOnClickListener {
                    try {
                        // adapterPosition is read at tap time, so it reflects the row's current
                        // position.
                        val jsonObject = listItem.getJSONObject(adapterPosition)
                        // Writes into the object held by listItem itself. The key is overwritten
                        // on later taps, so it appears only once.
                        jsonObject.put("imgBaseUrl", imgBaseUrl)
                        val intent = Intent(
                            this@BillerNameList.applicationContext, ElectricityBillActivity::class.java
                        )
                        // The "detail" extra is the operator's JSON text, including imgBaseUrl,
                        // for the bill screen to parse.
                        intent.putExtra(
                            "detail", "" + jsonObject.toString()
                        )
                        this@BillerNameList.startActivity(intent)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Shows msg and shortMsg in a custom dialog that cannot be dismissed by back or outside taps.
     * Both buttons close it and finish the activity, in differing order.
     */
    fun failedMsg(msg: String, shortMsg: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_failed)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val yesBtn = dialog.findViewById<ImageView>(R.id.btn_yes)
        val cancleBtn = dialog.findViewById<ImageView>(R.id.cancleBtn)
        // Replaces the dialog's cancel image with the electricity bill icon.
        cancleBtn.setImageResource(R.drawable.elbill)

        val textfail = dialog.findViewById<TextView>(R.id.failedMsg)
        val tvAreSure1 = dialog.findViewById<TextView>(R.id.tvAreSure1)
        tvAreSure1.text = shortMsg
        val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
        btnOk.visibility = View.VISIBLE
        dialog.show()
        // Applied after show, which still takes effect for the shown dialog.
        dialog.setCancelable(false)
        textfail.text = msg
        btnOk.setOnClickListener {
            this@BillerNameList.finish()
            dialog.dismiss()
        }
        yesBtn.setOnClickListener {
            dialog.dismiss()
            this@BillerNameList.finish()
        }
    }
}
