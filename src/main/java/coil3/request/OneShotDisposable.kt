package coil3.request

/** The app's shrinker-merged holder filed under coil's name: the graph builds its several roles from the values given. */
class OneShotDisposable(vararg val values: Any?)
