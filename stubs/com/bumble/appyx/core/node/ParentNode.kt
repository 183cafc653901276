// Stand-in for Appyx's ParentNode (the navigation library is served only as an AAR): a node that hosts child nodes.
package com.bumble.appyx.core.node

open class ParentNode
