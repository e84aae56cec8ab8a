package unnamed;

/**
 * Supplies a data object together with its timeline information.
 */
public interface TimelineProvider {
    Object getData();

    SourceInfo getTimeline();
}
