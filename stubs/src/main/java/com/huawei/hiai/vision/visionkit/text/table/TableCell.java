package com.huawei.hiai.vision.visionkit.text.table;

import java.util.List;

/**
 * Stand-in for the Huawei HiAI vision SDK, which no registry serves (it talks to the HiAI engine
 * service that only Huawei devices carry). The engine is never available here: one cell of a recognised table.
 */
public class TableCell {

    private int startRow;
    private int endRow;
    private int startColumn;
    private int endColumn;
    private List<String> word;

    public int getStartRow() {
        return startRow;
    }

    public int getEndRow() {
        return endRow;
    }

    public int getStartColumn() {
        return startColumn;
    }

    public int getEndColumn() {
        return endColumn;
    }

    /** The words found in the cell. */
    public List<String> getWord() {
        return word;
    }
}
