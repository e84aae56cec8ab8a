/*
 * Declares the settings screen: a SettingsAdapter list, a server-switch dialog and an undo
 * snackbar.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.presentation.settings.SettingsAdapter;

public interface SettingsView {

  void showSettings(SettingsAdapter adapter);

  void showSwitchServerDialog();

  void showSnackBarUndoClear();
}
