/*
 * A singleton facade over ITpDao, wired to TpDao. Most calls pass straight through. deleteTp also
 * removes the template's local file after deleting its row.
 */
package com.syrotro.office_template.data;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.TP;
import com.syrotro.office_template.TemplateHelper;

import java.io.File;
import java.util.List;

/**
 * 本地数据库-模板数据-操作界面
* @ClassName:      TpLocalDataSourceImpl
 */
public class TpLocalDataSourceImpl {
    private ITpDao tpDao;
    private final TemplateHelper templateHelper = TemplateHelper.getInstance();

    private static class InstanceHolder {
        private static final TpLocalDataSourceImpl INSTANCE = new TpLocalDataSourceImpl(TpDao.getInstance());
    }

    /**
     * Takes the DAO as an ITpDao; only the holder calls this, with TpDao.
     */
    private TpLocalDataSourceImpl(ITpDao dao) {
        tpDao = dao;
    }

    public static TpLocalDataSourceImpl getInstance() {
        return TpLocalDataSourceImpl.InstanceHolder.INSTANCE;
    }


    public TP getTp(String templateId) {
        return tpDao.getTp(templateId);
    }

    public List<TP> getTps() {
        return tpDao.getTps();
    }

    public int insertTp(TP template) {
        return tpDao.insertTp(template);
    }

    public int updateTp(TP template) {
        return tpDao.updateTp(template);
    }

    /**
     * The row is deleted first. Then the file at localPath is deleted if it exists. Any exception,
     * such as the NullPointerException that new File throws for a null path, is logged and not
     * rethrown.
     */
    public void deleteTp(TP template) {
        tpDao.deleteTp(template.id);
        try {
            File tp = new File(template.localPath);
            if (tp.exists()) {
                tp.delete();
            }
        } catch (Exception e) {
            Loger.e(e.getLocalizedMessage());
        }

    }

    public void deleteAll () {
        tpDao.deleteAll();
    }

}
