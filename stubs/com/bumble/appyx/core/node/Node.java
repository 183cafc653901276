// Stand-in for Appyx's Node (the navigation library is served only as an AAR): a navigation node with its build
// context, its plugins, and the view it draws. In Java, as the composer type of its View is Kotlin-internal.
package com.bumble.appyx.core.node;

import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.Modifier;
import com.bumble.appyx.core.modality.BuildContext;
import java.util.ArrayList;
import java.util.List;

public class Node {
    public final BuildContext buildContext;
    public final ArrayList plugins;

    public Node() {
        this(new BuildContext(null), new ArrayList(), 0);
    }

    public Node(BuildContext buildContext, List plugins, int flags) {
        this.buildContext = buildContext;
        this.plugins = new ArrayList(plugins);
    }

    public void View(Modifier modifier, GapComposer composer, int changed) {
    }
}
