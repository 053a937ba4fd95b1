/*
 * Turns a table into a single-choice list. Every row added gets a click listener that highlights
 * the row and then forwards the click to onRowClickListener. Only one row is highlighted at a
 * time: selecting a row first restores the stored selectedRow to its grey border, unchecked radio
 * buttons and default text color. Highlighting swaps the row background, checks and tints the
 * radio buttons that are direct children of the row, and recolors every TextView that collectViews
 * finds below it.
 */
package com.sydavik.sdk.v2.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.util.ThemeUtils

import com.sydavik.sdk.v2.R

class RadioGroupTableLayout : TableLayout {

    /**
     * The one highlighted row. It is null before any click and after deselectRow is called on it.
     */
    private var selectedRow: TableRow? = null
    /**
     * Called after the row has already been highlighted, with the clicked row passed as the view.
     */
    var onRowClickListener: View.OnClickListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Every child must be a TableRow. Any other view fails the cast after super has already
     * attached it.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        setChildrenOnClickListener(child as TableRow)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, params)
        setChildrenOnClickListener(child as TableRow)
    }

    private fun setChildrenOnClickListener(tr: TableRow) {
        tr.setOnClickListener { view ->
            setTableRowBackgroundColor(view as TableRow)
            onRowClickListener?.onClick(view)
        }
    }

    companion object {

        /**
         * Flattens a view tree. A leaf returns just itself. A ViewGroup adds itself once before
         * each child's list, so a row holding two TextViews yields [row, tv1, row, tv2], and an
         * empty ViewGroup yields an empty list. Callers only act on the TextViews, so the repeated
         * group entries change nothing.
         */
        private fun collectViews(view: View): ArrayList<View> {

            if (view !is ViewGroup) {
                val arrayList = ArrayList<View>()
                arrayList.add(view)
                return arrayList
            }

            val list = ArrayList<View>()

            for (i in 0 until view.childCount) {
                val childAt = view.getChildAt(i)

                val arrayList = ArrayList<View>()
                arrayList.add(view)

                arrayList.addAll(collectViews(childAt)!!)
                list.addAll(arrayList)
            }

            return list
        }
    }


    /**
     * Clicking the row that is already selected resets it and then highlights it again, so it
     * stays selected.
     */
    fun setTableRowBackgroundColor(row: TableRow) {

        if (null != selectedRow) {
            val viewArrayList = collectViews(selectedRow!!)

            context?.let { context ->
                val gradientDrawable =
                    ContextCompat.getDrawable(
                        context, R.drawable.bd_bg_grey_top_border
                    )
                gradientDrawable?.let {
                    selectedRow!!.background = it
                }
            }

            // Only direct children are checked for RadioButton. A radio button nested inside
            // another layout keeps its checked state and tint.
            for (i in 0 until selectedRow!!.childCount) {
                val view = selectedRow!!.getChildAt(i)
                if (view is RadioButton) {
                    (view as? RadioButton)?.isChecked = false
                    (view as? RadioButton)?.let {
                        setRadioButtonTint(it, false)
                    }
                }
            }
            // RadioButton is a TextView subclass, so this also resets the radio buttons' text
            // color.
            setTextViewsTint(viewArrayList!!, false)
        }

        val views = collectViews(row)
        // Stored before the new background is applied, so the next call can find and reset this
        // row.
        selectedRow = row

        context?.let { context ->
            val gradientDrawable =
                ContextCompat.getDrawable(
                    context, R.drawable.bd_bg_emi_table_row_select
                )
            gradientDrawable?.let {
                selectedRow!!.background = it
            }
        }
        for (i in 0 until selectedRow!!.childCount) {
            val view = selectedRow!!.getChildAt(i)
            if (view is RadioButton) {
                (view as? RadioButton)?.let {
                    setRadioButtonTint(it, true)
                }
                (view as? RadioButton)?.isChecked = true
            }
        }
        setTextViewsTint(views!!, true)
    }

    private fun setRadioButtonTint(radioButton: RadioButton, isSelected: Boolean) {
        if (isSelected) {
            // Resolve the theme's colorPrimaryDark into the shared TypedValue
            val typedValue = ThemeUtils.typedValue
            // ThemeUtils.typedValue is shared, so its data is read straight after resolving,
            // before another resolve can overwrite it.
            context.theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true)
            radioButton.buttonTintList = ColorStateList.valueOf(typedValue.data)
        } else {
            radioButton.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context, R.color.bdRadioButton
                )
            )
        }
    }

    private fun setTextViewsTint(arrayList: ArrayList<View>, isSelected: Boolean) {
        for (view in arrayList) {
            if (view is TextView) {
                if (isSelected) {
                    // Resolve the theme's colorPrimaryDark into the shared TypedValue
                    val typedValue = ThemeUtils.typedValue
                    context.theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true)
                    view.setTextColor(typedValue.data)
                } else {
                    view.setTextColor(ContextCompat.getColor(context, R.color.bdDefaultTextColor))
                }
            }
        }
    }

    /**
     * Works on any row, selected or not, and applies the same reset steps that a new selection
     * uses on the old row.
     */
    fun deselectRow(row: TableRow) {

        val views = collectViews(row)
        context?.let { context ->
            val gradientDrawable =
                ContextCompat.getDrawable(
                    context, R.drawable.bd_bg_grey_top_border
                )
            gradientDrawable?.let {
                row.background = it
            }
        }
        for (i in 0 until row.childCount) {
            val view = row.getChildAt(i)
            if (view is RadioButton) {
                (view as? RadioButton)?.isChecked = false
                (view as? RadioButton)?.let {
                    setRadioButtonTint(it, false)
                }
            }
        }
        setTextViewsTint(views!!, false)
        // This is cleared only when the passed row is the selected one.
        if (row === selectedRow) selectedRow = null
    }
}
