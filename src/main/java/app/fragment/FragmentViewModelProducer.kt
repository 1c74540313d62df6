/*
 * Returns, on each call, one object from a fragment, chosen by a fixed integer kind: the host
 * activity's ViewModelStore, its default ViewModelProvider factory, or the fragment's arguments.
 * As a Function0, it can be passed wherever a () -> Any producer is expected.
 */
package app.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FragmentViewModelProducer(private val fragment:Fragment,private val kind: Int) : Function0<Any> {
  override fun invoke(): Any {
    // Kinds 0 and odd values 3 to 21 return the store, while 1 and even values 4 to 20 return the
    // factory. requireActivity throws IllegalStateException when the fragment is not attached.
    when (kind) {
0->{
  return fragment.requireActivity().viewModelStore
}
1->{
  return fragment.requireActivity().defaultViewModelProviderFactory
}
2->{
  // This is the only branch that does not touch the activity, and null arguments throw rather than
  // being returned.
  return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
3->{
  return fragment.requireActivity().viewModelStore
}
4->{
  return fragment.requireActivity().defaultViewModelProviderFactory
}
5->{
  return fragment.requireActivity().viewModelStore
}
6->{
  return fragment.requireActivity().defaultViewModelProviderFactory
}
7->{
  return fragment.requireActivity().viewModelStore
}
8->{
  return fragment.requireActivity().defaultViewModelProviderFactory
}
9->{
  return fragment.requireActivity().viewModelStore
}
10->{
  return fragment.requireActivity().defaultViewModelProviderFactory
}
11->{
  return fragment.requireActivity().viewModelStore
}
12->{
  return fragment.requireActivity().defaultViewModelProviderFactory
}
13->{
  return fragment.requireActivity().viewModelStore
}
14->{
  return fragment.requireActivity().defaultViewModelProviderFactory
}
15->{
  return fragment.requireActivity().viewModelStore
}
16->{
  return fragment.requireActivity().defaultViewModelProviderFactory
}
17->{
  return fragment.requireActivity().viewModelStore
}
18->{
  return fragment.requireActivity().defaultViewModelProviderFactory
}
19->{
  return fragment.requireActivity().viewModelStore
}
20->{
  return fragment.requireActivity().defaultViewModelProviderFactory
}
21->{
  return fragment.requireActivity().viewModelStore
}
else->{
  // Any kind outside 0..21, such as -1 or 22, returns the factory.
  return fragment.requireActivity().defaultViewModelProviderFactory
}

    }
  }
}
