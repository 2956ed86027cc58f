package f.b.g.g.livedata;

import com.zomato.commons.logging.ZCrashLogger;

import eb.y;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wa.k0;

public class Resource2<T> {

    public static final Pattern LINK_PATTERN = Pattern
            .compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"");

    public T data;
    public final Map<String, String> links;

    static {
        Pattern.compile("\\bpage=(\\d+)");
    }

    public Resource2(Throwable error) {
        error.getMessage();
        links = Collections.emptyMap();
    }

    public Resource2(y<T> response) {
        final String linkHeader;
        int statusCode = response.a.e;
        if (response.c()) {
            data = response.b;
        } else {
            String errorMessage = null;
            k0 errorBody = response.c;
            if (errorBody != null) {
                try {
                    errorMessage = errorBody.g();
                } catch (IOException e) {
                    ZCrashLogger.logException(e);
                }
            }
            if (errorMessage == null || errorMessage.trim().length() == 0) {
                errorMessage = response.a.k;
            }
        }
        linkHeader = response.a.p.c("link");

        if (linkHeader == null) {
            links = Collections.emptyMap();
        } else {
            links = new q8.g.a<>();
            Matcher matcher = LINK_PATTERN.matcher(linkHeader);

            while (matcher.find()) {
                if (matcher.groupCount() == 2) {
                    links.put(matcher.group(2), matcher.group(1));
                }
            }
        }
    }
}
