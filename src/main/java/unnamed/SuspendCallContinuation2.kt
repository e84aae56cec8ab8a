/*
 * Suspends while calling requestLicense on the client with a null argument.
 */
package unnamed

private suspend fun LicenseApiClient.callRequestLicense() {
  requestLicense(null)
}
