/*
 * Walks a forest of ContentBlock nodes depth-first, visiting each parent before its children,
 * without recursion. listStack holds the sibling list at each depth and indexStack the position
 * within it, and the two are always pushed and popped together. currentNode is the next node to
 * return, or null once the walk is over. next returns that node and moves on via advance, and
 * advanceToNode skips forward to a given node.
 */
package com.telnetro.readingsystem.base

import android.util.Log
import com.telnetro.readingsystem.exception.TelnetroException

/**
 * An "iterator like" API class for walking a tree of ContentBlocks.
 */
public class ContentBlockTreeWalker(private val rootNodes: List<ContentBlock>) {
  private val indexStack: MutableList<Int> = mutableListOf<Int>()

  private val listStack: MutableList<List<ContentBlock>> = mutableListOf()

  private var currentNode: ContentBlock? = null

  init {
    if (rootNodes.isNotEmpty()) {
      this.indexStack.add(0)
      this.listStack.add(rootNodes)
      this.currentNode = rootNodes[0]
    }
  }

  /**
   * Descends into the first child if there is one; otherwise climbs the stacks until some level
   * has a next sibling. Example with roots [A,B] where A has children [C]: from A, [C] is pushed
   * (indexes [0,0]). From C, level 1 is exhausted and popped, and level 0 moves to index 1, giving
   * B. From B both stacks empty and currentNode stays null.
   */
  private fun advance(node: ContentBlock) {
    val children: List<ContentBlock> = node.children
    if (children.isNotEmpty()) {
      this.indexStack.add(0)
      this.listStack.add(children)
      this.currentNode = children[0]
    } else {
      var advanced: Boolean = false
      this.currentNode = null
      while (this.indexStack.size > 0 && !advanced) {
        val lastIndex = this.indexStack.size - 1
        val stackLevelIndex = this.indexStack[lastIndex]
        val currentList = this.listStack[lastIndex]
        if (stackLevelIndex + 1 < currentList.size) {
          this.indexStack[lastIndex] = stackLevelIndex + 1
          this.currentNode = currentList[stackLevelIndex + 1]
          advanced = true
        } else {
          this.indexStack.removeLastOrNull()
          this.listStack.removeLastOrNull()
        }
      }
    }
  }

  /**
   * Advances the ContentBlockTreeWalker from its current node to the node equal to the provided node
   * passed as an argument.
   * @param node Advances to the specified node.
   */
  public fun advanceToNode(node: ContentBlock) {
    // Nodes are matched by reference (!==), not equals. If node was already passed or is not in
    // the walk, the loop runs to the end.
    while (this.currentNode != null && this.currentNode !== node) {
      advance(this.currentNode!!)
    }
    // A null here means node was not found; the checks below only log at ERROR level and leave the
    // walker at its end.
    if (this.currentNode == null && this.rootNodes.isNotEmpty()) {
      val treeInstance = this.rootNodes[0].ownerContentBlockTree

      val onlySameTreeInstance = this.rootNodes.all {
        it.ownerContentBlockTree === treeInstance
      }
      if (!onlySameTreeInstance) {
        if (TelnetroReaderFramework.webViewLogLevel <= WebViewLogLevel.ERROR) {
          Log.e("TelnetroReaderFramework", "Not all rootNodes used to created this ContentBlockTreeWalker belong to the same ContentBlockTree")
        }
        return
      } else {
        val sameTree = node.ownerContentBlockTree === treeInstance
        if (!sameTree) {
          if (TelnetroReaderFramework.webViewLogLevel <= WebViewLogLevel.ERROR) {
            Log.e("TelnetroReaderFramework", "ContentBlockWalker.advanceToNode(node: ContentBlock) Called with a node from an unrelated ContentBlockTree")
          }
        }
      }
    }
  }

  /**
   * @return true if there are more elements the walking.
   */
  public fun hasNext(): Boolean = this.currentNode != null

  /**
   * @return the next element in the iteration.
   */
  public fun next(): ContentBlock {
    val node = this.currentNode ?: throw TelnetroException("ContentBlockTreeWalker was already at end")
    advance(node)
    return node
  }
}
