/*
 * Implements a snapshot that only reads: it reports writes through o0b, exposes its own read
 * observer and can create nested read-only children. Construction calls parentSnapshot.k() and c()
 * calls parent.l(), tying each instance to its parent until c() runs.
 */
package unnamed

class ReadonlySnapshot(
    id: Long,
    invalid: h0b,
    val readObserver: ((Any) -> Unit)?,
    val parentSnapshot: xza
) : xza(id, invalid, null) {

    init {
        this.parentSnapshot.k()
    }

    /**
     * Calls a() only when this id no longer matches parent.g(), and runs the pre-dispose dispatch
     * last, after super.c().
     */
    override fun c() {
        if (!this.c) {
            val id = this.b
            val parent = this.parentSnapshot
            if (id != parent.g()) {
                a()
            }
            parent.l()
            super.c()
            d1b.dispatchObserverOnPreDispose(this)
        }
    }

    override fun e(): ((Any) -> Unit)? {
        return this.readObserver
    }

    override fun f(): Boolean {
        return true
    }

    override fun i(): ((Any) -> Unit)? {
        return null
    }

    override fun k() {
        q1b.unsupported()
    }

    override fun l() {
        q1b.unsupported()
    }

    override fun m() {
        // No-op
    }

    override fun n(state: n8b) {
        o0b.reportReadonlySnapshotWrite()
    }

    override fun u(readObserver: ((Any) -> Unit)?): xza {
        var readObserver = readObserver
        val observers = d1b.a
        val previousObservers: Map<*, *>?

        if (observers != null) {
            val merged = d1b.mergeObservers(observers, this, true, readObserver, null)
            readObserver = (merged.a as j0b).a
            previousObservers = merged.b as Map<*, *>?
        } else {
            previousObservers = null
        }

        // The child reuses this snapshot's id and a, but its parent is parentSnapshot rather than
        // this, and its read observer merges the new one with this one.
        val child = ReadonlySnapshot(
            this.b,
            this.a,
            o0b.mergedReadObserver(readObserver, this.readObserver),
            this.parentSnapshot
        )

        if (observers != null) {
            d1b.dispatchCreatedObservers(observers, this, child, previousObservers)
        }

        return child
    }
}
