/*
 * Gives short names to the Response types that wrap each list payload, so call sites can name an
 * endpoint's result by one alias.
 */
package com.torberio.scoop.data.remote.responses.alias

typealias GetNewsResponse        = Response<List<News>>

typealias GetCategoriesResponse  = Response<List<Category>>

typealias GetTrendingFeedResponse= Response<List<TrendingFeed>>

typealias GetTopicSelectionsResponsePager = Response<List<TopicSelectionNewsResponse>>

/**
 * Topics come back as plain strings, not objects.
 */
typealias GetTopicsResponse = Response<List<String>>

typealias GetSourcesResponse = Response<List<Source>>
