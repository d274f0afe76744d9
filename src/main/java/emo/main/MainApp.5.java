package emo.main;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Toast;
import com.android.office.action.listener.ActionListener;
import com.android.internal.awt.AndroidGraphics2D;
import com.pdfview.listener.DocumentViewListener;
import com.pdfview.DocumentView;
import com.office.browser.BrowserViewInterFace;
import com.syrotro.office.IYozoApplication;
import com.syrotro.office.base.R;
import com.syrotro.ui.cmcc.CopyPasteDialog;
import emo.doors.DocumentBinder;
import emo.doors.DocumentFactory;
import emo.shape.warp.EditController;
import emo.main.thumbnail.ImageLoader;
import emo.ss.control.SheetControl;
import emo.system.AppDirs;
import emo.system.link.ClipBoard;
import emo.wp.control.WordProcessor;
import emo.commonkit.drawing.InkConfig;
import emo.edit.popup.SelectionMenu;
import emo.html.HtmlReadView;
import emo.ink.InkUtility;
import emo.simpletext.model.TextModelState;
import emo.ss.control.SheetTable;
import emo.pg.view.PresentationView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MainApp extends FrameLayout implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, ActionListener, DocumentViewListener {
    private Activity activity;
	private static MainApp instance = null;
	private ApplicationPane iControl;
	private DocumentBinder activeBinder;
	private MainControl mainControl;
	
	private View activeView;
	private BrowserViewInterFace browserView;
	private ExportLongPictureView exportLongPictureView;
	private AutoSaveHandle mAutoSaveHandle;
	private FileReaderHandler mFileReaderHandler;
	private IYozoApplication.OpenCallback openCallback;
	private InkConfig isfKit;

	private WeakReference<Toast> toastRef;
	private boolean closed;
	private boolean fullScreen = false;
	private boolean pgPlay = false; //PG：播放中

    public boolean fileRelevance = false;

	private EditController shapeMediator;
	private boolean isAddLongPicView;
	private boolean isExportSingleImg;
	private String longPicFilePath = null;
	private boolean isShareAndUnSave = false;
	
	private int applicationType = -1;

	public void dispose() {
        if(isShareAndUnSave && longPicFilePath != null){
            deleteUnSaveLongPicture(longPicFilePath);
            isShareAndUnSave = false;
        }

        // Runs only while isShareAndUnSave is still true; the block above clears it whenever
        // longPicFilePath was set.
        if(isExportSingleImg && isShareAndUnSave){
            if(exportLongPictureView.getSingleImgPathList().size() != 0){
                for(int i = 0;i < exportLongPictureView.getSingleImgPathList().size();i++){
                    MainApp.getInstance()
                            .deleteUnSaveLongPicture((String) exportLongPictureView.getSingleImgPathList().get(i));
                }
            }
        }

		// Written before the control and binder are released further down.
		WriteFilePath(this.getContext(), getFilePath(), true);

		try {
			actionEvent(476, null);
			if(isfKit != null){
				// Packed before isfKit is disposed and set to null.
				packSolidObject(true);
				isfKit.dispose(true);
				isfKit = null;
			}
			
			if( browserView != null ){
				browserView.dispose();
				
			}
			if(htmlReadView != null){
                htmlReadView.close();
                htmlReadView = null;
            }
			if(pgBrowserView != null){
                pgBrowserView.dispose();
                pgBrowserView = null;
            }
			
			if(mFileReaderHandler != null){
				mFileReaderHandler.dispose();
				mFileReaderHandler = null;
			}

            ImageLoader.getInstance().clearCache();
            isAddLongPicView = false;
            applicationType = -1;
            activeView = null;

        }catch( Exception e){
        	e.printStackTrace();
        }finally{
			// Each nested finally below makes sure the later release steps still run when an
			// earlier step throws.
			try {
				if(iControl != null){
	                if(iControl.getView() != null){
	                	((FrameLayout)findViewById(R.id.a0000_main_view_container)).removeView(iControl.getView());
	                	((FrameLayout)findViewById(R.id.a0000_main_view_container)).removeAllViews();
	                }
	                iControl.dispose();
	            }
			} catch(Exception e){
				e.printStackTrace();
			}finally{
				AndroidGraphics2D.disposeInstance();
				InkUtility.release();
				iControl = null;
	            deleteTempFile();
	            try{
	            	DocumentFactory.removeBinder(activeBinder);
				}catch (Exception e) {
					e.printStackTrace();
				}finally{
					// Closes the binder even when removeBinder threw, then nulls it so the
					// innermost finally sees null.
					if( activeBinder != null ){
						 activeBinder.close();
						 activeBinder = null;
					}
					try {
						DocumentFactory.clear();
						ClipBoard.release();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						activeBinder = null;
						System.gc();
					}
				}
			}
        }

        WordProcessor.releaseAll();
        TextModelState.reset();
        shapeMediator = null;
        instance = null;
        this.fileRelevance = false;
        closed = true;
        // The toast is held only weakly, so it may already be gone; cancel only if still
        // reachable.
        Toast toast = toastRef != null ? toastRef.get() : null;
        if(toast != null){
            toast.cancel();
        }
        toastRef = null;
        instance = null;
        activity = null;
        mainControl = null;
        openCallback = null;
		MainTool.dispose();
		CopyPasteDialog.dispose();
		SelectionMenu.release();

		// Checked first so deleteAllFile is never handed a missing temp directory.
		if(new File(AppDirs.tempPath).exists()){
			DeleteTempFile.deleteAllFile(new File(AppDirs.tempPath));
		}
	}
	
    private final ArrayList<View> mChildren_PgPlay = new ArrayList<View>();
    private HtmlReadView htmlReadView = null;
    private DocumentView pgBrowserView = null;
    
    public void endShow() {
        // Stops the projector only when both the current view and its projector exist.
        if( PresentationView.current != null )
            if( PresentationView.current.getProjector() != null )
                PresentationView.current.getProjector().stop();
    }
    
    /**
     * Puts back the children saved in mChildren_PgPlay, in their saved order, after removing the
     * playback view.
     */
    public void endShow(View view) {
    	FrameLayout mainView = (FrameLayout)findViewById( R.id.a0000_main_view_container );
    	if(view != null){
    		mainView.removeView(view);
    	}
        for(int i=0; i<mChildren_PgPlay.size(); i++) {
        	mainView.addView(mChildren_PgPlay.get(i));
        }
        // Cleared so a second call does not add the same children again.
        mChildren_PgPlay.clear();
        this.pgPlay = false; //PG：播放状态结束
        this.fullScreen = false;
        if(mAutoSaveHandle != null){
            mAutoSaveHandle.setPGPlay(this.pgPlay);
        }

        YozoApplication.getInstance().performActionFromApplication(410, 0);
        if(openCallback != null){
            openCallback.onPGEndPlaying();
            openCallback.callBack(515, 0, 0);
        }
        // Resize is delayed 100 ms so it runs after the restored children are back in the
        // container.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(browserView != null){
                    browserView.resizeView();
                }
                resizeView();
            }
        },100);
    }

	// Notifies the active sheet of the spreadsheet view
	private Runnable sheetEvent = new Runnable() {
		public void run() {
			// Guards the cast below; controls that are not sheet controls get no event.
			if (iControl instanceof SheetControl) {
				SheetTable sheetTable = (SheetTable) iControl.getView();
				sheetTable.getActiveSheet().fireEvent(1090519048L);
			}
		}
	};

	@Override
	public void fireEventSheetView(int id) {
		// id is not used. Each call posts the shared sheetEvent 100 ms later, and earlier pending
		// posts are not removed, so rapid calls each fire once.
		postDelayed( sheetEvent, 100);
	}
}
