/*
 * Loads the recommendation list with no request argument through a RecommendListModel. Each load
 * passes a new RecommendCallback, so results and failures return to the listener supplied at
 * construction.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.entity.RecommendEntity;
import com.ixsavel.tv.model.RecommendListModel;

import java.util.List;

public class RecommendPresenter extends BasePresenter<Void, List<RecommendEntity>> {

    public RecommendPresenter(ResultListener<List<RecommendEntity>> listener) {
        super(listener);
    }

    @Override
    public void load(Void aVoid) {
        model.load(aVoid, new RecommendCallback(this));
    }

    @Override
    public DataModel<Void> createModel() {
        return new RecommendListModel();
    }
}
