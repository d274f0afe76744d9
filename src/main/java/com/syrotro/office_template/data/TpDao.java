/*
 * A LitePal implementation of ITpDao, reached through a lazily created singleton. Each method maps
 * to a single LitePal call on the TP table.
 */
package com.syrotro.office_template.data;

import com.syrotro.io.model.TP;

import java.util.List;

import org.litepal.LitePal;

/**
 * 本地数据库-模板数据-增删改查
* @ClassName:      TpDao
 */
public class TpDao implements ITpDao {
    @Override
    public TP getTp(String templateId) {
        // Matches the templateId column and returns the first row found, or null.
        return LitePal.where("templateId=?", String.valueOf(templateId)).findFirst(TP.class);
    }

    @Override
    public List<TP> getTps() {
        return LitePal.findAll(TP.class);
    }

    @Override
    public int insertTp(TP template) {
        // save writes the row and sets template.id, which is then returned.
        template.save();
        return template.id;
    }

    @Override
    public int updateTp(TP template) {
        // Updates the row whose id matches template.id with this object's values.
        template.update(template.id);
        return template.id;
    }

    @Override
    public void deleteTp(int id) {
        LitePal.delete(TP.class, id);
    }

    @Override
    public void deleteAll() {
        LitePal.deleteAll(TP.class);
    }

    /**
     * The holder class is loaded on first getInstance call, which creates the single instance.
     */
    private static class InstanceHolder {
        private static final TpDao INSTANCE = new TpDao();
    }

    public static TpDao getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
