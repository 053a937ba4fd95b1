/*
 * Hosts a two-page settlement screen in which a TabLayout is tied to a ViewPager showing a
 * WithdrawalFragment and a BankDetailsFragment. onCreate flags the user data for refresh through
 * Constant, adds two labelled tabs, then calls addFragmentTo. That method builds a
 * SettlementTabAdapter, registers both fragments with titles, and rebinds the tabs so their labels
 * come from the adapter's page titles. The adapter keeps fragments and titles in two parallel
 * lists indexed by page position.
 */
package com.torrirel.io.ui.settlement

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivitySettlementBinding

class Settlement : AppCompatActivity() {

    lateinit var binding : ActivitySettlementBinding
    var adapter: SettlementTabAdapter? = null
    var url = "https://login.portal.example/weburl/aepsreport/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettlementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Passes "yes" to Constant to mark the user data as needing a refresh.
        Constant.setUserDataApiNeedRefresh("yes")
        binding.back.setOnClickListener {
            finish()
        }

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Withdrawal"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Bank Details"))
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        addFragmentTo()
    }

    private fun addFragmentTo() {
        val adapter = SettlementTabAdapter(supportFragmentManager)
        val withdrawalFragment = WithdrawalFragment()
        val bankDetailsFragment = BankDetailsFragment()

        adapter.addFragment(withdrawalFragment, "Withdrawal")
        adapter.addFragment(bankDetailsFragment, "Bank Details")
        // The adapter is set on the pager only here, after both pages have been added.
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * Page order is the order of addFragment calls; the fragment and title lists must stay the
     * same length, so add pages only through addFragment. A null manager throws at construction.
     */
    class SettlementTabAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }
        override fun getCount(): Int {
            return mFragmentList.size
        }
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }
    }
}
