/*
 * Loads the area list without a request argument through an AreaModel. Each call passes a new
 * AreaCallback, so results flow back to the listener given at construction.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.entity.AreaEntity;
import com.ixsavel.tv.model.AreaModel;

import java.util.List;

public class AreaPresenter extends BasePresenter<Void, List<AreaEntity>> {

    public AreaPresenter(ResultListener<List<AreaEntity>> listener) {
        super(listener);
    }

    @Override
    public void load(Void aVoid) {
        model.load(aVoid, new AreaCallback(this));
    }

    @Override
    public DataModel<Void> createModel() {
        return new AreaModel();
    }
}
