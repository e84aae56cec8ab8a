/*
 * Holds one public static int that can be reassigned because it is not final.
 */
package unnamed;

public abstract class PlayServicesIds {
    public static int common_google_play_services_unknown_issue = 2132017344;
}
