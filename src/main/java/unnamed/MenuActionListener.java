package unnamed;

import android.view.MenuItem;

/**
 * Each callback receives the containing menu first and the item second.
 */
public interface MenuActionListener {
	/**
	 * Called with a menu and one of its items.
	 *
	 * @param itemStack The menu that contains the item.
	 * @param currentMenu The menu item.
	 */
	public abstract void onMenuItemClick(s87 itemStack, MenuItem currentMenu);

	/**
	 * Called with a menu and one of its item implementations.
	 *
	 * @param menu The menu that contains the item.
	 * @param item The menu item.
	 */
	public abstract void onItemStateChanged(s87 menu, b97 item);
}
