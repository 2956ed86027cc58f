/*
 * Observes phone verification models for the additional-form fragment and asks its host listener
 * to start a FORM verification with the model. Kinds 0 and 1 differ only in the boolean passed to
 * startVerification, true for kind 0 and false for kind 1. Other kinds throw a
 * NullPointerException.
 */
package unnamed;

import com.zomato.library.edition.form.additional.views.EditionFormAdditionalFragment;
import com.zomato.library.edition.misc.helpers.EditionVerificationType;
import com.zomato.library.edition.misc.models.EditionPhoneVerificationModel;

import androidx.lifecycle.Observer;
import app.core.library.edition.host.listeners.EditionHostListener;

public final class PhoneVerificationObserver<T> implements Observer<EditionPhoneVerificationModel> {
    public final int kind;
    /**
     * The fragment whose hostListener is read on each change, so a listener attached later is
     * still used.
     */
    public final Object target;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(EditionPhoneVerificationModel editionPhoneVerificationModel) {
        int i = this.kind;
        if (i == 0) {
            EditionPhoneVerificationModel editionPhoneVerificationModel2 = editionPhoneVerificationModel;
            // A null model and a fragment without a host listener both make the change a no-op.
            if (editionPhoneVerificationModel2 != null) {
                EditionHostListener editionHostListener = ((EditionFormAdditionalFragment) this.target).hostListener;
                if (editionHostListener != null) {
                    editionHostListener.startVerification(EditionVerificationType.FORM, editionPhoneVerificationModel2, true);
                }
            }
        } else if (i == 1) {
            EditionPhoneVerificationModel editionPhoneVerificationModel3 = editionPhoneVerificationModel;
            if (editionPhoneVerificationModel3 != null) {
                EditionHostListener editionHostListener2 = ((EditionFormAdditionalFragment) this.target).hostListener;
                if (editionHostListener2 != null) {
                    editionHostListener2.startVerification(EditionVerificationType.FORM, editionPhoneVerificationModel3, false);
                }
            }
        } else {
            throw null;
        }
    }

    public PhoneVerificationObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
