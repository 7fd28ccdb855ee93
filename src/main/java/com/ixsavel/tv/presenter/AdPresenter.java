/*
 * Loads an advertisement URL with no request argument. Each load creates a fresh AdCallback bound
 * to this presenter and hands it to the AdvertisementModel built in createModel.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.model.AdvertisementModel;

public class AdPresenter extends BasePresenter<Void, String> {

    public AdPresenter(ResultListener<String> listener) {
        super(listener);
    }

    @Override
    public void load(Void aVoid) {
        model.load(aVoid, new AdCallback(this));
    }

    @Override
    public DataModel<Void> createModel() {
        return new AdvertisementModel();
    }
}
