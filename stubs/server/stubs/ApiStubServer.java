/*
 * Stand-in for the app's API server, which can't be had here. A local HTTP server (okhttp's
 * MockWebServer) that answers each request with the JSON file under stubs/api named by the
 * request's path: GET /v2/login/allowed reads stubs/api/v2/login/allowed.json; a file named
 * allowed.POST.json, where present, answers that method instead. Unknown paths answer 404 with
 * an empty JSON object. Every request is kept, so a test can see what the app sent.
 */
package stubs;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class ApiStubServer {
    private final MockWebServer server = new MockWebServer();
    private final File root;
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public ApiStubServer(File root) {
        this.root = root;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                return answer(request.getMethod(), request.getRequestUrl().encodedPath());
            }
        });
    }

    /** Starts on a free port of localhost and returns the base URL, ending in '/'. */
    public String start() throws IOException {
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        return server.url("/").toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    MockResponse answer(String method, String path) {
        String p = path.replaceAll("^/+|/+$", "");
        File byMethod = new File(root, p + "." + method + ".json");
        File plain = new File(root, p + ".json");
        File f = byMethod.isFile() ? byMethod : plain;
        try {
            if (f.isFile()) {
                return new MockResponse().setHeader("Content-Type", "application/json")
                        .setBody(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody("{}");
        }
        return new MockResponse().setResponseCode(404).setBody("{}");
    }
}
