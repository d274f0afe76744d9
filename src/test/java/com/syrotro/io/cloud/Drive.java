package com.syrotro.io.cloud;

import com.syrotro.io.StandIn;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Cloud drive steps the tests share, each one an app call as the cloud screens make it. */
public final class Drive {

    public static final RemoteDataSourceImpl REMOTE = RemoteDataSourceImpl.getInstance();

    private Drive() {
    }

    /** The entries of a cloud folder ("/" or "/a/b"), newest first, as the cloud list loads them. */
    public static List<FileModel> list(String path) {
        return REMOTE.getFileModelListFromType(path, "-1", "mtime", "desc", "1").blockingFirst().getList();
    }

    public static FileModel entry(String path, String name) {
        for (FileModel m : list(path)) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        return null;
    }

    /** Uploads bytes as a new file into the folder; returns the server's answer code. */
    public static String upload(String folderId, String name, byte[] data) throws IOException {
        return REMOTE.uploadFileModify(StandIn.localFile(name, data), folderId, null, name, (p, c, t) -> { })
                .blockingFirst();
    }

    public static String createFolder(String parentId, String name) {
        String account = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getSP("account");
        return REMOTE.createFolder(account, parentId, name).blockingFirst().getFolderId();
    }

    /** Uploads the text as a new file into the folder; returns the server's answer code. */
    public static String upload(String folderId, String name, String text) throws IOException {
        return upload(folderId, name, text.getBytes(StandardCharsets.UTF_8));
    }

    /** The names of the entries of a cloud folder ("/" or "/a/b"), sorted. */
    public static List<String> names(String path) {
        List<String> names = new ArrayList<>();
        for (FileModel m : list(path)) {
            names.add(m.getName());
        }
        names.sort(null);
        return names;
    }

    /**
     * Puts files with these names in the cloud recycle bin: uploads each (its name as its bytes)
     * into the cloud root, then deletes them all from there.
     */
    public static void trash(String... names) throws IOException {
        for (String name : names) {
            upload("0", name, name);
        }
        List<String> ids = new ArrayList<>();
        for (FileModel m : list("/")) {
            if (Arrays.asList(names).contains(m.getName())) {
                ids.add(m.getFileId());
            }
        }
        REMOTE.deleteCloudFilesById(String.join(",", ids)).blockingFirst();
    }
}
