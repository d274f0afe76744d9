package com.huawei.hiai.vision.visionkit.text.table;

import java.util.List;

/**
 * Stand-in for the Huawei HiAI vision SDK, which no registry serves (it talks to the HiAI engine
 * service that only Huawei devices carry). The engine is never available here: one recognised table.
 */
public class TableContent {

    private List<TableCell> body;

    public List<TableCell> getBody() {
        return body;
    }
}
