package com.syrotro.io.cloud;

import com.syrotro.io.StandIn;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

/** Cloud drive steps the tests share, each one an app call as the cloud screens make it. */
final class Drive {

    static final RemoteDataSourceImpl REMOTE = RemoteDataSourceImpl.getInstance();

    private Drive() {
    }

    /** The entries of a cloud folder ("/" or "/a/b"), newest first, as the cloud list loads them. */
    static List<FileModel> list(String path) {
        return REMOTE.getFileModelListFromType(path, "-1", "mtime", "desc", "1").blockingFirst().getList();
    }

    static FileModel entry(String path, String name) {
        for (FileModel m : list(path)) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        return null;
    }

    /** Uploads bytes as a new file into the folder; returns the server's answer code. */
    static String upload(String folderId, String name, byte[] data) throws IOException {
        return REMOTE.uploadFileModify(StandIn.localFile(name, data), folderId, null, name, (p, c, t) -> { })
                .blockingFirst();
    }

    static String createFolder(String parentId, String name) {
        String account = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getSP("account");
        return REMOTE.createFolder(account, parentId, name).blockingFirst().getFolderId();
    }
}
