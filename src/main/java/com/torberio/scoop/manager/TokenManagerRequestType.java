/*
 * Names the kinds of request reported through TokenManagerCallback as string constants, grouped
 * under one compile-time annotation.
 */
package com.torberio.scoop.manager;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TokenManagerRequestType {
    public static final String REGISTER_ACCOUNT =  "RegisterAccount";
    public static final String TOKEN =  "Token";
    public static final String FORGOT_PASSWORD = "ForgotPassword";
    public static final String VERIFICATION_EMAIL = "VerificationEmail";
    public static final String UPDATE_PROFILE =  "UpdateProfile";
    public static final String USER_PROFILE =  "UserProfile";
    public static final String CHANGE_PASSWORD =  "ChangePassword";
    public static final String DEAUTHORIZE_TOKEN =  "DeauthorizeToken";
    public static final String FACEBOOK_LOGIN =  "FacebookLogin";
    public static final String FACEBOOK_DEAUTHORIZE =  "FacebookDeauthorize";

    @StringDef({REGISTER_ACCOUNT,
            TOKEN,
            FORGOT_PASSWORD,
            VERIFICATION_EMAIL,
            UPDATE_PROFILE,
            USER_PROFILE,
            CHANGE_PASSWORD,
            DEAUTHORIZE_TOKEN,
            FACEBOOK_LOGIN,
            FACEBOOK_DEAUTHORIZE
            })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestType {}
}
