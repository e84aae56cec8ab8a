/*
 * Works on protobuf list fields located by raw memory offset in a message object: it freezes the
 * list, merges two lists, or hands out a writable copy.
 */
package unnamed;

import java.util.List;

public final class MutableListSchema extends ListFieldSchema {
  public MutableListSchema() {
    super();
  }

  @Override
  public final void makeImmutableListAt(Object message, long offset) {
    Object list = UnsafeUtil.getObject(message, offset);
    ((AbstractProtobufList) ((ProtobufList) list)).isMutable = false;
  }

  @Override
  public final void mergeListsAt(Object target, Object source, long localOffset) {
    // If source's list is empty, target keeps its own list. If target's list is empty, it takes
    // source's list. Otherwise source is appended to target, and a frozen target is first copied
    // with room for both lists.
    ProtobufList mutableFirst = (ProtobufList) UnsafeUtil.getObject(target, localOffset);
    ProtobufList immutableSecond = (ProtobufList) UnsafeUtil.getObject(source, localOffset);
    int firstSize = mutableFirst.size();
    int secondSize = immutableSecond.size();
    ProtobufList result =
            (ProtobufList) mutableFirst;
    if (firstSize > 0) {
      if (secondSize > 0) {
        if (!((AbstractProtobufList) mutableFirst).isMutable) {
          result = mutableFirst.mutableCopyWithCapacity(secondSize + firstSize);
        }
        result.addAll(immutableSecond);
      }
      mutableFirst = result;
    } else {
      // In this branch target shares the source list instance rather than a copy.
      mutableFirst = immutableSecond;
    }
    UnsafeUtil.putObject(target, localOffset, mutableFirst);
  }

  @Override
  public final List mutableListAt(Object message, long offset) {
    ProtobufList mutableList = (ProtobufList) UnsafeUtil.getObject(message, offset);
    if (!((AbstractProtobufList) mutableList).isMutable) {
      int size = mutableList.size();
      // A frozen list is replaced by a writable copy. An empty list gets capacity 10, and a list
      // of size 4 gets capacity 8.
      mutableList = mutableList.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
      // Storing the copy back lets later calls reuse it without copying again.
      UnsafeUtil.putObject(message, offset, mutableList);
    }
    return mutableList;
  }
}
