/*
 * Fetches the FM stations belonging to one area id. The id goes to an AreaFmListModel with a fresh
 * FMCallback, and results flow back to the listener passed to the constructor.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.entity.FMEntity;
import com.ixsavel.tv.model.AreaFmListModel;

import java.util.List;

public class FMPresenter extends BasePresenter<Integer, List<FMEntity>> {

    public FMPresenter(ResultListener<List<FMEntity>> listResultListener) {
        super(listResultListener);
    }

    @Override
    public void load(Integer id) {
        // 根据地区id 来获取 FMEntity
        this.model.load(id, new FMCallback(this));
    }

    @Override
    public DataModel<Integer> createModel() {
        return new AreaFmListModel();
    }
}
