/*
 * Renders a table whose body rows come from a JSON list and can act as a single-choice radio list,
 * storing the chosen row in the SDK scope. Construction runs initView, which creates the
 * "<id>.value" and "<id>.valid" scope variables, adds the header row when headers exist, and calls
 * bindValues, which reads each ValueSpec once and registers watchers on subscriptionMultiplexer.
 * Static rows from rowsList are appended last. Each data change rebuilds the data rows through
 * populateRows, which highlights the row whose selectKey field matches the stored selection. A row
 * click writes that row into the value variable and sets valid to true, and a change of the reset
 * variable clears both.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.TableRow
import androidx.core.content.ContextCompat
import app.util.StyleUtil
import app.util.ViewUtils
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.core.scope.ScopeVariable
import com.sydavik.sdk.v2.customviews.RadioGroupTableLayout
import com.sydavik.sdk.v2.model.SectionConfig
import com.sydavik.sdk.v2.model.TableColumn
import com.sydavik.sdk.v2.model.TableConfig
import com.sydavik.sdk.v2.utilities.JsonUtil
import com.fasterxml.jackson.databind.JsonNode

/**
 * The view is only built from code with a config and an SdkContext, so the lint check for the XML
 * inflation constructor is suppressed.
 */
@SuppressLint("ViewConstructor")
class RadioTableView(context: Context, val config: TableConfig, val sdkContext: SdkContext) :
    SubscriptionView(
        context
    ) {
    /**
     * Holds the selected row as JSON and stays null until setupScope runs.
     */
    private var valueVariable: ScopeVariable<JsonNode>? = null
    private var validVariable: ScopeVariable<Boolean>? = null
    private var tableLayout: RadioGroupTableLayout? = null
    /**
     * Names the field in each row map that matches the stored selection to a row; no row is
     * highlighted while it is null.
     */
    private var selectKey: String? = null
    /**
     * When true, each data row gets a leading RadioButton, and the row click listener is installed
     * if it is already true when bindValues reaches that step.
     */
    private var selectEnabled: Boolean = false
    /**
     * One map per data row; a row view's id is its index in this list.
     */
    private var rowDataList: List<Map<String, *>>? = null
    override val subscriptionMultiplexer = SubscriptionMultiplexer()

    private val selectEnabledSpec: ValueSpec<Boolean> = config.enableSelect.toValueSpec(sdkContext)
    private val selectKeySpec: ValueSpec<String>? = config.selectKey?.toValueSpec(sdkContext)
    private val dataSpec: ValueSpec<JsonNode>? = config.data?.toValueSpec(sdkContext)
    private val roleSpec: ValueSpec<String>? = config.role?.toValueSpec(sdkContext)
    /**
     * Starts as a detached placeholder row, so deselectRow has a target before any row is clicked.
     */
    private var selectedRow: TableRow = TableRow(context)
    /**
     * Tracks only the rows added by populateRows, so a rebuild removes them and leaves the header
     * row and the rowsList rows in place.
     */
    private val dataRows = mutableListOf<TableRow>()
    private val rowData: List<TableColumn>? = config.rowData
    private val headers: List<TableColumn>? = config.headers
    private val rowsList: List<List<TableColumn>>? = config.rowsList
    /**
     * The selectKey value of the stored selection; it stays empty until bindValues restores one.
     */
    private var selectedValue: String = ""

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.bd_layout_table, this)
        tableLayout = rootView.findViewById(R.id.bd_table)
        // Must run before bindValues, which reads the valid and value variables to restore an
        // earlier selection.
        setupScope()
        headers?.let {

            val headRow = TableRow(context)
            headRow.isClickable = false
            headRow.isEnabled = false

            for (h in headers) {
                val colSpanSpec = h.colSpan?.toValueSpec<Int>(sdkContext)
                // A spec that is null or yields 0 falls back to span 1 below; for example, colSpan
                // 3 makes the header cell span three columns.
                val colSpan: Int? = if (h.colSpan != null && colSpanSpec != null) {
                    colSpanSpec.value()
                } else {
                    null
                }
                val lp = TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT
                )
                lp.gravity = 0x11

                headRow.setPadding(0, 25, 0, 25)
                if (colSpan != null && colSpan != 0) {
                    lp.span = colSpan
                } else {
                    lp.span = 1
                }
                headRow.addView(
                    ViewUtils.createComponentView(
                        headRow.context,
                        h.dataConfig,
                        sdkContext
                    ), lp
                )

            }
            // The header row is added first and sits at position 0, so populateRows offsets data
            // rows by one.
            tableLayout?.addView(headRow)
        }


        bindValues()
        // Static rows are appended after bindValues may already have added data rows.
        rowsList?.let { addRowsList() }
    }


    private fun populateRows() {
        val path: String? = config.data?.ref?.path
        // Removes only the rows from the previous build before the list is rebuilt.
        dataRows.forEach { tableLayout?.removeView(it) }
        dataRows.clear()

        rowData?.let { rd ->
            rowDataList?.let { rowDataList ->
                for ((index, row) in rowDataList.withIndex()) {
                    val rowView = TableRow(context)
                    // onRowClicked uses this id to look up the row's map in rowDataList, so it
                    // must equal the index.
                    rowView.id = index
                    rowView.setPadding(0, 25, 0, 25)
                    rowView.background =
                        ContextCompat.getDrawable(rowView.context, R.drawable.bd_bg_grey_top_border)

                    if (selectEnabled) {
                        val radioButton = RadioButton(rowView.context)
                        radioButton.id = index
                        // Clicks are handled at row level through the table layout's row listener,
                        // so the button itself is not clickable.
                        radioButton.isClickable = false
                        rowView.addView(radioButton)
                    }


                    rowData?.forEachIndexed { i, col ->
                        val layoutPath = "$path[$index]"
                        // The cell config is turned into a JSON map and parsed again, so every row
                        // gets its own SectionConfig built for its own path.
                        val layoutJson = JsonUtil.objectMapper.readValue(
                            JsonUtil.getJsonString(col.dataConfig),
                            Map::class.java
                        )
                        val layoutConfig =
                            ViewUtils.parseSectionConfig(layoutPath, layoutJson) as SectionConfig

                        val layoutParam =
                            TableRow.LayoutParams(
                                TableRow.LayoutParams.WRAP_CONTENT,
                                TableRow.LayoutParams.WRAP_CONTENT
                            )
                        layoutParam.gravity = 0x11
                        val colSpanSpec = col.colSpan?.toValueSpec<Int>(sdkContext)
                        val colSpan: Int? = if (col.colSpan != null && colSpanSpec != null) {
                            colSpanSpec.value()
                        } else {
                            null
                        }
                        if (colSpan != null && colSpan != 0) {
                            // When a radio button occupies the first cell, the first column's span
                            // is forced to 1; for example, colSpan 2 on that column becomes 1.
                            if ((selectEnabled) && i == 0) {
                                layoutParam.span = 1
                            } else {
                                layoutParam.span = colSpan
                            }

                        } else {
                            layoutParam.span = 1
                        }
                        rowView.addView(
                            ViewUtils.createComponentView(
                                rowView.context,
                                layoutConfig,
                                sdkContext
                            ), layoutParam
                        )
                    }


                    rowView.isClickable = true
                    rowView.gravity = Gravity.CENTER_VERTICAL
                    // With headers, row 0 is inserted at position 1. Inserting by position keeps
                    // rebuilt data rows above the rowsList rows added earlier.
                    tableLayout?.addView(rowView, (if (headers != null) 1 else 0) + index)
                    dataRows.add(rowView)
                    // Highlight the row matching the previously stored selection
                    if (selectKey != null) {
                        // A match makes this row the selectedRow and highlights it, so the
                        // selection survives a rebuild of the data.
                        if (selectedValue == row[selectKey!!]) {
                            selectedRow = rowView
                            tableLayout?.setTableRowBackgroundColor(
                                rowView
                            )
                        }
                    }
                }
            }
        }
    }

    private fun addRowsList() {
        // Static rows are disabled and not clickable, so clicking them never changes the
        // selection.
        rowsList?.forEach { row ->
            val tableRow = TableRow(context)
            var colSpan: Int? = null

            for ((index, col) in row.withIndex()) {
                val lp = TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT
                )
                tableRow.id = index
                val colSpanSpec = col.colSpan?.toValueSpec<Int>(sdkContext)
                colSpan = if (col.colSpan != null && colSpanSpec != null) {
                    colSpanSpec.value()
                } else {
                    null
                }
                if (colSpan != null && colSpan != 0) {
                    lp.span = colSpan
                } else {
                    lp.span = 1
                }
                val component =
                    ViewUtils.createComponentView(tableRow.context, col.dataConfig, sdkContext)

                tableRow.addView(component, lp)
            }
            tableRow.isEnabled = false
            tableRow.isClickable = false
            tableLayout?.addView(tableRow)
        }
    }


    private fun setupScope() {
        valueVariable =
            sdkContext.scope.variable("${config.id}.value", DataTypes.JSONNODE)
        validVariable =
            sdkContext.scope.variable("${config.id}.valid", DataTypes.BOOLEAN)
        // Sets valid to false only when the scope holds no value yet, so a selection already
        // stored there is kept.
        if (validVariable?.get() == null) validVariable?.set(false)
    }

    private fun bindValues() {
        selectEnabledSpec.let {
            // The current value is applied at once, and the watcher then keeps it in sync.
            selectEnabledSpec.value()?.let { selectEnabled = it }

            subscriptionMultiplexer.watch(it) {
                selectEnabled = it
            }
        }
        selectKeySpec?.let {
            it.value()?.let { selectKey = it }

            subscriptionMultiplexer.watch(it) { key ->
                selectKey = key
            }
        }
        // selectedValue is restored before the data spec triggers populateRows, so the first build
        // can highlight the stored row; for example, the value {"code":"A"} with selectKey "code"
        // gives "A".
        if (validVariable?.get() == true) {
            valueVariable?.get()?.let { nodeValue ->
                if (selectKey != null) {
                    val json = JsonUtil.treeToValue(nodeValue, MutableMap::class.java)
                    selectedValue =
                        (json as Map<String, *>)[selectKey!!] as String
                }
            }

        }

        roleSpec?.let {
            val initialRole = it.value()
            if (initialRole != null)
                // The initial role styles the table at once, and the watcher below reapplies the
                // style on every change.
                tableLayout?.let { tableLayout ->
                    StyleUtil.applyLayoutStyle(
                        tableLayout,
                        initialRole
                    )
                }

            subscriptionMultiplexer.watch(it) { role ->
                tableLayout?.let { tableLayout -> StyleUtil.applyLayoutStyle(tableLayout, role) }
            }
        }
        dataSpec?.let {

            val initialData = it.value()
            if (initialData != null) {
                // The JSON array becomes one map per row, and the data rows are rebuilt from it.
                rowDataList = JsonUtil.treeToValue(initialData, MutableList::class.java)
                        as List<Map<String, *>>
                populateRows()
            }
            subscriptionMultiplexer.watch(it) { nodeData ->
                rowDataList =
                    JsonUtil.treeToValue(nodeData, MutableList::class.java)
                            as List<Map<String, *>>
                populateRows()


            }
        }

        if (selectEnabled) {
            // Checked only once, so turning selectEnabled on later adds radio buttons on the next
            // rebuild but installs no listener.
            tableLayout?.onRowClickListener = View.OnClickListener {
                onRowClicked(it)

            }
        }


        // Any change of the reset flag clears the current selection
        subscriptionMultiplexer.watch(sdkContext.scope.variable("${config.id}.reset", DataTypes.BOOLEAN)) {
            // Marks the selection invalid and stores a JSON empty string as the value.
            validVariable?.set(false)

            valueVariable?.set(JsonUtil.valueToTree(""))
            // Removes the highlight from the last selected row, or from the placeholder row if
            // none was clicked.
            tableLayout?.deselectRow(selectedRow)

        }
    }

    private fun onRowClicked(view: View) {
        // The clicked view is one of the data rows, and its id indexes rowDataList.
        val row = view as TableRow
        selectedRow = row
        // The row's map is turned back into JSON so it can be stored in the value variable.
        val jsonNode = JsonUtil.valueToTree(
            rowDataList?.get(row.id)
        )


        valueVariable?.set(
            jsonNode
        )

        // The value is written before valid is set to true.
        validVariable?.set(
            true
        )
    }
}
