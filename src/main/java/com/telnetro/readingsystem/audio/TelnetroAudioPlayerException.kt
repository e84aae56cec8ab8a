package com.telnetro.readingsystem.audio

import com.telnetro.readingsystem.exception.TelnetroException

/**
 * Sealed, so the set of player errors is closed and a when over it can be exhaustive without an
 * else branch. Each one is a TelnetroException, so it can be carried by TelnetroResult.Error or
 * passed to onError callbacks.
 */
sealed class TelnetroAudioPlayerException(message: String) : TelnetroException(message) {

    /**
     * Takes a caller-supplied message like its siblings. Only InvalidAudioTimelineImplementation
     * uses a fixed message.
     */
    class UnorderedSectionStartPositions(message: String) : TelnetroAudioPlayerException(message)

    /**
     * Represents an exception that occurs when a document list is empty.
     *
     * @param message A descriptive message explaining the cause of the exception.
     */
    class EmptyDocumentList(message: String): TelnetroAudioPlayerException(message)

    /**
     * Represents an exception that occurs when a document list is not correctly ordered.
     *
     * @param message A descriptive message explaining the cause of the exception.
     */
    class UnorderedDocumentList(message: String): TelnetroAudioPlayerException(message)

    /**
     * Represents an exception that occurs due to a navigation item with an invalid type.
     *
     * @param message A descriptive message explaining the cause of the exception.
     */
    class InvalidNavigationItemType(message: String): TelnetroAudioPlayerException(message)

    /**
     * Represents an exception that occurs when a spine document is incorrect.
     *
     * @param message A descriptive message explaining the cause of the exception.
     */
    class IncorrectSpineDocument(message: String): TelnetroAudioPlayerException(message)

    /**
     * An exception that occurs when a navigation item is not within the playback timeline.
     *
     * @param message A descriptive message explaining the nature of the exception.
     */
    class NavigationItemOutsideTimeline(message: String): TelnetroAudioPlayerException(message)

    /**
     * An exception that occurs when the provided audio timeline implementation is invalid.
     */
    class InvalidAudioTimelineImplementation: TelnetroAudioPlayerException("The provided AudioTimeline implementation is invalid!")

    /**
     * An exception that occurs when the provided publication implementation is invalid.
     *
     * @param message A descriptive message providing details about the exception.
     */
    class InvalidPublicationImplementation(message: String): TelnetroAudioPlayerException(message)

    /**
     * An exception that occurs when the provided `SyncMediaTimeline` implementation is invalid.
     *
     * @param message A descriptive message explaining the cause of the exception.
     */
    class InvalidSyncMediaTimelineImplementation(message: String): TelnetroAudioPlayerException(message)

    /**
     * An exception that occurs when a resource provider is missing.
     *
     * @param message A descriptive message explaining the cause of the exception.
     */
    class MissingResourceProvider(message: String): TelnetroAudioPlayerException(message)

    /**
     * An exception that occurs when a navigation item belongs to an incorrect publication.
     *
     * @param message A descriptive message explaining the cause of the exception.
     */
    class IncorrectNavigationItemPublication(message: String): TelnetroAudioPlayerException(message)
}
