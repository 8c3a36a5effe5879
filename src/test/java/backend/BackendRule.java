/*
 * Starts the server on a free port, since port 0 lets the system choose, and publishes its URL in
 * backend.url. Afterwards it clears that property before stopping the server.
 */
package backend;

import org.junit.rules.ExternalResource;

/**
 * Runs the backend stand-in on 127.0.0.1 for a test class and points the app's hosts at it.
 */
public class BackendRule extends ExternalResource {
    private BackendServer server;

    @Override
    protected void before() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.getUrl());
    }

    public BackendServer getServer() {
        return server;
    }

    @Override
    protected void after() {
        System.clearProperty("backend.url");
        server.stop();
    }
}
