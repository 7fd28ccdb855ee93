/*
 * Reports install, activation and connection events to fixed endpoints through one shared
 * UrlModel, and reads each reply with a SuccessParser. Install and activation are each sent again
 * on later calls until a reply carries succ equal to "1", which sets a flag in AppPrefs and stops
 * further reports. Activation is sent only after install has been recorded, so install must be
 * confirmed first. Connection is sent on every call and its reply is dropped.
 */
package com.ixsavel.tv.datacollect;

import com.ixsavel.tv.parser.SuccessParser;
import com.ixsavel.tv.channel.AppPrefs;
import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.model.UrlModel;
import com.ixsavel.tv.entity.SuccessResponse;

public class ChannelOperation {

    private static String INSTALLURL = "http://api.union.ixsavel.com/record/install";
    private static String ACTIVEURL = "http://api.union.ixsavel.com/record/active";
    private static String CONNECTURL = "http://api.union.ixsavel.com/record/connect";

    /**
     * One loader serves all three reports; it is typed String because UrlModel takes the endpoint
     * itself as its argument.
     */
    private static DataModel<String> iModel = new UrlModel();


    /**
     * Does nothing once AppPrefs holds an install record, so calls after a confirmed install send
     * no request.
     */
    public static void install() {
        if(!AppPrefs.isDcInstalled()){
            iModel.load(INSTALLURL, new SuccessParser() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(SuccessResponse result) {
                    // Comparing from the "1" literal keeps a null succ from throwing; onFail and
                    // every other callback leave the flag unset, so any failure means a retry on
                    // the next call.
                    if (result == null || !"1".equals(result.data.succ)) {
                        //没有上报成功，再次启动模块判断是否需要上报
                    } else {
                        //设置上报成功
                        AppPrefs.markDcInstalled();
                    }
                }

                @Override
                public void onFail(String error) {
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * Both conditions must hold: on a fresh device with no install record, active() sends nothing
     * even though activation is unrecorded.
     */
    public static void active() {
        if(!AppPrefs.isDcActive() && AppPrefs.isDcInstalled()){
            iModel.load(ACTIVEURL, new SuccessParser() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(SuccessResponse result) {
                    if (result == null || !"1".equals(result.data.succ)) {
                        //没有上报成功，再次启动模块判断是否需要上报
                    } else {
                        //设置上报成功
                        AppPrefs.markDcActive();
                    }
                }

                @Override
                public void onFail(String error) {

                }

                @Override
                public void onFinish() {

                }
            });

        }

    }

    /**
     * Nothing guards this report, so each call sends a request, and with empty callbacks the
     * outcome is discarded.
     */
    public static void requestNet() {
        iModel.load(CONNECTURL, new SuccessParser() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(SuccessResponse result) {

            }

            @Override
            public void onFail(String error) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
