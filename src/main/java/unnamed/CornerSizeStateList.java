package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import com.google.android.material.R;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * List of corner sizes, each with an associated set of state specs.
 */
public class CornerSizeStateList {
  /**
   * Parallel arrays: stateSpecs[i] pairs with cornerSizes[i]. Only the first size slots are valid.
   * The capacity starts at 10.
   */
  public int[][] stateSpecs = new int[10][];
  public CornerSize[] cornerSizes= new CornerSize[10];
  public int size;
  /**
   * Set by the first entry added and by any entry with an empty spec. The last such entry wins.
   */
  public CornerSize defaultValue;

  /**
   * Initializes a corner size state list from a selector resource
   * (defined in XML), or from a single corner size otherwise.
   */
  public static CornerSizeStateList create(
      Context context, TypedArray typedArray, int index, CornerSize defaultCornerSize) {
    // An id of 0 means the attribute is not a reference, so it is read as a single corner size.
    // The same happens for non-xml resources below.
    int id = typedArray.getResourceId(index, 0);
    if (id == 0) {
      return create(ShapeAppearanceModel.getCornerSize(typedArray, index, defaultCornerSize));
    }
    String type = context.getResources().getResourceTypeName(id);
    if (!type.equals("xml")) {
      return create(ShapeAppearanceModel.getCornerSize(typedArray, index, defaultCornerSize));
    }
    // try-with-resources closes the parser. Parse errors or a missing resource fall back to
    // defaultCornerSize instead of throwing.
    try (XmlResourceParser parser = context.getResources().getXml(id)) {
      CornerSizeStateList cornerSizeStateList = new CornerSizeStateList();
      AttributeSet attrs = Xml.asAttributeSet(parser);
      int eventType;
      // Look for the root node.
      // noinspection StatementWithEmptyBody
      while ((eventType = parser.next()) != XmlPullParser.START_TAG
          && eventType != XmlPullParser.END_DOCUMENT) {
        // empty loop
      }
      if (eventType != XmlPullParser.START_TAG) {
        throw new XmlPullParserException("No start tag found");
      }

      String name = parser.getName();
      // Any root other than selector gives an empty list whose defaultValue is null.
      if (name.equals("selector")) {
        cornerSizeStateList.inflateItems(context, parser, attrs, context.getTheme());
      }
      return cornerSizeStateList;
    } catch (XmlPullParserException | IOException | Resources.NotFoundException e) {
      return create(defaultCornerSize);
    }
  }

  /** Creates a valid corner size state list from a single state. */
  public static CornerSizeStateList create(CornerSize defaultCornerSize) {
    CornerSizeStateList scl = new CornerSizeStateList();
    scl.addState(StateSet.WILD_CARD, defaultCornerSize);
    return scl;
  }

  public final void inflateItems(
      Context context,
      XmlResourceParser parser,
      AttributeSet attrs,
      Resources.Theme theme)
      throws IOException, XmlPullParserException {

    // Only direct children of the root are read. Deeper elements are skipped, and the loop ends at
    // the root's end tag.
    final int innerDepth = parser.getDepth() + 1;
    int depth;
    int type;

    while (((type = parser.next()) != XmlPullParser.END_DOCUMENT)
        && ((depth = parser.getDepth()) >= innerDepth
            || type != XmlPullParser.END_TAG)) {
      if (type != XmlPullParser.START_TAG || depth > innerDepth
          || !parser.getName().equals("item")) {
        continue;
      }

      CornerSize cornerSize;
      TypedArray attributes;
      // Without a theme, theme attribute references in items are not resolved.
      if (theme == null) {
        attributes = context.getResources().obtainAttributes(attrs, R.styleable.ShapeAppearance);
      } else {
        attributes = theme.obtainStyledAttributes(attrs, R.styleable.ShapeAppearance, 0, 0);
      }
      // An item without a cornerSize gets 0.
      cornerSize = ShapeAppearanceModel.getCornerSize(attributes, R.styleable.ShapeAppearance_cornerSize, new AbsoluteCornerSize(0.0F));
      attributes.recycle();

      // Each attribute except cornerSize becomes +id when true and -id when false. For example,
      // state_pressed="true" state_enabled="false" gives [pressed, -enabled].
      int[] states = new int[attrs.getAttributeCount()];
      int numStates = 0;
      for (int i = 0; i < states.length; i++) {
        final int stateResId = attrs.getAttributeNameResource(i);
        if (stateResId == R.attr.cornerSize) {
          continue;
        } else {
          states[numStates++] = attrs.getAttributeBooleanValue(i, false)
              ? stateResId : -stateResId;
        }
      }
      states = StateSet.trimStateSet(states, numStates);

      addState(states, cornerSize);
    }
  }

  /**
   * Adds a corner size and associated set of stateSpecs
   */
  public final void addState(int[] stateSpec, CornerSize cornerSize) {
    if (size == 0 || stateSpec.length == 0) {
      defaultValue = cornerSize;
    }

    if (size >= stateSpecs.length) {
      // The arrays grow by 10 slots whenever they are full.
      int growSize = size + 10;

      int[][] nsc = new int[growSize][];
      System.arraycopy(stateSpecs, 0, nsc, 0, size);
      stateSpecs = nsc;

      CornerSize[] ncs = new CornerSize[growSize];
      System.arraycopy(cornerSizes, 0, ncs, 0, size);
      cornerSizes = ncs;
    }

    stateSpecs[size] = stateSpec;
    cornerSizes[size] = cornerSize;
    size++;
  }

  /**
   * Determine the corner size that matches the drawable's current
   * state.
   *
   * @param stateSet an array of drawable state attributes
   * @return the corner size that matches the current drawable state
   */
  public final CornerSize getCornerSizeForState(int[] stateSet) {
    // The first match in insertion order wins, so specific states must come before general ones.
    int setSize = size;
    int[][] stateSpecs = this.stateSpecs;

    // Find best match out of states
    int bestMatch = -1;

    // use the first state spec that matches
    for (int i = 0; i < setSize; i++) {
      if (StateSet.stateSetMatches(stateSpecs[i], stateSet)) {
        bestMatch = i;
        break;
      }
    }

    // Falls back to the first entry that matches an empty state set.
    if (bestMatch < 0) {
      // fall back to the first state spec that matches the wildcard
      for (int i = 0; i < setSize; i++) {
        if (StateSet.stateSetMatches(stateSpecs[i], StateSet.WILD_CARD)) {
          bestMatch = i;
          break;
        }
      }
    }

    // May be null for a list with no entries.
    return bestMatch < 0 ? defaultValue : cornerSizes[bestMatch];
  }
}
