package unnamed;

import com.google.android.gms.common.api.ApiException;

import java.io.IOException;

/**
 * One call that takes a Task2 and may throw ApiException or IOException.
 */
public interface ApiCallable {
    Object call(Task2 fun) throws ApiException, IOException;
}
