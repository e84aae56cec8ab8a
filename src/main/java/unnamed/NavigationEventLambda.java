/*
 * Function0 whose invoke builds one of two objects for the CallbackDispatcher it holds, chosen by
 * index. Index 0 creates a NavigationInputHandler, passes it to the dispatcher's navigation event
 * dispatcher and returns it. Any other index returns a ComposeState wrapping DispatchRunnable4
 * with tag 23 and the dispatcher.
 */
package unnamed;

public final class NavigationEventLambda implements Function0 {
    public final int index;
    public final CallbackDispatcher owner;

    public NavigationEventLambda(CallbackDispatcher dispatcher, int n) {
        this.index = n;
        this.owner = dispatcher;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                CallbackDispatcher dispatcher = this.owner;
                int n = CallbackDispatcher.stateFlags;
                NavigationInputHandler eventListener = new NavigationInputHandler();
                dispatcher.getNavigationEventDispatcher().a(eventListener);
                return eventListener;
            }
        }
        CallbackDispatcher fallbackDispatcher = this.owner;
        int n2 = CallbackDispatcher.stateFlags;
        return new ComposeState(new DispatchRunnable4(fallbackDispatcher, 23));
    }
}
