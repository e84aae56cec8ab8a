/*
 * Declares the two drawer updates: an email String and a profile image given as an int.
 */
package com.torberio.scoop.view;

public interface DrawerView {

  void setEmail(String email);

  void setProfileImage(int rId);
}
