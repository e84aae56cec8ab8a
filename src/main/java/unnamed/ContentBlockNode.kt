/*
 * Builds a tree of ContentBlock nodes from content block data and resolves locators for text
 * ranges through a ReaderPublicationBridge. Each child is built recursively with this node as
 * parent and the same owner tree, bridge and offsets. fetchLocator hands the stored offsets, the
 * id and the requested range to the bridge, returning a TelnetroResult rather than throwing.
 */
package unnamed

import com.telnetro.core.base.AttributeData
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.base.ContentBlock
import com.telnetro.readingsystem.base.ContentBlockClass
import com.telnetro.readingsystem.base.ContentBlockData
import com.telnetro.readingsystem.base.ContentBlockDataBlockType
import com.telnetro.readingsystem.base.ContentBlockMarkData
import com.telnetro.readingsystem.base.ContentBlockTree
import com.telnetro.readingsystem.exception.toTelnetroException
import kotlinx.coroutines.CancellationException

class ContentBlockNode(
    override val attributes: List<AttributeData>,
    override val blockClass: ContentBlockClass,
    override val blockType: ContentBlockDataBlockType,
    childData: List<ContentBlockData>,
    override val id: Int,
    override val marks: List<ContentBlockMarkData>,
    override var ownerContentBlockTree: ContentBlockTree,
    override var parent: ContentBlock?,
    resourceHrefs: List<String>?,
    override val textContent: String,
    private val locatorFactory: ReaderPublicationBridge,
    private val startOffset: Int,
    private val endOffset: Int
) : ContentBlock {

    /**
     * A null hrefs list becomes an empty list, so readers of this property never get null.
     */
    override val resourceHrefs: List<String> = resourceHrefs.orEmpty()

    override val children: List<ContentBlock> = childData.map { data ->
        ContentBlockNode(
            attributes = data.attributes,
            blockClass = data.blockClass,
            blockType = data.blockType,
            childData = data.children,
            id = data.id,
            marks = data.marks,
            ownerContentBlockTree = ownerContentBlockTree,
            parent = this,
            resourceHrefs = data.resourceHrefs,
            textContent = data.textContent,
            locatorFactory = locatorFactory,
            startOffset = startOffset,
            endOffset = endOffset
        )
    }

    override suspend fun fetchLocator(
        startOffset: Int,
        endOffset: Int?
    ): TelnetroResult<SimpleLocatorData> {
        // A null end means the range runs to the end of textContent; for text "Hello" and a null
        // endOffset, end is 5.
        val end = endOffset ?: textContent.length
        return try {
            val locator = locatorFactory.fetchLocatorFromContentBlock(
                this.startOffset,
                this.endOffset,
                id,
                startOffset,
                end
            )
            // A null locator from the bridge throws here, and the general catch below turns that
            // into an Error result.
            TelnetroResult.Success(locator!!)
        } catch (throwable: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of being
            // wrapped as an Error by the next catch.
            throw throwable
        } catch (throwable: Throwable) {
            TelnetroResult.Error(throwable.toTelnetroException())
        }
    }

}
