/*
 * List fragment whose createAdapter returns null, so it supplies no adapter provider of its own.
 */
package com.application.zomato.settings.account.fragments;

import com.application.zomato.settings.generic.fragments.ListFragment;

import app.consumer.core.settings.generic.interfaces.AdapterProvider;

public class ChangeEmailFragment extends ListFragment {
    @Override
    public AdapterProvider createAdapter() {
        return null;
    }
}
