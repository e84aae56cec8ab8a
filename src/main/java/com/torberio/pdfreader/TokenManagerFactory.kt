/*
 * Supplies TokenManager.getInstance() as a no-argument function for callers expecting a Function0.
 */
package com.torberio.pdfreader

import com.torberio.scoop.manager.TokenManager

internal object TokenManagerFactory : Function0<TokenManager> {
    override operator fun invoke(): TokenManager = TokenManager.getInstance()
}
