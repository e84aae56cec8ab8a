package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.api.ApiException;

import java.io.IOException;

/**
 * One call that takes a Task and may throw ApiException or IOException.
 */
public interface ApiCallable {
    Object call(Task fun) throws ApiException, IOException;
}
