/*
 * Carries one task event: a fixed type, a running flag that starts false and an optional Bundle
 * payload. The setters return this, so an event can be built and posted in one chain.
 */
package com.syrotro.architecture.manager;

import android.os.Bundle;

/**
 * An app-wide event about a background task (or a state change), posted through
 * {@link AppLiveDataManager#asynTaskLiveData}. {@link #isExecuting()} tells a running task from a
 * finished one; a new info is not executing.
 */
public class AsynTaskInfo {

    /**
     * Adding a constant anywhere but the end shifts the ordinal() of every constant after it.
     */
    public enum Type {
        auth_by_dingtalk,
        auth_by_weixin,
        challenge_validate_sms,
        close_app,
        cloud_files_copied,
        cloud_files_created,
        cloud_files_moved,
        file_open,
        get_single_tp,
        get_sms_code,
        get_tps,
        head_img_update,
        local_files_moved,
        login_by_account,
        login_by_auth_os,
        login_by_sms,
        login_invalid,
        media_scan,
        net_connect,
        net_disconnect,
        openCloudFolder,
        openLocalFolder,
        recent_empty,
        recent_no_empty,
        register,
        to_cloud_doc,
        to_mine,
        work_del,
        work_del_bin,
        work_download,
        work_login,
        work_logout,
        work_multi_update,
        work_rename,
        work_reverse_bin,
        work_star,
        work_upload
    }

    private final Type type;
    /**
     * Defaults to false, so an info built without setExecuting reads as finished.
     */
    private boolean executing;
    /**
     * Stays null unless setBundle ran, so readers must handle a missing payload.
     */
    private Bundle bundle;

    public AsynTaskInfo(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public boolean isExecuting() {
        return executing;
    }

    /**
     * Returns this, e.g. new AsynTaskInfo(Type.work_upload).setExecuting(true).setBundle(b) builds
     * in one expression.
     */
    public AsynTaskInfo setExecuting(boolean executing) {
        this.executing = executing;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Keeps the given Bundle by reference, so later changes to it show through getBundle.
     */
    public AsynTaskInfo setBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }
}
