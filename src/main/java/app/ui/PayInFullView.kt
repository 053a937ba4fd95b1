/*
 * Builds a single "Pay in full" row inside a RadioGroupTableLayout and stores its selection in two
 * scope variables keyed by config.id: a ".value" string and a ".valid" flag. Construction creates
 * the row, inflates the layout, and wires the style, EMI-selection and reset watches, the row
 * click and an optional nested SectionView. It then replays a selection that was stored earlier
 * and is valid. Selecting the row writes config.id and true into those variables. An EMI selection
 * or a reset clears both and restores the grey unselected background.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TableRow
import androidx.core.content.ContextCompat
import app.util.StyleUtil
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.core.scope.ScopeVariable
import com.sydavik.sdk.v2.customviews.RadioGroupTableLayout
import com.sydavik.sdk.v2.model.PayInFullConfig
import com.sydavik.sdk.v2.model.toActionSequence

internal class PayInFullView(
    context: Context,
    val config: PayInFullConfig,
    val sdkContext: SdkContext
) : BaseView(context) {

    private lateinit var rowContainer: TableRow
    private var radioGroup: RadioGroupTableLayout? = null
    private var sectionPanel: ScrollView? = null
    private val label = "Pay in full"
    private var valueVariable: ScopeVariable<String>? = sdkContext.scope.variable(config.id + ".value", DataTypes.STRING)
    private var validVariable: ScopeVariable<Boolean>? = sdkContext.scope.variable(config.id + ".valid", DataTypes.BOOLEAN)

    /**
     * The getter reads the field on each call, and the field's initializer runs before init, so
     * setupViews can already watch through it.
     */
    override val subscriptionMultiplexer: SubscriptionMultiplexer get() = subscriptions
    private val subscriptions = SubscriptionMultiplexer()

    /**
     * Each spec is built once at construction; a null config entry leaves that behaviour off.
     */
    private val roleSpec = config.role?.toValueSpec<String>(sdkContext)
    private val emiSelectedSpec = config.isEmiSelected?.toValueSpec<Boolean>(sdkContext)
    private val onClickAction = config.onClick?.toActionSequence(sdkContext, context)


    init {
        // Created before inflateViews because setupViews adds it to the group and may clear it at
        // once through the EMI spec.
        rowContainer = TableRow(context)
        inflateViews()
    }

    private fun inflateViews() {
        inflate(context, R.layout.bd_layout_pay_in_full, this)
        radioGroup = rootView.findViewById(R.id.bd_pay_in_full)
        sectionPanel = rootView.findViewById(R.id.section_panel)

        setupViews()
        // Runs after setupViews, so the row and the click action exist before any replay.
        restoreState()
    }


    private fun restoreState() {
        valueVariable = sdkContext.scope.variable(config.id + ".value", DataTypes.STRING)
        validVariable = sdkContext.scope.variable(config.id + ".valid", DataTypes.BOOLEAN)
        // Replays only when a non-empty value and valid == true are already stored; a null or
        // false valid skips it. The value is then rewritten to config.id and onClickAction runs
        // again.
        if (valueVariable!!.get() != null && valueVariable!!.get() != "" && validVariable?.get() == true) {
            config.id?.let { valueVariable?.set(it) }
            validVariable?.set(true)
            onClickAction?.execute()
        }
    }

    private fun setupViews() {
        roleSpec?.let { spec ->
            spec.value()?.let { role -> radioGroup?.let { StyleUtil.applyLayoutStyle(it, role) } }
            subscriptions.watch(spec) { role -> radioGroup?.let { StyleUtil.applyLayoutStyle(it, role) } }
        }
        // EMI selected true clears this row. False or null marks it chosen without running
        // onClickAction, both at once and on each later change.
        emiSelectedSpec?.let { spec ->
            spec.value()?.let { selected ->
                if (selected==true) clearSelection()
                else {
                    config.id?.let { valueVariable?.set(it) }
                    validVariable?.set(true)
                    radioGroup?.setTableRowBackgroundColor(rowContainer)
                }
            }
            subscriptions.watch(spec) { selected ->
                if (selected == true) clearSelection() else {
                    config.id?.let { valueVariable?.set(it) }
                    validVariable?.set(true)
                    radioGroup?.setTableRowBackgroundColor(rowContainer)
                }
            }
        }
        // View padding is in pixels, so these gaps don't scale with screen density.
        rowContainer.setPadding(0, 25, 0, 25)
        val radioButton = RadioButton(rowContainer.context).apply {
            setPadding(50, 0, 0, 0)
            isClickable = false
            text = label
            textSize = 18f
        }
        rowContainer.addView(radioButton)
        val unselectedBackground = ContextCompat.getDrawable(
            rowContainer.context,
            R.drawable.bd_bg_grey_bottom_border
        )
        unselectedBackground?.let { rowContainer.background = it }
        radioGroup?.addView(rowContainer)

        // Clicking a row writes config.id and valid = true, then runs the configured action.
        radioGroup?.onRowClickListener = View.OnClickListener { view ->
            config.id?.let { valueVariable?.set(it) }
            validVariable?.set(true)
            onClickAction?.execute()
        }

        config.payInFullOrEmi?.let {
            sectionPanel?.addView(
                SectionView(context, it, sdkContext)
            )
        }

        // The emitted value is ignored, so any update to the ".reset" variable clears the
        // selection, even false.
        subscriptionMultiplexer.watch(sdkContext.scope.variable(config.id + ".reset", DataTypes.BOOLEAN)) {
            clearSelection()
        }
    }

    /**
     * Empties the value and marks it invalid, then deselects and greys the row.
     */
    private fun clearSelection() {
        validVariable?.set(false)
        valueVariable?.set("")
        radioGroup?.deselectRow(rowContainer)
        val unselectedBackground = ContextCompat.getDrawable(
            context,
            R.drawable.bd_bg_grey_bottom_border
        )
        unselectedBackground?.let { rowContainer.background = it }
    }
}
