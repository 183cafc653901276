// Stand-in for Sentry's ILogger, SentryLevel and SentryOptions: the project keeps the io.sentry
// package for its own classes, so the Sentry jar stays off the class path.
package io.sentry

public enum class SentryLevel { DEBUG, INFO, WARNING, ERROR, FATAL }

public interface ILogger {
    public fun log(sentryLevel: SentryLevel?, message: String?, vararg args: Any?)
    public fun log(sentryLevel: SentryLevel?, message: String?, throwable: Throwable?)
    public fun log(sentryLevel: SentryLevel?, throwable: Throwable?, message: String?, vararg args: Any?)
    public fun isEnabled(sentryLevel: SentryLevel?): Boolean
}

public class SentryOptions {
    public var isDebug: Boolean = false
    public var diagnosticLevel: SentryLevel = SentryLevel.DEBUG
}
