/*
 * Runs a PDF viewing screen. On create it binds the layout, gets the controller and menu view
 * models, and wires the main menu, search bar, zoom controls and view-model observers. It then
 * resolves the file through the controller's Rx pipeline and loads it into the PDF view. Controls
 * stay disabled until the PDF view reports a load; then a ScrollProcessor links the custom scroll
 * bars to the view through the scroll interface, and the catalogue panel is built from the
 * document's bookmarks. A password error reopens the file through a password dialog; any other
 * error leaves the screen. Subclasses choose the compact pad layout through isMiniPad.
 */
package com.syrotro.pdfdesk;

import android.content.res.Configuration;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.syrotro.PrintHelper;
import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.AppInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.multiprocess.MDIAppFrameHelper;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.pdfdesk.databinding.YozoUiActivityPdfPadBinding;
import com.syrotro.pdfdesk.databinding.YozoUiDeskPdfFindLayoutBinding;
import com.syrotro.pdfdesk.ui.CustomScrollBar;
import com.syrotro.pdfdesk.ui.SelectShareTypeDialog;
import com.syrotro.pdfdesk.ui.SpaceItemDecoration;
import com.syrotro.pdfdesk.vm.PdfControllerViewModel;
import com.syrotro.pdfdesk.vm.PdfMenuViewModel;
import com.syrotro.pdfium.PdfDocument;
import com.syrotro.pdfium.PdfPasswordException;
import com.syrotro.preview.GridAdapter;
import com.syrotro.share.FileSystemShare;
import com.syrotro.tree.TreeAdapter;
import com.syrotro.tree.TreeNodeData;
import com.syrotro.ui.OpenPDFLoadingDialog;
import com.syrotro.ui.widget.TooltipCompatHandler;
import com.syrotro.utils.ToastUtil;

import emo.main.NewPasswordDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPDFActivity extends AppCompatActivity {

    /**
     * Set in onCreate before anything else uses it; every handler reaches the views through this
     * binding.
     */
    private YozoUiActivityPdfPadBinding binding;
    /**
     * Shared by all handlers here: its LiveData events (search, thumbnail, catalogue, share,
     * print, page) are observed in this class, and performAction feeds actions back into it.
     */
    PdfControllerViewModel controllerViewModel;
    /**
     * Passed to MDIAppFrameHelper when the file path is resolved; nothing in this class assigns
     * it, so a subclass must set it before that point or the default 0 is used.
     */
    protected int mActivityCode;
    /**
     * Created and connected only after initByViewModel resolves a file path, so it stays null if
     * resolving fails; onBackPressed and onDestroy check for null before disconnecting.
     */
    private MDIAppFrameHelper frameHelper = null;

    /**
     * Kept so that only one password dialog shows at a time and so a load error can dismiss it.
     */
    private NewPasswordDialog passwordDialog;
    /**
     * Created on the first successful load and reused afterwards; setUp runs on every load.
     */
    private ScrollProcessor scrollProcessor;
    /**
     * Feeds page changes to the current thumbnail grid; kept so it can be removed when the
     * thumbnail panel closes or reopens, otherwise an old grid adapter would keep getting page
     * updates.
     */
    private Observer<Integer> pageNowObserver;
    /**
     * Adapts the PDF view's coordinates for the scroll bars: the view reports offsets that go
     * negative as content moves up or left, so this interface negates them into positive scroll
     * positions and scrollTo negates them back.
     */
    private PDFScrollInterface scrollInterface = new PDFScrollInterface() {
        @Override
        public int getScrollOffset(boolean isHorizontal) {
            // Example: after scrolling down, a Y offset of -1200.5 becomes 1200 after the cast and
            // sign flip.
            return -(int) (isHorizontal?binding.yozoPdfView.getCurrentXOffset():binding.yozoPdfView.getCurrentYOffset());
        }

        @Override
        public int getScrollRange(boolean isHorizontal) {
            // The horizontal range is only the current page's scaled width; the vertical range is
            // the whole document length at the current zoom, so both grow as the user zooms in.
            float zoom = binding.yozoPdfView.getZoom();
            return (int) (isHorizontal
                    ? binding.yozoPdfView.pdfFile.getScaledPageSize(binding.yozoPdfView.getCurrentPage(), zoom).getWidth()
                    : binding.yozoPdfView.pdfFile.getDocLen(zoom));
        }

        @Override
        public int getThumbExtent(boolean isHorizontal) {
            // The thumb extent is the visible size of the view on that axis, so the thumb shows
            // how much of the range is on screen.
            return isHorizontal ? binding.yozoPdfView.getWidth() : binding.yozoPdfView.getHeight();
        }

        @Override
        public void scrollTo(int x, int y) {
            // Both coordinates are negated to match the view's offset sign. loadPages follows so
            // that pages at the new position are loaded.
            binding.yozoPdfView.moveTo(-x, -y);
            binding.yozoPdfView.loadPages();
        }

        @Override
        public void setCallback(@NonNull PDFScrollCallBack callBack) {
            // The callback is stored so page-scroll events can notify it later, and it gets the
            // current range, offset and extent at once, so the bars are correct right after setUp.
            scrollCallback = callBack;
            scrollCallback.onAppScrollParamChanged(this, true, true);
        }
    };
    /**
     * Stays null until ScrollProcessor.setUp runs after the first load; the page-scroll handler
     * checks for this.
     */
    private PDFScrollCallBack scrollCallback;

    /**
     * True selects the pad layout: orientation-dependent title and toolbar placement, hidden
     * scroll bars and zoom bar, a scroll handle on the PDF view, no expand toggle, and menu items
     * that toggle the sub-menu.
     */
    abstract boolean isMiniPad();

    /**
     * 隐藏子菜单界面
     */
    private void hideSubMenu() {
        if (binding.yozoUiAppFrameSubMenuContainer.getVisibility() == View.VISIBLE) {
            binding.yozoUiAppFrameSubMenuContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 显示子菜单界面
     */
    private void showSubMenu() {
        if (binding.yozoUiAppFrameSubMenuContainer.getVisibility() != View.VISIBLE) {
            binding.yozoUiAppFrameSubMenuContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换子菜单界面显示状态
     */
    private void toggleSubMenu() {
        // Hiding also passes 0 to checkMenuItem on the main menu adapter. The cast assumes the
        // adapter set in setMenuFunction.
        if (binding.yozoUiAppFrameSubMenuContainer.getVisibility() != View.VISIBLE) {
            showSubMenu();
        } else {
            hideSubMenu();
            ((MainMenuAdapter) binding.pdfMainMenuContainer.getAdapter())
                    .checkMenuItem(0);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // On pads the title, menu and toolbar are moved for the new orientation before the default
        // handling runs.
        if (isMiniPad()){
            changeLayoutByScreenOrientation(newConfig.orientation);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Disconnects the frame helper before the default back handling; frameHelper is null if
        // the file never resolved.
        if (null != frameHelper) {
            frameHelper.disconnect();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (null != frameHelper) {
            frameHelper.disconnect();
        }
        // Recycles the PDF view before the activity is destroyed.
        if (binding.yozoPdfView != null) {
            binding.yozoPdfView.recycle();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The sub-menu container is a HorizontalScrollView, which holds one child: a replace must
        // take the old sub-menu's view out before the new one goes in, as fragment 1.2 did.
        FragmentManager.enableNewStateManager(false);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yozo_ui_activity_pdf_pad);
        // Both view models are scoped to this activity; the menu view model gets the controller so
        // sub-menus act on the same state.
        controllerViewModel = ViewModelProviders.of(this).get(PdfControllerViewModel.class);
        PdfMenuViewModel pdfMenuViewModel = ViewModelProviders.of(this).get(PdfMenuViewModel.class)
                .setControllerViewModel(controllerViewModel);

        // Runs first: it disables the controls, which also marks the controller as not prepared,
        // and starts resolving the file while the other handlers are wired.
        initByViewModel();
        setMenuFunction(pdfMenuViewModel);
        setSearchFunction();
        setZoomFunction();
        setFunctionsObservers(this);

        // The menu bar height is chosen per mode below; the params are written back afterwards so
        // the new height takes effect.
        ViewGroup.LayoutParams layoutParams = binding.yozoUiMainMenuAndToolbarPdfContainer.getLayoutParams();

        TooltipCompatHandler.setShowContentDescription(binding.yozoUiAppFrameToolbarContainer);

        // Pads hide both scroll bars and the zoom status bar, and place the layout for the current
        // orientation; desktops show them.
        if (isMiniPad()) {
            int orientation = getResources().getConfiguration().orientation;
            changeLayoutByScreenOrientation(orientation);
            binding.yozoUiDeskScrollBarVertical.setVisibility(View.GONE);
            binding.yozoUiDeskScrollBarHorizontal.setVisibility(View.GONE);
            binding.yozoUiAppFrameStatusZoomContainer.setVisibility(View.GONE);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.yozo_ui_pad_main_pdf_menu_bar_height);
        } else {
            binding.yozoUiDeskScrollBarVertical.setVisibility(View.VISIBLE);
            binding.yozoUiDeskScrollBarHorizontal.setVisibility(View.VISIBLE);
            binding.yozoUiAppFrameStatusZoomContainer.setVisibility(View.VISIBLE);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.yozo_ui_desk_main_pdf_menu_bar_height);
        }
        binding.yozoUiMainMenuAndToolbarPdfContainer.setLayoutParams(layoutParams);
    }

    /**
     * 根据屏幕方向调整标题、主菜单与工具栏的布局
     *
     * @param orientation 屏幕方向
     */
    private void changeLayoutByScreenOrientation(int orientation) {
        // Moves the toolbar view between the title container and the menu/toolbar container.
        // Landscape: the toolbar sits at the end of the menu row, the menu runs up to it, and the
        // title fills the title bar centred. Portrait: the toolbar sits in the title bar, the
        // title runs up to it aligned to the start, and the menu spans the full row. Share and
        // close icons switch to their light variants in portrait.
        RelativeLayout titleContainer = binding.titleContainer;
        RelativeLayout yozoUiMainMenuAndToolbarPdfContainer = binding.yozoUiMainMenuAndToolbarPdfContainer;
        View pdfMainMenuContainer = binding.pdfMainMenuContainer;

        View view = findViewById(R.id.yozo_ui_app_frame_toolbar_container);
        TextView view1 = titleContainer.findViewById(R.id.yozo_ui_app_pdf_frame_title_text_view);
        // The toolbar is removed from both containers because either may hold it; removeView does
        // nothing when the view is not a child.
        titleContainer.removeView(view);
        yozoUiMainMenuAndToolbarPdfContainer.removeView(view);

        RelativeLayout.LayoutParams titleTextParam = (RelativeLayout.LayoutParams) view1.getLayoutParams();
        RelativeLayout.LayoutParams mainMenuParam = (RelativeLayout.LayoutParams) pdfMainMenuContainer.getLayoutParams();
        // New params each call, since the view moves to a different parent and keeps end and
        // vertical-centre alignment in both.
        RelativeLayout.LayoutParams toolbarParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        toolbarParam.addRule(RelativeLayout.ALIGN_PARENT_END);
        toolbarParam.addRule(RelativeLayout.CENTER_VERTICAL);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏状态
            //control title
            titleTextParam.removeRule(RelativeLayout.START_OF);
            titleTextParam.addRule(RelativeLayout.ALIGN_PARENT_START);
            titleTextParam.addRule(RelativeLayout.ALIGN_PARENT_END);
            view1.setGravity(Gravity.CENTER);
            mainMenuParam.removeRule(RelativeLayout.ALIGN_PARENT_END);
            mainMenuParam.addRule(RelativeLayout.ALIGN_PARENT_START);
            // START_OF refers to the toolbar's id, which works only because the toolbar is added
            // to this same container next.
            mainMenuParam.addRule(RelativeLayout.START_OF, view.getId());
            yozoUiMainMenuAndToolbarPdfContainer.addView(view, toolbarParam);

            ImageView toolbar_share = view.findViewById(R.id.yozo_ui_app_frame_toolbar_share);
            toolbar_share.setImageResource(R.drawable.ic_office_toolbar_share);
            ImageView toolbar_close = view.findViewById(R.id.yozo_ui_app_frame_toolbar_close);
            toolbar_close.setImageResource(R.drawable.yozo_ui_desk_pdf_toolbar_item_icon_close);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏状态
            //control title
            titleTextParam.removeRule(RelativeLayout.ALIGN_PARENT_END);
            titleTextParam.addRule(RelativeLayout.ALIGN_PARENT_START);
            // In portrait the title stops at the toolbar, which is added to the title container
            // below.
            titleTextParam.addRule(RelativeLayout.START_OF, view.getId());
            view1.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            mainMenuParam.removeRule(RelativeLayout.START_OF);
            mainMenuParam.addRule(RelativeLayout.ALIGN_PARENT_START);
            mainMenuParam.addRule(RelativeLayout.ALIGN_PARENT_END);
            titleContainer.addView(view, toolbarParam);

            ImageView toolbar_share = view.findViewById(R.id.yozo_ui_app_frame_toolbar_share);
            toolbar_share.setImageResource(R.drawable.ic_office_toolbar_share_light);
            ImageView toolbar_close = view.findViewById(R.id.yozo_ui_app_frame_toolbar_close);
            toolbar_close.setImageResource(R.drawable.yozo_ui_desk_pdf_toolbar_item_icon_close_light);
        }

    }

    private void setSearchFunction() {
        // The find bar is inflated fresh into an emptied container, so only one copy exists; it
        // stays hidden until a searchOpen event.
        binding.topFunctionLayout.removeAllViews();
        YozoUiDeskPdfFindLayoutBinding findLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.yozo_ui_desk_pdf_find_layout, binding.topFunctionLayout, true);

        findLayoutBinding.yozoPdfSearchView.setVisibility(View.GONE);
        controllerViewModel.searchToggle.observe(this, date -> {
            // Sends action 10 while the PDF view is in search mode and 9 otherwise; the close icon
            // below also sends 10.
            controllerViewModel.performAction(binding.yozoPdfView.isSearchMode() ? 10 : 9);
        });
        controllerViewModel.searchOpen.observe(this, date -> {

            // Each open enters search mode and resets the bar: old text and results are cleared,
            // and next/previous stay hidden until a search finds something.
            binding.yozoPdfView.enterSearchMode();

            findLayoutBinding.yozoPdfSearchView.setVisibility(View.VISIBLE);
            findLayoutBinding.yozoPdfSearchNextBtn.setVisibility(View.GONE);
            findLayoutBinding.yozoPdfSearchPreviousBtn.setVisibility(View.GONE);
            findLayoutBinding.yozoPdfSearchBtn.setVisibility(View.VISIBLE);

            findLayoutBinding.tvSearchResult.setText("");
            findLayoutBinding.yozoPdfSearchText.setText("");
        });
        controllerViewModel.searchClose.observe(this, date -> {
            // Leaves search mode, clears the result label and hides the bar; the typed query is
            // kept.
            binding.yozoPdfView.exitSearchMode();

            findLayoutBinding.tvSearchResult.setText("");
            findLayoutBinding.yozoPdfSearchText.clearFocus();
            findLayoutBinding.yozoPdfSearchView.setVisibility(View.GONE);
        });
        findLayoutBinding.ivClose.setOnClickListener(v -> controllerViewModel.performAction(10));
        findLayoutBinding.yozoPdfSearchBtn.setOnClickListener(v -> {

            // Starts a search with the typed text and direction true, then registers the callback
            // that updates the result label and the next/previous buttons.
            binding.yozoPdfView.search(findLayoutBinding.yozoPdfSearchText.getText()
                    .toString(), true);
            binding.yozoPdfView.setOnSearchCompleteCallback((searchResults, cur) -> {
                if (searchResults.isEmpty()) {
                    findLayoutBinding.tvSearchResult.setText("没有任何结果");
                    findLayoutBinding.yozoPdfSearchNextBtn.setVisibility(View.GONE);
                    findLayoutBinding.yozoPdfSearchPreviousBtn.setVisibility(View.GONE);
                } else {
                    // cur is a zero-based index, so the first of 5 results shows "1/5".
                    String number = (cur + 1) + "/" + searchResults.size();
                    findLayoutBinding.tvSearchResult.setText(number);
                    findLayoutBinding.yozoPdfSearchNextBtn.setVisibility(View.VISIBLE);
                    findLayoutBinding.yozoPdfSearchPreviousBtn.setVisibility(View.VISIBLE);
                }
            });
            findLayoutBinding.yozoPdfSearchText.clearFocus();
            // Focus is cleared and the soft keyboard hidden so the results are visible.
            InputUtil.hideInput(this, findLayoutBinding.yozoPdfSearchText);
        });

        findLayoutBinding.yozoPdfSearchNextBtn.setOnClickListener(v -> {
            // Next and previous run search with the same text again, passing true for next and
            // false for previous.
            binding.yozoPdfView.search(findLayoutBinding.yozoPdfSearchText.getText()
                    .toString(), true);
        });
        findLayoutBinding.yozoPdfSearchPreviousBtn.setOnClickListener(v -> {
            binding.yozoPdfView.search(findLayoutBinding.yozoPdfSearchText.getText()
                    .toString(), false);
        });

    }

    /**
     * Controls are disabled, then the controller resolves the file from the intent and the
     * "contentpath" preferences. Each emitted value creates and connects an MDIAppFrameHelper for
     * the resolved path; its callback finishes and removes the task and returns true. The observer
     * shows a loading dialog when the pipeline begins, shows the error message and finishes on
     * failure, and on success publishes the value as the file name and opens the file with the
     * same dialog.
     */
    private void initByViewModel() {
        disableViews();
        RxSafeHelper.bindOnUI(
                controllerViewModel.initByIntent(getIntent(), this,
                        getSharedPreferences("contentpath", MODE_PRIVATE))
                        .map(s -> {
                            frameHelper = new MDIAppFrameHelper(
                                    AbstractPDFActivity.this,
                                    mActivityCode,
                                    getTaskId(),
                                    controllerViewModel.getFilePath(),
                                    true,
                                    () -> {
                                        finishAndRemoveTask();
                                        return true;
                                    });
                            frameHelper.connect();
                            return s;
                        }),
                new RxSafeObserver<String>() {

                    // Created without a file name in onBegin; openFile passes it to
                    // initOpenLoadingDialog, which fills in the name instead of opening a second
                    // dialog.
                    private OpenPDFLoadingDialog loadingDialog;

                    @Override
                    public void onBegin() {
                        super.onBegin();
                        loadingDialog = new OpenPDFLoadingDialog(AbstractPDFActivity.this);
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showShort(e.getMessage());
                        finish();
                    }

                    @Override
                    public void onNext(String pdfPath) {
                        super.onNext(pdfPath);
                        Loger.i("文件准备完毕" + pdfPath);
                        // The fileName observer in setFunctionsObservers shows this value as the
                        // window title.
                        controllerViewModel.fileName.setValue(pdfPath);
                        openFile(loadingDialog);
                    }
                });
    }

    /**
     * Reuses the dialog from the resolve step when there is one; password retries pass null and
     * get a new non-cancelable dialog with the file name.
     */
    private OpenPDFLoadingDialog initOpenLoadingDialog(@Nullable OpenPDFLoadingDialog loadingDialog) {
        if (null == loadingDialog) {
            loadingDialog = new OpenPDFLoadingDialog(this, controllerViewModel.getFileName());
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.updateFileName(controllerViewModel.getFileName());
        }
        return loadingDialog;
    }

    private void openFile(@Nullable OpenPDFLoadingDialog loadingDialog) {
        OpenPDFLoadingDialog finalLoadingDialog = initOpenLoadingDialog(loadingDialog);
        // Builds the view configuration from a file URI of the controller's path. The password is
        // read from the view model on each call, so a retry after okClicked uses the new password.
        // The load and error callbacks capture this dialog so they can dismiss it.
        PDFView.Configurator builder = binding.yozoPdfView.fromUri(Uri.parse("file://" + controllerViewModel.getFilePath()))
                .onLoad(nbPages -> pdfViewOnLoad(nbPages, finalLoadingDialog))
                .enableAnnotationRendering(true)
                .spacing(10)
                .onPageChange((pageIndex, pageCount) -> pdfViewOnPageChange(pageIndex, pageCount))
                .password(controllerViewModel.getPassword())
                .onError(err -> pdfViewOnError(err, finalLoadingDialog))
                .onPageScroll((page, positionOffset) -> {
                    // Scroll events before the first successful load have no callback; they only
                    // update the zoom seek bar.
                    if (scrollCallback != null) {
                        scrollCallback.onAppScrollOffsetChanged(scrollInterface, true, true);
                        scrollCallback.onAppScrollParamChanged(scrollInterface, true, true);
                    }
                    // The current zoom as a percent, clamped and shifted so progress 0 means
                    // ZOOM_MIN_PERCENT: zoom 1.5 gives 150, clamped to the allowed range, minus
                    // ZOOM_MIN_PERCENT.
                    binding.yozoUiAppFrameZoomSeekbar.setProgress(fixZoomPercent((int) (binding.yozoPdfView.getZoom() * 100)) - PdfControllerViewModel.ZOOM_MIN_PERCENT);
                })
                ;

        // Only pads get the library's scroll handle; desktops use the custom scroll bars.
        if (isMiniPad()) {
            builder.scrollHandle(new DefaultScrollHandle(this));
        }

        // Starts loading; the result arrives through onLoad or onError.
        builder.load();
    }

    /**
     * 文件打开错误时，展示错误相关操作界面
     *
     * @param error         发生的错误
     * @param finalDialog   异常时被展示的加载对话框
     */
    private void pdfViewOnError(@NonNull Throwable error, @NonNull OpenPDFLoadingDialog finalDialog) {
        // A password error closes the loading dialog (each retry opens its own) and asks for a
        // password. The toast depends on the view-model flag, and okClicked calls
        // needPasswordToast before each retry.
        if (error instanceof PdfPasswordException) {
            if (finalDialog.isShowing()) {
                finalDialog.dismiss();
            }
            showPwdInputDialog();
            if (controllerViewModel.isNeedPasswordToast()) {
                Toast.makeText(this, getString(R.string.yozo_pdf_open_again), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any other error closes both dialogs, shows a failure toast and leaves through
            // onBackPressed, which also disconnects the frame helper.
            if (finalDialog.isShowing()) {
                finalDialog.dismiss();
            }
            Toast.makeText(this, getString(R.string.yozo_pdf_open_failed), Toast.LENGTH_SHORT).show();
            if (passwordDialog != null && passwordDialog.isShowing()) {
                passwordDialog.dismiss();
            }
            onBackPressed();
        }
    }

    /**
     * 当文件打开成功时，设置文件相关的状态
     *
     * @param nbPages 界面被展示的总页数
     * @param finalDialog   正在展示的加载对话框
     */
    private void pdfViewOnLoad(int nbPages, @NonNull OpenPDFLoadingDialog finalDialog) {
        Loger.i("nbPages:" + nbPages);

        // The dialog is dismissed before the view model is told about the open and the controls
        // are enabled.
        if (finalDialog.isShowing()) {
            finalDialog.dismiss();
        }

        controllerViewModel.notifyOpenAction();
        enableViews();

        // The scroll processor is created once; setUp runs on every load so the bars get the new
        // document's range.
        if (scrollProcessor == null) {
            scrollProcessor = new ScrollProcessor(
                    scrollInterface, binding.yozoUiDeskScrollBarHorizontal, binding.yozoUiDeskScrollBarVertical);
        }
        scrollProcessor.setUp();

        List<PdfDocument.Bookmark> bookmarks = binding.yozoPdfView.getTableOfContents();
        List<TreeNodeData> catalogues = new ArrayList<>();
        // Bookmarks become a tree of nodes whose top level is 1.
        bookmarkToCatalogues(catalogues, bookmarks, 1);

        // The label starts at page 1 of the loaded page count; later pages come from the pageNow
        // observer.
        binding.yozoUiStatusPageNumberTv.setText(
                getString(R.string.yozo_ui_desk_pdf_page_number, 1, binding.yozoPdfView.getPageCount()));

        // The catalogue observers are registered only after a load, because the open handler uses
        // the catalogue list built from this document.
        controllerViewModel.catalogueClose.observe(this, date -> {
            if (binding.yozoPdfSideView.getVisibility() == View.VISIBLE) {
                binding.yozoPdfSideView.setVisibility(View.GONE);
                binding.yozoPdfSideView.removeAllViews();
            }
        });
        controllerViewModel.catalogueOpen.observe(this, date -> {
            // The side panel is cleared on each open; a document without bookmarks shows a centred
            // message instead of a tree.
            binding.yozoPdfSideView.removeAllViews();
            if (catalogues.size() > 0) {
                RecyclerView recyclerView = new RecyclerView(AbstractPDFActivity.this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AbstractPDFActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);

                TreeAdapter treeAdapter = new TreeAdapter(this, catalogues);
                treeAdapter.setTreeEvent(pageNum -> {
                    // Any fling is stopped before the jump so it does not keep moving the view
                    // away from the chosen page.
                    binding.yozoPdfView.stopFling();
                    binding.yozoPdfView.jumpTo(pageNum.getPageNum());
                });
                recyclerView.setAdapter(treeAdapter);
                recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                binding.yozoPdfSideView.addView(recyclerView);
            } else {
                TextView textView = new TextView(AbstractPDFActivity.this);
                textView.setText(R.string.yozo_pdf_have_no_catelogue);
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                binding.yozoPdfSideView.addView(textView);
            }

            binding.yozoPdfSideView.setVisibility(View.VISIBLE);
        });
    }

    /**
     * 页面切换时，展示的状态的相关设置
     *
     * @param pageIndex  目前所在的页面索引
     * @param pageCount  界面被展示的总页数
     */
    private void pdfViewOnPageChange(int pageIndex, int pageCount) {
        Loger.i("pageCount:" + pageCount);
        // postValue hands the index to the main thread for the page label and the thumbnail grid,
        // whichever thread the page callback runs on.
        controllerViewModel.pageNow.postValue(pageIndex);
    }

    /**
     * Converts bookmarks depth-first into nodes that start collapsed. Children go into the parent
     * node's own subset list at level + 1 instead of the flat list; for example, a chapter with
     * two sections gives one level-1 node in catalogues whose subset holds two level-2 nodes. The
     * long page index is cast to int.
     */
    private void bookmarkToCatalogues(List<TreeNodeData> catalogues, List<PdfDocument.Bookmark> bookmarks, int level) {
        for (PdfDocument.Bookmark bookmark : bookmarks) {
            TreeNodeData treeNodeData = new TreeNodeData();
            treeNodeData.setName(bookmark.getTitle());
            treeNodeData.setPageNum((int) bookmark.getPageIdx());
            treeNodeData.setTreeLevel(level);
            treeNodeData.setExpanded(false);
            catalogues.add(treeNodeData);

            if (null != bookmark.getChildren() && bookmark.getChildren()
                    .size() > 0) {
                List<TreeNodeData> subset = new ArrayList<>();
                treeNodeData.setSubset(subset);
                bookmarkToCatalogues(subset, bookmark.getChildren(), level + 1);
            }
        }
    }

    private void setFunctionsObservers(AppCompatActivity appCompatActivity) {
        controllerViewModel.fileName.observe(appCompatActivity, s -> binding.yozoUiAppPdfFrameTitleTextView.setText(s));

        // Each share event opens a new app chooser; the chosen app's package name is passed with
        // the file path to FileSystemShare.
        controllerViewModel.shareFile.observe(appCompatActivity, date -> new SelectShareTypeDialog(appCompatActivity) {
            @Override
            public void share(AppInfo appInfo) {
                FileSystemShare.shareFile(appCompatActivity, controllerViewModel.getFilePath(), appInfo.getAppPackageName());
            }
        }.show());
        controllerViewModel.printFile.observe(appCompatActivity, date -> {
            new PrintHelper(appCompatActivity).print(controllerViewModel.getFilePath(), null);
        });
        controllerViewModel.showFileInfo.observe(appCompatActivity, date -> {
            // getNotNullFileModel supplies the model for the file info dialog shown through the
            // main router.
            FileModel fileModel = controllerViewModel.getNotNullFileModel();
            MutiDeviceRouterProvider.getMainRouter()
                    .showFileInfoDialog(getSupportFragmentManager(), fileModel, true);
        });
        controllerViewModel.thumbnailClose.observe(appCompatActivity, date -> {
            // Closing thumbnails removes the grid's page observer first, so the discarded adapter
            // gets no more page updates, then hides and clears the panel and sends action 1.
            if (null != pageNowObserver) {
                controllerViewModel.pageNow.removeObserver(pageNowObserver);
                pageNowObserver = null;
            }
            binding.yozoPdfSideView.setVisibility(View.GONE);
            binding.yozoPdfSideView.removeAllViews();

            controllerViewModel.performAction(1);

        });
        controllerViewModel.thumbnailOpen.observe(appCompatActivity, date -> {

            RecyclerView recyclerView = new RecyclerView(AbstractPDFActivity.this);
            // The grid reads pages from the view's loaded pdfFile and starts at the current page.
            GridAdapter gridAdapter = new GridAdapter(AbstractPDFActivity.this, binding.yozoPdfView.pdfFile, controllerViewModel.getFileName());
            gridAdapter.setGridEvent(pageNum -> {
                binding.yozoPdfView.stopFling();
                binding.yozoPdfView.jumpTo(pageNum);
            });
            gridAdapter.setNowPage(binding.yozoPdfView.getCurrentPage());
            // An earlier grid's observer is removed so pageNow drives only the newest grid.
            if (null != pageNowObserver) {
                controllerViewModel.pageNow.removeObserver(pageNowObserver);
                pageNowObserver = null;
            }
            pageNowObserver = gridAdapter::setNowPage;
            controllerViewModel.pageNow.observe(AbstractPDFActivity.this, pageNowObserver);
            // A grid with one column lists the thumbnails in a single vertical column.
            recyclerView.setLayoutManager(new GridLayoutManager(AbstractPDFActivity.this, 1));
            recyclerView.setAdapter(gridAdapter);
            binding.yozoPdfSideView.removeAllViews();
            binding.yozoPdfSideView.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            binding.yozoPdfSideView.setVisibility(View.VISIBLE);
        });
        controllerViewModel.pageNow.observe(this, integer -> {
            // pageNow holds a zero-based index, so index 4 shows as page 5 of the page count.
            binding.yozoUiStatusPageNumberTv.setText(getString(R.string.yozo_ui_desk_pdf_page_number, (integer + 1), binding.yozoPdfView
                    .getPageCount()));
        });
    }

    private void setMenuFunction(PdfMenuViewModel pdfMenuViewModel) {
        // Called with the menu item id and whether the user clicked it. If the menu view model
        // says the item needs a replace, its sub-menu fragment replaces the one in the sub-menu
        // container, and user clicks also show the container. Otherwise pads toggle the sub-menu
        // and return false. Exceptions are printed and the callback returns true.
        MainMenuAdapter mainMenuAdapter = new MainMenuAdapter((itemId, byUser) -> {
            Loger.i("itemId:" + itemId + ",byUser" + byUser);
            try {
                if (pdfMenuViewModel.needReplace(itemId)) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(binding.yozoUiAppFrameSubMenuContainer.getId(), pdfMenuViewModel.getSubMenu(itemId))
                            .commit();
                    if (byUser) {
                        autoShowSubMenu();
                    }
                } else if (isMiniPad()) {
                    toggleSubMenu();
                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }, this);
        mainMenuAdapter.setMenuItemList(R.array.yozo_ui_desk_pdf_main_menu_item_list);
        // The item list comes from the array resource, and the file item is checked as the
        // starting menu item.
        mainMenuAdapter.setDynamicItem(0);
        if (R.id.yozo_ui_desk_pdf_main_menu_item_id_file > 0) {
            Loger.i("defaultMainMenuId:" + R.id.yozo_ui_desk_pdf_main_menu_item_id_file);
            mainMenuAdapter.checkMenuItem(R.id.yozo_ui_desk_pdf_main_menu_item_id_file);
        }
        binding.pdfMainMenuContainer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Horizontal spacing between main menu items comes from a dimension resource.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.yozo_ui_desk_main_menu_margin_horizontal));
        binding.pdfMainMenuContainer.addItemDecoration(itemDecoration);
        binding.pdfMainMenuContainer.setAdapter(mainMenuAdapter);

        // Only desktops get the expand toggle. Its checked state shows or hides the sub-menu and
        // switches the description used for its tooltip.
        if (isMiniPad()) {
            binding.yozoUiAppFrameToolbarExpand.setVisibility(View.GONE);
        } else {
            binding.yozoUiAppFrameToolbarExpand.setVisibility(View.VISIBLE);
            binding.yozoUiAppFrameToolbarExpand.setContentDescription(
                    getResources().getString(R.string.yozo_ui_pdf_toolbar_item_expand_on));
            TooltipCompatHandler.setShowContentDescription(binding.yozoUiAppFrameToolbarExpand);
            binding.yozoUiAppFrameToolbarExpand.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    binding.yozoUiAppFrameToolbarExpand.setContentDescription(
                            getResources().getString(R.string.yozo_ui_pdf_toolbar_item_expand_on));
                    showSubMenu();
                } else {
                    binding.yozoUiAppFrameToolbarExpand.setContentDescription(
                            getResources().getString(R.string.yozo_ui_pdf_toolbar_item_expand_off));
                    hideSubMenu();
                }
                TooltipCompatHandler.setShowContentDescription(binding.yozoUiAppFrameToolbarExpand);
            });
        }
    }

    private void autoShowSubMenu() {
        // On desktops the toggle is checked so its listener shows the sub-menu and the toggle
        // stays in step with it; pads have no toggle and show the sub-menu directly.
        if (binding.yozoUiAppFrameToolbarExpand.getVisibility() == View.VISIBLE) {
            binding.yozoUiAppFrameToolbarExpand.setChecked(true);
        } else {
            showSubMenu();
        }
    }

    private void setZoomFunction() {
        // Seek bar progress is the zoom percent minus ZOOM_MIN_PERCENT. The label follows every
        // progress change, including setProgress calls from the buttons and from scrolling, but
        // the view zooms only when a drag ends.
        binding.yozoUiAppFrameZoomSeekbar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(
                            SeekBar seekBar, int progress, boolean fromUser) {
                        if (seekBar.getId() == R.id.yozo_ui_app_frame_zoom_seekbar) {
                            binding.yozoUiAppFrameZoomTextview.setText(
                                    getString(R.string.yozo_ui_desk_number_percent, PdfControllerViewModel.ZOOM_MIN_PERCENT + progress));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        int percent = PdfControllerViewModel.ZOOM_MIN_PERCENT + seekBar.getProgress();
                        // Zooms around the centre of the view, then loads pages for the new scale.
                        binding.yozoPdfView.zoomCenteredTo(percent/100f,
                                new PointF((binding.yozoPdfView.getRight() - binding.yozoPdfView.getLeft())/2,
                                (binding.yozoPdfView.getBottom() - binding.yozoPdfView.getTop())/2));
                        binding.yozoPdfView.loadPages();
                    }
                });


        // With this max, progress 0 means ZOOM_MIN_PERCENT and the top of the bar means
        // ZOOM_MAX_PERCENT.
        binding.yozoUiAppFrameZoomSeekbar.setMax(PdfControllerViewModel.ZOOM_MAX_PERCENT - PdfControllerViewModel.ZOOM_MIN_PERCENT);
        binding.yozoUiAppFrameZoomIncreaseButton.setOnClickListener(v -> {
            // Steps 10 percent from the seek bar value, clamped; at ZOOM_MAX_PERCENT a press stays
            // at the maximum. setProgress updates the label before the view zooms.
            int percent = fixZoomPercent(PdfControllerViewModel.ZOOM_MIN_PERCENT + binding.yozoUiAppFrameZoomSeekbar.getProgress() + 10);
            binding.yozoUiAppFrameZoomSeekbar.setProgress(percent - PdfControllerViewModel.ZOOM_MIN_PERCENT);
            binding.yozoPdfView.zoomCenteredTo(percent/100f,
                    new PointF((binding.yozoPdfView.getRight() - binding.yozoPdfView.getLeft())/2,
                            (binding.yozoPdfView.getBottom() - binding.yozoPdfView.getTop())/2));
            binding.yozoPdfView.loadPages();
        });

        binding.yozoUiAppFrameZoomDecreaseButton.setOnClickListener(v -> {
            // Same as increase but 10 percent down, clamped at ZOOM_MIN_PERCENT.
            int percent = fixZoomPercent(PdfControllerViewModel.ZOOM_MIN_PERCENT + binding.yozoUiAppFrameZoomSeekbar.getProgress() - 10);
            binding.yozoUiAppFrameZoomSeekbar.setProgress(percent - PdfControllerViewModel.ZOOM_MIN_PERCENT);
            binding.yozoPdfView.zoomCenteredTo(percent/100f,
                    new PointF((binding.yozoPdfView.getRight() - binding.yozoPdfView.getLeft())/2,
                            (binding.yozoPdfView.getBottom() - binding.yozoPdfView.getTop())/2));
            binding.yozoPdfView.loadPages();
        });

        // Close goes through onBackPressed so the frame helper is disconnected; share sends action
        // 2 to the controller.
        binding.yozoUiAppFrameToolbarClose.setOnClickListener(v -> onBackPressed());

        binding.yozoUiAppFrameToolbarShare.setOnClickListener(v -> controllerViewModel.performAction(2));
    }

    private int fixZoomPercent(int percent){
        // Clamps into the zoom range: values above ZOOM_MAX_PERCENT return the maximum, values
        // below ZOOM_MIN_PERCENT return the minimum.
        return Math.max(Math.min(percent, PdfControllerViewModel.ZOOM_MAX_PERCENT), PdfControllerViewModel.ZOOM_MIN_PERCENT);
    }

    private void disableViews() {
        setViewsEnabled(false);
    }

    private void enableViews() {
        setViewsEnabled(true);
    }

    /**
     * Only the zoom controls and the close button change here; setPrepared tells the controller
     * whether the document is ready.
     */
    private void setViewsEnabled(boolean enabled) {
        binding.yozoUiAppFrameZoomSeekbar.setEnabled(enabled);
        binding.yozoUiAppFrameZoomDecreaseButton.setEnabled(enabled);
        binding.yozoUiAppFrameZoomIncreaseButton.setEnabled(enabled);
        binding.yozoUiAppFrameToolbarClose.setEnabled(enabled);
        controllerViewModel.setPrepared(enabled);
    }

    private void showPwdInputDialog() {
        // An earlier dialog is dismissed so that only one password prompt shows.
        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
        }
        passwordDialog = new NewPasswordDialog(AbstractPDFActivity.this,
                new NewPasswordDialog.InputPasswordListener() {
                    @Override
                    public void okClicked(String strNewPwdInput) {
                        // OK sets the toast flag and the new password, then reopens the file with
                        // a new loading dialog; a wrong password comes back through
                        // pdfViewOnError. Cancel leaves the screen.
                        controllerViewModel.needPasswordToast();
                        controllerViewModel.setPassword(strNewPwdInput);
                        openFile(null);
                    }

                    @Override
                    public void readOnlyClicked() {

                    }

                    @Override
                    public void cancelClicked() {
                        onBackPressed();
                    }
                },
                0,
                controllerViewModel.getFilePath()
        );
        passwordDialog.show();
    }

    /**
     * Connects the PDF view and the two custom scroll bars in both directions: view changes reach
     * the bars through the PDFScrollCallBack methods, and user drags reach the view through
     * CustomScrollBar.Callback. Either bar may be null; the scroll interface may not.
     */
    protected static class ScrollProcessor implements PDFScrollCallBack, CustomScrollBar.Callback {
        private PDFScrollInterface scrollInterface;
        private CustomScrollBar scrollBarHor;
        private CustomScrollBar scrollBarVer;

        ScrollProcessor (PDFScrollInterface scrollInterface, CustomScrollBar scrollBarHor, CustomScrollBar scrollBarVer) {
            if (scrollInterface == null) {
                throw new NullPointerException("param scrollInterface can not be null.");
            }
            this.scrollInterface = scrollInterface;
            this.scrollBarHor = scrollBarHor;
            this.scrollBarVer = scrollBarVer;
        }

        /**
         * Registers as the callback of both bars and of the scroll interface; the interface pushes
         * its current range, offset and extent to the bars at once.
         */
        private void setUp() {
            if (scrollBarHor != null) {
                scrollBarHor.setCallback(this);
            }
            if (scrollBarVer != null) {
                scrollBarVer.setCallback(this);
            }
            scrollInterface.setCallback(this);
        }

        @Override
        public void onAppScrollOffsetChanged(PDFScrollInterface pdfScrollInterface, boolean hor, boolean ver) {
            // Only the offset changes here; each bar is updated only if its axis flag is set and
            // the bar exists.
            if (hor && scrollBarHor != null) {
                scrollBarHor.setOffset(pdfScrollInterface.getScrollOffset(true));
            }
            if (ver && scrollBarVer != null) {
                scrollBarVer.setOffset(pdfScrollInterface.getScrollOffset(false));
            }
        }

        @Override
        public void onAppScrollParamChanged(PDFScrollInterface pdfScrollInterface, boolean hor, boolean ver) {
            // Sends the full range, offset and thumb extent, which the view triggers on load and
            // while scrolling or zooming.
            if (hor && scrollBarHor != null) {
                scrollBarHor.setValue(pdfScrollInterface.getScrollRange(true),
                        pdfScrollInterface.getScrollOffset(true),
                        pdfScrollInterface.getThumbExtent(true));
            }
            if (ver && scrollBarVer != null) {
                scrollBarVer.setValue(pdfScrollInterface.getScrollRange(false),
                        pdfScrollInterface.getScrollOffset(false),
                        pdfScrollInterface.getThumbExtent(false));
            }
        }

        @Override
        public void onScrollOffsetChanged(CustomScrollBar bar, float offset, boolean fromUser) {
            // Changes not made by the user are ignored, so offsets pushed from the view do not
            // move the view again. The other axis keeps its current offset: dragging the vertical
            // bar to 800.4 calls scrollTo with the current x and 800.
            if (fromUser) {
                if (bar == scrollBarHor) {
                    scrollInterface.scrollTo(Math.round(offset), scrollInterface.getScrollOffset(false));
                } else if (bar == scrollBarVer){
                    scrollInterface.scrollTo(scrollInterface.getScrollOffset(true), Math.round(offset));
                }
            }
        }
    }
}
