/*
 * Declares an empty class with no body or members.
 */
package com.torberio.scoop.domain.usecase

class UpdateReadingProgressUseCase
