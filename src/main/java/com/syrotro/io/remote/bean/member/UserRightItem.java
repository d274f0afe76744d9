package com.syrotro.io.remote.bean.member;

import com.syrotro.io.remote.bean.BaseModel;

/**
 * One right of the account: feature name (MemberVip, MemberYozocloud, MemberYomoer) and its end
 * time in epoch milliseconds.
 */
public class UserRightItem extends BaseModel {

    private String feature;
    private long end;

    public String getFeature() {
        return feature;
    }

    public long getEnd() {
        return end;
    }
}
