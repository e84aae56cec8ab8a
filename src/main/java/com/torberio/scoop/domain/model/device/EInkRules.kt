/*
 * Groups an enabled flag with three string lists, which default to off and empty.
 */
package com.torberio.scoop.domain.model.device

data class EInkRules(
    val enabled: Boolean = false,
    val tokens: List<String> = emptyList(),
    val models: List<String> = emptyList(),
    val classes: List<String> = emptyList()
)
