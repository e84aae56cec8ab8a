/*
 * Wraps an ArrayList as a last-in-first-out stack whose top is the list's last element, so push,
 * peek and pop all work at the end of the list. Because it is an inline value class, it adds no
 * extra wrapper object at runtime in most uses.
 */
package unnamed

@JvmInline
public value class ArrayStack(private val backing: ArrayList<Any?> = ArrayList()) {
    val size: Int
        get() = backing.size

    fun isEmpty(): Boolean {
        return backing.isEmpty()
    }
    
    fun isNotEmpty(): Boolean {
        return !isEmpty();
    }
    
    fun clear() {
        backing.clear()
    }
    
    /**
     * Throws IndexOutOfBoundsException on an empty stack, so check isNotEmpty first.
     */
    fun peek(): Any? {
        return backing[size - 1]
    }
    
    /**
     * Indexes from the bottom, so 0 is the oldest element.
     */
    fun peekAt(i: Int): Any? {
        return backing[i]
    }
    
    fun pop(): Any? {
        return backing.removeAt(size - 1);
    }
    
    fun push(element: Any?): Boolean {
        return backing.add(element)
    }

    /**
     * Copies bottom-first, so the top ends up at the last index.
     */
    fun toArray(): Array<Any?> {
        val size = backing.size;
        val a: Array<Any?> = arrayOfNulls<Any>(size)
        for (i in 0..<size) {
            a[i] = backing[i];
        }
        
        return a;
    }

    override fun toString(): String {
        return "Stack(backing=$backing)"
    }
}
