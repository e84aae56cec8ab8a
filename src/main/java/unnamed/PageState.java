/*
 * Mutable paging state. Offset, limit and timestamp start one above the minimum of their type, and
 * the item list starts empty.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class PageState {
  public String pageToken;
  public int offset;
  public int limit;
  public long timestamp;
  public ImmutableList items;

  public PageState() {
    this.offset = -2147483647;
    this.limit = -2147483647;
    this.timestamp = -9223372036854775807L;
    this.items = ImmutableList.of();
  }
}
