package backend;

import org.junit.rules.ExternalResource;

/**
 * A class rule: the backend stand-in on a free port, with the app's backend.url pointed at it.
 */
public class LocalBackend extends ExternalResource {
    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.getUrl());
    }

    @Override
    protected void after() {
        System.clearProperty("backend.url");
        server.stop();
    }
}
