package com.huawei.hiai.vision.visionkit.text.table;

import java.util.List;

/**
 * Stand-in for the Huawei HiAI vision SDK, which no registry serves (it talks to the HiAI engine
 * service that only Huawei devices carry). The engine is never available here: the tables recognised in an image; null content means none was recognised.
 */
public class Table {

    private List<TableContent> tableContent;

    public List<TableContent> getTableContent() {
        return tableContent;
    }
}
