/*
 * Base for screens that keep one state value in a StateFlow and inflate one layout. onViewCreated
 * stores the view lifecycle's scope and passes it to launchCollectors, which subclasses override
 * to start collectors. onDestroyView clears it, so scope is non-null only while a view exists.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.updateAndGet

/**
 * A screen with one state value: its layout is inflated from layoutId, and launchCollectors runs
 * once the view exists, in a scope that ends with the view.
 */
abstract class BaseFragment<S>(defaultState: S) : Fragment() {
    abstract val layoutId: Int

    val stateHolder = StateHolder(defaultState)

    /** The view's scope while the view exists. */
    var scope: CoroutineScope? = null
        private set

    val dispatchers = AppDispatchers

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle, not the fragment's, is used so collectors stop with the view and
        // are not started twice when a view is re-created from the back stack.
        val uiScope = viewLifecycleOwner.lifecycleScope
        scope = uiScope
        launchCollectors(uiScope)
    }

    override fun onDestroyView() {
        scope = null
        super.onDestroyView()
    }

    open fun launchCollectors(uiScope: CoroutineScope) {}

    /**
     * updateAndGet may run update more than once when another thread changes the value at the same
     * time, so update should only compute a new value.
     */
    class StateHolder<S>(defaultState: S) {
        private val mutableState = MutableStateFlow(defaultState)
        val state: StateFlow<S> = mutableState

        /** Replaces the state with update(state) and returns the new one. */
        fun updateState(update: (S) -> S): S = mutableState.updateAndGet(update)
    }
}

/** The dispatchers the screens' collectors run on. */
object AppDispatchers {
    val io: CoroutineDispatcher = Dispatchers.IO
}
