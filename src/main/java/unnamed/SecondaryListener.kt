package unnamed

/** A second listener that the threat listener's other constructor takes beside the callback. */
interface SecondaryListener
