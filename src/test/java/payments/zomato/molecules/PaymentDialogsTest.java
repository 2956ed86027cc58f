/*
 * Shows three payment dialogs in a FragmentActivity under Robolectric and checks their content,
 * button visibility and how they close. Each dialog is shown through the host's fragment manager,
 * and the main looper is idled before its view is read because the show transaction runs on that
 * looper. After a button tap the looper is idled again, and the dialog's tag lookup must come back
 * empty. The consent sheet reports answers to a listener, while the two alert boxes are built
 * through their companion newInstance factories.
 */
package payments.zomato.molecules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Data;
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Fragment;
import payments.zomato.molecules.consentbottomsheettype1.ConsentBottomSheetFragmentType1;
import payments.zomato.molecules.consentbottomsheettype1.ConsentBottomSheetType1Data;
import payments.zomato.molecules.consentbottomsheettype1.InformationMessage;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData;
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment;
import payments.zomato.paymentkit.tokenisation.ButtonData;

@RunWith(RobolectricTestRunner.class)
public class PaymentDialogsTest {

    /**
     * Casts the view with the given id to TextView, so it also serves for buttons, which extend
     * TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void consentSheetListsItsMessagesAndClosesOnAnswer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConsentBottomSheetFragmentType1 sheet = new ConsentBottomSheetFragmentType1();
        Bundle args = new Bundle();
        // The sheet reads its data from this argument key: a title, two information messages, and
        // the positive and negative button texts.
        args.putSerializable("consent_bottom_sheet_type1_data", new ConsentBottomSheetType1Data(
                "Save this card as per RBI guidelines?",
                Arrays.asList(new InformationMessage(1, null, "Your card is saved as a token"),
                        new InformationMessage(2, null, "You can remove it any time")),
                "Yes, save", "Not now"));
        sheet.setArguments(args);
        // answers[0] counts positive taps and answers[1] negative ones.
        final int[] answers = new int[2];
        sheet.setListener(new ConsentBottomSheetFragmentType1.ConsentActionListener() {
            @Override public void onPositiveClick() { answers[0]++; }
            @Override public void onNegativeClick() { answers[1]++; }
        });
        sheet.show(host.getSupportFragmentManager(), "consent");
        // show() commits a fragment transaction that runs later; idling the looper runs it so that
        // requireView() has a view.
        shadowOf(Looper.getMainLooper()).idle();

        View root = sheet.requireView();
        assertEquals("Save this card as per RBI guidelines?", text(root, R.id.title));
        RecyclerView list = root.findViewById(R.id.information_messages);
        // One adapter item per information message: two sent, two listed.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Not now", text(root, R.id.negative_button));
        root.findViewById(R.id.negative_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, answers[0]);
        assertEquals(1, answers[1]);
        // After the negative answer the sheet has been removed, so its tag is no longer found.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("consent"));
    }

    @Test
    public void alertBoxesShowTheirContentAndHideButtonsWithoutColour() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The positive button has a colour and the negative one has none; the checks below expect
        // only the coloured one's container to stay visible.
        AlertBoxFragment box = AlertBoxFragment.Companion.newInstance(new AlertBoxData("\ue900", "#FF0000",
                "Card saved", "You can now pay with this card",
                new ButtonData("Okay", "dismiss", "#00AA00", null), new ButtonData("Undo", "undo", null, null),
                true, null));
        box.show(host.getSupportFragmentManager(), "alert");
        shadowOf(Looper.getMainLooper()).idle();
        View root = box.requireView();
        assertEquals("Card saved", text(root, R.id.title));
        assertEquals("You can now pay with this card", text(root, R.id.subtitle));
        assertEquals("Okay", text(root, R.id.positive_button));
        assertEquals(View.VISIBLE, root.findViewById(R.id.positive_button_ll).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.negative_button_ll).getVisibility());
        // The box is expected to be non-cancelable with this data.
        assertFalse(box.isCancelable());

        // The second box type takes a single message and one bottom button labelled with the given
        // text.
        AlertBoxType2Fragment box2 = AlertBoxType2Fragment.Companion.newInstance(new AlertBoxType2Data("\ue901",
                "Card could not be tokenised", "#FF0000", "Try again", true, true, false, null));
        box2.show(host.getSupportFragmentManager(), "alert2");
        shadowOf(Looper.getMainLooper()).idle();
        View root2 = box2.requireView();
        assertEquals("Card could not be tokenised", text(root2, R.id.message));
        assertEquals(View.VISIBLE, root2.findViewById(R.id.bottom_button).getVisibility());
        assertEquals("Try again", text(root2, R.id.bottom_button));
        root2.findViewById(R.id.bottom_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the bottom button dismisses the box, so its tag is gone once the looper has run.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("alert2"));
    }
}
