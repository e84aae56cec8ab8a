package unnamed

/**
 * An error that presentation.profile.ProfileViewModel hands to its screen through errorEvents.
 */
class ErrorEvent
