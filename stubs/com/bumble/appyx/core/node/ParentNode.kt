// Stand-in for Appyx's ParentNode and Node (the navigation library is served only as an AAR): a node
// that hosts child nodes, one per navigation target.
package com.bumble.appyx.core.node

open class Node

open class ParentNode {
    val children: MutableMap<Any, Node> = mutableMapOf()

    fun childNode(navTarget: Any): Node? = children[navTarget]
}
