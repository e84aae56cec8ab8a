/*
 * Immutable value object that pins a target inside a content block. It holds the block, its anchor
 * point, a character offset and length, and the document's index in the spine. Each getter returns
 * the field set at construction.
 */
package unnamed;

import com.telnetro.readingsystem.base.ContentBlock;
import com.telnetro.readingsystem.base.ContentBlockTarget;
import com.telnetro.readingsystem.base.ContentBlockTargetAnchorPoint;

public final class ContentBlockTargetImpl implements ContentBlockTarget {
   public final ContentBlockTargetAnchorPoint anchorPoint;
   public final int charLength;
   public final int charOffset;
   public final ContentBlock contentBlock;
   public final int readerDocumentIndexInSpine;

   public ContentBlockTargetImpl(ContentBlockTargetAnchorPoint anchorPoint, int charLength, int charOffset, ContentBlock contentBlock, int readerDocumentIndexInSpine) {
      // Both object arguments must be non-null, since getClass throws a NullPointerException
      // before any field is set. The three ints are stored unchecked, so negative values pass
      // through.
      anchorPoint.getClass();
      contentBlock.getClass();
      this.anchorPoint = anchorPoint;
      this.charLength = charLength;
      this.charOffset = charOffset;
      this.contentBlock = contentBlock;
      this.readerDocumentIndexInSpine = readerDocumentIndexInSpine;
   }

   @Override
   public final ContentBlockTargetAnchorPoint getAnchorPoint() {
      return this.anchorPoint;
   }

   @Override
   public final int getCharLength() {
      return this.charLength;
   }

   @Override
   public final int getCharOffset() {
      return this.charOffset;
   }

   @Override
   public final ContentBlock getContentBlock() {
      return this.contentBlock;
   }

   @Override
   public final int getReaderDocumentIndexInSpine() {
      return this.readerDocumentIndexInSpine;
   }
}
