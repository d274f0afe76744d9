package com.syrotro.office_template.data.model;

/**
 * Query of one template list: the document type to query, the search key or category name, the
 * page offset (advanced by the paging source for every next page) and the label id of a category
 * (null for a search).
 */
public class TpListRequest {
    public int queryType;
    public String key;
    public int offset;
    public String labelid;

    public TpListRequest(int queryType, String key, int offset, String labelid) {
        this.queryType = queryType;
        this.key = key;
        this.offset = offset;
        this.labelid = labelid;
    }
}
