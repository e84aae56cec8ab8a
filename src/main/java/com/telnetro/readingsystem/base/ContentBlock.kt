/*
 * Defines a node of a content block tree: its class, type, attributes, marks, text and resource
 * hrefs, with parent and owning tree kept as mutable links, plus a suspending lookup that returns
 * a locator for a character range.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.base.AttributeData
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData

interface ContentBlock {
    val attributes: List<AttributeData>
    val blockClass: ContentBlockClass
    val blockType: ContentBlockDataBlockType
    val children: List<ContentBlock>
    val id: Int
    val marks: List<ContentBlockMarkData>
    var ownerContentBlockTree: ContentBlockTree
    var parent: ContentBlock?
    val resourceHrefs: List<String>
    val textContent: String

    /**
     * Defaults cover the range from character 0 with no length given.
     */
    suspend fun fetchLocator(charOffset: Int = 0, charLength: Int? = null): TelnetroResult<SimpleLocatorData>
}
