/*
 * Loads the genre list with no request argument through a GenreListModel. Each call creates a new
 * GenreCallback so events reach the construction-time listener.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.entity.GenreEntity;
import com.ixsavel.tv.model.GenreListModel;

import java.util.List;

public class GenrePresenter extends BasePresenter<Void, List<GenreEntity>> {

    public GenrePresenter(ResultListener<List<GenreEntity>> listener) {
        super(listener);
    }

    @Override
    public void load(Void aVoid) {
        model.load(aVoid, new GenreCallback(this));
    }

    @Override
    public DataModel<Void> createModel() {
        return new GenreListModel();
    }
}
