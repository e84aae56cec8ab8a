package unnamed

import kotlin.reflect.KClass

internal class ComponentRegistry private constructor(
    val interceptors: List<Interceptor>,
    val mappers: List<Pair<Mapper<*>, KClass<*>>>,
    val keyers: List<Keyer<*>>,
    private var fetcherFactories: List<() -> List<Pair<FetcherFactory<*>, KClass<*>>>>,
    private var decoderFactories: List<() -> List<DecoderFactory>>,
) {
    // The factory suppliers are expanded on first use and dropped afterwards.
    private val lazyFetchers = lazy {
        // lazy runs this only once. Clearing the list afterwards lets the supplier lambdas be
        // released.
        fetcherFactories.flatMap { it() }.also { fetcherFactories = emptyList() }
    }
    private val lazyDecoders = lazy {
        decoderFactories.flatMap { it() }.also { decoderFactories = emptyList() }
    }

    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())

    /**
     * Create a decoder for [input].
     *
     * @param startIndex Start searching for decoders starting at [startIndex] in [decoderFactories].
     * @return A pair containing the decoder instance and the index of the factory that created it.
     */
    fun newDecoder(
        input: DecodeInput,
        options: Options,
        imageLoader: ImageLoader,
        startIndex: Int = 0,
    ): Pair<Decoder, Int>? {
        val decoders = lazyDecoders.value

        // Factories are tried in registration order and the first non-null decoder wins. The
        // returned index lets a later search resume after this factory.
        for (i in startIndex until decoders.size) {
            val factory = decoders[i]
            factory.create(input, options)?.let { return it to i }
        }

        return null
    }

    /**
     * Create a fetcher for [data].
     *
     * @param startIndex Start searching for fetchers starting at [startIndex] in [fetcherFactories].
     * @return A pair containing the fetcher instance and the index of the factory that created it.
     */
    fun newFetcher(
        data: Any,
        options: Options,
        imageLoader: ImageLoader,
        startIndex: Int = 0,
    ): Pair<Fetcher, Int>? {
        val fetchers = lazyFetchers.value

        for (i in startIndex until fetchers.size) {
            val (factory, type) = fetchers[i]
            // Only factories registered for a type that matches the runtime type of data are
            // tried. That check is what makes the unchecked cast below hold.
            if (type.isInstance(data)) {
                @Suppress("UNCHECKED_CAST")
                val typedFactory = factory as FetcherFactory<Any>
                // A factory returning null passes the data on to the next matching factory. If no
                // factory matches, the result is null.
                typedFactory.create(data, options, imageLoader)?.let { return it to i }
            }
        }

        return null
    }

    class Builder() {
        private val interceptors: MutableList<Interceptor> = mutableListOf()

        private val mappers: MutableList<Pair<Mapper<*>, KClass<*>>> = mutableListOf()

        private val keyers: MutableList<Keyer<*>> = mutableListOf()
        private val fetcherFactories: MutableList<() -> List<Pair<FetcherFactory<*>, KClass<*>>>> =
            mutableListOf()
        private val decoderFactories: MutableList<() -> List<DecoderFactory>> =
            mutableListOf()

        internal constructor(registry: ComponentRegistry) : this() {
            interceptors += registry.interceptors

            mappers += registry.mappers

            keyers += registry.keyers
            // Copying forces the source registry to expand its suppliers. Each expanded entry is
            // then wrapped again, so the copy keeps the same order.
            fetcherFactories += registry.lazyFetchers.value.map { pair -> { listOf(pair) } }
            decoderFactories += registry.lazyDecoders.value.map { factory -> { listOf(factory) } }
        }

        /**
         * Register a [Mapper] with this component registry.
         *
         * @param mapper A [Mapper] that converts data of type [T].
         * @param type The class of the data that the mapper converts.
         */
        fun <T : Any> add(mapper: Mapper<T>, type: KClass<T>) {
            mappers += Pair(mapper, type)
        }

        /**
         * Register a [FetcherFactory] with this component registry.
         *
         * @param fetcherFactory A [FetcherFactory] that creates fetchers.
         * @param type The class of the data that this fetcher can fetch.
         */
        fun <T : Any> add(fetcherFactory: FetcherFactory<T>, type: KClass<T>) {
            // Wrapping the pair in a supplier keeps it in the same lazily expanded form as batch
            // registrations.
            fetcherFactories.add { listOf(Pair(fetcherFactory, type)) }
        }

        /**
         * Empty lists are valid. With no factories, lookups simply return null.
         */
        fun build() = ComponentRegistry(
            interceptors = interceptors.toImmutableList(),
            mappers = mappers.toImmutableList(),
            keyers = keyers.toImmutableList(),

            fetcherFactories = fetcherFactories.toImmutableList(),
            decoderFactories = decoderFactories.toImmutableList(),
        )
    }
}
