// Stand-in for Appyx's ParentNode (the navigation library is served only as an AAR; Node is in Node.java): a node
// that hosts child nodes, one per navigation target.
package com.bumble.appyx.core.node

open class ParentNode {
    val children: MutableMap<Any, Node> = mutableMapOf()

    fun childNode(navTarget: Any): Node? = children[navTarget]
}
