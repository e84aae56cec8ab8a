package unnamed;

/**
 * Exposes the ActivityResultRegistry held by the implementing object.
 */
public interface ActivityResultRegistryOwner {

    ActivityResultRegistry getActivityResultRegistry();
}
