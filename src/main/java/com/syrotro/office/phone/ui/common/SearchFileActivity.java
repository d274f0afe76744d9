/*
 * Activity for searching files either locally or in the cloud; the boolean intent extra read in
 * onCreate picks one of two view models and fixes that choice for the activity's life. Typing, the
 * Enter key and the search icon all end in doSearch, which passes the trimmed, quote-stripped text
 * to the chosen view model. The list LiveData and loading flag then drive the list, empty view and
 * type bar. While the RecyclerView is scrolling, a search is not run at once: a flag is set and a
 * waiting dialog shown, and the scroll listener runs the search once scrolling settles back to
 * idle.
 */
package com.syrotro.office.phone.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.util.SoftInputUtil;
import com.syrotro.office.home.vm.FileAllViewModel;
import com.syrotro.office.home.vm.FileCouldSearchViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.databinding.YozoUiSearchfileBinding;
import com.syrotro.office.phone.provider.FileClickListenerProvider;
import com.syrotro.tools.NetWorkCheckUtil;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.InputCheckUtil;

public class SearchFileActivity extends BaseActivity {
    private FileListAdapter adapter = null;
    YozoUiSearchfileBinding mBinding;
    private FileAllViewModel fileAllViewModel;
    private FileCouldSearchViewModel fileCouldSearchViewModel;
    private Context context;
    WaitShowDialog waitShowDialog;
    private Observable.OnPropertyChangedCallback uiLoadingCallback;

    /**
     * Name of the boolean intent extra read in onCreate; when absent the activity searches local
     * files.
     */
    public static final String searchKey = "isCloud";
    /**
     * Copied from the intent before initUI, so every branch below sees the final value.
     */
    boolean isCloud = false;
    /**
     * Last RecyclerView scroll state from the scroll listener; 0 is idle, and only then may a
     * search start at once.
     */
    int newRecycleState = 0;
    /**
     * Set when a search was asked for during scrolling; the scroll listener clears it and runs
     * doSearch when the state returns to 0.
     */
    boolean newEditTextState = false;

    /**
     * Removes every character in the bracketed class, so a key like it's reaches the view model as
     * its.
     */
    public static String format(String str) {
        String reg = "['']";
        return str.replaceAll(reg, "");
    }

    /**
     * Text of the last search started by typing, so a text change that leaves the content the same
     * does not search again.
     */
    private String edittext = "";

    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * While the list scrolls, only the deferred flag and dialog are set, and edittext is not
         * updated. When idle, cloud searches need a network; without one a toast is shown and
         * nothing is searched.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (newRecycleState != 0) {
                newEditTextState = true;
                waitShowDialog = new WaitShowDialog(context, R.style.yozo_ui_dialog_style, getString(R.string.yozo_ui_file_searching));
                waitShowDialog.show();
            } else {
                if (!edittext.equals(s.toString())) {
                    edittext = s.toString();
                    if (isCloud) {
                        if (NetWorkCheckUtil.isNetWorkConnected(context)) {
                            waitShowDialog = new WaitShowDialog(context, R.style.yozo_ui_dialog_style, getString(R.string.yozo_ui_file_searching));
                            waitShowDialog.show();
                        } else {
                            ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                            return;
                        }
                    }
                    doSearch();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * Wires the search box, list scrolling and the three icons; must run after initUI, because the
     * deferred search uses the adapter and view models set up there.
     */
    private void initClick() {
        EditChangedListener watcher = new EditChangedListener();
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event, as sent for soft keyboard action buttons, falls through to return
                // false and starts no search.
                if (event != null) {
                    if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                        // The key down event is consumed so that only key up starts a search,
                        // giving one search per press.
                        if (event.getAction() != KeyEvent.ACTION_UP) {
                            return true;
                        }
                        if (newRecycleState == 0) {
                            // Clears any stale deferred request, so the scroll listener will not
                            // run a second search for this press.
                            newEditTextState = false;
                            if (isCloud) {
                                if (NetWorkCheckUtil.isNetWorkConnected(context)) {
                                    waitShowDialog = new WaitShowDialog(context, R.style.yozo_ui_dialog_style, getString(R.string.yozo_ui_file_searching));
                                    waitShowDialog.show();
                                } else {
                                    ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                                    return true;
                                }
                            }
                            doSearch();
                            return true;
                        }
                        // Search is deferred until the list stops scrolling
                        newEditTextState = true;
                        waitShowDialog = new WaitShowDialog(context, R.style.yozo_ui_dialog_style, getString(R.string.yozo_ui_file_searching));
                        waitShowDialog.show();
                    }
                }

                return false;
            }
        });
        // Only a change back to idle with a pending request triggers work. For example, Enter
        // while flinging sets the flag; the later state 0 dismisses that dialog and searches.
        mBinding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                newRecycleState = newState;
                if (newRecycleState == 0 && newEditTextState) {
                    newEditTextState = false;
                    // The observer will not dismiss this dialog, since doSearch starts a new
                    // search, so it is closed here first.
                    if (waitShowDialog != null && waitShowDialog.isShowing()) {
                        waitShowDialog.dismiss();
                    }
                    doSearch();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mBinding.ivSearchSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same deferral rule as the text watcher and Enter key: no network check here,
                // since doSearch checks the network again when it finally runs.
                if (newRecycleState != 0) {
                    newEditTextState = true;
                    waitShowDialog = new WaitShowDialog(context, R.style.yozo_ui_dialog_style, getString(R.string.yozo_ui_file_searching));
                    waitShowDialog.show();
                    return;
                }
                if (isCloud) {
                    if (NetWorkCheckUtil.isNetWorkConnected(context)) {
                        waitShowDialog = new WaitShowDialog(context, R.style.yozo_ui_dialog_style, getString(R.string.yozo_ui_file_searching));
                        waitShowDialog.show();
                    } else {
                        ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                        return;
                    }
                }
                doSearch();
            }
        });
        mBinding.ivSearchContentClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the text watcher, which searches with an empty key if
                // the list is idle.
                mBinding.etSearch.setText("");
            }
        });
        mBinding.ivSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFileActivity.this.finish();
            }
        });
    }

    /**
     * Sets up the branch chosen by isCloud; both branches differ only in hint text and which view
     * model feeds the adapter, refresh and loading flag.
     */
    private void initUI() {
        mBinding.rlSearchType.setVisibility(View.GONE);
        mBinding.etSearch.requestFocus();
        if (isCloud) {
            mBinding.etSearch.setHint(getResources().getString(R.string.yozo_ui_file_search_cloud));
            adapter.setOnItemClickListener(FileClickListenerProvider.of(this).getFromSearch());
            adapter.registerLiveData(fileCouldSearchViewModel.listLiveData, this);
            // Each list update closes the waiting dialog, which is how a shown dialog normally
            // ends.
            fileCouldSearchViewModel.listLiveData.observe(this, list -> {
                if (waitShowDialog != null && waitShowDialog.isShowing()) {
                    waitShowDialog.dismiss();
                }
                // The empty view appears only when a non-blank search found nothing; an empty list
                // with no search text shows nothing.
                if (list.isEmpty() && !TextUtils.isEmpty(fileCouldSearchViewModel.searchContent.get())) {
                    mBinding.emptyView.setVisibility(View.VISIBLE);
                    mBinding.rlSearchType.setVisibility(View.GONE);
                } else {
                    mBinding.emptyView.setVisibility(View.GONE);
                    mBinding.rlSearchType.setVisibility(View.VISIBLE);
                }
                // Runs after the check above and overrides its type bar setting, so the bar is
                // visible only when the list has items.
                if (list.isEmpty()) {
                    mBinding.listView.setVisibility(View.GONE);
                    mBinding.rlSearchType.setVisibility(View.GONE);
                } else {
                    mBinding.listView.setVisibility(View.VISIBLE);
                    mBinding.rlSearchType.setVisibility(View.VISIBLE);
                }

            });

            mBinding.srl.setOnRefreshListener(refreshLayout -> fileCouldSearchViewModel.refreshListLiveData());
            mBinding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mBinding.listView.setAdapter(adapter);
            // The callback is kept in a field so onDestroy can detach it from the view model,
            // which may outlive this activity.
            fileCouldSearchViewModel.uiLoadingFlag.addOnPropertyChangedCallback(uiLoadingCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    final boolean flag = fileCouldSearchViewModel.uiLoadingFlag.get();
                    // While loading, the list is hidden, item clicks are disabled and old rows are
                    // cleared, so stale results cannot be opened.
                    if (flag) {
                        mBinding.listView.setVisibility(View.INVISIBLE);
                        adapter.getOnItemClickListener().setEnable(false);
                        adapter.clearList();
                    } else {
                        mBinding.listView.setVisibility(View.VISIBLE);
                        adapter.getOnItemClickListener().setEnable(true);
                        // Ends a pull-to-refresh started through srl once loading completes.
                        if (mBinding.srl.isRefreshing()) {
                            mBinding.srl.finishRefresh(0);
                        }
                    }
                }
            });
        } else {
            mBinding.etSearch.setHint(getResources().getString(R.string.yozo_ui_file_search_local));
            adapter.setOnItemClickListener(FileClickListenerProvider.of(this).getFromSearch());
            adapter.registerLiveData(fileAllViewModel.listLiveData, this);
            // Same visibility rules as the cloud observer, driven by the local view model and its
            // searchContent.
            fileAllViewModel.listLiveData.observe(this, list -> {
                if (waitShowDialog != null && waitShowDialog.isShowing()) {
                    waitShowDialog.dismiss();
                }
                if (list.isEmpty() && !TextUtils.isEmpty(fileAllViewModel.searchContent.get())) {
                    mBinding.emptyView.setVisibility(View.VISIBLE);
                    mBinding.rlSearchType.setVisibility(View.GONE);
                } else {
                    mBinding.emptyView.setVisibility(View.GONE);
                    mBinding.rlSearchType.setVisibility(View.VISIBLE);

                }
                if (list.isEmpty()) {
                    mBinding.listView.setVisibility(View.GONE);
                    mBinding.rlSearchType.setVisibility(View.GONE);
                } else {
                    mBinding.listView.setVisibility(View.VISIBLE);
                    mBinding.rlSearchType.setVisibility(View.VISIBLE);

                }
            });
            mBinding.srl.setOnRefreshListener(refreshLayout -> fileAllViewModel.refreshListLiveData());
            mBinding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mBinding.listView.setAdapter(adapter);
            // Mirrors the cloud loading callback; only one of the two is ever registered, selected
            // by isCloud.
            fileAllViewModel.uiLoadingFlag.addOnPropertyChangedCallback(uiLoadingCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    final boolean flag = fileAllViewModel.uiLoadingFlag.get();
                    if (flag) {
                        mBinding.listView.setVisibility(View.INVISIBLE);
                        adapter.getOnItemClickListener().setEnable(false);
                        adapter.clearList();
                    } else {
                        mBinding.listView.setVisibility(View.VISIBLE);
                        adapter.getOnItemClickListener().setEnable(true);
                        if (mBinding.srl.isRefreshing()) {
                            mBinding.srl.finishRefresh(0);
                        }
                    }
                }
            });
        }

    }

    /**
     * Hides the keyboard and clears focus before reading the key, then trims and strips quotes.
     * Cloud searches recheck the network and reject emoji; the local view model gets the key
     * without those checks.
     */
    public void doSearch() {
        SoftInputUtil.closeInputDecorView(this);
        mBinding.etSearch.clearFocus();
        String key = mBinding.etSearch.getText().toString().trim();
        key= format(key);
        if (isCloud) {
            // Needed for the deferred path, which shows its dialog without checking the network
            // first.
            if (!NetWorkCheckUtil.isNetWorkConnected(context)) {
                ToastUtil.showShort(R.string.yozo_ui_check_connecting);
            } else {
                if (InputCheckUtil.containEmojiChar(key)) {
                    // No list update follows a rejected key, so the dialog shown by the caller is
                    // closed here or it would stay up.
                    if (waitShowDialog != null && waitShowDialog.isShowing()) {
                        waitShowDialog.dismiss();
                    }
                    ToastUtil.showShort(R.string.yozo_ui_option_text_not_emoji);
                    return;
                }
                fileCouldSearchViewModel.doSearchContent(key);
            }
        } else {
            fileAllViewModel.doSearch(key);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Binding must exist before the status bar setup, which looks up ll_title_container in
        // this layout.
        mBinding = DataBindingUtil.setContentView(this, R.layout.yozo_ui_searchfile);
        ActivityStatusBarUtil.setupStatusBarStyle2(this, R.id.ll_title_container);
        WriteActionLog.onEvent(this, "HOME_FILE_SEARCH");
        adapter = new FileListAdapter(this).searchMode();
        // searchPhone is chained on the provider result, and its return value is kept as the view
        // model used from here on.
        fileAllViewModel = ViewModelProviders.of(this).get(FileAllViewModel.class).searchPhone();
        fileCouldSearchViewModel =  ViewModelProviders.of(this).get(FileCouldSearchViewModel.class).searchPhone();
        // Must be read before initUI, which chooses the cloud or local branch from it.
        isCloud = getIntent().getBooleanExtra(searchKey, false);
        initUI();
        initClick();
    }

    @Override
    protected void onDestroy() {
        // Removed from both view models because only the one chosen by isCloud received it; the
        // null check covers an activity that ended before initUI assigned it.
        if (uiLoadingCallback != null) {
            fileCouldSearchViewModel.uiLoadingFlag.removeOnPropertyChangedCallback(uiLoadingCallback);
            fileAllViewModel.uiLoadingFlag.removeOnPropertyChangedCallback(uiLoadingCallback);
        }
        super.onDestroy();
    }

}
