/*
 * Fetches the FM entries of one genre by its id. The id is handed to a GenreFmListModel along with
 * a new GenreFMCallback, which routes results and failures to the listener given at construction.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.entity.GenreFMEntity;
import com.ixsavel.tv.model.GenreFmListModel;

import java.util.List;

public class GenreFMPresenter extends BasePresenter<Integer, List<GenreFMEntity>> {

    public GenreFMPresenter(ResultListener<List<GenreFMEntity>> listResultListener) {
        super(listResultListener);
    }

    @Override
    public void load(Integer id) {
        // 根据分类id 来获取 GenreFMEntity
        this.model.load(id, new GenreFMCallback(this));
    }

    @Override
    public DataModel<Integer> createModel() {
        return new GenreFmListModel();
    }
}
