package unnamed

/**
 * The reader's active tab: reading the text, or listening to the audio summary.
 */
enum class ReaderMode { Reading, Listening }
