package app.ui

import android.content.Context

/**
 * A BaseView built from code only (context constructor), whose bindings live in its
 * subscriptionMultiplexer.
 */
abstract class SubscriptionView(context: Context) : BaseView(context)
