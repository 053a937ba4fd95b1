/*
 * A ViewPager shows the slide layouts listed in layouts. The first call in onCreate and every
 * later page change go through showPage, which rebuilds the dot row and relabels the buttons. Next
 * moves one page forward until the last page, where it ends like Skip.
 */
package com.torrirel.io.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.torrirel.io.R
import com.torrirel.io.ui.login.LoginActivity

// Intro pages for a logged-out user; Skip, or Get Started on the last page, opens the login screen.
class Welcome : AppCompatActivity() {
    private lateinit var viewPager: ViewPager
    private lateinit var layoutDots: LinearLayout
    private lateinit var btnNext: TextView
    private lateinit var btnSkip: TextView
    /**
     * The slide order and count come from this array, and the pager, the dot row and the last-page
     * test all use its size.
     */
    private val layouts = intArrayOf(R.layout.welcome_slide1, R.layout.welcome_slide2, R.layout.welcome_slide3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        viewPager = findViewById(R.id.view_pager)
        layoutDots = findViewById(R.id.layoutDots)
        btnNext = findViewById(R.id.btn_next)
        btnSkip = findViewById(R.id.btn_skip)

        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = layouts.size
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough here.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // attachToRoot is false because instantiateItem must add the page to the container
                // itself, which the next line does.
                val view = LayoutInflater.from(container.context).inflate(layouts[position], container, false)
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        // The listener only reacts to later page changes, so the state for page 0 is drawn here.
        showPage(0)

        btnSkip.setOnClickListener { openLogin() }
        btnNext.setOnClickListener {
            val next = viewPager.currentItem + 1
            // With three slides on the last page, currentItem is 2 and next is 3, which is not
            // below 3, so login opens.
            if (next < layouts.size) viewPager.currentItem = next else openLogin()
        }
    }

    private fun showPage(position: Int) {
        val active = resources.getIntArray(R.array.array_dot_active)
        val inactive = resources.getIntArray(R.array.array_dot_inactive)
        // The dots are recreated on every page change rather than recoloured.
        layoutDots.removeAllViews()
        for (i in layouts.indices) {
            val dot = TextView(this)
            dot.text = "\u2022"
            dot.textSize = 35f
            // Every dot takes its colour from the entry at the current page's index, the active
            // array for the selected dot and the inactive array for the others. Both arrays
            // therefore need at least as many entries as there are slides.
            dot.setTextColor(if (i == position) active[position] else inactive[position])
            layoutDots.addView(dot)
        }
        val last = position == layouts.size - 1
        btnNext.setText(if (last) R.string.start else R.string.next)
        btnSkip.visibility = if (last) View.GONE else View.VISIBLE
    }

    private fun openLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        // Finishing removes this screen, so Back from the login screen does not return to the
        // slides.
        finish()
    }
}
