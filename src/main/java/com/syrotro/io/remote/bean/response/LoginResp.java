/*
 * Holds the flat set of fields a login reply carries, added to the base code and message. These
 * cover profile, membership, contact, security-level and bind details. No field has a
 * SerializedName, so Gson maps each JSON key to the field of the same name. Every field has a
 * plain getter and setter with no validation. Fields missing from the JSON keep Java defaults:
 * null for the strings and the list, 0 for the numbers and false for canUnbind.
 */
package com.syrotro.io.remote.bean.response;

import java.util.List;

public class LoginResp extends YozoBaseResponse {

    private String userId;
    /**
     * Both times are held as longs. Their unit is not fixed by this class, and 0 means the key was
     * absent.
     */
    private long modifyTime;
    private long lastLogin;
    private String membership;
    private String membershipLabel;
    private String name;
    private String role;
    /**
     * These values are kept as strings, not numbers. A caller doing arithmetic must parse them and
     * handle null or non-numeric text.
     */
    private String used;
    private String total;
    private String email;
    private String phone;
    /**
     * This is an int rather than a boolean, so Gson accepts any integer here. It defaults to 0
     * when the key is missing.
     */
    private int chPasswd;
    private String securityLevel;
    private String securityLevelCN;
    /**
     * This is a string, not a parsed date or number. Interpreting it is left to callers.
     */
    private String duetime;
    private String avatar;
    private String sex;
    private String birthday;
    private String yomoerId;
    private String yzhId;
    private String channel;
    private boolean canUnbind;
    /**
     * This is null, not empty, when the reply has no binds key, so check it before iterating. The
     * setter stores the given list reference, and the getter returns that same list.
     */
    private List<String> binds;

    public String getAvatar() {
        return avatar;
    }

    public List<String> getBinds() {
        return binds;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getChPasswd() {
        return chPasswd;
    }

    public Object getChannel() {
        return channel;
    }

    public String getDuetime() {
        return duetime;
    }

    public String getEmail() {
        return email;
    }

    public long getLastLogin() {
        return lastLogin;
    }

    public String getMembership() {
        return membership;
    }

    public String getMembershipLabel() {
        return membershipLabel;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRole() {
        return role;
    }

    public String getSecurityLevel() {
        return securityLevel;
    }

    public String getSecurityLevelCN() {
        return securityLevelCN;
    }

    public String getSex() {
        return sex;
    }

    public String getTotal() {
        return total;
    }

    public String getUsed() {
        return used;
    }

    public String getUserId() {
        return userId;
    }

    public String getYomoerId() {
        return yomoerId;
    }

    public String getYzhId() {
        return yzhId;
    }

    /**
     * This uses the is-prefix form for a boolean property. It is false when the JSON omits the
     * key.
     */
    public boolean isCanUnbind() {
        return canUnbind;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBinds(List<String> binds) {
        this.binds = binds;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCanUnbind(boolean canUnbind) {
        this.canUnbind = canUnbind;
    }

    public void setChPasswd(int chPasswd) {
        this.chPasswd = chPasswd;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDuetime(String duetime) {
        this.duetime = duetime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLastLogin(long lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }

    public void setMembershipLabel(String membershipLabel) {
        this.membershipLabel = membershipLabel;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSecurityLevel(String securityLevel) {
        this.securityLevel = securityLevel;
    }

    public void setSecurityLevelCN(String securityLevelCN) {
        this.securityLevelCN = securityLevelCN;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYomoerId(String yomoerId) {
        this.yomoerId = yomoerId;
    }

    public void setYzhId(String yzhId) {
        this.yzhId = yzhId;
    }
}
