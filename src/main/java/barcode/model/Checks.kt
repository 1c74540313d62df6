package barcode.model

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asExecutor
import java.util.concurrent.Executor

/**
 * Null and equality checks the Java and Kotlin callers share (the rules of Kotlin's own
 * parameter and property checks).
 */
object Checks {
    @JvmStatic
    @JvmOverloads
    fun checkNotNull(value: Any?, message: String? = null) {
        if (value == null) throw NullPointerException(message)
    }

    @JvmStatic
    fun checkNotNullParameter(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    @JvmStatic
    fun requireParameter(value: Any?, name: String) = checkNotNullParameter(value, name)

    @JvmStatic
    fun checkParameter(value: Any?, name: String) = checkNotNullParameter(value, name)

    @JvmStatic
    fun checkNotNullExpressionValue(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }

    @JvmStatic
    fun checkExpressionValue(value: Any?, expression: String) = checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun throwUninitializedProperty(name: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")

    @JvmStatic
    fun throwUninitialized(name: String): Nothing = throwUninitializedProperty(name)

    @JvmStatic
    fun asExecutor(dispatcher: CoroutineDispatcher): Executor = dispatcher.asExecutor()
}
