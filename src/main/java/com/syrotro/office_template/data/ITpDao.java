package com.syrotro.office_template.data;

import com.syrotro.io.model.TP;

import java.util.List;

/**
 * 本地数据库-模板数据-增删改查
* @ClassName:      ITpDao
 */
public interface ITpDao {
    /**
     * 查询本地数据库是否存在该模板
     * @param templateId 模板id
     * @return 返回符合条件的模板
     */
    TP getTp(String templateId);

    /**
     * 获取全部模板
     * @return 返回全部
     */
    List<TP> getTps();

    /**
     * 插入一条模板数据到本地数据库
     * @param template 要插入的模板数据
     * @return 返回插入后数据库后id
     */
    int insertTp(TP template);
    /**
     * 更新本地数据库数据
     * @param template 更新的模板数据
     * @return 返回更新后数据库中数据的id
     */
    int updateTp(TP template);
    /**
     * 删除本地数据库中单条数据
     * @param id 所要删除的模板数据的id
     */
    void deleteTp(int id);
    /**
     * 删除本地数据库中所有的数据
     */
    void deleteAll();
}
