package com.syrotro.office.phone;

import com.syrotro.io.StandIn;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Files put on and read from the logged-in user's cloud drive, through the app's own calls. */
final class CloudFiles {

    private static final RemoteDataSourceImpl REMOTE = RemoteDataSourceImpl.getInstance();

    private CloudFiles() {
    }

    /** Uploads a file with the given text into the cloud folder ("0" is the top one). */
    static void upload(String folderId, String name, String text) throws IOException {
        REMOTE.uploadFileModify(StandIn.localFile(name, text.getBytes(StandardCharsets.UTF_8)), folderId, null, name,
                (p, c, t) -> { }).blockingFirst();
    }

    /** Makes a folder in the cloud folder; returns its id. */
    static String folder(String parentId, String name) {
        String account = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getSP("account");
        return REMOTE.createFolder(account, parentId, name).blockingFirst().getFolderId();
    }

    /** The entries of a cloud folder path ("/" or "/a"). */
    static List<FileModel> list(String path) {
        return REMOTE.getFileModelListFromType(path, "-1", "mtime", "desc", "1").blockingFirst().getList();
    }

    static List<String> names(String path) {
        List<String> names = new ArrayList<>();
        for (FileModel m : list(path)) {
            names.add(m.getName());
        }
        return names;
    }

    /** Names of the files on the user's cloud recent list. */
    static List<String> recent() {
        List<String> names = new ArrayList<>();
        for (FileModel m : REMOTE.getRecentlyUsedFile("-1").blockingFirst().dataList) {
            names.add(m.getName());
        }
        return names;
    }
}
