/*
 * Formats a string resource by its id, passing any format arguments on to Resources.
 */
package io.element.android.services.toolbox.impl.strings

import android.content.res.Resources

public class AndroidStringProvider(private val resources: Resources) {
    public fun getString(resId: Int, vararg formatArgs: Any?): String = resources.getString(resId, *formatArgs)
}
