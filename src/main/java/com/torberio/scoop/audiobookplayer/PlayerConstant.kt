/*
 * Defines the intent action strings the player components exchange, each built by prefixing
 * PACKAGE so the names stay within the app's own namespace.
 */
package com.torberio.scoop.audiobookplayer

object PlayerConstant {
    private const val PACKAGE = "com.torberio.scoop"
    
    const val PLAYER_SERVICE_CREATED = "$PACKAGE.SERVICE_CREATED"
    const val PLAYER_SERVICE_DESTROYED = "$PACKAGE.SERVICE_DESTROYED"
    
    /**
     * MediaButtonIntentReceiver sends these two for the skip-forward and skip-backward keys.
     */
    const val PLAYER_FAST_FORWARD = "$PACKAGE.FAST_FORWARD"
    const val PLAYER_FAST_BACKWARD = "$PACKAGE.FAST_BACKWARD"
    
    const val PLAYER_QUIT = "$PACKAGE.QUIT"
    
    const val PLAYER_PLAY = "$PACKAGE.PLAY"
    /**
     * Sent for single presses of the headset-hook and play/pause keys, and when no press count is
     * involved.
     */
    const val PLAYER_TOGGLE_PAUSE = "$PACKAGE.TOGGLE_PAUSE"
    const val PLAYER_PAUSE = "$PACKAGE.PAUSE"
    const val PLAYER_STOP = "$PACKAGE.STOP"
    const val PLAYER_PENDING_QUIT = "$PACKAGE.PENDING_QUIT"
    
    const val PLAYER_ITEM_ID_CHANGED = "$PACKAGE.ITEM_ID_CHANGED"
    const val PLAYER_STATE_CHANGED = "$PACKAGE.STATE_CHANGED"
    const val PLAYER_META_CHANGED = "$PACKAGE.META_CHANGED"
    const val PLAYER_STATE_QUIT = "$PACKAGE.STATE_QUIT"
    const val PLAYER_PLAY_ITEM_ID = "$PACKAGE._PLAY_ITEM_ID"
}
