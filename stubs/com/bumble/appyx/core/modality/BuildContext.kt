// Stand-in for Appyx's BuildContext (served only as an AAR): what a node is built with.
package com.bumble.appyx.core.modality

class BuildContext(val savedStateMap: Map<String, Any?>?)
