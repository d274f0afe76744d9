/*
 * A full-screen dialog that previews exported document pages as images and lets the user zoom
 * them, pick pages, save them to the public Pictures folder or share them. Rendered pages arrive
 * as messages on the handler: items without a file are inserted into the shared list at their own
 * position and shown by the RecyclerView, while an item that carries a file switches the screen to
 * the large subsampling image viewer. A seek bar with 16 steps maps to 50%–200% zoom and is kept
 * in step with pinch zoom on whichever view is visible. Save and share both go through saveToDir,
 * which writes PNG files on an AsyncTask and then shows a toast or a share-target picker.
 * Dismissing recycles every bitmap, deletes the items' files and sets setNoThreadLoadImage back to
 * true after the constructor set it to false.
 */
package com.syrotro.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.syrotro.FileManagerUtility;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.AppInfo;
import com.syrotro.io.repository.source.FileDataSouceImpl;
import com.syrotro.office.ui.desk.R;
import com.syrotro.share.FileSystemShare;
import com.syrotro.utils.ToastUtil;
import com.syrotro.widget.ZoomRecyclerView;

import emo.commonkit.PrintState;
import emo.main.MainApp;
import emo.main.ProgressDialogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The dialog is its own click listener, and onClick dispatches on the view id for the save, share,
 * back, zoom step and select-all controls.
 */
public class ExportpictrueBaseDialog extends Dialog implements View.OnClickListener {

    protected Context context;
    /**
     * Chooses between long-image mode (one stitched image in a single column, with no checkboxes)
     * and per-page mode (a two-column grid of pages that can each be checked).
     */
    protected boolean islongPic;
    protected ImageView add;
    protected ImageView decrease;
    /**
     * The adapter is built on this same list object, so items the handler adds here appear once
     * notifyDataSetChanged runs.
     */
    protected ArrayList<BitmapItem> bitmapItems = new ArrayList<>();
    protected MyAdapter adapter;
    protected TextView seekV;
    protected SeekBar seekBar;
    /**
     * Save writes here; share writes to cacheDir instead and hands those paths to the chosen app.
     */
    protected File picFolder;
    protected File cacheDir;
    /**
     * A Handler built with no Looper binds to the thread that builds the dialog, so messages are
     * handled on that thread. msg.what -1 and 1 are control codes, and any other value must carry
     * a BitmapItem in obj.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -1) {
                recyclerView.setVisibility(View.GONE);
                fileLong.setVisibility(View.VISIBLE);
                return;
            } else if (msg.what == 1) {
                ProgressDialogUtil.Instance().dissLoadingDialog();
                return;
            }

            BitmapItem bitmapItem = (BitmapItem) msg.obj;
            if (bitmapItem.getFile() != null) {
                recyclerView.setVisibility(View.GONE);
                subImage.setVisibility(View.VISIBLE);
                bitmapItems.add(bitmapItem);
                // The viewer opens at 0.7 scale with its centre at the image origin.
                subImage.setImage(ImageSource.uri(bitmapItem.getFile().getAbsolutePath()), new ImageViewState(0.7f, new PointF(0, 0), 0));
                ProgressDialogUtil.Instance().dismissNewDlg();
            } else {
                // ArrayList.add(index, item) throws if position is greater than the current size,
                // so pages must arrive in an order where each index is at most the number already
                // received.
                bitmapItems.add(bitmapItem.position, bitmapItem);
                adapter.notifyDataSetChanged();
            }
        }
    };
    ZoomRecyclerView recyclerView;
    SubsamplingScaleImageView subImage;

    TextView fileLong;
    TextView all;
    TextView selectRange;
    TextView titleback;
    TextView dialogTitle;
    TextView saveMenu;
    TextView shareMenu;

    public ExportpictrueBaseDialog(@NonNull Context context, boolean islongPic) {
        super(context);
        this.context = context;
        this.islongPic = islongPic;
        setContentView(R.layout.yozo_ui_desk_export_pg_pictiure_dialog);
        recyclerView = findViewById(R.id.yozo_ui_pg_recycle);
        recyclerView.setEnableScale(true);
        selectRange = findViewById(R.id.yozo_ui_export_select_range);

        titleback = findViewById(R.id.yozo_ui_title_back);

        View toolbar = findViewById(R.id.menu);
        saveMenu = toolbar.findViewById(R.id.saveBtn);
        shareMenu = toolbar.findViewById(R.id.shareBtn);
        saveMenu.setOnClickListener(this);
        shareMenu.setOnClickListener(this);

        dialogTitle = findViewById(R.id.dialog_title);
        View bottomBar = findViewById(R.id.bottomBar);
        RelativeLayout contentContainer = findViewById(R.id.content_container);
        // On device type 3 the bottom bar is hidden and the content's bottom margin is set to
        // zero, so the content reaches the bottom edge.
        if (DeviceInfo.getCurrentDeviceType() == 3) {
            bottomBar.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
            layoutParams.bottomMargin = 0;
            contentContainer.setLayoutParams(layoutParams);
        }
        int appType = MainApp.getInstance().getAppType();
        dialogTitle.setText(MainApp.getInstance().getFName());
        // 使标题颜色和当前应用一致
        if (appType == 0) {
            dialogTitle.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_ss_style_color));
        } else if (appType == 1) {
            dialogTitle.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_wp_style_color));
        } else if (appType == 2) {
            dialogTitle.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_pg_style_color));
        }

        if (islongPic) {
            titleback.setText(R.string.yozo_ui_desk_sub_menu_item_export_long_image);
        }
        picFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdir creates only the last path segment, so the default path must already exist for the
        // cache folder to be made.
        cacheDir = new File(FileManagerUtility.getDefaultPath(context), "yozoCache");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        RecyclerView.LayoutManager layoutManager;
        // Long mode lists images in one column; per-page mode lays out two pages per row.
        if (islongPic) {
            layoutManager = new LinearLayoutManager(getContext());
        } else {
            layoutManager = new GridLayoutManager(getContext(), 2);
        }
        recyclerView.setLayoutManager(layoutManager);

        add = findViewById(R.id.yozo_ui_export_pict_add_scale);
        subImage = findViewById(R.id.yozo_ui_sub_image_big);
        // A placeholder image is shown until a file-backed item arrives through the handler.
        subImage.setImage(ImageSource.resource(R.drawable.ui_pictures_not_load));
        // The custom minimum scale type makes setMinScale apply, and the 0.5–2 range matches the
        // seek bar's 50%–200%.
        subImage.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        subImage.setZoomEnabled(true);
        subImage.setMinScale(0.5f);
        subImage.setMaxScale(2);
        decrease = findViewById(R.id.yozo_ui_export_pict_drop_scale);
        adapter = new MyAdapter(bitmapItems);
        recyclerView.setAdapter(adapter);
        fileLong = findViewById(R.id.yozo_ui_file_to_long);

        titleback.setOnClickListener(this);
        add.setOnClickListener(this);
        decrease.setOnClickListener(this);
        all = findViewById(R.id.yozo_ui_select_all_page);
        all.setOnClickListener(this);
        if (islongPic) {
            all.setVisibility(View.GONE);
        }
        seekV = findViewById(R.id.yozo_ui_seek_value);
        seekBar = findViewById(R.id.yozo_ui_seekbar_export_pg);
        // getRealProgress maps steps 0..15 to 50..200 percent in tens, so the starting step 5 is
        // 100%.
        seekBar.setMax(15);
        seekBar.setProgress(5);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar drives whichever view is visible: the large viewer in file mode,
                // otherwise the zoomable list.
                if (subImage.getVisibility() == View.VISIBLE) {
                    subImage.setScaleAndCenter(getRealProgress(progress) / 100f, subImage.getCenter());
                    seekV.setText(getRealProgress(progress) + "%");
                } else {
                    Loger.d("----- progress: " + progress);
                    recyclerView.setScale(getRealProgress(progress) / 100f);
                    seekV.setText(getRealProgress(progress) + "%");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        subImage.setOnStateChangedListener(new SubsamplingScaleImageView.OnStateChangedListener() {
            @Override
            public void onScaleChanged(float newScale, int origin) {
                Loger.d("-----");
                // This is the reverse of getRealProgress. For example, scale 1.3 gives 130 and
                // step (130-50)/10 = 8. Integer division truncates, so 137% also lands on step 8
                // while the label shows 137%.
                int percentValue = Math.round(newScale * 100);
                // If the step changes, the seek bar listener runs and applies that step's scale to
                // the view.
                seekBar.setProgress((percentValue - 50) / 10);
                seekV.setText(percentValue + "%");
            }

            @Override
            public void onCenterChanged(PointF newCenter, int origin) {

            }


        });
        recyclerView.setZoomListener((percent) -> {
            Loger.d("----- callback: " + percent);
            // The cast truncates, so 0.999 becomes 99 rather than 100.
            int percentValue = (int) (percent * 100);
            seekBar.setProgress((percentValue - 50) / 10);
            seekV.setText(percentValue + "%");
        });

        // It is set back to true in dismiss.
        MainApp.getInstance().setNoThreadLoadImage(false);
    }

    /**
     * Stacks every item's bitmap vertically into one RGB_565 bitmap, using the first bitmap's
     * width and a 10-pixel gap after each page, and returns null when there are no items. For
     * example, pages 800x1000 and 800x1200 give an 800x2220 bitmap, with the pages drawn at tops 0
     * and 1010, each shifted 5 pixels right.
     */
    private Bitmap createLongPic() {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        ArrayList<BitmapItem> bitmapItems1 = new ArrayList<>();
        // App type 2 reads the adapter's list, which setBitmapItems may replace; other types read
        // the dialog's own list.
        if (MainApp.getInstance().getAppType() == 2) {
            bitmapItems1 = adapter.getBitmapItems();
        } else {
            bitmapItems1 = this.bitmapItems;
        }
        if (bitmapItems1.size() > 0) {
            int width = bitmapItems1.get(0).getBitmap().getWidth();
            int height = 0;
            for (BitmapItem bitmapItem : bitmapItems1) {
                height += bitmapItem.getBitmap().getHeight() + 10;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            int top = 0;
            for (int i = 0; i < bitmapItems1.size(); i++) {
                Bitmap bitmapi = bitmapItems1.get(i).getBitmap();
                canvas.drawBitmap(bitmapi, 5, top, paint);
                top += bitmapi.getHeight() + 10;
            }
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Example: step 8 gives 8*10+50 = 130 percent.
     */
    private int getRealProgress(int progress) {
        return progress * 10 + 50;
    }

    /**
     * Collects the checked items in list order. In long mode with app type 2, every item in the
     * adapter's list is returned whatever its checked state.
     */
    private ArrayList<BitmapItem> getSelectBitmap() {
        ArrayList<BitmapItem> bitmapItems1 = new ArrayList<>();
        for (BitmapItem bitmapItem : bitmapItems) {
            if (bitmapItem.isChecked()) {
                bitmapItems1.add(bitmapItem);
            }
        }
        if (islongPic && MainApp.getInstance().getAppType() == 2) {
            bitmapItems1 = adapter.getBitmapItems();
        }
        return bitmapItems1;
    }

    /**
     * Runs the file work off the main thread, then on the main thread either offers share targets
     * or toasts the save folder. isShare also decides whether the type 0 long image is copied into
     * picFolder.
     */
    private void saveToDir(File dir, final boolean isShare) {
        AsyncTask asyncTask = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                ArrayList<String> paths = new ArrayList<>();
                if (islongPic) {
                    // The name is the open file's name, the current time in milliseconds and a
                    // fixed suffix, so repeated exports don't collide. Only the non-type-0 branch
                    // writes to it.
                    File pathf = new File(dir, MainApp.getInstance().getOpenFile().getName() + System.currentTimeMillis() + "_longPic.png");
                    try {
                        // For app type 0 the long image already exists as the first item's file,
                        // so it is copied rather than stitched again.
                        if (MainApp.getInstance().getAppType() == 0) {
                            if (bitmapItems != null && bitmapItems.size() > 0) {
                                File file = bitmapItems.get(0).getFile();
                                // This path is the source file itself, so sharing sends the source
                                // while saving reports it and also writes a copy.
                                paths.add(file.getAbsolutePath());
                                if (!isShare) {
                                    //不需要分享就copy到默认路径,分享直接用分享
                                    File f = new File(picFolder, file.getName());
                                    try (FileOutputStream fileOutputStream = new FileOutputStream(f);
                                         FileInputStream fileInputStream = new FileInputStream(file)) {
                                        int byteread = 0;
                                        byte[] buffer = new byte[1024];
                                        // read returns -1 at end of stream, which ends the loop.
                                        while ((byteread = fileInputStream.read(buffer)) > 0) {
                                            fileOutputStream.write(buffer, 0, byteread);
                                        }
                                    }
                                    //更新文件夹信息
                                    ExportpictrueBaseDialog.this.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)));
                                }
                            }
                        } else {
                            // WP PG 长图
                            Bitmap bitmap = createLongPic();
                            // When there are no items createLongPic returns null, so compress
                            // throws and the catch below leaves an empty result.
                            FileOutputStream fos = new FileOutputStream(pathf);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.close();
                            paths.add(pathf.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Clearing the list makes onPostExecute return quietly instead of sharing
                        // or toasting a partial result.
                        paths.clear();
                    }
                } else {
                    ArrayList<BitmapItem> bitmapItemss = getSelectBitmap();
                    for (BitmapItem itemi : bitmapItemss) {
                        FileOutputStream os = null;
                        File f = null;
                        try {
                            // Each selected page gets its own PNG, named with the timestamp and
                            // its page position.
                            f = new File(dir, MainApp.getInstance().getOpenFile().getName() + System.currentTimeMillis() + "_" + itemi.getPosition() + ".png");
                            os = new FileOutputStream(f);
                            itemi.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, os);
                            //更新媒体库
                            FileDataSouceImpl.getInstance().refreshMediaStoreScanner(context, f.getAbsolutePath());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Only files that exist are reported. If the stream could not be opened, f
                        // is set but no file was created, so that page is skipped.
                        if (f != null && f.exists()) {
                            paths.add(f.getAbsolutePath());
                        }
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return paths;
            }

            @Override
            protected void onPostExecute(Object o) {
                // Closes the progress dialog opened in onPreExecute, whatever the result.
                ProgressDialogUtil.Instance().dismissDlg();
                if (((ArrayList<String>) o).isEmpty()) {
                    return;
                }
                if (isShare) {
                    ArrayList<String> paths = (ArrayList<String>) o;
                    new SelectShareTypeDialog(context) {
                        @Override
                        public void share(AppInfo info) {
                            dismiss();
                            // One path uses the single-file share call and several paths use the
                            // multi-file call, each aimed at the chosen app's package.
                            if (paths.size() == 1) {
                                FileSystemShare.shareFile(ExportpictrueBaseDialog.this.context, paths.get(0), info.getAppPackageName());
                            } else {
                                FileSystemShare.shareFiles(ExportpictrueBaseDialog.this.context, paths, info.getAppPackageName());
                            }
                        }
                    }.show();
                } else {
                    // The toast names picFolder even when sharing is off and files were written
                    // elsewhere, because save always passes picFolder.
                    ToastUtil.showShort(context.getString(R.string.yozo_long_picture_save_image_success) + picFolder.getAbsolutePath());
                }
            }

            @Override
            protected void onPreExecute() {
                ProgressDialogUtil.Instance().showDialog(context, "");
            }
        };
        // AsyncTask.execute runs tasks one after another on the shared serial executor.
        asyncTask.execute();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MainApp.getInstance().setNoThreadLoadImage(true);
        for (BitmapItem bitmapItem : bitmapItems) {
            bitmapItem.recycle();
            if (bitmapItem.getFile() != null) {
                bitmapItem.getFile().delete();
            }
        }
        PrintState.exporting = false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.yozo_ui_select_all_page) {
            // The current label decides the direction: if it reads the select-all string (held in
            // the variable named cancel), every item is checked and the label switches to the
            // other string, and the reverse otherwise. The label is only set inside the loops, so
            // with no items it stays as it was.
            String strAll = all.getText().toString().trim();
            String cancel = getContext().getResources().getString(R.string.yozo_office_ss_filter_select_all);
            String select = getContext().getResources().getString(R.string.yozo_office_ss_filter_select_all_cancel);
            if (cancel.equals(strAll)) {
                for (BitmapItem bi : bitmapItems) {
                    bi.setChecked(true);
                    all.setText(select);
                }
            } else {
                for (BitmapItem bi : bitmapItems) {
                    bi.setChecked(false);
                    all.setText(cancel);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.saveBtn) {
            //保存长图
            if (islongPic ? bitmapItems.size() > 0 : getSelectBitmap().size() > 0) {
                saveToDir(picFolder, false);
            } else {
                ToastUtil.showShort(R.string.yozo_ui_export_single_pictures_select_save_pictures);
            }
        } else if (v.getId() == R.id.shareBtn) {
            //分享长图
            if (islongPic ? bitmapItems.size() > 0 : getSelectBitmap().size() > 0) {
                // Sharing writes into the cache folder rather than Pictures.
                saveToDir(cacheDir, true);
            } else {
                ToastUtil.showShort(R.string.yozo_ui_export_single_pictures_select_share_pictures);
            }
        } else if (v.getId() == R.id.yozo_ui_title_back) {
            dismiss();
        } else if (v.getId() == R.id.yozo_ui_export_pict_drop_scale) {
            // Steps the seek bar down by one, stopping at 0 (50%). The seek bar listener then
            // applies the new zoom.
            int progress = seekBar.getProgress();
            if (progress == 0) {
                return;
            }
            seekBar.setProgress(progress - 1);
        } else if (v.getId() == R.id.yozo_ui_export_pict_add_scale) {
            int progress = seekBar.getProgress();
            // Steps up by one, stopping at the seek bar's maximum of 15 (200%).
            if (progress == seekBar.getMax()) {
                return;
            }
            seekBar.setProgress(progress + 1);
        }
    }

    @Override
    public void onContentChanged() {
        // These lifecycle overrides only log a tag and then call the superclass.
        Log.i("ggg", "onContentChanged");
        super.onContentChanged();
    }

    @Override
    public View onCreatePanelView(int featureId) {
        Log.i("ggg", "ocreatePanel");
        return super.onCreatePanelView(featureId);
    }

    @Override
    protected void onStart() {
        Log.i("ggg", "onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Log.i("ggg", "onStop");
        super.onStop();
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        Log.i("ggg", "onWindowAttributesChanged");
        super.onWindowAttributesChanged(params);
    }

    @Override
    public void show() {
        // The window attributes are changed after super.show, once the window exists, to make the
        // dialog fill the screen with no decor padding and a white background.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
    }

    /**
     * One page image. position is its page index, used both to insert it into the list and to name
     * its PNG. A non-null file marks a ready-made long image that is shown in the large viewer.
     */
    class BitmapItem {
        Bitmap bitmap;
        int position;
        boolean checked;
        private File file;

        public BitmapItem(Bitmap bitmap, int position, boolean checked, File file) {
            this.bitmap = bitmap;
            this.position = position;
            this.checked = checked;
            this.file = file;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public File getFile() {
            return file;
        }

        public int getPosition() {
            return position;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Recycling frees the bitmap's pixel memory, and the bitmap can't be drawn afterwards.
         */
        public void recycle() {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setFile(File file) {
            this.file = file;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * It starts with the dialog's own list, so changes made through either reference are shared
     * unless setBitmapItems swaps in another list.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private ArrayList<BitmapItem> bitmapItems;

        MyAdapter(ArrayList<BitmapItem> bitmapItems) {
            this.bitmapItems = bitmapItems;
        }

        @NonNull
        @Override
        public ExportpictrueBaseDialog.MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Log.i("TAG", " -- onCreateViewHolder -- ");
            View view;
            if (islongPic) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.yozo_ui_desk_item_export_long_pict, parent, false);
            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.yozo_ui_desk_pg_item_export_pict, parent, false);
            }
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.imageView.setImageBitmap(bitmapItems.get(position).getBitmap());
            // Long-mode rows show only the image, so binding stops before it touches page and
            // checkBox, which stay null in that mode.
            if (islongPic) {
                return;
            }
            // Page labels are 1-based, so position 0 shows "1".
            holder.page.setText(position + 1 + "");
            holder.checkBox.setChecked(bitmapItems.get(position).checked);
            // Tapping the image flips the row's checkbox and stores the new state in the item at
            // the position captured when the row was bound.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    bitmapItems.get(position).setChecked(holder.checkBox.isChecked());
                }
            });
            // 长文件不需要选模样式，需要隐藏
            if (islongPic) {
                holder.checkBox.setVisibility(View.GONE);
                holder.page.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return bitmapItems.size();
        }

        public ArrayList<BitmapItem> getBitmapItems() {
            return bitmapItems;
        }

        public void setBitmapItems(ArrayList<BitmapItem> bitmapItems) {
            this.bitmapItems = bitmapItems;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            CheckBox checkBox;
            TextView page;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // The grid row layout holds two image views. App type 2 uses one and the other
                // types use the second, and the unused view is hidden.
                if (!islongPic) {
                    ImageView picImage = itemView.findViewById(R.id.ui_item_image);
                    ImageView wpImage = itemView.findViewById(R.id.ui_item_image_wp_ss);
                    if (MainApp.getInstance().getAppType() == 2) {
                        imageView = picImage;
                        getWindow().getWindowManager().getDefaultDisplay().getWidth();
                        imageView.setVisibility(View.VISIBLE);
                        wpImage.setVisibility(View.GONE);
                    } else {
                        imageView = wpImage;
                        wpImage.setVisibility(View.VISIBLE);
                        picImage.setVisibility(View.GONE);
                    }
                    page = itemView.findViewById(R.id.yozo_ui_pagecount);
                    checkBox = itemView.findViewById(R.id.ui_item_select_stroke);
                } else {
                    // Long-mode rows inflate a layout that has only the image, so checkBox and
                    // page are left unset.
                    imageView = itemView.findViewById(R.id.ui_item_image);
                }
            }
        }
    }

}
