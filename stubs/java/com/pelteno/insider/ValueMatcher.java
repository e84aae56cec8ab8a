// Stand-in for the engagement SDK's targeting-rule matcher: a rule on one key of the input data.
package com.pelteno.insider;

import java.util.Map;

interface ValueMatcher {
    boolean matches(Map inputData);

    String getKey();
}
