package unnamed;

public abstract class ViewTreeIds {
	/**
	 * Resource ID; it must equal the entry in the app's resource table.
	 */
	public static int view_tree_saved_state_registry_owner =2131363443;
}
