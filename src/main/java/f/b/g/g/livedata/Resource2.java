/*
 * Result holder built by ApiLiveData from either a thrown error or a Retrofit response. From a
 * response it keeps the status code, the body on success or an error message otherwise, and the
 * rel-to-URL pairs in the Link header. From an error only the message is set: code stays 0 and
 * data stays null. links is never null.
 */
package f.b.g.g.livedata;

import com.zomato.commons.logging.ZCrashLogger;

import retrofit2.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

public class Resource2<T> {

    /**
     * Matches Link entries of a URL in angle brackets, a semicolon and rel in quotes, capturing
     * the URL in group 1 and the rel name in group 2; rel names may hold only letters and digits.
     */
    public static final Pattern LINK_PATTERN = Pattern
            .compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"");

    public T data;
    public String errorMessage;
    public int code;
    public final Map<String, String> links;

    static {
        Pattern.compile("\\bpage=(\\d+)");
    }

    public Resource2(Throwable error) {
        errorMessage = error.getMessage();
        links = Collections.emptyMap();
    }

    public Resource2(Response<T> response) {
        final String linkHeader;
        int statusCode = response.code();
        code = statusCode;
        if (response.isSuccessful()) {
            data = response.body();
        } else {
            String errorMessage = null;
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // string() consumes the error body, so it can be read only once.
                    errorMessage = errorBody.string();
                } catch (IOException e) {
                    ZCrashLogger.logException(e);
                }
            }
            // Falls back to the HTTP reason phrase when the error body is missing, unreadable or
            // blank.
            if (errorMessage == null || errorMessage.trim().length() == 0) {
                errorMessage = response.message();
            }
            this.errorMessage = errorMessage;
        }
        linkHeader = response.headers().get("link");

        if (linkHeader == null) {
            // An immutable empty map, so callers can read links without a null check.
            links = Collections.emptyMap();
        } else {
            links = new androidx.collection.ArrayMap<>();
            Matcher matcher = LINK_PATTERN.matcher(linkHeader);

            // Example: a header listing u1 with rel next and u2 with rel last gives next=u1 and
            // last=u2; a repeated rel keeps the last URL.
            while (matcher.find()) {
                if (matcher.groupCount() == 2) {
                    links.put(matcher.group(2), matcher.group(1));
                }
            }
        }
    }
}
