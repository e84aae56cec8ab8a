package com.telnetro.readingsystem.search

/** One match of a document search: the match, its surrounding text and its locator. */
typealias SearchResultItem = com.telnetro.readingsystem.base.SearchResultItem
