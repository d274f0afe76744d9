/*
 * Shows the text from the "message" argument with Cancel and Confirm buttons. Cancel dismisses the
 * dialog, while Confirm only runs the listener set through setOnSure. That listener is attached in
 * onViewCreated, so setOnSure must be called before the view is created.
 */
package com.syrotro.office.desk.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskLayoutMessageDialogBinding;

public class DeskMessageDialog extends DeskDialogFragment {

    protected DeskLayoutMessageDialogBinding mBinding;
    private View.OnClickListener sureOnClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.desk_layout_message_dialog,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null){
            mBinding.msgTv.setText(getArguments().getString("message"));
        }
        mBinding.btnCancel.setOnClickListener(view1 -> dismiss());
        mBinding.btnTrue.setOnClickListener(sureOnClickListener);
    }

    public void setOnSure(@NonNull View.OnClickListener onClickListener){
        // The stored listener is read only once, in onViewCreated. If setOnSure was never called,
        // the button gets a null listener and tapping it does nothing.
        this.sureOnClickListener = onClickListener::onClick;
    }
}
