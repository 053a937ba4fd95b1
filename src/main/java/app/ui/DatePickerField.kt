/*
 * Presents a read-only text field that opens a dialog for picking a date, or for choosing an
 * "Until Cancelled" state, and publishes the result to three scope variables keyed by the config
 * id. Everything is built once in setUpViews, called from init. The field click listener loads the
 * stored value into the picker and shows the dialog. The OK button writes the formatted date or
 * label back to the field and the scope. Config specs are read once for their current value and
 * then watched through subscriptionMultiplexer, so later changes to label, required, error text,
 * keepState, defaultToday and disable are applied live.
 */
package app.ui

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.core.scope.ScopeVariable
import com.sydavik.sdk.v2.model.DatePickerConfig
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.util.ImageLoader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * BaseView subclass whose property initializers run before init, so the scope variables and specs
 * below already exist when setUpViews wires listeners to them.
 */
internal class DatePickerField(context: Context, val config: DatePickerConfig, val sdkContext: SdkContext) : BaseView(context) {
    private lateinit var dateEditText: TextInputEditText
    private lateinit var dateEditTextLayout:TextInputLayout
    override val subscriptionMultiplexer: SubscriptionMultiplexer = SubscriptionMultiplexer()
    /**
     * Holds the checkbox state as of the last OK press; Cancel restores the checkbox to it, so
     * un-confirmed toggles are dropped.
     */
    private var untilCancelChecked: Boolean = false
    /**
     * Fallback error text, replaced by errorMsgSpec when it has a value; it is read only when
     * showErrorVar turns true.
     */
    private var errorMessage: String = "Please select a valid date"
    /**
     * Doubles as the stored value when the checkbox is confirmed, so every comparison against
     * dateValue must use this exact string.
     */
    private val untilCancelledLabel: String = "Until Cancelled"
    private lateinit var dateDialog: AlertDialog
    private lateinit var datePicker: DatePicker
    /**
     * Keys are the config id plus a suffix; an id of "start" gives "start.value", "start.valid"
     * and "start.showError".
     */
    val dateValue: ScopeVariable<String> = sdkContext.scope.variable("${config.id}.value", DataTypes.STRING)
    val validState: ScopeVariable<Boolean> = sdkContext.scope.variable("${config.id}.valid", DataTypes.BOOLEAN)
    val showErrorVar: ScopeVariable<Boolean> = sdkContext.scope.variable("${config.id}.showError", DataTypes.BOOLEAN)

    /**
     * Each spec is null when the matching config entry is absent, and the setup block for it is
     * then skipped entirely.
     */
    private val untilCancelSpec = config.untilCancel?.toValueSpec<Boolean>(sdkContext)
    private val keepStateSpec = config.keepState?.toValueSpec<Boolean>(sdkContext)
    private val defaultTodaySpec = config.defaultTodayDate?.toValueSpec<Boolean>(sdkContext)
    private val errorMsgSpec = config.errorMsg?.toValueSpec<String>(sdkContext)
    private val labelSpec = config.label?.toValueSpec<String>(sdkContext)
    private val requiredSpec = config.required?.toValueSpec<Boolean>(sdkContext)
    private val disabledSpec = config.disable?.toValueSpec<Boolean>(sdkContext)

    init {
        setUpViews()
    }

    /**
     * get the date in yyyy-MM-dd format
     */
    private val formatDate: String
        get() {
            // Only year, month and day are copied from the picker; the time of day stays at the
            // current time, which the date-only pattern discards.
            val calendar = Calendar.getInstance()
            // DatePicker and Calendar both use 0-based months, so no adjustment is needed; a
            // picker month index of 2 formats as "03".
            calendar.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            val selectedDate = calendar.time
            // Locale.US keeps the digits ASCII whatever the device locale, so the stored string
            // matches the parse pattern used when the dialog reopens.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return dateFormat.format(selectedDate)
        }
    private fun setUpViews(){
        View.inflate(context, R.layout.bd_layout_date_picker, this)
        //get references of : layout containing the text view and the text view
        dateEditTextLayout = findViewById(R.id.bd_input_date_layout)
        dateEditText = findViewById(R.id.bd_input_date_edit_text)

        //bring the date dialog on the screen to select date
        dateEditText.setOnClickListener {
            // Get the current date values from the calendar
            val calendar = Calendar.getInstance()

            // If a date is stored (and it isn't the until-cancelled label), parse it into the calendar
            val currentDateValue = dateValue.get()
            // The label is excluded because it cannot be parsed as a date; for it and for an empty
            // value the calendar keeps today's date.
            if (currentDateValue?.isNotBlank() == true && currentDateValue != untilCancelledLabel) {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val date = dateFormat.parse(currentDateValue)
                date?.let {
                    calendar.time = it
                }
            }

            // Extract year, month, and day from the calendar
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // Update the DatePicker with the current or parsed date
            datePicker.updateDate(year, month, day)

            // Show the dialog
            dateDialog.show()
        }

        //add icon
        val icon = dateEditText.context.resources.displayMetrics.widthPixels/11
        // Embedded icon data passed as-is to ImageLoader.
        val iIcon64 = "data:image/svg+xml;base64,PHN2ZyBpZD0iTGF5ZXJfMSIgZGF0YS1uYW1lPSJMYXllciAxIiB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHZpZXdCb3g9IjAgMCAyNSAyNSI+PGRlZnM+PHN0eWxlPi5jbHMtMXtmaWxsOiM2MDcxN2E7fTwvc3R5bGU+PC9kZWZzPjxnIGlkPSJDYWxlbmRhciI+PHBhdGggY2xhc3M9ImNscy0xIiBkPSJNMi4zMywyM2EyLjExLDIuMTEsMCwwLDEtMi4xLTIuMTF2LTE2YTIuMSwyLjEsMCwwLDEsMi4xLTIuMWgxLjl2LS43YTEuNzEsMS43MSwwLDAsMSwzLjQxLDB2LjdoM3YtLjdhMS43LDEuNywwLDEsMSwzLjQsMHYuN2gzdi0uN2ExLjcsMS43LDAsMCwxLDMuNCwwdi43aDEuOWEyLjEsMi4xLDAsMCwxLDIuMSwyLjFWMTUuMjhhLjUuNSwwLDAsMS0xLDBWOC41N0gxLjIzVjIwLjg4QTEuMTIsMS4xMiwwLDAsMCwyLjMzLDIySDEzLjU0YS41LjUsMCwwLDEsLjUuNS41LjUsMCwwLDEtLjUuNVpNMjMuNDUsNy41N1Y0Ljg3YTEuMTEsMS4xMSwwLDAsMC0xLjEtMS4xaC0xLjl2LjdhMS43LDEuNywwLDAsMS0zLjQsMHYtLjdIMTR2LjdhMS43LDEuNywwLDAsMS0zLjQsMHYtLjdoLTN2LjdhMS43MSwxLjcxLDAsMCwxLTMuNDEsMHYtLjdIMi4zM2ExLjExLDEuMTEsMCwwLDAtMS4xLDEuMXYyLjdabS00LjctNi4yYS43LjcsMCwwLDAtLjcuN3YyLjRhLjcuNywwLDAsMCwxLjQsMFYyLjA3QS43LjcsMCwwLDAsMTguNzUsMS4zN1ptLTYuNDEsMGEuNy43LDAsMCwwLS43Ljd2Mi40YS43LjcsMCwxLDAsMS40LDBWMi4wN0EuNy43LDAsMCwwLDEyLjM0LDEuMzdabS02LjQsMGEuNy43LDAsMCwwLS43MS43djIuNGEuNzEuNzEsMCwwLDAsMS40MSwwVjIuMDdBLjcuNywwLDAsMCw1Ljk0LDEuMzdaIi8+PHBhdGggY2xhc3M9ImNscy0xIiBkPSJNOS4xNCwxMy4zOGEuOS45LDAsMCwxLS45LS45di0xLjJhLjkuOSwwLDAsMSwuOS0uOWgxLjZhLjkuOSwwLDAsMSwuOS45djEuMmEuOS45LDAsMCwxLS45LjlabTEuNS0xdi0xSDkuMjR2MVoiLz48cGF0aCBjbGFzcz0iY2xzLTEiIGQ9Ik0xMS41NCwxMS4yOGEuOC44LDAsMCwwLS44LS44SDkuMTRhLjguOCwwLDAsMC0uOC44djEuMmEuOC44LDAsMCwwLC44LjhoMS42YS44LjgsMCwwLDAsLjgtLjhabS0yLjQsMS4ydi0xLjJoMS42djEuMloiLz48cGF0aCBjbGFzcz0iY2xzLTEiIGQ9Ik00LjMzLDEzLjM4YS45MS45MSwwLDAsMS0uOS0uOXYtMS4yYS45LjksMCwwLDEsLjktLjlINS45NGEuOS45LDAsMCwxLC45Ljl2MS4yYS45MS45MSwwLDAsMS0uOS45Wm0xLjUxLTF2LTFINC40M3YxWiIvPjxwYXRoIGNsYXNzPSJjbHMtMSIgZD0iTTYuNzQsMTEuMjhhLjguOCwwLDAsMC0uODEtLjhINC4zM2EuOC44LDAsMCwwLS44Ljh2MS4yYS44LjgsMCwwLDAsLjguOGgxLjZhLjguOCwwLDAsMCwuODEtLjhabS0yLjQxLDEuMnYtMS4yaDEuNnYxLjJaIi8+PHBhdGggY2xhc3M9ImNscy0xIiBkPSJNMTguNzUsMTMuMzhhLjkuOSwwLDAsMS0uOS0uOXYtMS4yYS45LjksMCwwLDEsLjktLjloMS42YS45LjksMCwwLDEsLjkuOXYxLjJhLjkxLjkxLDAsMCwxLS45LjlabTEuNS0xdi0xaC0xLjR2MVoiLz48cGF0aCBjbGFzcz0iY2xzLTEiIGQ9Ik0yMC4zNSwxMy4yOGEuOC44LDAsMCwwLC44LS44di0xLjJhLjguOCwwLDAsMC0uOC0uOGgtMS42YS43OS43OSwwLDAsMC0uOC44djEuMmEuOC44LDAsMCwwLC44LjhabS0xLjYtMmgxLjZ2MS4yaC0xLjZaIi8+PHBhdGggY2xhc3M9ImNscy0xIiBkPSJNOS4xNCwxN2EuOS45LDAsMCwxLS45LS45di0xLjJhLjkuOSwwLDAsMSwuOS0uOWgxLjZhLjkuOSwwLDAsMSwuOS45djEuMmEuOS45LDAsMCwxLS45LjlabTEuNS0xVjE1SDkuMjR2MVoiLz48cGF0aCBjbGFzcz0iY2xzLTEiIGQ9Ik0xMS41NCwxNC44OGEuOC44LDAsMCwwLS44LS44SDkuMTRhLjguOCwwLDAsMC0uOC44djEuMmEuOC44LDAsMCwwLC44LjhoMS42YS44LjgsMCwwLDAsLjgtLjhabS0yLjQsMS4ydi0xLjJoMS42djEuMloiLz48cGF0aCBjbGFzcz0iY2xzLTEiIGQ9Ik00LjMzLDE3YS45LjksMCwwLDEtLjktLjl2LTEuMmEuOS45LDAsMCwxLC45LS45SDUuOTRhLjkuOSwwLDAsMSwuOS45djEuMmEuOS45LDAsMCwxLS45LjlabTEuNTEtMVYxNUg0LjQzdjFaIi8+PHBhdGggY2xhc3M9ImNscy0xIiBkPSJNNi43NCwxNC44OGEuOC44LDAsMCwwLS44MS0uOEg0LjMzYS44LjgsMCwwLDAtLjguOHYxLjJhLjguOCwwLDAsMCwuOC44aDEuNmEuOC44LDAsMCwwLC44MS0uOFptLTIuNDEsMS4ydi0xLjJoMS42djEuMloiLz48cGF0aCBjbGFzcz0iY2xzLTEiIGQ9Ik05LjE0LDIwLjU4YS45LjksMCwwLDEtLjktLjl2LTEuMmEuOS45LDAsMCwxLC45LS45aDEuNmEuOS45LDAsMCwxLC45Ljl2MS4yYS45LjksMCwwLDEtLjkuOVptMS41LTF2LTFIOS4yNHYxWiIvPjxwYXRoIGNsYXNzPSJjbHMtMSIgZD0iTTEwLjc0LDE3LjY4SDkuMTRhLjguOCwwLDAsMC0uOC44djEuMmEuOC44LDAsMCwwLC44LjhoMS42YS44LjgsMCwwLDAsLjgtLjh2LTEuMkEuOC44LDAsMCwwLDEwLjc0LDE3LjY4Wm0tMS42LDJ2LTEuMmgxLjZ2MS4yWiIvPjxwYXRoIGNsYXNzPSJjbHMtMSIgZD0iTTEzLjk0LDEzLjM4YS45LjksMCwwLDEtLjktLjl2LTEuMmEuOS45LDAsMCwxLC45LS45aDEuNmEuOS45LDAsMCwxLC45Ljl2MS4yYS45LjksMCwwLDEtLjkuOVptMS41LTF2LTFIMTR2MVoiLz48cGF0aCBjbGFzcz0iY2xzLTEiIGQ9Ik0xMy45NCwxMy4yOGgxLjZhLjguOCwwLDAsMCwuOC0uOHYtMS4yYS43OS43OSwwLDAsMC0uOC0uOGgtMS42YS44LjgsMCwwLDAtLjguOHYxLjJBLjguOCwwLDAsMCwxMy45NCwxMy4yOFptMC0yaDEuNnYxLjJoLTEuNloiLz48cGF0aCBjbGFzcz0iY2xzLTEiIGQ9Ik0xMy45NCwxN2EuOS45LDAsMCwxLS45LS45di0xLjJhLjkuOSwwLDAsMSwuOS0uOWgxLjZhLjUuNSwwLDAsMSwwLDFIMTR2MWEuNS41LDAsMCwxLC40LjQ5QS41LjUsMCwwLDEsMTMuOTQsMTdaIi8+PHBhdGggY2xhc3M9ImNscy0xIiBkPSJNMTMuMTQsMTYuMDhhLjguOCwwLDAsMCwuOC44LjQuNCwwLDAsMCwwLS44di0xLjJoMS42YS40LjQsMCwwLDAsMC0uOGgtMS42YS44LjgsMCwwLDAtLjguOFoiLz48cGF0aCBjbGFzcz0iY2xzLTEiIGQ9Ik00LjMzLDIwLjU4YS45LjksMCwwLDEtLjktLjl2LTEuMmEuOTEuOTEsMCwwLDEsLjktLjlINS45NGEuOTEuOTEsMCwwLDEsLjkuOXYxLjJhLjkuOSwwLDAsMS0uOS45Wm0xLjUxLTF2LTFINC40M3YxWiIvPjxwYXRoIGNsYXNzPSJjbHMtMSIgZD0iTTUuOTMsMTcuNjhINC4zM2EuOC44LDAsMCwwLS44Ljh2MS4yYS44LjgsMCwwLDAsLjguOGgxLjZhLjguOCwwLDAsMCwuODEtLjh2LTEuMkEuOC44LDAsMCwwLDUuOTMsMTcuNjhabS0xLjYsMnYtMS4yaDEuNnYxLjJaIi8+PHBhdGggY2xhc3M9ImNscy0xIiBkPSJNMTkuMTUsMjQuNTlhNS4zMSw1LjMxLDAsMSwxLDUuMy01LjMxQTUuMzEsNS4zMSwwLDAsMSwxOS4xNSwyNC41OVptMC05LjYxYTQuMzEsNC4zMSwwLDEsMCw0LjMsNC4zQTQuMzEsNC4zMSwwLDAsMCwxOS4xNSwxNVoiLz48cGF0aCBjbGFzcz0iY2xzLTEiIGQ9Ik0xOS4xNSwxNC4wOGE1LjIxLDUuMjEsMCwxLDAsNS4yLDUuMkE1LjIsNS4yLDAsMCwwLDE5LjE1LDE0LjA4Wm0wLDkuNjFhNC40MSw0LjQxLDAsMSwxLDQuNC00LjQxQTQuNCw0LjQsMCwwLDEsMTkuMTUsMjMuNjlaIi8+PHBhdGggY2xhc3M9ImNscy0xIiBkPSJNMTguMzUsMjEuNzhhLjUyLjUyLDAsMCwxLS4zNi0uMTRsLTEuNy0xLjdhLjUuNSwwLDAsMSwwLS43LjUxLjUxLDAsMCwxLC4zNi0uMTUuNS41LDAsMCwxLC4zNS4xNGwxLjM1LDEuMzUsMy0zYS41LjUsMCwwLDEsLjM1LS4xNC41LjUsMCwwLDEsLjM2Ljg1bC0zLjQsMy40QS41Mi41MiwwLDAsMSwxOC4zNSwyMS43OFoiLz48cGF0aCBjbGFzcz0iY2xzLTEiIGQ9Ik0yMS40NiwxNy42bC0zLjExLDMuMTJMMTYuOTMsMTkuM2EuNC40LDAsMCwwLS41Ny41N2wxLjcsMS43YS40Mi40MiwwLDAsMCwuNTcsMGwzLjQtMy40YS40LjQsMCwwLDAtLjU3LS41N1oiLz48L2c+PC9zdmc+"
        // Decoded as a square of one eleventh of the screen width; on a 1080 px wide screen that
        // is 98 px, after integer division.
        val bitmap = ImageLoader.decodeImage(dateEditText.context,iIcon64,icon,icon)
        val drawable = bitmap?.let { BitmapDrawable(dateEditText.context.resources, it) }
        // If decoding yields null, the drawable is null and the end icon slot is simply left
        // empty.
        dateEditText.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)

        val dateDialogBuilder = AlertDialog.Builder(context)
        val inflater = dateDialogBuilder.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null parent because the AlertDialog supplies the container once setView
        // is called.
        val dateView = inflater.inflate(R.layout.layout_date_comp_picker_dialog, null)
        val okButton = dateView.findViewById<Button>(R.id.date_button_ok)
        val cancelButton = dateView.findViewById<Button>(R.id.date_button_cancel)
        val unCancelHelperTxt: TextView = dateView.findViewById(R.id.un_cancel_helper_txt)
        val bdCheckBoxLayout: LinearLayout = dateView.findViewById(R.id.bd_until_cancel_checkbox_ll)

        // Set the visibility of the checkbox layout based on the config
        bdCheckBoxLayout.visibility = if (untilCancelSpec?.value() == true) View.VISIBLE else View.GONE
        datePicker = dateView.findViewById(R.id.bd_date_picker)
        // Set minDate
        datePicker.minDate = System.currentTimeMillis() - 1000 // Set min date to now
        val bdPickerCheckBox: CheckBox = dateView.findViewById(R.id.bd_until_cancel_checkbox)

        // Set up checkbox change listener
        bdPickerCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                datePicker.visibility = View.GONE
                unCancelHelperTxt.visibility = View.VISIBLE
            } else {
                datePicker.visibility = View.VISIBLE
                unCancelHelperTxt.visibility = View.GONE
            }
        }
        // The checkbox starts checked only when the stored value is exactly the label; any date or
        // empty value leaves it unchecked.
        bdPickerCheckBox.isChecked = dateValue.get() == untilCancelledLabel
        untilCancelChecked = bdPickerCheckBox.isChecked
        dateDialogBuilder.setView(dateView)
        val dialog = dateDialogBuilder.create()
        okButton.setOnClickListener {
            // The checkbox takes precedence, so a date left in the hidden picker is ignored when
            // "Until Cancelled" is ticked.
            val selectedDate = if (bdPickerCheckBox.isChecked) {
                untilCancelledLabel
            } else {
                formatDate
            }
            untilCancelChecked = bdPickerCheckBox.isChecked
            datePicker.clearFocus()
            dateEditText.setText(selectedDate, TextView.BufferType.EDITABLE)
            dateValue.set(selectedDate)
            // Any confirmed choice, date or label, marks the field valid, and the error shown by
            // the showErrorVar watcher is cleared on the next line.
            validState.set(true)
            dateEditTextLayout.isErrorEnabled = false  // Remove error state
            dialog.dismiss()
        }
        cancelButton.setOnClickListener {
            // Resetting the checkbox fires the listener above, so the picker and helper text
            // visibility return to the last confirmed state.
            bdPickerCheckBox.isChecked = untilCancelChecked
            dialog.dismiss()
        }
        // Assigned last because the field click listener shows this dialog; clicks can only arrive
        // after setUpViews returns.
        dateDialog = dialog

        labelSpec?.let {
            dateEditTextLayout.hint = it.value()
            // The watcher updates the floating hint whenever the label spec emits a new value.
            subscriptionMultiplexer.watch(it) { dateEditTextLayout.hint = it }
        }
        requiredSpec?.let {
            // Not required means valid from the start; required leaves the field invalid until OK
            // is pressed or one of the blocks below fills in a date.
            it.value()?.let { required -> validState.set(!required) }
            subscriptionMultiplexer.watch(it){
                // Each emission overwrites validState from the required flag alone, whether or not
                // a date has been selected.
                validState.set(!it)
            }
        }
        errorMsgSpec?.let {
            // The message is only stored here; it reaches the layout the next time showErrorVar
            // becomes true.
            it.value()?.let { errorMessage = it }
            subscriptionMultiplexer.watch(it) {
                errorMessage = it
            }
        }
        // Only a true value acts; a false value leaves any error showing, which is cleared by the
        // OK button instead.
        subscriptionMultiplexer.watch(showErrorVar) { showError ->
            if (showError) {
                dateEditTextLayout.isErrorEnabled = true
                // Removing the error icon leaves room for the calendar icon set as the end
                // drawable.
                dateEditTextLayout.errorIconDrawable = null
                dateEditTextLayout.error = errorMessage
                val animation = AnimationUtils.loadAnimation(dateEditTextLayout.context, R.anim.invalid_comp_bounce)
                dateEditTextLayout.startAnimation(animation)
            }
        }
        // Runs before the defaultToday block, so a restored value takes priority and defaultToday
        // then finds the value non-empty.
        keepStateSpec?.let {
            if (it.value() == true) {
                val existingDate = dateValue.get()
                // Only the field text is restored; the checkbox state was already derived from
                // dateValue earlier in setUpViews.
                if (!existingDate.isNullOrEmpty()) {
                    dateEditText.setText(existingDate, TextView.BufferType.EDITABLE)
                    validState.set(true) // Mark it as valid since data exists
                }
            }
            subscriptionMultiplexer.watch(it) { keepState ->
                if (keepState) {
                    val existingDate = dateValue.get()
                    if (!existingDate.isNullOrEmpty()) {
                        dateEditText.setText(existingDate, TextView.BufferType.EDITABLE)
                        validState.set(true) // Mark it as valid since data exists
                    }
                }
            }
        }
        // Add support for defaultTodayDate
        defaultTodaySpec?.let { todaySpec ->
            if (todaySpec.value() == true) {
                val existingDate = dateValue.get()
                // Only fills an empty value, so a stored date or the label is never overwritten.
                if (existingDate.isNullOrEmpty()) {
                    // The picker has not been moved since creation, so formatDate yields the
                    // current day in yyyy-MM-dd form.
                    val todayDate = formatDate
                    dateValue.set(todayDate)
                    dateEditText.setText(todayDate, TextView.BufferType.EDITABLE)
                    validState.set(true) // Mark it as valid since today's date is set
                }
            }
            // On later true emissions formatDate reads the picker as left by the last dialog use,
            // which may differ from today if the dialog was cancelled after changing the date.
            subscriptionMultiplexer.watch(todaySpec) { defaultToday ->
                if (defaultToday) {
                    val existingDate = dateValue.get()
                    if (existingDate.isNullOrEmpty()) {
                        val todayDate = formatDate
                        dateValue.set(todayDate)
                        dateEditText.setText(todayDate, TextView.BufferType.EDITABLE)
                        validState.set(true) // Mark it as valid since today's date is set
                    }
                }
            }
        }
        //add Disabled support
        disabledSpec?.let {
            it.value()?.let {
                // Disabling the field also stops it from receiving clicks, so the dialog cannot be
                // opened while disabled.
                dateEditText.isEnabled = !it
            }
            // Watches disabledSpec directly, so every emission re-applies the enabled state.
            subscriptionMultiplexer.watch(disabledSpec){
                dateEditText.isEnabled = !it
            }
        }
    }
}
