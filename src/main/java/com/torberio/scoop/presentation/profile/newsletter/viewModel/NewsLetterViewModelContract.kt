/*
 * Declares a suspending call that submits a newsletter subscription request body.
 */
package com.torberio.scoop.presentation.profile.newsletter.viewModel

import okhttp3.RequestBody

interface NewsLetterViewModelContract {

    suspend fun subscribeNewsletter(body: RequestBody)

}
