/*
 * Stand-in for the app's API server, which can't be had here. A local HTTP server (okhttp's
 * MockWebServer) that answers each request with the JSON file under stubs/api named by the
 * request's path: GET /v2/login/allowed reads stubs/api/v2/login/allowed.json; a file named
 * allowed.POST.json, where present, answers that method instead. Unknown paths answer 404 with
 * an empty JSON object. Every request is kept, so a test can see what the app sent.
 * One port serves the whole test process (the app builds each API tag's client once): every
 * started instance keeps each request, and the one started last answers it.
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
    private static MockWebServer server;
    private static final List<ApiStubServer> live = new CopyOnWriteArrayList<>();
    private final File root;
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * This instance's own id: "${run}" in an answer becomes it, for values a real server issues per
     * device or session (e.g. a live-update client id and its topics), so runs sharing one broker
     * don't meet.
     */
    public final String run = java.util.UUID.randomUUID().toString().substring(0, 8);

    public ApiStubServer(File root) {
        this.root = root;
    }

    /** Starts on a free port of localhost and returns the base URL, ending in '/'. */
    public String start() throws IOException {
        synchronized (ApiStubServer.class) {
            live.remove(this);
            live.add(this);
            if (server == null) {
                server = new MockWebServer();
                server.setDispatcher(new Dispatcher() {
                    @Override
                    public MockResponse dispatch(RecordedRequest request) {
                        if (live.isEmpty()) return new MockResponse().setResponseCode(503).setBody("{}");
                        for (ApiStubServer stub : live) stub.requests.add(request);
                        MockResponse answer = live.get(live.size() - 1).answer(request.getMethod(), request.getRequestUrl(), form(request));
                        // A file upload (PUT/PATCH to an upload url) is answered as an object store does: with the ETag of what it got.
                        if ("PUT".equals(request.getMethod()) || "PATCH".equals(request.getMethod())) {
                            answer.setHeader("ETag", "\"" + request.getBody().md5().hex() + "\"");
                        }
                        return answer;
                    }
                });
                // The port the test JVM was given at its start (stubs.port), so app.api.url names this
                // server before the app first reads it; any free port otherwise.
                server.start(java.net.InetAddress.getLoopbackAddress(), Integer.getInteger("stubs.port", 0));
            }
            return server.url("/").toString();
        }
    }

    /** This instance stops answering; the port stays open for the rest of the process. */
    public void stop() {
        live.remove(this);
    }

    /** A form-encoded request's fields, as the query of a URL (an empty one for other bodies). */
    private static okhttp3.HttpUrl form(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        String body = type != null && type.startsWith("application/x-www-form-urlencoded") ? request.getBody().clone().readUtf8() : "";
        okhttp3.HttpUrl fields = okhttp3.HttpUrl.parse("http://localhost/?" + body);
        return fields != null ? fields : okhttp3.HttpUrl.get("http://localhost/");
    }

    /**
     * The answer file of the request's path; "${query.NAME}" in it becomes the request's query
     * parameter NAME and "${form.NAME}" its form field NAME (an answer that echoes a request's
     * values takes them from the request).
     */
    MockResponse answer(String method, okhttp3.HttpUrl url, okhttp3.HttpUrl form) {
        String p = url.encodedPath().replaceAll("^/+|/+$", "");
        File byMethod = new File(root, p + "." + method + ".json");
        File plain = new File(root, p + ".json");
        File f = byMethod.isFile() ? byMethod : plain;
        try {
            if (f.isFile()) {
                return new MockResponse().setHeader("Content-Type", "application/json")
                        .setBody(fill(fill(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("${run}", run), url, "query"), form, "form"));
            }
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody("{}");
        }
        return new MockResponse().setResponseCode(404).setBody("{}");
    }

    private static String fill(String body, okhttp3.HttpUrl url, String source) {
        for (String name : url.queryParameterNames()) {
            String value = url.queryParameter(name);
            body = body.replace("${" + source + "." + name + "}", value == null ? "" : value);
        }
        return body;
    }
}
