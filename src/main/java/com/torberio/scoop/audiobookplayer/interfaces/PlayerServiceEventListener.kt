/*
 * Declares callbacks for player service events: connection, item, metadata, play state and
 * quitting.
 */
package com.torberio.scoop.audiobookplayer.interfaces

interface PlayerServiceEventListener {
    fun onServiceConnected()
    fun onServiceDisconnected()
    fun onItemIdChanged()
    fun onPlayingMetaChanged()
    fun onPlayStateChanged()
    fun onPlayerStateQuit()
}
