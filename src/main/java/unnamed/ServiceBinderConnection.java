/*
 * Task that completes a service connection: it turns the received binder into the client's service
 * interface, registers the client's death recipient, clears the connecting flag, then runs and
 * empties the queued tasks. All of this state lives on the ServiceClient reached through
 * owner.client.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;

public final class ServiceBinderConnection extends ServiceTask {
    public final IBinder binder;
    public final ServiceConnectionImpl owner;


    public ServiceBinderConnection(ServiceConnectionImpl owner, IBinder binder) {
        super();
        this.binder = binder;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        ServiceClient client = (ServiceClient) owner.client;
        client.service = (IInterface) client.binderConverter.asInterface(binder);
        ServiceLogger logger = client.logger;
        logger.log("linkToDeath");
        try {
            // A RemoteException here is only logged; the connection still completes and queued
            // tasks still run.
            client.service.asBinder().linkToDeath(client.deathRecipient, 0);
        } catch (RemoteException e) {
            logger.logError(e, "linkToDeath failed");
        }
        client.connecting = false;
        // Tasks run in queue order on this thread; pendingTasks must be an ArrayList, and a task
        // adding to it during the loop makes the iterator throw ConcurrentModificationException.
        Iterator it = ((ArrayList) client.pendingTasks).iterator();
        while (it.hasNext()) {
            ((Runnable) it.next()).run();
        }
        // Cleared only after every task has run, so a throwing task leaves the list intact.
        client.pendingTasks.clear();
    }
}
