/*
 * Builds a tree of content blocks from raw block data and indexes every block the tree walker
 * visits by its id. Top-level blocks are created first, in input order, and each one is given this
 * tree, the document index, the content offset and the bridge. The walker then runs over that list
 * to fill the id map.
 */
package unnamed;

import com.telnetro.readingsystem.base.ContentBlock;
import com.telnetro.readingsystem.base.ContentBlockData;
import com.telnetro.readingsystem.base.ContentBlockTree;
import com.telnetro.readingsystem.base.ContentBlockTreeWalker;
import com.telnetro.readingsystem.exception.TelnetroException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ContentBlockTreeImpl implements ContentBlockTree {
   public final ArrayList contentBlocks;
   public final LinkedHashMap blocksById;

   public ContentBlockTreeImpl(List<ContentBlockData> contentBlockData, int readerDocumentIndex, int contentOffset, ReaderPublicationBridge bridge) throws TelnetroException {
      contentBlockData.getClass();
      bridge.getClass();
      Iterator iterator = contentBlockData.iterator();
      ArrayList blocks = new ArrayList(CollectionSizes.collectionSizeOrDefault(contentBlockData, 10));

      while(iterator.hasNext()) {
         ContentBlockData data = (ContentBlockData)iterator.next();
         // This tree is handed to each node while its own fields are still unset, so nodes must
         // not read those fields while being built.
         blocks.add(new ContentBlockNode(data.getAttributes(), data.getBlockClass(), data.getBlockType(), data.getChildren(), data.getId(), data.getMarks(), this, null, data.getResourceHrefs(), data.getTextContent(), bridge, readerDocumentIndex, contentOffset));
      }

      LinkedHashMap byId = new LinkedHashMap();
      ContentBlockTreeWalker walker = new ContentBlockTreeWalker(blocks);

      while(walker.hasNext()) {
         ContentBlock block = walker.next();
         // When two blocks share an id, the later block overwrites the earlier one.
         byId.put(block.getId(), block);
      }

      this.contentBlocks = blocks;
      this.blocksById = byId;
   }

   @Override
   public final ContentBlock getContentBlockById(int id) {
      // Returns null for an unknown id.
      return (ContentBlock)this.blocksById.get(id);
   }

   @Override
   public final List getContentBlocks() {
      return this.contentBlocks;
   }
}
