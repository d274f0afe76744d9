package emo.main;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import emo.fc.options.FileOptions;

import org.apache.poi.EncryptedDocumentException;

import java.io.File;

/**
 * Document engine stand-in: only the members the app calls; see README. Opens the file it is
 * bound to on its own thread and answers FileReaderHandler: an open request (260, 277, 281, 286)
 * or a password (279 from the password dialog, 283 from the password-or-read-only one) gets 264
 * with the FileHelper.OpenFileResult, 278 when the file asks for a password, 280 or 284 when the
 * password is wrong, and 285 with the result code when the file cannot be read. 263, sent once
 * the window shows the document, gets 261: the whole document is read at open.
 */
public class FileReaderService {
    public android.os.Messenger mMessenger;
    private String filePath;
    private HandlerThread thread;

    public FileReaderService() {
    }

    public void onBind(java.lang.String path) {
        filePath = path;
        thread = new HandlerThread("FileReaderService");
        thread.start();
        mMessenger = new Messenger(new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                serve(msg);
            }
        });
    }

    public void onUnbind() {
        thread.quitSafely();
    }

    private void serve(Message msg) {
        Messenger client = msg.replyTo;
        int type = msg.arg2;
        switch (msg.what) {
            case 260:
            case 277:
            case 281:
            case 286:
                open(client, type, null, 278);
                break;
            case 279:
                open(client, type, (String) msg.obj, 280);
                break;
            case 283:
                open(client, type, (String) msg.obj, 284);
                break;
            case 263:
                reply(client, 261, type, null);
                break;
            default:
                break;
        }
    }

    /** refused: the answer when the file asks for a password that this request does not give. */
    private void open(Messenger client, int type, String password, int refused) {
        File file = new File(filePath);
        FileHelper.OpenFileResult result;
        try {
            FileOptions options = new FileOptions();
            options.setPassword(password);
            result = FileHelper.openFileDirectly(file, options, type, true, null);
        } catch (EncryptedDocumentException e) {
            reply(client, refused, type, null);
            return;
        } catch (OutOfMemoryError e) {
            result = new FileHelper.OpenFileResult();
            result.result = 5;
        } catch (Exception e) {
            result = new FileHelper.OpenFileResult();
            result.result = file.exists() ? 2 : -2;
        }
        if (result.binder == null) {
            if (result.result == 0) {
                result.result = 2;
            }
            result.fileName = file.getName();
            reply(client, 285, type, result);
            return;
        }
        reply(client, 264, type, result);
    }

    private void reply(Messenger client, int what, int type, Object obj) {
        Message answer = Message.obtain(null, what);
        answer.arg1 = what == 261 ? 0 : filePath.hashCode();
        answer.arg2 = type;
        answer.obj = obj;
        try {
            client.send(answer);
        } catch (RemoteException e) {
            // the window is gone
        }
    }
}
