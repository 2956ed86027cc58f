/*
 * Checks, through ChatDateFormatter, the labels for the chat window's day headers and the strings
 * shown for durations. Before each test, setUp gives ChatUiKit the Robolectric application, so it
 * is set when the formatter runs.
 */
package chat.rules;

import static org.junit.Assert.assertEquals;

import chat.kit.core.ChatUiKit;
import chat.time.format.ChatDateFormatter;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Day headers and durations shown in the chat window. */
@RunWith(RobolectricTestRunner.class)
public class ChatDateRulesTest {

    @Before
    public void setUp() {
        ChatUiKit.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void dayHeaderIsTodayYesterdayOrTheDate() {
        long now = System.currentTimeMillis();
        assertEquals("Today", ChatDateFormatter.INSTANCE.formatDateLabel(now));
        // Subtracts one day in milliseconds (24 * 60 * 60 * 1000 = 86,400,000); the L suffix makes
        // the multiplication use long arithmetic.
        assertEquals("Yesterday", ChatDateFormatter.INSTANCE.formatDateLabel(now - 24L * 60 * 60 * 1000));
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 5, 10, 0, 0);
        // A date older than yesterday is shown as the day, the full month name and the year.
        assertEquals("5 March 2024", ChatDateFormatter.INSTANCE.formatDateLabel(c.getTimeInMillis()));
    }

    @Test
    public void durationsShowMinutesAndHoursOnlyWhenNeeded() {
        // 65,000 ms is 1 min 5 s, shown as MM:SS. 3,725,000 ms is 1 h 2 min 5 s, which adds an
        // hour field. A null duration shows zeros.
        assertEquals("01:05", ChatDateFormatter.INSTANCE.formatDuration(65_000L));
        assertEquals("01:02:05", ChatDateFormatter.INSTANCE.formatDuration(3_725_000L));
        assertEquals("00:00", ChatDateFormatter.INSTANCE.formatDuration(null));
    }
}
