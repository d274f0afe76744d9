/*
 * Turns a list response into CTEntity rows for the template list. apiSuccess decides success by
 * comparing the response code with a fixed string. The two prepare methods build a grouped row or
 * an ungrouped row, and both map the request type to a row kind through getItemType.
 */
package com.syrotro.office_template.data.model;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.TP;
import com.syrotro.io.remote.bean.response.YozoListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @param <T> 数据类
 */
public class TpListResponse<T> extends YozoListResponse<T> {


    private final String SUCCESS = "1001";

    /**
     * 接口是否请求成功
     */
    @Override
    public boolean apiSuccess() {
        return SUCCESS.equals(code);
    }

    /**
     * 根据接口场合获取需要展示的数据
     *
     * @param type 模板类型
     * @return CTEntity
     */
    public CTEntity prepareCtEntities(Integer type) {

        CTEntity<TP> entity = new CTEntity<TP>();

        // A null type means all templates: the whole dataList goes into one TOP row with no
        // filtering.
        if (type == null) {//全部
            entity.itemType = CTEntity.TOP;
            entity.data = (List<TP>) dataList;

        } else {
            // 合并后的结果：每种展示类型最多 6 个
            List<TP> spt = new ArrayList<>();
            List<TP> swp = new ArrayList<>();
            List<TP> spg = new ArrayList<>();
            List<TP> sss = new ArrayList<>();


            // dataList is assumed to hold TP items and to be non-null here; items whose showType
            // is not 1, 2 or 3 are dropped.
            List<TP> ds = (List<TP>) dataList;

            for (TP t : ds) {
                switch (t.showType) {
                    case 1:
                        if (swp.size() < 6) {
                            swp.add(t);
                        }
                        break;
                    case 2:
                        if (spg.size() < 6) {
                            spg.add(t);
                        }
                        break;
                    case 3:
                        if (sss.size() < 6) {
                            sss.add(t);
                        }
                        break;
                }
            }

            // The order of these calls sets the display order: showType 1, then 2, then 3.
            // Example: nine showType-1 items and two showType-3 items give six plus two, eight in
            // all.
            spt.addAll(swp);
            spt.addAll(spg);
            spt.addAll(sss);

            entity.itemType = getItemType(type);
            entity.data = spt;
        }
        Loger.d(entity.toString());
        return entity;
    }

    /**
     * Wraps the whole dataList, unfiltered, in one row whose kind comes from getItemType.
     */
    public CTEntity prepareSingleCtEntity(int type) {

        return new CTEntity(getItemType(type), dataList);
    }

    /**
     * Maps request type 0, 1 and 2 to CONTENT_WP, CONTENT_PG and CONTENT_SS; any other value falls
     * back to TOP.
     */
    private int getItemType(int type) {
        int itemType = CTEntity.TOP;
        switch (type) {
            case 0:
                itemType = CTEntity.CONTENT_WP;
                break;
            case 1:
                itemType = CTEntity.CONTENT_PG;
                break;
            case 2:
                itemType = CTEntity.CONTENT_SS;
                break;
        }

        return itemType;
    }
}
