package com.torberio.scoop.data.remote.services

/**
 * The session service that AccessTokenManager receives. Nothing calls a member of it: tokens are
 * refreshed by AuthAuthenticator on a 401, through UserPreferences.
 */
interface AuthenticationService
