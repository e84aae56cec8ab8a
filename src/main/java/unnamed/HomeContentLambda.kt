/*
 * Suspend helpers that each call one parameterless service endpoint on the given source or holder
 * and return its result.
 */
package unnamed

suspend fun fetchGramediaBlogs(source: CategoryRemoteSource) = source.generalService.getGramediaBlogs()

suspend fun fetchTopVendorPublisher(source: CategoryRemoteSource) = source.generalService.getTopVendorPublisher()

suspend fun fetchAllPremiumPackages(holder: CatalogHolder) = holder.catalogService.getAllPremiumPackages()
