package com.syrotro.multiprocess;

import java.util.HashMap;

/**
 * File name suffixes by MIME type, for documents that arrive without a name suffix.
 */
public class MimeTypeHelper {
    private final HashMap<String, String> map = new HashMap<>();

    public MimeTypeHelper() {
        map.put("application/msword", ".doc");
        map.put("application/vnd.openxmlformats-officedocument.wordprocessingml.document", ".docx");
        map.put("application/vnd.ms-word.document.macroenabled.12", ".docx");
        map.put("application/rtf", ".rtf");
        map.put("text/html", ".html");
        map.put("application/vnd.ms-excel", ".xls");
        map.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", ".xlsx");
        map.put("application/vnd.ms-powerpoint", ".ppt");
        map.put("application/vnd.openxmlformats-officedocument.presentationml.presentation", ".pptx");
        map.put("application/pdf", ".pdf");
        map.put("text/plain", ".txt");
    }

    /** MIME type to suffix (with its dot); null for a type not listed. */
    public HashMap<String, String> getHashMap() {
        return map;
    }
}
