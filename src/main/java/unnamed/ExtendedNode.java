/*
 * Element subclass that keeps its own children list and returns an ExtendedNode from each of its
 * clone methods.
 */
package unnamed;

public class ExtendedNode extends Element {

  public final Elements children = new Elements();

  // Builds the form-submit selector once when the class is loaded.
  static {
    QueryParser.evaluatorOf(
            StringUtilities.join(Tags.FormSubmitTags, ", "));
  }

  public ExtendedNode(NodeFlags nodeFlags, String tag, Attributes attributes) {
    super(nodeFlags, tag, attributes);
  }

  @Override
  public final void removeChild(Node node) {
    super.removeChild(node);
    // Removing a child also drops it from children, so both lists stay in step.
    children.remove(node);
  }

  @Override
  public final Element cloneElement() {
    return (ExtendedNode) super.cloneElement();
  }

  @Override
  public final Node cloneNode() {
    // cloneNode and clone both go through cloneElement, so all three copies are made the same way.
    return (ExtendedNode) super.cloneElement();
  }

  @Override
  public final Object clone() {
    return (ExtendedNode) super.cloneElement();
  }
}
