/*
 * Builds the settings list and carries out the action for a tapped row. The row order set in
 * setupSettings must match the index switch in showSettingsDialog, because rows are identified
 * only by position. Search history is cleared through the SearchHistoryTable made at construction,
 * and the version check is delegated to ClientManager.
 */
package com.torberio.scoop.presenter;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.data.remote.model.item.SettingsItem;
import com.torberio.scoop.manager.ClientManager;
import com.torberio.scoop.presentation.settings.SettingsAdapter;
import com.torberio.scoop.view.SettingsView;
import com.lapism.searchview.database.SearchHistoryTable;

import java.util.ArrayList;
import java.util.List;

public class SettingsPresenter {
    private SettingsView view;
    private ClientManager clientManager;
    private SearchHistoryTable searchHistoryTable;

    public SettingsPresenter(SettingsView view) {
        this.view = view;
        clientManager = ClientManager.getInstance();
        // The table is opened with the application context, so it does not hold a reference to the
        // screen.
        searchHistoryTable = new SearchHistoryTable(AppDelegate.getContext());
    }

    public void setupSettings() {
        // Row order is significant: index 0 is clear search history and index 1 is app version,
        // matching the cases in showSettingsDialog.
        List<SettingsItem> items = new ArrayList<>();
        SettingsItem clearHistory = new SettingsItem(AppDelegate.getContext()
                .getString(R.string.scoop_setting_clear_search_history),
                AppDelegate.getContext().getString(R.string.scoop_setting_clear_search_history_message));
        items.add(clearHistory);
        SettingsItem version = new SettingsItem(AppDelegate.getContext()
                .getString(R.string.scoop_setting_app_version),
                String.format("Version %s", "6.5.2"));
        items.add(version);
        SettingsAdapter adapter = new SettingsAdapter(items);
        view.showSettings(adapter);
    }

    public void showSettingsDialog(int itemIndex) {
        switch (itemIndex) {
            case 0:
                // History is deleted at once, before the undo snackbar appears.
                searchHistoryTable.clearDatabase();
                view.showSnackBarUndoClear();
                break;

            case 1:
                checkAppVersion();
                break;

            case 2:
                view.showSwitchServerDialog();
                break;
        }
    }

    private void checkAppVersion() {
        // Checks against the latest version response held by ClientManager rather than issuing a
        // new request here.
        clientManager.checkVersionFromLatestResponse();
    }
}
