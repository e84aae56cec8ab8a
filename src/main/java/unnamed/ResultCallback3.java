/*
 * Callback with one method for a failure's throwable and one for a success result.
 */
package unnamed;

public interface ResultCallback3 {
    void onFailure(Throwable th);

    void onSuccess(Object obj);
}
