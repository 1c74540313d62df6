/*
 * A ViewModelProvider factory that picks the first initializer whose kind equals the requested
 * class and calls its creator with the creation extras, so with duplicate kinds the earliest one
 * wins.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerFactory(vararg val initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val kClass = modelClass.kotlin
        val viewModel = initializers
            .firstOrNull { it.kind == kClass }
            ?.creator
            ?.invoke(extras)

        // Throws IllegalArgumentException when no initializer matches or the matching creator
        // returns null.
        @Suppress("UNCHECKED_CAST")
        return viewModel as? T
            ?: throw IllegalArgumentException("No initializer set for given class ${kClass.simpleName}")
    }


}
