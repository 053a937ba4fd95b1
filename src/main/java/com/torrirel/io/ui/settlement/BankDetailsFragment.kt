/*
 * Shows the user's saved settlement bank accounts in a swipeable list that is filled from a server
 * response. getBankList runs when the view is created and again on every resume. It stores the
 * returned array and the image base URL in fields that the inner adapter reads when it binds rows.
 * Swiping a row left or tapping its status area calls deleteSetBank, which shows the server's
 * message and then fetches the list again. The proceed button clears shared selection data in
 * Constant before opening AddBank.
 */
package com.torrirel.io.ui.settlement

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrirel.io.Constant
import com.torrirel.io.databinding.FragmentBankDetailsBinding
import com.torrirel.io.databinding.ItemRowAepsSettBankDetailsListBinding
import com.torrirel.io.session.SessionManagerLogin
import com.tsuryo.swipeablerv.SwipeLeftRightCallback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.min

class BankDetailsFragment : Fragment() {

    lateinit var binding: FragmentBankDetailsBinding
    /**
     * This prefix is joined to each row's bank_img during binding, and it stays empty until the
     * first successful fetch.
     */
    var bankImageUrl: String = ""
    /**
     * Each successful fetch replaces this array. The swipe handler indexes into it by adapter
     * position, so it must match the array the current adapter was built from.
     */
    var added_bank_list: JSONArray = JSONArray()
    var authSession: SessionManagerLogin? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentBankDetailsBinding.inflate(layoutInflater, container, false)
        val view: View = binding.root
        authSession = SessionManagerLogin(requireContext())
        getBankList()
        binding.recyclerView.setListener(object : SwipeLeftRightCallback.Listener {
            override fun onSwipedLeft(position: Int) {
                try {
                    // Because getItemCount caps the list at two rows, the position is 0 or 1 and
                    // maps directly onto this array.
                    val array = added_bank_list.getJSONObject(position)
                    val ub_id = array.getString("ub_id")
                    deleteSetBank(ub_id)

                } catch (e: JSONException) {
                    // If an entry lacks ub_id, the exception is logged and no delete request is
                    // sent.
                    e.printStackTrace()
                }
            }

            override fun onSwipedRight(position: Int) {
            }
        })
        binding.proceedBtn.setOnClickListener {
            // The shared selection in Constant is cleared on every launch of AddBank from here.
            Constant.settAddBankSelectedBankData = null
            startActivity(Intent(requireContext(), AddBank::class.java))
        }
        return view
    }

    private fun getBankList() {
        // authSession is assigned in onCreateView before the first call, and the !! relies on that
        // order.
        val call = Constant.url.bankList(authSession!!.userAuth)
        if (call != null) {
            Constant.callAnApi(requireContext(), call) { res ->
                if (!isAdded) return@callAnApi
                if (res != null) {
                    // A body that isn't JSON, or that lacks status, data or bank_img_url on
                    // success, throws JSONException out of this callback.
                    val jsonObject = JSONObject(res)
                    // .. process the JSON response ..
                    val status = jsonObject.getString("status")
                    if (status == "success") {
                        added_bank_list = jsonObject.getJSONArray("data")
                        bankImageUrl = jsonObject.getString("bank_img_url")
                        // An empty array switches to the empty view and leaves the existing
                        // adapter in place.
                        if (added_bank_list.length() <= 0) {
                            binding.notiScroll.visibility = View.GONE
                            binding.emptyView.visibility = View.VISIBLE
                        } else {
                            // With two or more accounts the bottom layout is hidden. For example,
                            // with 3 accounts it is hidden and the list still shows only the first
                            // two.
                            if (added_bank_list.length() >= 2) {
                                binding.lyrBottom.visibility = View.GONE
                            } else {
                                binding.lyrBottom.visibility = View.VISIBLE
                            }
                            binding.notiScroll.visibility = View.VISIBLE
                            binding.emptyView.visibility = View.GONE
                            // A fresh adapter and layout manager are set on each successful fetch,
                            // so the list redraws after deletes and resumes.
                            val adapter = RecyclerAdapter(requireContext(), added_bank_list)
                            val mLayoutManager = LinearLayoutManager(requireContext())
                            mLayoutManager.orientation = RecyclerView.VERTICAL
                            binding.recyclerView.layoutManager = mLayoutManager
                            binding.recyclerView.adapter = adapter
                        }
                    } else {
                        // A non-success status shows the server's message if there is one, or else
                        // a fixed text. The list on screen is not changed.
                        if (jsonObject.has("message")) {
                            val message = jsonObject.getString("message")
                            Constant.setToast(requireContext(), message)
                        } else {
                            Constant.setToast(requireContext(), "No bank added")
                        }
                        Constant.logPrint("here", "hereeeeee")
                    }

                } else {
                    // API call failed
                    Constant.logPrint("APIError", "Failed to log in")

                }
            }
        }
    }

    inner class RecyclerAdapter(
        var context: Context,
        var listItem: JSONArray
    ) : RecyclerView.Adapter<RecyclerAdapter.RecyclerViewHolder>() {
        /**
         * This holds only the most recently inflated row, so binding reads each holder's own
         * rowBinding instead.
         */
        var binding: ItemRowAepsSettBankDetailsListBinding? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            binding = ItemRowAepsSettBankDetailsListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RecyclerViewHolder(binding!!)
        }

        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            try {
                val `object` = listItem.getJSONObject(position)

                // Rows are filled through the binding held by the holder being bound.
                val binding = holder.rowBinding
                binding!!.txtUserName.text = `object`.getString("ub_ac_holder_name")
                binding!!.txtAccountNumber.text = `object`.getString("ub_ac_no")
                binding!!.txtIfscCode.text = `object`.getString("ub_ifsc")
                binding!!.txtBranchName.text = `object`.getString("ub_branch_name")
                val belongsto_bank = `object`.getJSONObject("belongsto_bank")
                binding!!.txtBankName.text = belongsto_bank.getString("bank_name")
                // The full image address is the base URL from the response followed by this bank's
                // file name.
                val bankImg = bankImageUrl + belongsto_bank.getString("bank_img")
                Constant.setBankImage(requireContext(), bankImg, binding!!.bankImg)
                var ub_status = `object`.getString("ub_status")
                // Status "1" shows Active in green and "2" shows Bank Change Request in amber. Any
                // other value shows Inactive in red, and a missing key throws.
                if (ub_status == "1") {
                    binding!!.txtStatus.text = "Active"
                    binding!!.txtStatus.setTextColor(Color.parseColor("#228B22"))
                } else if (ub_status == "2") {
                    binding!!.txtStatus.text = "Bank Change Request"
                    binding!!.txtStatus.setTextColor(Color.parseColor("#F0AD4E"))
                } else {
                    binding!!.txtStatus.text = "Inactive"
                    binding!!.txtStatus.setTextColor(Color.parseColor("#D9534F"))
                }
                // Tapping the status area deletes this row's account, the same as a left swipe.
                binding!!.statusLayout.setOnClickListener {
                    val ub_id = `object`.getString("ub_id")
                    deleteSetBank(ub_id)
                }
            } catch (e: JSONException) {
                // A missing field stops the row partway, so fields set before it keep their text.
                e.printStackTrace()
            }
            // Holders are never recycled, so each bound row keeps its own views and click
            // listener.
            holder.setIsRecyclable(false)
        }

        override fun getItemCount(): Int {
            // Caps the display at two rows: 5 accounts show 2, and 1 account shows 1.
            return min(listItem.length(), 2)
        }

        inner class RecyclerViewHolder(itemView: ItemRowAepsSettBankDetailsListBinding) :
            RecyclerView.ViewHolder(itemView.root) {
            val rowBinding = itemView
        }
    }

    /**
     * Sends the delete for one ub_id. A response without a message key throws before any toast is
     * shown.
     */
    private fun deleteSetBank(bankId: String) {
        val call = Constant.url.deleteSettBank(bankId)
        if (call != null) {
            Constant.callAnApi(requireContext(), call) { res ->
                if (!isAdded) return@callAnApi
                if (res != null) {
                    val jsonObject = JSONObject(res)
                    // .. process the JSON response ..
                    val status = jsonObject.getString("status")
                    val message = jsonObject.getString("message")
                    if (status == "success") {
                        Constant.setToast(requireContext(), message)
                    } else {
                        Constant.setToast(requireContext(), message)
                        Constant.logPrint("here", "hereeeeee")
                    }
                    // The list is refetched whatever the status, so the screen follows the
                    // server's state.
                    getBankList()
                } else {
                    // API call failed
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    override fun onResume() {
        // Fetching on each resume keeps the list current when the user returns from AddBank.
        getBankList()
        super.onResume()
    }
}
