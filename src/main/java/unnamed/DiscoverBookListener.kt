package unnamed

/** Receives the discover book list's events; the fragment hands its DiscoverBookCallback to the adapter. */
interface DiscoverBookListener
