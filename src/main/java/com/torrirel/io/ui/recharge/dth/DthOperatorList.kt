/*
 * Lists DTH operators fetched from the API in a vertical RecyclerView, and tapping a row opens
 * DthRecharge for that operator. onCreate wires up the back button and the search toggle, then
 * calls getElOperators. A successful response supplies the "data" array and an "imageurl" base,
 * and both are handed to OperatorListAdapter. Each row shows op_name plus a logo whose address is
 * the base plus op_logo. The click handler passes the row's whole JSON object as the "detail"
 * extra.
 */
package com.torrirel.io.ui.recharge.dth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityDthOperatorListBinding
import com.torrirel.io.databinding.ItemRowDthOperatorListLayoutBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

class DthOperatorList : AppCompatActivity() {
    lateinit var binding: ActivityDthOperatorListBinding
    /**
     * This stays null until a response succeeds, after which the adapter reads the same array.
     */
    private var opList: JSONArray? = null
    /**
     * This is the prefix for every logo. op_logo is appended with no separator, so the base must
     * already end with whatever separator the address needs.
     */
    var imageurl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDthOperatorListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }


        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }


        // Replaces the title bar with the search field, makes the field editable and focused, and
        // opens the keyboard on it.
        binding.imgSearch.setOnClickListener {
            binding.apply {
                searchLayout.visibility = View.VISIBLE
                titleLayout.visibility = View.GONE
                search.isEnabled = true
                search.setTextIsSelectable(true)
                search.isFocusable = true
                search.isFocusableInTouchMode = true
                search.requestFocus()
                Constant.showkeyboard(this@DthOperatorList, search)
            }
        }
        // Reverses the search toggle: hides the field, clears any typed text and closes the
        // keyboard.
        binding.imgClear.setOnClickListener {
            binding.apply {
                searchLayout.visibility = View.GONE
                titleLayout.visibility = View.VISIBLE
                search.text.clear()
                Constant.hideKeyBoard(this@DthOperatorList, search)
            }
        }

        getElOperators()
    }


    private fun getElOperators() {
        val call: Call<String>? = Constant.url.getDthOperatorByType("5")
        // If the call is null, nothing loads and both the list and the empty view keep their
        // layout visibility.
        if (call != null) Constant.callAnApi(this, call) { response ->
            if (response != null) {
                val jsonObject = JSONObject(response)
                if (jsonObject.getString("status") == "success") {
                    opList = jsonObject.getJSONArray("data")
                    imageurl = jsonObject.getString("imageurl")

                    // An empty array shows emptyView in place of the list.
                    if (opList!!.length() > 0) {
                        binding.emptyView.visibility = View.GONE
                        binding.recyclerOperatorList.visibility = View.VISIBLE
                        val adapter = OperatorListAdapter(applicationContext, opList!!, imageurl)
                        val layoutManager = LinearLayoutManager(applicationContext)
                        layoutManager.orientation = LinearLayoutManager.VERTICAL
                        binding.recyclerOperatorList.layoutManager = layoutManager
                        binding.recyclerOperatorList.adapter = adapter
                    } else {
                        binding.emptyView.visibility = View.VISIBLE
                        binding.recyclerOperatorList.visibility = View.GONE
                    }
                } else {
                    // A failed status only shows a toast; the visibility of the list and the empty
                    // view is not changed here.
                    Constant.setToast(this@DthOperatorList, "Operator not found")
                }
            } else {
                // A null response is only logged.
                Log.e("APIError", "Failed to log in")
            }
        }
    }


    /**
     * This is declared inner so the adapter and its holders can use the activity's
     * applicationContext and startActivity.
     */
    inner class OperatorListAdapter(
        var context: Context,
        var listItem: JSONArray,
        var imgBaseUrl: String
    ) : RecyclerView.Adapter<OperatorListAdapter.RecyclerViewHolder>() {
        /**
         * Holds only the most recently inflated row; each holder keeps its own binding in
         * rowBinding.
         */
        var binding: ItemRowDthOperatorListLayoutBinding? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            binding = ItemRowDthOperatorListLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RecyclerViewHolder(binding!!)
        }

        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            // The title is set before the logo, so a row missing op_logo keeps its title but gets
            // no image. Either missing key just prints the exception.
            try {
                val jsonObject = listItem.getJSONObject(position)
                holder.rowBinding.txtTitle.text = jsonObject.getString("op_name")
                Constant.setDthOpImage(
                    applicationContext,
                    imgBaseUrl + jsonObject.getString("op_logo"),
                    holder.rowBinding.image
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The holder is marked not recyclable, so RecyclerView will not reuse it for another
            // position.
            holder.setIsRecyclable(false)
        }

        override fun getItemCount(): Int {
            // The row count is the array length and is read each time it is asked for.
            return listItem.length()
        }

        inner class RecyclerViewHolder(itemView: ItemRowDthOperatorListLayoutBinding) :
            RecyclerView.ViewHolder(itemView.root) {
            val rowBinding: ItemRowDthOperatorListLayoutBinding = itemView
            init {
                // The listener is set once per holder, and the position is read at click time. If
                // adapterPosition is -1, getJSONObject throws a JSONException, which is caught, so
                // no activity starts.
                itemView.parent.setOnClickListener { v: View? ->
                    try {
                        val jsonObject = listItem.getJSONObject(adapterPosition)

                        val intent =
                            Intent(applicationContext, DthRecharge::class.java)
                        // The full operator object travels as a JSON string under "detail"; the ""
                        // + only turns it into a String.
                        intent.putExtra("detail", "" + jsonObject.toString())
                        startActivity(intent)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
