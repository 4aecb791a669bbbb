// Stand-in for ViewModelLazy of androidx.lifecycle:lifecycle-viewmodel-ktx, which the registry does not serve at
// 2.2.0 and fragment-ktx's `by viewModels()` builds: on first use it gets the ViewModel of the class from the store
// and the factory that the producers give, then keeps it.
package androidx.lifecycle

import kotlin.reflect.KClass

class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() = cached ?: ViewModelProvider(storeProducer(), factoryProducer()).get(viewModelClass.java).also { cached = it }

    override fun isInitialized() = cached != null
}
