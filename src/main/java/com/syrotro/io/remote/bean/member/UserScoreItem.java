/*
 * Holds one user's score record: two growth figures and a score as floats, three rank strings, the
 * user id and a modification time as a long. Each of its eight fields has a plain getter and
 * setter with no checks or logic. No field carries a SerializedName, so Gson reads and writes each
 * one under the JSON key of the same name. The base model supplies the JSON form used by toString.
 */
package com.syrotro.io.remote.bean.member;

import com.syrotro.io.remote.bean.BaseModel;

public class UserScoreItem extends BaseModel {

    private float growth;
    private long modifyTime;
    private String rank;
    private String rankName;
    private String ranks;
    /**
     * When a key is missing from the JSON, the floats stay at 0 and the strings stay null.
     */
    private float score;
    private float upGrowth;
    private String userId;

    public float getGrowth() {
        return growth;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getRank() {
        return rank;
    }

    public String getRankName() {
        return rankName;
    }

    public String getRanks() {
        return ranks;
    }

    public float getScore() {
        return score;
    }

    public float getUpGrowth() {
        return upGrowth;
    }

    public String getUserId() {
        return userId;
    }

    public void setGrowth(float growth) {
        this.growth = growth;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setRanks(String ranks) {
        this.ranks = ranks;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setUpGrowth(float upGrowth) {
        this.upGrowth = upGrowth;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
