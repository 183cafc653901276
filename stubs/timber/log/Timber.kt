// Stand-in for Timber (com.jakewharton.timber, served only as an AAR): a logging facade that hands
// each message to the planted trees. Only the members the app calls, plus plant/uprootAll.
package timber.log

import android.util.Log

class Timber private constructor() {
    abstract class Tree {
        internal var explicitTag: String? = null

        fun v(message: String?, vararg args: Any?) = prepareLog(Log.VERBOSE, null, message, *args)
        fun d(message: String?, vararg args: Any?) = prepareLog(Log.DEBUG, null, message, *args)
        fun i(message: String?, vararg args: Any?) = prepareLog(Log.INFO, null, message, *args)
        fun w(message: String?, vararg args: Any?) = prepareLog(Log.WARN, null, message, *args)
        fun w(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.WARN, t, message, *args)
        fun e(t: Throwable?) = prepareLog(Log.ERROR, t, null)

        private fun prepareLog(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            val tag = explicitTag
            explicitTag = null
            var text = if (message != null && args.isNotEmpty()) message.format(*args) else message.orEmpty()
            if (t != null) text = if (text.isEmpty()) t.stackTraceToString() else text + "\n" + t.stackTraceToString()
            log(priority, tag, text, t)
        }

        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    /** The tree that writes each message to the Android log, tagged with the caller's tag or "Timber". */
    open class DebugTree : Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            Log.println(priority, tag ?: "Timber", message)
        }
    }

    companion object Forest : Tree() {
        private val trees = mutableListOf<Tree>()

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            synchronized(trees) { trees.toList() }.forEach { it.log(priority, tag, message, t) }
        }

        fun tag(tag: String): Tree {
            explicitTag = tag
            return this
        }

        fun plant(tree: Tree) {
            synchronized(trees) { trees.add(tree) }
        }

        fun uprootAll() {
            synchronized(trees) { trees.clear() }
        }
    }
}
