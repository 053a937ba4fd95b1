package app.ui

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.sydavik.sdk.v2.R
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.core.scope.DataTypes
import com.sydavik.sdk.v2.model.ConvenienceFeeConfig

/**
 * A view component for displaying convenience fee details.
 * This view shows the breakdown of transaction amount, convenience fee, GST, and total amount.
 * 
 * The view automatically updates when the underlying data changes through subscriptions.
 *
 * @param context The context in which the view is created
 * @param config The configuration for the convenience fee view
 * @param sdkContext The SDK context for accessing dynamic values
 */
class ConvenienceFeeView(
    context: Context,
    val config: ConvenienceFeeConfig,
    val sdkContext: SdkContext
) : BaseView(context) {
    // View components for displaying different amount details
    lateinit var transactionAmountValue: TextView
    lateinit var convenienceFeeValue: TextView
    lateinit var gstValue: TextView
    lateinit var totalAmountValue: TextView
    lateinit var transactionAmountValueTitle: TextView
    lateinit var convenienceFeeValueTitle: TextView
    lateinit var gstValueTitle: TextView
    lateinit var totalAmountValueTitle: TextView
    /**
     * Set only when a currency code value is present, and read only inside that same block.
     */
    lateinit var currencyCodeString: String
    
    // Manages subscriptions to reactive value updates
    override val subscriptionMultiplexer = SubscriptionMultiplexer()

    /**
     * Kept below the property initialisers because Kotlin runs them in order, so
     * subscriptionMultiplexer exists before initViews reaches bindValues and calls watch.
     */
    init {
        // Initialize and set up the view components
        initViews()
    }

    /**
     * Splits the charges into convenience fee and GST and updates the amount fields.
     * GST is calculated at 18% of the amount before tax.
     *
     * @param amount The convenience fee charges, including GST, as a string
     */
    private fun setGstAndAmount(amount: String) {
        // May be null, which leaves the transaction amount field empty.
        val originalAmount = sdkContext.scope.get("orderResponse.amount", DataTypes.STRING) as String?
        val amountWithoutTax = (amount.toFloat() / 1.18).toFloat()
        // The charges include 18% GST, so 118.00 splits into a 100.00 fee and 18.00 GST. The 1.18
        // divisor must match the rate shown in the GST label.
        val totalGst = amount.toFloat() - amountWithoutTax

        transactionAmountValue.text = originalAmount
        // String.format uses the default locale, so the decimal separator can be a comma.
        convenienceFeeValue.text = String.format("%.2f", amountWithoutTax)
        gstValue.text = String.format("%.2f", totalGst)
    }

    /**
     * Binds all the value specifications to their corresponding view components.
     * This method sets up subscriptions to reactive value updates.
     */
    fun bindValues() {
        // Bind amount value for GST calculations
        config.charges?.toValueSpec<Any?>(sdkContext)?.also { spec->
            (spec.value() as Number?)?.also { setGstAndAmount(it.toDouble().toString()) }
            // Any Number is accepted and turned into a Double string, the form setGstAndAmount
            // parses.
            subscriptionMultiplexer.watch(spec) { value -> setGstAndAmount((value as Number).toDouble().toString()) }
        }

        // Bind total amount value
        config.totalAmount?.toValueSpec<Any?>(sdkContext)?.also { spec->
            (spec.value() as String?)?.also { totalAmountValue.text = String.format("%.2f", it.toFloat()) }
            // Updates must be numeric strings, so 118 is shown as 118.00.
            subscriptionMultiplexer.watch(spec) { value -> totalAmountValue.text = String.format("%.2f", (value as String).toFloat()) }
        }

        // Bind currency code and update labels
        config.currencyCode?.toValueSpec<Any?>(sdkContext)?.also { spec->
            (spec.value() as String?)?.also {
                // Decodes HTML entities in the code to plain text. The labels are set from the
                // first value only, because the currency spec is not watched.
                currencyCodeString = " (" + HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) + ") "
                transactionAmountValueTitle.text = resources.getString(R.string.convenience_fee_loader_transaction_amount) + currencyCodeString
                convenienceFeeValueTitle.text = resources.getString(R.string.convenience_fee_loader_convenience_fee) + currencyCodeString
                // The fixed 18.00% must agree with the 1.18 divisor used in setGstAndAmount.
                gstValueTitle.text = resources.getString(R.string.convenience_fee_loader_total_gst) + "$currencyCodeString@18.00%"
                totalAmountValueTitle.text = resources.getString(R.string.convenience_fee_loader_total_amount) + currencyCodeString
            }
        }
    }

    /**
     * Initializes the view by inflating the layout and finding all necessary view references.
     * Also binds the initial values to the view components.
     */
    fun initViews() {
        // Inflate the layout
        val view = inflate(context, R.layout.bd_layout_convenience_fee, this)

        // Get root layout reference
        view.findViewById<LinearLayout>(R.id.bd_convenience_fee_amount_details_ll)
        
        // Initialize all view references
        transactionAmountValue = view.findViewById(R.id.transactionAmountValue)
        convenienceFeeValue = view.findViewById(R.id.convenienceFeeValue)
        gstValue = view.findViewById(R.id.totalGstValue)
        totalAmountValue = view.findViewById(R.id.totalAmountValue)
        transactionAmountValueTitle = view.findViewById(R.id.transactionAmountLabel)
        convenienceFeeValueTitle = view.findViewById(R.id.convenienceFeeLabel)
        gstValueTitle = view.findViewById(R.id.totalGstLabel)
        totalAmountValueTitle = view.findViewById(R.id.totalAmountLabel)
        
        // Bind all values to the view components
        bindValues()
    }
}
