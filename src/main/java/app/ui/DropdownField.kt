/*
 * Renders a configurable dropdown whose options, labels, default text, image, required flag and
 * error messages come from config values resolved against the SDK scope, and writes the choice
 * back into scope variables named after the config id. Construction inflates the layout, then
 * bindValues reads each spec once and watches it for later values. The options become a list of
 * label strings, with the default text at index 0, which is handed to an OptionAdapter. A user
 * pick reaches SpinnerSelectionListener, which maps the position back to an option map, stores its
 * id and details through applyOption, updates validity and runs the onChange action. The
 * showError, bank-down and reset variables let outside code drive error styling, validity and a
 * full rebuild.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.ImageLoader
import app.util.StyleUtil
import app.util.ThemeUtils
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.ValueSpec
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.DropdownConfig
import com.sydavik.sdk.v2.model.toActionSequence
import com.sydavik.sdk.v2.utilities.JsonUtil
import com.fasterxml.jackson.databind.JsonNode

/**
 * The view owns its spinner, adapter and listener, and it shares its state with other components
 * only through the scope variables declared below.
 */
class DropdownField(context: Context, val config: DropdownConfig, val sdkContext: SdkContext) : BaseView(context) {

    /**
     * These hold key names, not values: each option map is indexed with optionLabel for its
     * display text and with optionId for the key stored in selectedValue.
     */
    private lateinit var optionLabel: String
    private lateinit var optionId: String

    /**
     * Placeholder text placed at index 0 of optionLabels. It must be set before any options are
     * built, or the lateinit access throws.
     */
    private lateinit var optionDefaultValue: String
    private var imageSrc: String?=null
    private var isRequired = false

    private var spinner: Spinner? = null
    private var adapter: OptionAdapter? = null
    private var spinnerLayout: LinearLayout? = null
    private lateinit var errorText: TextView
    private lateinit var labelText: TextView
    private var dropdownImage: ImageView? = null

    /**
     * Raw option maps decoded from optionsSpec. Spinner position p corresponds to
     * dropdownOptions[p - 1], because index 0 is the placeholder.
     */
    private lateinit var dropdownOptions: List<Map<String, *>>
    /**
     * Spinner labels: the default text first, then each option's optionLabel value, in the same
     * order as dropdownOptions.
     */
    private val optionLabels = arrayListOf<String>()
    /**
     * Scope variables are keyed by config id, so each dropdown instance has its own value,
     * validity, button label, details and bank-down flag.
     */
    private val selectedBankDetails = sdkContext.scope.variable("${config.id}.selectedBankDetails",
            DataTypes.JSONNODE
        )
    private val btnLabel = sdkContext.scope.variable("${config.id}.btnlabel", DataTypes.STRING)
    private val validState = sdkContext.scope.variable("${config.id}.valid", DataTypes.BOOLEAN)
    private val selectedValue = sdkContext.scope.variable("${config.id}.value", DataTypes.STRING)
    private val bankDown = sdkContext.scope.variable("${config.id}.isSelectedBankDown", DataTypes.BOOLEAN)
    /**
     * Set while the bank-down error is shown. While it is true, a new selection cannot mark the
     * field valid.
     */
    private var errorShown = false

    /**
     * This runs before the specs below are created, so the field starts invalid with a default
     * button label until bindValues applies the required flag.
     */
    init {
        btnLabel.set("Make Payment")
        validState.set(false)
    }

    /**
     * Each config entry is resolved into a ValueSpec that has a current value() and can be
     * watched. Optional entries stay null and their bindings are skipped.
     */
    private val requiredSpec: ValueSpec<Boolean>? = config.required?.toValueSpec(sdkContext)
    private val optionLabelSpec: ValueSpec<String> = config.optionLabel.toValueSpec(sdkContext)
    private val optionIdSpec: ValueSpec<String> = config.optionId.toValueSpec(sdkContext)
    private val imgSrcSpec: ValueSpec<String>? = config.selectImgSrc?.toValueSpec(sdkContext)
    private val defaultValueSpec: ValueSpec<String> = config.selectDefaultValue.toValueSpec(sdkContext)
    private val onChangeAction = config.onChange?.toActionSequence(sdkContext, context)
    private val optionsSpec: ValueSpec<JsonNode> = config.options.toValueSpec(sdkContext)
    override val subscriptionMultiplexer = SubscriptionMultiplexer()

    private val popularOptionSpec: ValueSpec<String>? = config.popularOptionValue?.toValueSpec(sdkContext)
    private val disableSpec: ValueSpec<Boolean>? = config.disable?.toValueSpec(sdkContext)
    private val keepStateSpec: ValueSpec<Boolean>? = config.keepState?.toValueSpec(sdkContext)
    private val labelSpec: ValueSpec<String>? = config.label?.toValueSpec(sdkContext)
    private val errorMsgSpec: ValueSpec<String>? = config.errorMsg?.toValueSpec(sdkContext)

    /**
     * Initializers run in declaration order, so this block must stay below every spec property.
     * bindValues reads them, and moving it higher would see them uninitialized.
     */
    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.bd_layout_dropdown, this)

        spinnerLayout = rootView.findViewById(R.id.spinner_layout)
        spinner = rootView.findViewById(R.id.bd_dropdown)
        dropdownImage = rootView.findViewById(R.id.dropdown_image)
        errorText = rootView.findViewById(R.id.error_text)
        labelText = rootView.findViewById(R.id.label_text)
        bindValues()
    }

    /**
     * Scans every option whose optionId field equals key and stores its button label (if any) and
     * the whole map as a JSON tree. If several match, the last one wins. If none match, both
     * variables keep their old values.
     */
    private fun applyOption(key: String) {
        dropdownOptions.forEach { it ->
            if (it[optionId] == key) {
                if (it["btnlabel"] != null)btnLabel.set(it["btnlabel"] as String)
                selectedBankDetails.set(JsonUtil.valueToTree(it))
            }
        }
    }

    /**
     * Sizes the optional image as a square one twentieth of the screen width (1080 px gives
     * 54×54), installs a fresh adapter over data, and selects the default entry.
     */
    private fun setDropDownData(data: List<String>) {
        val width: Int = rootView.resources.displayMetrics.widthPixels
        val height = width / 20
        Log.d(TAG, "IMG SRC - > $imageSrc")
        imageSrc?.let { imageSrc ->
            dropdownImage?.let {
                it.setImageBitmap(
                    ImageLoader.decodeImage(context, imageSrc, height, height)
                )
            }
        }
        adapter = OptionAdapter(context, data)
        // getPosition returns the first entry equal to the default text, normally 0, since
        // optionLabels starts with it.
        val pos= adapter!!.getPosition(optionDefaultValue)
        spinner?.adapter = adapter

        // The listener remembers pos and ignores selections of it, so the setSelection(pos) below
        // does not count as a user choice.
        spinner?.onItemSelectedListener = (SpinnerSelectionListener(pos, this))

        // With a label present, focusing the spinner opens its popup and tints the label through
        // onSpinnerFocusChange.
        labelSpec?.let { labelSpec->
            if(labelSpec.value()!=null){
                spinner?.isFocusable = true
                spinner?.isFocusableInTouchMode = true
                spinner?.isClickable= true
                spinner?.setOnFocusChangeListener { view, hasFocus ->onSpinnerFocusChange(view,hasFocus) }
            }
        }

        spinner?.setSelection(pos)

    }

    /**
     * Marks the field invalid only when it is required and the stored value is the "none" marker.
     * Every other case, including not required, sets it valid.
     */
    private fun validate() {

        isRequired.let {
            if (it) {
                // identity comparison with the literal used when the selection is cleared
                if (selectedValue.get() === "none") {
                    validState.set(false)
                    return
                }
            }
        }
        validState.set(true)
    }

   /**
    * Switches border, divider and label colours between error and normal styles, shows or hides
    * the error text, and plays a bounce animation only when entering the error state.
    */
   private fun updateErrorState(showError: Boolean) {
        // With a role, the layout was styled by StyleUtil, so its background and divider are left
        // untouched.
        if(config.role == null) {
            spinnerLayout?.background = ContextCompat.getDrawable(
                context,
                if (showError) R.drawable.bd_bg_spinner_error else R.drawable.bd_bg_spinner
            )
            findViewById<View>(R.id.dropdown_image_divider).setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (showError) R.color.bdErrorBorderColor else R.color.bdColorGray
                )
            )
        }
        labelText.setHintTextColor(
            ContextCompat.getColor(
                context,
                if (showError) R.color.bdErrorBorderColor else R.color.bdDefaultTextColorDropdownLabel
            )
        )
        errorText.visibility = if (showError) VISIBLE else GONE
        if (showError) {
            val anim = AnimationUtils.loadAnimation(context, R.anim.invalid_comp_bounce)
            spinnerLayout?.startAnimation(anim)
            errorText.startAnimation(anim)
            if (labelText.visibility == VISIBLE) {
                labelText.startAnimation(anim)
            }
        }

    }

    /**
     * Gaining focus opens the dropdown and tints the label hint with the theme's colorAccent.
     * Losing focus restores the default label colour.
     */
    private fun onSpinnerFocusChange(view: View, hasFocus: Boolean) {
       if(hasFocus){
           spinner?.performClick()
           val typedValue = ThemeUtils.typedValue
           context.theme.resolveAttribute(R.attr.colorAccent, typedValue, true)
           val accentColor = typedValue.data
           labelText.setHintTextColor(accentColor)
       }else{
           labelText.setHintTextColor(ContextCompat.getColor(
               context,
               R.color.bdDefaultTextColorDropdownLabel
           ))
       }
    }

    /**
     * Clears the bank-down flag, the details and the selection, re-derives validity from the
     * required flag, and rebuilds the options, which resets the spinner to the default entry.
     */
    private fun resetDropdown() {
        bankDown.set(false)
        requiredSpec?.value()?.let {
            validState.set(!it)
        }
        selectedBankDetails.set(JsonUtil.valueToTree(""))
        selectedValue.set("none")
        // Options are read again from the spec rather than reusing the current list, so a reset
        // reflects the spec's latest value.
        dropdownOptions = optionsSpec.value()?.let { JsonUtil.treeToValue(it, List::class.java) } as List<Map<String, *>>
        optionLabels.clear()
        optionLabels.add(optionDefaultValue)
        dropdownOptions.forEach {
            val value = it[optionLabel]
            optionLabels.add(value as String)
        }
        setDropDownData(optionLabels)
    }

    /**
     * Order matters: optionLabel, optionId and optionDefaultValue must be bound before options are
     * built, and options must exist before popularOption and keepState look up entries.
     */
    private fun bindValues() {
        // "none" is the marker for no selection that validate, the listener and keepState compare
        // against.
        if (selectedValue.get() == null){
            selectedValue.set("none")
        }
        // A required field starts invalid and an optional one starts valid. For example, required
        // = true gives valid = false until a pick.
        requiredSpec?.let { value ->
            value.value()?.let {
                isRequired= it
                validState.set(!it)

            }
            subscriptionMultiplexer.watch(value) {
                isRequired= it
                validState.set(!it)
            }
        }

        errorMsgSpec?.let {spec->
            val errorMsg = spec.value()
            errorText.text=errorMsg
            subscriptionMultiplexer.watch(spec){
                errorText.text=it
            }
        }
        optionLabelSpec.let {spec ->
            spec.value()?.let {
                optionLabel = it
            }
            subscriptionMultiplexer.watch(spec){
                optionLabel =it
            }
        }

        optionIdSpec.let {spec ->
            spec.value()?.let {
                optionId = it
            }
            subscriptionMultiplexer.watch(spec){
                optionId =it
            }
        }


        imgSrcSpec?.let {spec ->
            spec.value()?.let {
                imageSrc = it
            }
            subscriptionMultiplexer.watch(spec){
                imageSrc =it
            }
        }

        imgSrcSpec?.let {spec ->
            spec.value()?.let {
                Log.d(TAG, "url : $it")
            }
            subscriptionMultiplexer.watch(spec){
                Log.d(TAG, "url : $it")
            }
        }

        defaultValueSpec.let {spec->
            spec.value()?.let {
                optionDefaultValue= it
            }
            subscriptionMultiplexer.watch(spec){
                optionDefaultValue= it
            }
        }
        defaultValueSpec.let {spec ->
            spec.value()?.let {
                optionDefaultValue = it
            }
            subscriptionMultiplexer.watch(spec){
                optionDefaultValue =it
            }
        }

        // Each new options value rebuilds the labels and the adapter, so any earlier spinner
        // selection is replaced by the default entry.
        optionsSpec.let {spec->
            spec.value()?.let {
                dropdownOptions= JsonUtil.treeToValue(it, List::class.java) as List<Map<String, *>>
                optionLabels.clear()
                optionLabels.add(optionDefaultValue)
                dropdownOptions.forEach {
                    val value = it[optionLabel]
                    optionLabels.add(value as String)
                }
                setDropDownData(optionLabels)
            }
            subscriptionMultiplexer.watch(spec){
                dropdownOptions=  JsonUtil.treeToValue(it, List::class.java) as List<Map<String, *>>
                optionLabels.clear()
                optionLabels.add(optionDefaultValue)
                dropdownOptions.forEach {
                    val value = it[optionLabel]
                    optionLabels.add(value as String)
                }
                setDropDownData(optionLabels)
            }
        }

        labelSpec?.let { spec->
            spec.value()?.let {value->
                labelText.visibility = VISIBLE
                labelText.hint= value
            }
            subscriptionMultiplexer.watch(spec){
                labelText.visibility = VISIBLE
                labelText.hint= it
            }

        }

        // The role is a style name applied to the spinner's container, now and whenever it
        // changes.
        config.role?.let {
            val spec: ValueSpec<String> = it.toValueSpec(sdkContext)
            spec.value()?.let {
                StyleUtil.applyLayoutStyle(spinnerLayout!!, it)
            }
            subscriptionMultiplexer.watch(spec){
                StyleUtil.applyLayoutStyle(spinnerLayout!!, it)
            }
        }

        // Preselects a recommended option unless it is already the stored value: it moves the
        // spinner to that option's label, stores the key, applies its details and revalidates.
        popularOptionSpec?.let { spec ->
            spec.value()?.let {value->
                if(selectedValue.get()!=value){
                    val option = dropdownOptions.find { it[optionId] == value }?.get(optionLabel)
                    // The label is found through the option map, because optionLabels holds
                    // display text while popularOption holds an id.
                    var index = optionLabels.indexOf(option)

                    adapter?.let {
                        it.getPosition(value)
                        spinner?.setSelection(index)
                    }
                    selectedValue.set(value)
                    applyOption(value)
                    validate()
                }
            }

            subscriptionMultiplexer.watch(spec) { popularOption ->
                if(selectedValue.get()!=popularOption){
                    val option = dropdownOptions.find { it[optionId] == popularOption }?.get(optionLabel)
                    var index = optionLabels.indexOf(option)
                    adapter?.let {
                        it.getPosition(popularOption)
                        // A later popular-option change also clears any visible error before
                        // moving the selection.
                        updateErrorState(false)
                        spinner?.setSelection(index)
                    }
                    selectedValue.set(popularOption)
                    applyOption(popularOption)
                    validate()
                }

            }
        }

        // Outside code sets this flag to show or hide the error styling without changing the
        // selection.
        val showError =  sdkContext.scope.variable("${config.id}.showError", DataTypes.BOOLEAN)
        subscriptionMultiplexer.watch(showError) {
            updateErrorState(it)
        }

        // A disabled spinner cannot be opened; validity is recomputed from the current value
        // either way.
        disableSpec?.let { spec ->
            spec.value()?.let {
                spinner?.isEnabled = !it
                validate()
            }

            subscriptionMultiplexer.watch(spec){
                spinner?.isEnabled = !it
                validate()
            }
        }


        // When the selected option is reported down, the field becomes invalid and shows either
        // the configured message or a default text built from the "label" field of the selected
        // details. Clearing the flag makes it valid and hides the error.
        subscriptionMultiplexer.watch(bankDown) {
            if(it){
                validState.set(!it)
                errorShown = true
                if(config.bankDownErrorMsg!=null){
                    val messageSpec: ValueSpec<String> = config.bankDownErrorMsg.toValueSpec(sdkContext)
                    val value: CharSequence? = messageSpec.value()
                    errorText.text =
                        if(value.isNullOrBlank())
                            "${selectedBankDetails.get()?.get("label")?.textValue()} is unavailable at the moment. You can complete the transaction by using a different payment option."
                    else {
                        val currentSpec: ValueSpec<String> = config.bankDownErrorMsg.toValueSpec(sdkContext)
                        currentSpec.value()
                    }
                }
            }else{
                validState.set(!it)
                errorShown = false
            }
            updateErrorState(it)
        }

        // When keepState is true and a real key is stored, the spinner, details and validity are
        // restored to that key instead of staying on the default.
        keepStateSpec?.let {spec ->
            spec.value()?.let {
                if(it){
                    Log.d(TAG, "SELCTED BANK ->${selectedValue.get()}")
                    selectedValue.get()?.let { key ->
                        if(key!="none"){
                            val option = dropdownOptions.find {
                                it[optionId] == selectedValue.get()
                            }?.get(optionLabel)
                            val index = optionLabels.indexOf(option)
                            adapter?.let {
                                it.getPosition(selectedValue.get())
                                spinner?.setSelection(index)
                            }
                            applyOption(selectedValue.get()!!)
                            validate()
                        }
                    }
                }
            }
            subscriptionMultiplexer.watch(spec){
                if(it){
                    Log.d(TAG, "SELCTED BANK ->${selectedValue.get()}")
                    selectedValue.get()?.let { key ->
                        if(key!="none"){
                            val option = dropdownOptions.find {
                                it[optionId] == selectedValue.get()
                            }?.get(optionLabel)
                            val index = optionLabels.indexOf(option)
                            adapter?.let {
                                it.getPosition(selectedValue.get())
                                spinner?.setSelection(index)
                            }
                            applyOption(selectedValue.get()!!)
                            validate()
                        }
                    }
                }
            }
        }


            // Any value written to the reset variable triggers a full reset; the value itself is
            // not checked.
            val resetVar =
                sdkContext.scope.variable("${config.id}.reset", DataTypes.BOOLEAN)
            subscriptionMultiplexer.watch(resetVar) {
                resetDropdown()
            }
        }

    /**
     * Position 0 holds the placeholder: it is drawn in a disabled colour and cannot be picked.
     */
    class OptionAdapter(context: Context, private val options: List<String>) :
        ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, options) {

        override fun getCount(): Int {
            return options.size
        }

        override fun getItem(position: Int): String {
            return options[position]
        }

        /**
         * All items report id 0, so the listener works only from positions, never from ids.
         */
        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Reuses the closed-spinner view for each popup row and recolours its text by position.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = getView(position, convertView, parent)
            val textView = view.findViewById<View>(android.R.id.text1) as TextView
            if (position == 0) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.material_on_background_disabled))
            } else {
                textView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        androidx.appcompat.R.color.abc_primary_text_material_light
                    )
                )
            }
            return view
        }

        /**
         * Disables every entry whose text equals the first one, so an option labelled like the
         * placeholder is also unpickable.
         */
        override fun isEnabled(position: Int): Boolean {
            return options[position] != options[0]
        }
    }

    /**
     * Animates the TextView textSize property from 14 to 12 over 200 ms when a choice is made.
     */
    private fun shrinkLabel(view: TextView) {
        val animator = ObjectAnimator.ofFloat(view, "textSize", 14f, 12f)
        animator.duration = 200
        animator.start()
    }

    /**
     * position is the default entry's index captured when the adapter was installed. The listener
     * reaches into the enclosing field's private state to store the pick.
     */
    class SpinnerSelectionListener(private val position: Int,private val dropdown: DropdownField) :
        AdapterView.OnItemSelectedListener {



        override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {

           // Ignores the initial programmatic selection and any return to the default entry, so no
           // action runs for them.
           if (pos == position) {
               return
           }
            dropdown.shrinkLabel(dropdown.labelText)
            dropdown.updateErrorState(false)
            // pos - 1 skips the placeholder; for example, spinner position 3 reads
            // dropdownOptions[2].
            val selectedItem = dropdown.dropdownOptions.get(pos-1)
            val selected = selectedItem[dropdown.optionId].let { it }

            selected?.let {
                // An option without an optionId value stops here, after only the label shrink and
                // the error clearing.
                val key = it as String
                dropdown.applyOption(key)
            // The action runs after the new details, button label and key are stored; a required
            // "none" is marked invalid after it.

            dropdown.selectedValue.set(key)
            // Only an option whose id is literally "none" reaches this branch. A required field
            // then runs the action but stays invalid.
            if(dropdown.selectedValue.get()=="none")  {
                if(dropdown.isRequired){
                    dropdown.onChangeAction?.execute()
                    dropdown.validState.set(false)
                    return
                }
            }

            if(!dropdown.errorShown){
                dropdown.validState.set(true)
            }
            // The choice counts as valid unless the bank-down error is still showing.
            dropdown.validState.set(!dropdown.errorShown)
            dropdown.onChangeAction?.execute()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }
    }
