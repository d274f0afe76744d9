package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public class FileReaderService {
    public android.os.Messenger mMessenger;
    public FileReaderService() {
    }
    public void onBind(java.lang.String a0) {
    }
}
