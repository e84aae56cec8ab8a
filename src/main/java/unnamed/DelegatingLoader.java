/*
 * Adapts a wp3 to c2b. The constructor builds one inner a and one inner b from the parent's c.i()
 * results, each with -1L and true. c() and getSource() return those same two objects on every
 * call, and cancel() forwards to parent.c.
 */
package unnamed;

public final class DelegatingLoader implements c2b {

  public final wp3 parent;
  public final wp3.a streamSource;
  public final wp3.b dataSource;

  public DelegatingLoader(wp3 parent) {
    this.parent = parent;
    streamSource = this.parent.new a(this.parent.c.i().c(), -1L, true);
    this.dataSource = this.parent.new b(this.parent.c.i().getSource(), -1L, true);
  }

  @Override
  public final era c() {
    return streamSource;
  }

  @Override
  public final void cancel() {
    this.parent.c.cancel();
  }

  @Override
  public final m3b getSource() {
    return this.dataSource;
  }
}
