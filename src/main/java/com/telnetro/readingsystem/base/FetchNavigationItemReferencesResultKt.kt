/*
 * Gives the navigation result class a second name carrying the DataAnnotations annotation.
 */
package com.telnetro.readingsystem.base

import unnamed.DataAnnotations

@DataAnnotations
typealias FetchNavigationItemReferencesResultData = FetchNavigationItemReferencesResult
