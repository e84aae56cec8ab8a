/*
 * Drives a menu shown inside an alert dialog. Item clicks run the matching menu item, Menu and
 * Back keys close the menu, and other keys go to menu shortcuts. Closing either the menu or the
 * dialog closes the other. The adapter and dialog fields are assigned after construction and must
 * be non-null before any click, key or dismissal arrives.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class MenuDialogListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuPresenterCallback {
    public MenuAdapter adapter;
    public final MenuBuilder menu;
    public AlertDialog dialog;

    public MenuDialogListener(MenuBuilder menuBuilder) {
        this.menu = menuBuilder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MenuAdapter adapter = this.adapter;
        // The item adapter is created lazily on the first click, so index i is resolved against
        // the adapter's item list.
        if (adapter.itemAdapter == null) {
            adapter.itemAdapter = adapter.new ItemAdapter();
        }
        MenuItemImpl menuItemImpl = (MenuItemImpl) adapter.itemAdapter.getItem(i);
        this.menu.performItemAction(menuItemImpl, null, 0);
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
        // Dismiss when all menus are closing or when this dialog's own menu closes; a different
        // menu closing alone leaves the dialog open.
        if (z || menuBuilder == this.menu) {
            Dialog2 dialog2 = this.dialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Reports a full close to the adapter, so its presenter callbacks learn that the menu went
        // away with the dialog.
        this.adapter.onCloseMenu(this.menu, true);
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        MenuBuilder menuBuilder = this.menu;
        // Key codes 82 and 4 are KEYCODE_MENU and KEYCODE_BACK, and action 0 is ACTION_DOWN.
        // Tracking the first, non-repeated press lets the matching release be recognised.
        if ((i == 82 || i == 4) && keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                    if (keyDispatcherState != null) {
                        keyDispatcherState.startTracking(keyEvent, this);
                        return true;
                    }
                }
            }
        } else if ((i == 82 || i == 4) && keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
            Window window2 = this.dialog.getWindow();
            if (window2 != null) {
                View decorView2 = window2.getDecorView();
                if (decorView2 != null) {
                    KeyEvent.DispatcherState keyDispatcherState2 = decorView2.getKeyDispatcherState();
                    // Action 1 is ACTION_UP. Only a non-canceled release whose press was tracked
                    // closes the menu and dismisses the dialog.
                    if (keyDispatcherState2 != null && keyDispatcherState2.isTracking(keyEvent)) {
                        menuBuilder.close(true);
                        dialogInterface.dismiss();
                        return true;
                    }
                }
            }
        }
        // Reached for other keys, or when no window, decor view or dispatcher state was available,
        // so the key may still fire a menu shortcut.
        return menuBuilder.performShortcut(i, keyEvent, 0);
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        // Submenus are not opened by this listener.
        return false;
    }
}
