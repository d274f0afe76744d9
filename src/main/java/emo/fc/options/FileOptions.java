package emo.fc.options;

/**
 * Document engine stand-in: only the members the app calls; see README. The options an open
 * reads with: the file's type and the password the user gave.
 */
public class FileOptions {
    private int fileType = -1;
    private String password;

    public FileOptions() {
    }
    public int getFileType() {
        return fileType;
    }
    public void read(java.io.File file, boolean a1) {
        fileType = emo.commonkit.Converter.getFileType(file);
    }
    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
}
