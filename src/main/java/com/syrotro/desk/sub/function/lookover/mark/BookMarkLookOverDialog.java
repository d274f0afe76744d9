/*
 * Lets the user pick one bookmark from a list and either jump to it or delete it. The caller
 * supplies the BookMarkModel list and a BookMarkCallBack. The dialog and its RecyclerView adapter
 * share that same list, and the models' checked flags carry the selection between them. Tapping a
 * row makes it the only checked item. The confirm button looks up the checked bookmark's position
 * through BookmarkTools and passes it to the callback, while the cancel button deletes the checked
 * bookmark from the document and from the list.
 */
package com.syrotro.desk.sub.function.lookover.mark;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.desk.ui.dialog.DeskDialogFragment;
import com.syrotro.office.ui.desk.R;
import com.syrotro.utils.ToastUtil;

import emo.main.MainTool;
import emo.wp.funcs.bookmark.BookmarkTools;

import java.util.List;

public class BookMarkLookOverDialog extends DeskDialogFragment {

    private List<BookMarkModel> bookmarks;

    private BookMarkCallBack callBack;

    /**
     * Leaves bookmarks and callBack null, in which case onCreateView dismisses without showing
     * anything.
     */
    public BookMarkLookOverDialog() {
    }

    public BookMarkLookOverDialog(@NonNull List<BookMarkModel> bookMarkModels, @NonNull BookMarkCallBack bookMarkCallBack) {
        bookmarks = bookMarkModels;
        callBack = bookMarkCallBack;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Guards instances created without data; returning null means onViewCreated is not called,
        // so its code can rely on both fields being set.
        if (bookmarks == null || callBack == null) {
            dismiss();
            return null;
        }
        Context ctx = new ContextThemeWrapper(getActivity(), R.style.yozo_ui_desk_wp_dialog_style);
        return inflater.cloneInContext(ctx).inflate(R.layout.yozo_ui_desk_dialog_bookmark_lookfor, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView listView = view.findViewById(R.id.yozo_ui_dest_bookmark_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        BookMarkLookOverAdapter adapter = new BookMarkLookOverAdapter(bookmarks);
        listView.setAdapter(adapter);
        TextView confirmButton = view.findViewById(R.id.yozo_ui_desk_b_c_confirm);

        TextView cancelButton = view.findViewById(R.id.yozo_ui_desk_b_c_cancel);

        // Acts on the first checked model only, and single selection allows at most one. A
        // position of 0 becomes page argument 1; a negative position skips the callback, but the
        // dialog still closes.
        confirmButton.setOnClickListener(v -> {
            for (int i = 0; i < bookmarks.size(); i++) {

                if (bookmarks.get(i).isChecked()) {
                    int pos = BookmarkTools.getBookMarkScrollY(bookmarks.get(i).getName());
                    if (pos >= 0) {
                        callBack.gotoPate(pos + 1);
                    }
                    dismiss();
                    return;
                }
            }

            // Reached only when no row is checked.
            ToastUtil.showShort(getString(R.string.yozo_ui_desk_please_add_bookmark));
        });

        // This button deletes the checked bookmark through BookmarkTools and removes it from the
        // shared list, then refreshes the adapter; the dialog closes once the list is empty.
        cancelButton.setOnClickListener(v -> {
            for (int i = 0; i < bookmarks.size(); i++) {

                if (bookmarks.get(i).isChecked()) {

                    BookmarkTools.deleteBookMark(bookmarks.get(i).getName());
                    ToastUtil.showShort(getString(R.string.yozo_ui_desk_option_delete_book_mark) + bookmarks.get(i).getName());
                    // Removing the only checked model leaves none checked, so another press shows
                    // the toast until the user taps a row.
                    bookmarks.remove(i);
                    adapter.notifyDataSetChanged();
                    if (bookmarks.size() <= 0) {
                        dismiss();
                    }

                    return;
                }
            }

            ToastUtil.showShort(getString(R.string.yozo_ui_desk_please_add_bookmark));
        });
    }

    /**
     * Receives the bookmark position plus one from the confirm button.
     */
    public interface BookMarkCallBack {
        void gotoPate(int pate);
    }

    private class BookMarkLookOverAdapter extends RecyclerView.Adapter<BookMarkLookOverAdapter.ViewHolder> {

        private List<BookMarkModel> bookMarkModels;

        BookMarkLookOverAdapter(List<BookMarkModel> marks) {
            this.bookMarkModels = marks;
        }

        @Override
        public int getItemCount() {
            return bookMarkModels.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The click lambda captures position; notifyDataSetChanged after each click or removal
            // rebinds every row, so the captured index stays in step with the list.
            BookMarkModel model = bookMarkModels.get(position);
            holder.bookMarkName.setText(model.getName());
            if (!model.isChecked()) {

                holder.checkBox.setImageDrawable(MainTool.getContext().getDrawable(R.drawable.yozo_ui_desk_bookmark_no_checked));
            } else {
                holder.checkBox.setImageDrawable(MainTool.getContext().getDrawable(R.drawable.yozo_ui_desk_bookmark_checked));
            }

            // Enforces single selection: the tapped row is checked and every other model is
            // cleared, then all rows are redrawn to update their icons.
            holder.itemView.setOnClickListener(v -> {
                for (int i = 0; i < bookMarkModels.size(); i++) {
                    if (i == position) {
                        bookMarkModels.get(i).setChecked(true);
                    } else {
                        bookMarkModels.get(i).setChecked(false);

                    }

                }

                notifyDataSetChanged();
            });
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yozo_ui_desk_item_bookmark, parent, false);
            return new ViewHolder(itemView);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView bookMarkName;
            ImageView checkBox;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                bookMarkName = itemView.findViewById(R.id.desk_bookmark_name);
                checkBox = itemView.findViewById(R.id.desk_check);

            }
        }
    }


}
