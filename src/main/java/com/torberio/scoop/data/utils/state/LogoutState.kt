/*
 * Represents a logout outcome as success or error; neither case carries data.
 */
package com.torberio.scoop.data.utils.state

sealed class LogoutState {
    data object Success : LogoutState()
    data object Error : LogoutState()
}
