/*
 * Loads the benefits list from RemoteDataSourceImpl, turns the JSON response into BenefitsModel
 * objects and hands the result to a GetBenefitsMessageListener. It can also report a click on one
 * benefit. Both requests go through RxSafeHelper.bindOnYoZoUI with an RxSafeObserver, and results
 * are delivered from onNext or onError. Failure paths deliver null rather than an empty list. When
 * the listener is null, the response is still parsed but nothing is delivered.
 */
package com.syrotro.office.phone.ui.page.benefits;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrotro.io.model.benefits.BenefitsModel;
import com.syrotro.io.model.benefits.RatioModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.phone.ui.page.benefits.Interface.GetBenefitsMessageListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class BenefitsUtil {
    /**
     * May be null; it is checked before every delivery.
     */
    private GetBenefitsMessageListener getBefitsMessageListener;
    /**
     * Only entries whose status equals this value reach the result list; entries with any other
     * status are parsed and then dropped.
     */
    private final static int STATUS_YES = 1;

    public BenefitsUtil(GetBenefitsMessageListener getBefitsMessageListener) {
        this.getBefitsMessageListener = getBefitsMessageListener;
    }

    /**
     * 权益点击统计
     */
    public void addClickStatistics(BenefitsModel benefitsModel) {
        // The numeric id is turned into a string by concatenating it with an empty string.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().addBenefitsStatistics("" + benefitsModel.getId()),
                new RxSafeObserver<Response>() {
                    @Override
                    public void onBegin() {
                        super.onBegin();
                    }

                    @Override
                    public void onNext(Response data) {
                        super.onNext(data);
                        Log.d("Benefits", "addClickStatisticsSuccess：" + data.body().toString());
                    }

                    @Override
                    public void onRelease() {
                        super.onRelease();
                    }
                });
    }

    public void initData() {
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().getBenefitsInfo(), new RxSafeObserver<String>() {
            @Override
            public void onBegin() {
                super.onBegin();
            }

            @Override
            public void onNext(String data) {
                super.onNext(data);
                Log.v("Benefits", "网络返回数据：" + data);
                try {
                    // Collects only the entries that have at least one ratio element and a status
                    // equal to STATUS_YES.
                    List<BenefitsModel> benefitsModels = new ArrayList<>();
                    JSONObject object = JSONObject.parseObject(data);
                    // The response is expected to be an object with a "data" array. If that key is
                    // missing, the null array throws on size(), and the catch below delivers null.
                    JSONArray jsonArray = object.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object1 = jsonArray.getJSONObject(i);
                        BenefitsModel benefitsModel = new BenefitsModel();
                        benefitsModel.setImgWeight(object1.getString("imgWeight"));
                        benefitsModel.setResourceUrl(object1.getString("resourceUrl"));
                        benefitsModel.setAlbum_name(object1.getString("album_name"));
                        benefitsModel.setAlbum_id(object1.getInteger("album_id"));
                        benefitsModel.setName(object1.getString("name"));
                        benefitsModel.setImgHeight(object1.getString("imgHeight"));
                        JSONArray ratio_jsonArray = object1.getJSONArray("ratio");
                        // An entry without ratio data is skipped before its id, status and
                        // customData are read, so it never reaches the list.
                        if (ratio_jsonArray == null || ratio_jsonArray.size() == 0) {
                            continue;
                        }
                        List<RatioModel> ratioModels = new ArrayList<>();
                        // Every ratio element is kept, but only the first element's ext is used in
                        // the image URL below.
                        for (int k = 0; k < ratio_jsonArray.size(); k++) {
                            JSONObject ratio_Object = ratio_jsonArray.getJSONObject(k);
                            RatioModel ratioModel = new RatioModel();
                            ratioModel.setExt(ratio_Object.getString("ext"));
                            ratioModel.setWidth(ratio_Object.getString("width"));
                            ratioModel.setHeight(ratio_Object.getString("height"));
                            ratioModels.add(ratioModel);
                        }
                        benefitsModel.setRatioModels(ratioModels);

                        // customData is a string field that holds nested JSON, so it is parsed
                        // separately. Any exception here aborts the whole loop, and the listener
                        // gets null instead of a partial list.
                        JSONObject customData_object = JSONObject.parseObject(object1.getString("customData"));
                        benefitsModel.setExpireDate(customData_object.getInteger("expireDate"));
                        benefitsModel.setTime(customData_object.getInteger("time"));
                        benefitsModel.setTargetUrl(customData_object.getString("targetUrl"));

                        Log.d("Benefits", "名称：" + benefitsModel.getName());
                        benefitsModel.setId(object1.getInteger("id"));
                        benefitsModel.setStatus(object1.getInteger("status"));
                        if (benefitsModel.getStatus() == STATUS_YES) {
                            // The path is built as id_heightxweight*ext, with height before
                            // weight. For example, id 12, imgHeight "300", imgWeight "600" and
                            // first ext "png" give the suffix 12_300x600*png.
                            String url = "http://cms.office.example/info/image/getResource/" + benefitsModel.getId() + "_" + benefitsModel.getImgHeight() + "x" + benefitsModel.getImgWeight() + "*" + benefitsModel.getRatioModels().get(0).getExt();
                            benefitsModel.setImgUrl(url);
                            benefitsModels.add(benefitsModel);
                        }
                    }
                    // A successful parse is delivered even when the list is empty, and the list
                    // screen shows its error panel for that too.
                    if (BenefitsUtil.this.getBefitsMessageListener != null) {
                        Log.d("Benefits", "getMessage：" + benefitsModels.size());
                        BenefitsUtil.this.getBefitsMessageListener.getMessage(benefitsModels);
                    }
                } catch (Exception e) {
                    // Covers any exception thrown during parsing, including a null field or
                    // missing nested JSON.
                    e.printStackTrace();
                    if (BenefitsUtil.this.getBefitsMessageListener != null) {
                        BenefitsUtil.this.getBefitsMessageListener.getMessage(null);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A request error is reported the same way as a parse failure, so the listener
                // cannot tell the two apart.
                if (BenefitsUtil.this.getBefitsMessageListener != null) {
                    BenefitsUtil.this.getBefitsMessageListener.getMessage(null);
                }
            }

            @Override
            public void onRelease() {
                super.onRelease();
            }
        });
    }
}
