/*
 * Fetches mobile operators of one type and lists each with its name and logo, handing the tapped
 * one back through Constant. onCreate first copies the mobileType extra into Constant.mobileType,
 * which getElOperators then uses to build the request URL, so that order matters. The response's
 * data array and imageurl base are passed into MobileOperatorListAdapter, which binds rows
 * straight from that array with no filtering. A tap stores the image base and the row object
 * through Constant, then finishes the activity.
 */
package com.torrirel.io.ui.recharge.mobile

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityOperatorListBinding
import com.torrirel.io.databinding.ItemRowMobileOperatorListLayoutBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MobileOperatorListActivity : AppCompatActivity() {

    lateinit var binding: ActivityOperatorListBinding

    private var mobileOpListArray: JSONArray? = null
    /**
     * Base prefix from the response. Each logo URL is this string followed directly by the row's
     * op_logo.
     */
    var imageurl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOperatorListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getStringExtra gives null when the extra is absent, and Kotlin's toString on null yields
        // the text null, so mobileType is never a Kotlin null.
        Constant.mobileType = intent.getStringExtra("mobileType").toString()

        binding.back.setOnClickListener {
            finish()
        }
        // Only informs the user; getElOperators still runs below.
        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }

        // Hides the search bar, restores the title and empties the field before dismissing the
        // keyboard.
        binding.imgClear.setOnClickListener {
            binding.searchLayout.visibility = View.GONE
            binding.titleLayout.visibility = View.VISIBLE
            binding.search.text.clear()
            Constant.hideKeyBoard(this, binding.search)
        }

        getElOperators()
    }

    private fun getElOperators() {
        // Depends on Constant.mobileType having been set in onCreate just before.
        val getUrl = Constant.url.getOperatorByType(Constant.mobileType)
        if (getUrl != null) {
            Constant.callAnApi(this, getUrl) { result ->
                if (result != null) {
                    // Catches parse errors and missing status, data or imageurl keys, and logs
                    // them instead of letting the callback throw.
                    try {
                    val responseObj = JSONObject(result)
                    if (responseObj.getString("status") == "success") {
                        mobileOpListArray = responseObj.getJSONArray("data")
                        imageurl = responseObj.getString("imageurl")

                        // An empty data array shows the empty view instead of the list, and no
                        // adapter is attached.
                        if (mobileOpListArray!!.length() <= 0) {
                            binding.emptyView.visibility = View.VISIBLE
                            binding.recyclerBillerList.visibility = View.GONE
                        } else {
                            binding.emptyView.visibility = View.GONE
                            binding.recyclerBillerList.visibility = View.VISIBLE
                            val mobileOperatorListAdapter =
                                MobileOperatorListAdapter(applicationContext, mobileOpListArray!!,imageurl)
                            val layoutManager =
                                LinearLayoutManager(applicationContext)
                            layoutManager.orientation = LinearLayoutManager.VERTICAL
                            binding.recyclerBillerList.layoutManager = layoutManager
                            binding.recyclerBillerList.adapter = mobileOperatorListAdapter
                        }
                    } else {
                        Log.e("APIError", "Operator not found")
                    }
                    } catch (e: JSONException) {
                        Log.e("APIError", "Invalid operator response", e)
                    }
                } else {
                    Log.e("APIError", "Failed to log in")
                }
            }
        }
    }

    /**
     * Holds the array it was given and indexes rows directly by position, so the list keeps the
     * server's order.
     */
    inner class MobileOperatorListAdapter(var context: Context, var listItem: JSONArray, var imgBaseUrl:String) :
        RecyclerView.Adapter<MobileOperatorListAdapter.RecyclerViewHolder>() {
        /**
         * Reassigned on every onCreateViewHolder, so it always refers to the newest row only.
         */
        var binding: ItemRowMobileOperatorListLayoutBinding? = null

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerViewHolder {
            binding = ItemRowMobileOperatorListLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RecyclerViewHolder(binding!!)
        }

        override fun onBindViewHolder(
            holder: RecyclerViewHolder, position: Int
        ) {
            try {
                val operatorObj: JSONObject = listItem.getJSONObject(position)
                // Rebinds this holder's own view so the text and image go to the right row, not to
                // the adapter-level binding.
                val rowBinding = ItemRowMobileOperatorListLayoutBinding.bind(holder.itemView)
                rowBinding.txtName.text = operatorObj.getString("op_name")
                // Joins base and logo by plain concatenation with no separator added. For example,
                // a base ending in a slash plus a logo file name gives the full path.
                Constant.setMobileOpImage(applicationContext,imgBaseUrl+operatorObj.getString("op_logo"),rowBinding.image)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Keeps each holder tied to its first position by stopping RecyclerView from reusing
            // it.
            holder.setIsRecyclable(false)
        }

        override fun getItemCount(): Int = listItem.length()

        inner class RecyclerViewHolder(itemView: ItemRowMobileOperatorListLayoutBinding) :
            RecyclerView.ViewHolder(itemView.root) {
            init {
                itemView.parent.setOnClickListener {
                    try {
                        // The image base is stored before the operator object, so both have been
                        // handed to Constant by the time this screen finishes.
                        Constant.setMobileOpImgUrl(imgBaseUrl)
                        val dataObject: JSONObject =
                            listItem.getJSONObject(
                                adapterPosition
                            )
                        Constant.setMobileOperatorData(dataObject)
                        finish()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
