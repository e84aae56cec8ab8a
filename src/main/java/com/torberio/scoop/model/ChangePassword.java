/*
 * Carries an old and a new password, which Gson writes and reads under the JSON keys password and
 * new_password.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ChangePassword {

@SerializedName("password")
public String oldPassword;
@SerializedName("new_password")
public String newPassword;
}
