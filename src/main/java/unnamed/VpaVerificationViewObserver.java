/*
 * Observer that binds String values to the views of a VPAVerificationActivity, with kind choosing
 * the view: 0 the header, 1 the title, 2 the subtitle, 3 the message and 4 the logo image, loaded
 * through UiHelper. Kinds 0 to 2 ignore a null value and keep the old text, while kind 3 hides its
 * view for null or empty text. Each view field is null-checked before use, and any other kind
 * throws a NullPointerException.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity;

import app.ui.utils.UiHelper;

public final class VpaVerificationViewObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public void onChanged(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            String str = (String) obj;
                            ImageView imageView = ((VPAVerificationActivity) this.target).logoImageView;
                            if (imageView != null) {
                                // Unlike the text kinds, the value is passed to loadImage without
                                // a null check.
                                UiHelper.loadImage(imageView, str);
                            }
                        } else {
                            throw null;
                        }
                    } else {
                        String str2 = (String) obj;
                        // A null or empty message hides the message view.
                        // Otherwise the text is set and the view made visible.
                        if (!TextUtils.isEmpty(str2)) {
                            // Text is set before the view is made visible, and each step reads
                            // messageTextView again.
                            TextView textView = ((VPAVerificationActivity) this.target).messageTextView;
                            if (textView != null) {
                                kotlin.jvm.internal.Intrinsics.checkNotNull(str2, "text");
                                // The message is styled with the payments_grey_900 color, resolved
                                // with the activity as the context.
                                textView.setText(UiHelper.getStyledText(str2, Integer.valueOf(ContextCompat.getColor((VPAVerificationActivity) this.target, R.color.payments_grey_900))));
                            }
                            TextView textView2 = ((VPAVerificationActivity) this.target).messageTextView;
                            if (textView2 != null) {
                                textView2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            TextView textView3 = ((VPAVerificationActivity) this.target).messageTextView;
                            if (textView3 != null) {
                                textView3.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    String str3 = (String) obj;
                    // A null subtitle keeps the previous text instead of clearing it.
                    if (str3 != null) {
                        TextView textView4 = ((VPAVerificationActivity) this.target).subtitleTextView;
                        if (textView4 != null) {
                            textView4.setText(str3);
                        }
                    }
                }
            } else {
                String str4 = (String) obj;
                if (str4 != null) {
                    TextView textView5 = ((VPAVerificationActivity) this.target).titleTextView;
                    if (textView5 != null) {
                        textView5.setText(str4);
                    }
                }
            }
        } else {
            String str5 = (String) obj;
            if (str5 != null) {
                TextView textView6 = ((VPAVerificationActivity) this.target).headerTextView;
                if (textView6 != null) {
                    textView6.setText(str5);
                }
            }
        }
    }

    public VpaVerificationViewObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
