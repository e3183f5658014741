// Stand-in for the device licence server that LicenseVerifier asks (licenseServerURL); not the
// real server. It knows no licensed device: every /verify/check?id= is answered 404, with a "uuid"
// header made from the id it read. There is no way to make it answer 200.
package rs.launcher3.license;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class LicenseServerStandIn {

    private final HttpServer server;

    /**
     * Starts serving on 127.0.0.1 on a free port.
     */
    public LicenseServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/verify/check", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String id = query != null && query.startsWith("id=") ? query.substring(3) : "";
            if (!id.isEmpty()) {
                exchange.getResponseHeaders().set("uuid",
                        UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8)).toString());
            }
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    /**
     * The check URL to give LicenseVerifier through the "rs.launcher3.licenseServerURL" property.
     */
    public String checkUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/verify/check?id=";
    }

    public void stop() {
        server.stop(0);
    }
}
