/*
 * Renders one component per element of a JSON list and rebuilds every child whenever the list spec
 * changes. For each index it copies the list item template config into a fresh map. It then binds
 * that copy to the item's indexed ref path through ViewUtils.parseSectionConfig and adds the
 * component that ViewUtils creates for the section. The element values are not read here; each
 * child reaches its data through its path.
 */
package app.ui

import android.content.Context
import app.util.ViewUtils
import com.sydavik.sdk.v2.core.SubscriptionMultiplexer
import com.sydavik.sdk.v2.core.context.SdkContext
import com.sydavik.sdk.v2.model.ListConfig
import com.sydavik.sdk.v2.model.SectionConfig
import com.sydavik.sdk.v2.utilities.JsonUtil
import com.fasterxml.jackson.databind.JsonNode

/**
 * ListView implementation.
 *
 * Repeats a template section for each item in a list.
 *
 * Each item's section is built for its own ref path,
 * e.g. "path[0]", "path[1]".
 */
class ListItemsView(
    context: Context,
    val config: ListConfig,
    val sdkContext: SdkContext
) : BaseView(context) {

    private val multiplexer = SubscriptionMultiplexer()

    override val subscriptionMultiplexer get() = multiplexer

    private val itemSpec =
        config.listItem.toValueSpec<JsonNode>(sdkContext)

    /**
     * May be null; String? concatenation then yields paths such as "null[0]".
     */
    private val itemPath =
        config.listItem.ref?.path

    init {

        bindItems()
    }

    /**
     * Subscribe to list changes.
     */
    private fun bindItems() {

        // initial render
        itemSpec.value()?.let {

            // Renders at once when the spec already has a value, rather than waiting for the first
            // change.
            renderItems(it)
        }

        multiplexer.watch(itemSpec) {

            renderItems(it)

            // messages are built but not logged
            val listItemNode: JsonNode = JsonUtil.valueToTree(config.listItemConfig)
            TAG
            val convertMessage = "#Abracadabra Converting ListItem to JsonNode $listItemNode"
            TAG
            val mapMessage = "#Abracadabra JsonNode in Map form ${JsonUtil.treeToValue(listItemNode, Map::class.java)}"
            ViewUtils.parseSectionConfig(
                it.toString(),
                JsonUtil.treeToValue(
                    JsonUtil.valueToTree(config.listItemConfig),
                    MutableMap::class.java
                )
            )

        }
    }

    /**
     * Render list items.
     */
    private fun renderItems(items: JsonNode) {

        // Clears the previous children so a re-render replaces the items instead of appending to
        // them.
        removeAllViews()

        // Only the index is used, so the number of elements decides how many children are built.
        // For example, a three-element array yields the paths "path[0]", "path[1]" and "path[2]".
        items.forEachIndexed { index, _ ->
            val itemPath = itemPath + "[$index]"
            // messages are built but not logged
            val listItemNode: JsonNode = JsonUtil.valueToTree(config.listItemConfig)
            TAG
            val convertMessage = "#Abracadabra Converting ListItem to JsonNode $listItemNode"
            TAG
            val mapMessage = "#Abracadabra JsonNode in Map form ${JsonUtil.treeToValue(listItemNode, Map::class.java)}"
            // The tree round trip gives each item its own mutable map, so parsing one item cannot
            // alter the template or another item's copy.
            val config = JsonUtil.treeToValue(
                JsonUtil.valueToTree(config.listItemConfig),
                MutableMap::class.java
            )
            // The cast throws when the parser returns anything other than a SectionConfig.
            val section =  ViewUtils.parseSectionConfig(
                itemPath,
                config
            ) as SectionConfig

            val view = ViewUtils.createComponentView(context, section, sdkContext)

            addView(view)
        }
    }
}
