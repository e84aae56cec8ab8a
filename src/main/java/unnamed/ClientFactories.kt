/*
 * Adapts iOSPlacementConstraints into Loader.Factory instances: each overload hands Loader.Factory
 * a lambda that gets constraints and wraps them through asNetworkClient, forwarding any key, m and
 * n lambdas as given.
 */
package unnamed

fun factory(): Loader.Factory {
    // Builds fresh default constraints each time the lambda runs.
    return Loader.Factory({ iOSPlacementConstraints().asNetworkClient() })
}

fun iOSPlacementConstraints.asNetworkClient(): NetworkClient {
    return WrappedNetworkClient(this)
}

fun factory(
    c: iOSPlacementConstraints
): Loader.Factory {
    // Every client from this lambda wraps the same c instance.
    return Loader.Factory({ c.asNetworkClient() })
}

fun factory(
    c: () -> iOSPlacementConstraints
): Loader.Factory {
    return Loader.Factory({ c().asNetworkClient() })
}

fun factory(
    c: () -> iOSPlacementConstraints = { iOSPlacementConstraints() },
    key: () -> Any? = { null }
): Loader.Factory {
    return Loader.Factory({ c().asNetworkClient() }, key)
}

@Experimental
fun factory(
    c: () -> iOSPlacementConstraints = { iOSPlacementConstraints() },
    key: () -> Any? = { null },
    m: (Any?) -> Any? = { null }
): Loader.Factory {
    return Loader.Factory({ c().asNetworkClient() }, key, m)
}

fun factory(
    c: () -> iOSPlacementConstraints = { iOSPlacementConstraints() },
    key: () -> Any? = { null },
    m: (Any?) -> Any? = { null },
    n: () -> Any? = { null }
): Loader.Factory {
    return Loader.Factory({ c().asNetworkClient() }, key, m, n)
}
