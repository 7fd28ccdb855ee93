/*
 * Base for presenters that pair a data model with a result listener. The constructor stores the
 * listener, gets the model from the subclass's createModel and binds a Handler to the calling
 * thread's Looper. release nulls the listener and the model, so later events are dropped.
 */
package com.ixsavel.tv.presenter;

import android.os.Handler;
import android.os.Looper;

import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.ResultListener;

/**
 * 基础类
 * 抽象类
 *
 * @param <T> 请求参数
 * @param <F> 返回值结果（多为model对象或数据列表）
 */
public abstract class BasePresenter<T, F> {

    protected DataModel<T> model;
    protected ResultListener<F> callback;
    protected Handler handler;

    public BasePresenter(ResultListener<F> listener) {
        callback = listener;
        model = createModel();
        handler = new Handler(Looper.myLooper());
    }

    /**
     * 加载数据
     */
    public abstract void load(T t);


    /**
     * 创建model
     */
    public abstract DataModel<T> createModel();


    /**
     * 释放
     */
    public void release() {
        callback = null;
        model = null;
    }
}
