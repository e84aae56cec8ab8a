/*
 * Declares the gateway contract: a change stream, a readiness wait, request fetching and
 * callback-driven processing.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface SessionGateway {
    fun observeChanges(): Flow<*>
    suspend fun awaitReady(): Any?
    fun fetchResponse(req: GatewayRequest): Any?
    suspend fun process(block: OneArgFunction): Any?
    suspend fun invokeInScope(fn: TwoArgFunction): Any?
}
