/*
 * Runs a delayed action on behalf of a service client. Kind 0 disconnects an idle connected
 * client, and every other kind only warns that queued tasks have waited long.
 */
package app.settings;

public final class ServiceTimeoutTask extends DelayedTask
{
	public final int kind;
	public final ServiceClient owner;

	public ServiceTimeoutTask(ServiceClient owner, TaskHost host, int kind) {
		super(host);
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void execute()
	{
		ServiceClient client = owner;
		switch (kind) {
			case 0:
			    // The thread check comes first. A client that is already disconnected is left as
			    // is, with no log.
			    client.checkOnWorkerThread();
                if (client.isConnected()) {
                    client.getLog().verbose.log("Inactivity, disconnecting from the service");
                    client.disconnect();
                }
                return;
			default:
				// This branch touches only the log and never changes the connection or the queue.
				MeasurementLog log = client.getLog();
				log.warning.log("Tasks have been queued for a long time");
				return;
		}
	}
}
