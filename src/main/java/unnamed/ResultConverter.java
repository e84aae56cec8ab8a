/*
 * Callback contract that turns an e_2 response into any result object.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.e_2;

public interface ResultConverter {

    Object convert(e_2 response);

}
