/*
 * Runs the second deletion step: it asks the view model to check whether the account can be
 * deleted, then lists what still blocks deletion. The check result arrives through an observable
 * field, and the nested adapter turns it into rows: one per blocker it keeps, or else a single
 * success or error row. The confirm button first re-runs the check; once the checkPassed field
 * changes, the button switches to a label that moves to the third step. A loading LiveData swaps
 * the title and shows a progress bar while it hides the button and the list.
 */
package com.syrotro.office.phone.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.remote.bean.response.DeleteAccountCheckResponse;
import com.syrotro.office.home.vm.DeleteAccountStep2ViewModel;
import com.syrotro.office.model.DeleteAccountStep2CheckResultItem;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.ItemAccountDeleteCheckResponseBinding;
import com.syrotro.office.phone.databinding.YozoUiDeleteAccountStep2FragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class DeleteAccountStep2Fragment extends Fragment {

    YozoUiDeleteAccountStep2FragmentBinding mBinding;
    /**
     * Created with the fragment, so it exists before the list view is given it in onViewCreated.
     */
    private DeleteAccountStep2CheckResultAdapter adapter = new DeleteAccountStep2CheckResultAdapter();
    private DeleteAccountStep2ViewModel viewModel;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.yozo_ui_delete_account_step2_fragment, container, false);
        // Scoped to this fragment, so the same view model survives configuration changes for as
        // long as the fragment lives.
        viewModel = ViewModelProviders.of(this).get(DeleteAccountStep2ViewModel.class);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);

        // Starts the first check as soon as the view exists; results reach the adapter through the
        // callback below.
        viewModel.check();
        viewModel.checkResponse.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                DeleteAccountCheckResponse response = viewModel.checkResponse.get();
                // The field can hold null, so the list is rebuilt only from a real response.
                if (response != null) {
                    adapter.setResponse(response);
                }
            }
        });

        mBinding.sure.setText(R.string.home_delete_account_step2_sure_1);
        // Until the check passes, pressing the button just runs the check again.
        mBinding.sure.setOnClickListener((v) -> viewModel.check());

        viewModel.checkPassed.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback does not read the value of checkPassed; any change notification
                // switches the button's label and makes it advance to step three.
                mBinding.sure.setText(R.string.home_delete_account_step2_sure_2);
                mBinding.sure.setOnClickListener((v) -> next());
            }
        });

        //加载中
        viewModel.loading.observe(this, aBoolean -> {
            // While loading is true, the title shows its loading text, the progress bar appears,
            // and the button and list become INVISIBLE, so they keep their space and the layout
            // does not shift; false reverses all four.
            mBinding.title.setText(aBoolean ? R.string.home_delete_account_step2_hint_title_loading : R.string.home_delete_account_step2_hint_title);
            mBinding.yozoIdProgressBarDeleteAccount.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            mBinding.sure.setVisibility(aBoolean ? View.INVISIBLE : View.VISIBLE);
            mBinding.listView.setVisibility(aBoolean ? View.INVISIBLE : View.VISIBLE);
        });
    }

    final void next() {
        if (getFragmentManager() != null) {
            DeleteAccountStep3Fragment fragment = new DeleteAccountStep3Fragment();
            // Replaces this step without adding it to the back stack.
            getFragmentManager().beginTransaction()
                    .replace(R.id.host_delete_account_fragment_layout, fragment, fragment.getClass().getName())
                    .commit();
        }
    }

    /**
     * Turns a check response into display rows, each with a title and an optional hint.
     */
    static class DeleteAccountStep2CheckResultAdapter extends RecyclerView.Adapter<DeleteAccountStep2CheckResultAdapter.MyViewHolder> {
        /**
         * Cleared and refilled on every setResponse call, so it never becomes null.
         */
        private List<DeleteAccountStep2CheckResultItem> items = new ArrayList<>();

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private ItemAccountDeleteCheckResponseBinding binding;

            private MyViewHolder(@NonNull ItemAccountDeleteCheckResponseBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

        }


        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemAccountDeleteCheckResponseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_account_delete_check_response, parent, false);
            return new MyViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull DeleteAccountStep2CheckResultAdapter.MyViewHolder holder, int position) {
            DeleteAccountStep2CheckResultItem item = items.get(position);
            holder.binding.title.setText(item.getTitle());
            // The hint view is removed from the layout (GONE) when the item says no hint should be
            // shown.
            holder.binding.hint.setVisibility(item.isShowHint() ? View.VISIBLE : View.GONE);
            holder.binding.hint.setText(item.getHint());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        /**
         * Clears the old rows, then builds one candidate per blocker count from the response's
         * net-drive data in a fixed order: own files, favourites, teams, recycle bin. Each create
         * method gives an empty hint when its count is zero, and only candidates whose isShowHint
         * is true are kept.
         */
        public void setResponse(@NonNull DeleteAccountCheckResponse response) {
            items.clear();
            if (response.getData() != null) {
                DeleteAccountCheckResponse.DataBean.NetDriveBean netDrive = response.getData().getNetDrive();
                if (netDrive != null) {
                    DeleteAccountStep2CheckResultItem item;
                    item = createByUserFiles(netDrive.getUserFiles());
                    if (item.isShowHint()) {
                        items.add(item);
                    }
                    item = createByFocusFiles(netDrive.getFocusFiles());
                    if (item.isShowHint()) {
                        items.add(item);
                    }
                    item = createByParticipantTeams(netDrive.getParticipantTeams());
                    if (item.isShowHint()) {
                        items.add(item);
                    }
                    item = createByTrashFiles(netDrive.getTrashFiles());
                    if (item.isShowHint()) {
                        items.add(item);
                    }

                }
            }
            // Reached when data or its net-drive part is null, or when no candidate was kept. One
            // row is then shown: on apiSuccess the server message becomes the title; otherwise a
            // fixed failure title is used with the message as the hint.
            if (items.isEmpty()) {
                DeleteAccountStep2CheckResultItem item = response.apiSuccess() ? createBySuccess(response.msg) : createByErrorMsg(response.msg);
                items.add(item);
            }
            // The whole list is replaced, so every row is rebound.
            notifyDataSetChanged();
        }

        @NonNull
        private DeleteAccountStep2CheckResultItem createByUserFiles(int num) {
            // The count is embedded in the title, so a count of 3 shows 3 in the text; the hint is
            // empty for 0 and an instruction otherwise, and the next three methods follow the same
            // pattern.
            String title = "还有" + num + "个云文档未删除";
            String hint = num == 0 ? "" : "请删除。";
            return new DeleteAccountStep2CheckResultItem(title, hint);
        }


        @NonNull
        private DeleteAccountStep2CheckResultItem createByFocusFiles(int num) {
            String title = "还有" + num + "个收藏文件未删除";
            String hint = num == 0 ? "" : "请前往Yozo办公优云网页版，删除收藏文件。";
            return new DeleteAccountStep2CheckResultItem(title, hint);
        }

        @NonNull
        private DeleteAccountStep2CheckResultItem createByParticipantTeams(int num) {
            String title = "还有" + num + "个团队文件未删除";
            String hint = num == 0 ? "" : "请前往Yozo办公优云网页版，退出所有团队。";
            return new DeleteAccountStep2CheckResultItem(title, hint);
        }

        @NonNull
        private DeleteAccountStep2CheckResultItem createByTrashFiles(int num) {
            String title = "还有" + num + "个回收站文件";
            String hint = num == 0 ? "" : "请前往Yozo办公优云网页版，清空回收站。";
            return new DeleteAccountStep2CheckResultItem(title, hint);
        }

        private DeleteAccountStep2CheckResultItem createBySuccess(String title) {
            // The message itself becomes the title, and the hint is empty.
            return new DeleteAccountStep2CheckResultItem(title, "");
        }

        private DeleteAccountStep2CheckResultItem createByErrorMsg(String title) {
            // Uses a fixed failure title, and the server message goes into the hint.
            return new DeleteAccountStep2CheckResultItem("无法注销", title);
        }

    }

}
