/*
 * Declares an injectable use case with no dependencies and no members.
 */
package com.torberio.scoop.domain.usecase

import javax.inject.Inject

class GetUserPreferenceUseCase @Inject constructor()
