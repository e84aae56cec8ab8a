/*
 * Marker interface that extends ListenableFuture without adding members.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
public interface ProtoEntry extends ListenableFuture {
}
