package com.telnetro.readingsystem.base

/** The content blocks of one reader document, as a tree of root blocks and their children. */
interface ContentBlockTree {
    val contentBlocks: List<ContentBlock>

    /** The block of the given id anywhere in the tree, or null. */
    fun getContentBlockById(id: Int): ContentBlock?
}
