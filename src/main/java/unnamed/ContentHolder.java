/*
 * Wraps one fixed ContentNode as a ContentSource, passing null to the superclass; getContent
 * returns the stored node.
 */
package unnamed;

public final class ContentHolder extends ContentSource {
    public final ContentNode content;

    public ContentHolder(ContentNode content) {
      super(null);
      this.content = content;
    }

    @Override
    public final ContentNode getContent() {
      return this.content;
    }
  }
