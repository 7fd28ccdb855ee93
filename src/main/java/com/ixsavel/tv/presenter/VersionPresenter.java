/*
 * Requests version information for a platform id through a VersionModel. Each load creates a new
 * VersionCallback, which sends the result back to the construction-time listener.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.entity.VersionEntity;
import com.ixsavel.tv.model.VersionModel;

public class VersionPresenter extends BasePresenter<String, VersionEntity> {

    public VersionPresenter(ResultListener<VersionEntity> resultListener) {
        super(resultListener);
    }

    @Override
    public void load(String platformId) {
        model.load(platformId, new VersionCallback(this));
    }

    @Override
    public DataModel<String> createModel() {
        return new VersionModel();
    }
}
