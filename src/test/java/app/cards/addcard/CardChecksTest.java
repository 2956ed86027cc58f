/*
 * Checks two static validators: the presenter's Luhn check on card numbers, and the expiry
 * watcher's check of an MM/YY string against a given calendar.
 */
package app.cards.addcard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import org.junit.Test;
import sdk.core.kit.cards.addcard.ExpiryDateTextWatcher;

/** The checks the add-card screen rests on: card numbers (Luhn) and expiry dates. */
public class CardChecksTest {

    @Test
    public void luhnAcceptsValidNumbersOnly() {
        // Luhn doubles every second digit from the right, subtracting 9 from results above 9, and
        // needs a total divisible by 10; changing only the last digit of a passing number, as in
        // the fourth case, breaks that.
        assertTrue(AddCardPresenter.passesLuhn("4111111111111111"));
        assertTrue(AddCardPresenter.passesLuhn("5555555555554444"));
        assertTrue(AddCardPresenter.passesLuhn("378282246310005"));
        assertFalse(AddCardPresenter.passesLuhn("4111111111111112"));
        // Empty input and input containing a space are both rejected, so spacing has to be removed
        // before the check.
        assertFalse(AddCardPresenter.passesLuhn(""));
        assertFalse(AddCardPresenter.passesLuhn("4111 1111"));
    }

    @Test
    public void expiryMustBeAWholeMonthNotInThePast() {
        // Passing the calendar in fixes the result instead of tying it to the real clock; the
        // current month itself is valid, the month before is not.
        Calendar now = new GregorianCalendar(2026, Calendar.JUNE, 15);
        assertTrue(ExpiryDateTextWatcher.isValidExpiry("06/26", now));
        assertTrue(ExpiryDateTextWatcher.isValidExpiry("01/27", now));
        assertFalse(ExpiryDateTextWatcher.isValidExpiry("05/26", now));
        assertFalse(ExpiryDateTextWatcher.isValidExpiry("13/30", now));
        assertFalse(ExpiryDateTextWatcher.isValidExpiry("00/30", now));
        assertFalse(ExpiryDateTextWatcher.isValidExpiry("1/30", now));
        assertFalse(ExpiryDateTextWatcher.isValidExpiry("12/", now));
    }
}
