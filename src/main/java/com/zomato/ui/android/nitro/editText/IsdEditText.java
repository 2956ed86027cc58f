/*
 * A country selector drawn inside an edit text, whose text is a spannable mixing a flag image, an
 * optional country name and an icon glyph. Each constructor reads attributes (all but the
 * Context-only one) and then calls setup. setup shows a placeholder flag and, for a positive
 * countryCode, fetches the country from CountryService and hands its flag URL to ZImageLoader.
 * setCountry changes the code, text and layout mode and reloads. The callbacks check the code
 * against the current one so stale replies are dropped. The inner edit text cannot take focus, so
 * the view acts as a tap target rather than a text input.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.android.R;
import com.zomato.ui.android.countrychooser.network.CountriesResponse;
import com.zomato.ui.android.helpers.Country;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.utils.fonts.FontWrapper;
import com.zomato.zimageloader.ZImageLoader;

import retrofit2.Call;
import retrofit2.Response;

import app.ui.text.FontSpan;
import app.ui.countrychooser.CountryService;
import app.ui.edittext.EditTextPlaceholderListener;
import app.resources3.ListUtils;
import app.resources3.ResourceUtils;
import app.auth.token.NetworkUtils;
import f.b.g.g.livedata.ApiCallback;

import java.util.ArrayList;

public class IsdEditText extends ZEditTextFinal {

    /**
     * A value of 0 or less means no country lookup; loadCountryFlag stops after the placeholder.
     * This is also the value the async callbacks compare against to detect stale replies.
     */
    public int countryCode;
    public String countryText;
    /**
     * This stays empty until a successful reply. It then becomes the first country's flag URL, or
     * empty if that entry is null.
     */
    public String countryFlagUrl = "";
    /**
     * This picks the layout in buildCountrySpannable; false gives the plain flag-plus-text form.
     * setCountry is the only shown method that changes it.
     */
    public boolean prefixMode = false;
    public boolean selectorIsRight = false;
    public boolean isCountryTextShown = true;
    /**
     * These defaults are used when attributes are missing, and by the Context-only constructor,
     * which never calls readAttributes.
     */
    public String iconText = ResourceUtils.getString(R.string.iconfont_thick_down);
    public String fontType = "icon_font";
    public int textColor = ResourceUtils.getColor(R.color.z_text_color);

    public IsdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        setup();
    }

    public IsdEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        setup();
    }

    public IsdEditText(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        readAttributes(context, attrs);
        setup();
    }

    /**
     * There is no attribute set, so the fields keep their declared defaults. countryCode is 0, so
     * setup shows only the placeholder.
     */
    public IsdEditText(Context context) {
        super(context);
        setup();
    }

    /**
     * This runs last in each constructor, so attribute values are in place when the flag text is
     * built. It then applies inputMode 0 through the inherited updateInputMode.
     */
    public final void setup() {
        loadCountryFlag();
        views.editText.setFocusable(false);
        inputMode = 0;
        this.updateInputMode();
    }

    /**
     * The hasValue checks keep the declared iconText and fontType when those attributes are
     * missing. The TypedArray is recycled after the last read.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IsdEditText);

        countryText = array.getString(R.styleable.IsdEditText_iet_text);
        countryCode = array.getInteger(R.styleable.IsdEditText_iet_country_code, 0);
        selectorIsRight = array.getBoolean(R.styleable.IsdEditText_selector_is_right, false);
        isCountryTextShown = array.getBoolean(R.styleable.IsdEditText_is_country_text_shown, true);
        if(array.hasValue(R.styleable.IsdEditText_icon_text)) {
            iconText = array.getString(R.styleable.IsdEditText_icon_text);
        }
        if(array.hasValue(R.styleable.IsdEditText_font_type)) {
            fontType = array.getString(R.styleable.IsdEditText_font_type);
        }
        textColor = array.getColor(R.styleable.IsdEditText_text_color, ResourceUtils.getColor(R.color.z_text_color));

        array.recycle();
    }

    /**
     * The text is always rebuilt with the placeholder first, so a change to countryText or
     * prefixMode shows at once, with or without a network reply.
     */
    public final void loadCountryFlag() {
        setCountryFlagDrawable(ResourceUtils.getDrawable(R.drawable.icon_ads_place_holder));

        if (countryCode <= 0) {
            return;
        }

        // Asynchronous. The placeholder stays until the response or the failure path replaces it.
        // A response for a code that is no longer current is ignored.
        final int requestedCountryCode = countryCode;
        RetrofitHelper.createService(CountryService.class)
                .getCountry(countryCode, NetworkUtils.getCommonParams())
                .enqueue(new ApiCallback<CountriesResponse>() {
                    @Override
                    public void onFailureImpl(Call<CountriesResponse> call, Throwable t) {
                        if (requestedCountryCode != IsdEditText.this.countryCode) {
                            return;
                        }
                        // The placeholder drawable goes back through setCountryFlagDrawable, which
                        // rebuilds the whole spannable text.
                        applyCountryFlag(IsdEditText.this, ResourceUtils.getDrawable(R.drawable.icon_ads_place_holder));
                    }

                    @Override
                    public void onResponseImpl(Call<CountriesResponse> call, Response<CountriesResponse> response) {
                        if (requestedCountryCode != IsdEditText.this.countryCode) {
                            return;
                        }
                        // A failed HTTP status, a missing body, a status other than "success" and
                        // an empty country list are all passed to onFailure with the same message.
                        if (!response.isSuccessful() || response.body() == null) {
                            onFailure(call, new Throwable("Invalid API response"));
                            return;
                        }

                        if (!"success".equals(response.body().getStatus())) {
                            onFailure(call, new Throwable("Invalid API response"));
                            return;
                        }
                        ArrayList<Country> countries = response.body().getCountries();

                        if (ListUtils.isNullOrEmpty(countries)) {
                            onFailure(call, new Throwable("Invalid API response"));
                            return;
                        }

                        // Only the first country is used. Nothing here sets the flag directly; the
                        // URL goes to ZImageLoader with an EditTextPlaceholderListener for this
                        // view.
                        Country country = countries.get(0);
                        countryFlagUrl = country != null ? country.getCountryFlagUrl() : "";
                        ZImageLoader.loadImage(getContext(), countryFlagUrl, new EditTextPlaceholderListener(IsdEditText.this));
                    }
                });
    }

    /**
     * An ImageSpan replaces one space with the flag, and in prefix mode a FontSpan restyles the
     * iconText characters. A null flag leaves that space as plain text.
     */
    public final SpannableStringBuilder buildCountrySpannable(Drawable flag) {
        if (prefixMode) {
            String iconBeforeString = " " + iconText + "  ";
            SpannableString spannableString;
            if (selectorIsRight) {
                // Example with a one-character iconText c and countryText "IN": combineJoined is "
                // IN" and the string is "  IN c". The FontSpan covers index 5 to 6 (c) and the
                // flag replaces index 0, giving flag, space, IN, space, icon. With
                // isCountryTextShown false the string is "  c" and the flag still takes index 0.
                String combineJoined = isCountryTextShown ? "  " + (TextUtils.isEmpty(countryText) ? "" : countryText) : " ";
                String iconParams = " " + iconText;
                spannableString = new SpannableString(combineJoined + iconParams);
                spannableString.setSpan(getTypeFaceSpan(), combineJoined.length() + 1, combineJoined.length() + iconText.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                if (flag != null) {
                    spannableString.setSpan(new ImageSpan(flag), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            } else {
                // Same example: iconBeforeString is " c  " and the string is " c    IN". The
                // FontSpan covers index 1 to 2 and the flag replaces index 4, the first space of
                // combinedJoined, giving space, icon, two spaces, flag, space, IN.
                String combinedJoined = isCountryTextShown ? "  " + (TextUtils.isEmpty(countryText) ? "" : countryText) : " ";
                spannableString = new SpannableString(iconBeforeString + combinedJoined);
                spannableString.setSpan(getTypeFaceSpan(), 1, iconText.length()+ 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                if (flag != null) {
                    spannableString.setSpan(new ImageSpan(flag), iconBeforeString.length(), iconBeforeString.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }

            SpannableStringBuilder finalSpannableStringBuilder = new SpannableStringBuilder();
            finalSpannableStringBuilder.append(spannableString);

            return finalSpannableStringBuilder;
        } else {
            SpannableString spannableString;
            // The string has four leading spaces and the flag replaces index 1, so "IN" renders as
            // space, flag, two spaces, IN. With empty countryText only the spaces and the flag
            // remain.
            spannableString = new SpannableString(TextUtils.isEmpty(countryText) ? "    " : "    " + countryText);

            if (flag != null) {
                spannableString.setSpan(new ImageSpan(flag), 1, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            SpannableStringBuilder finalSpannableStringBuilder = new SpannableStringBuilder();
            finalSpannableStringBuilder.append(spannableString);

            return finalSpannableStringBuilder;
        }
    }

    private void setCountryFlagDrawable(Drawable drawable) {
        if (drawable != null) {
            // The flag is scaled to two thirds of a 35 by 24 dp box. If dpToPx gives 70 and 48,
            // integer division gives bounds of 46 by 32. The bounds must be set before the
            // ImageSpan draws the drawable.
            int flag_width = ViewUtils.dpToPx(getContext(), 35);
            int flag_height = ViewUtils.dpToPx(getContext(), 24);
            drawable.setBounds(0, 0, (flag_width * 2) / 3, (flag_height * 2) / 3);
            views.editText.setText(buildCountrySpannable(drawable), TextView.BufferType.SPANNABLE);
        } else {
            views.editText.setText(buildCountrySpannable(drawable), TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * This static helper is used by the failure callback and only forwards to
     * setCountryFlagDrawable.
     */
    public static void applyCountryFlag(final IsdEditText isdEditText, Drawable flagDrawable) {
        isdEditText.setCountryFlagDrawable(flagDrawable);
    }

    /**
     * The inner edit text is made unfocusable and gets the listener too, so taps on the text and
     * on the outer view reach the same listener.
     */
    @Override
    public void setOnClickListener(final View.OnClickListener listener) {
        views.editText.setFocusable(false);
        views.editText.setOnClickListener(listener);
        super.setOnClickListener(listener);
    }

    /**
     * All three values are stored before the reload, so the placeholder text built right away uses
     * them. A request still in flight for the previous code is ignored when it returns.
     */
    public void setCountry(int countryCode, final String text, boolean prefixMode) {
        this.countryCode = countryCode;
        this.countryText = text;
        this.prefixMode = prefixMode;
        loadCountryFlag();
    }

    /**
     * WasabiIcon is used only when fontType is exactly "wasabi"; any other value, including the
     * default "icon_font", uses IconFont. The span's colour comes from textColor.
     */
    private FontSpan getTypeFaceSpan() {
        Context context = getContext();
        FontWrapper.Fonts font = FontWrapper.Fonts.IconFont;
        if (fontType.equals("wasabi")) {
            font = FontWrapper.Fonts.WasabiIcon;
        }
        Typeface typeface = FontWrapper.getTypeface(font);
        return new FontSpan(typeface, textColor, ResourceUtils.getDimension(R.dimen.textview_descriptors));
    }
}
