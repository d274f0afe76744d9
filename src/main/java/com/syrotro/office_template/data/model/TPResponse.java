/*
 * A response body whose data field carries a single TP record.
 */
package com.syrotro.office_template.data.model;

import com.syrotro.io.model.TP;
import com.syrotro.io.remote.bean.response.YozoBaseResponse;

public class TPResponse extends YozoBaseResponse {

    public TP data;
}
