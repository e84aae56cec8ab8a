/*
 * Adjusts the owning ComposerImpl's shared count: start adds one and decrement subtracts one, so
 * paired calls leave the count unchanged.
 */
package unnamed;

public final class CounterCallback implements CounterListener {

    public final ComposerImpl owner;

    public CounterCallback(ComposerImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void start() {
        owner.count = owner.count + 1;
    }

    @Override
    public final void decrement() {
        owner.count = owner.count - 1;
    }

}
