package com.telnetro.readingsystem.base

/**
 * A place inside a content block: the block, the character range in its text and the anchor point
 * the range is measured from.
 */
interface ContentBlockTarget {
    val anchorPoint: ContentBlockTargetAnchorPoint
    val charLength: Int
    val charOffset: Int
    val contentBlock: ContentBlock
    val readerDocumentIndexInSpine: Int
}
