/*
 * Abstract dialog with a title, a message and three buttons, each tinted with the app's file-type
 * color. Every click goes to onClick, which calls the matching abstract bt1Clicked, bt2Clicked or
 * bt3Clicked with this dialog, so subclasses decide what each button does. show resizes the window
 * after it appears.
 */
package com.syrotro.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrotro.architecture.tools.DensityUtil;
import com.syrotro.office.ui.desk.R;

import emo.main.YozoApplication;

public abstract  class CommonHintDialg extends Dialog implements View.OnClickListener{

    private  TextView bt1;
    private  TextView bt2;
    private  TextView bt3;
    private  TextView title;
    private  TextView message;
    /**
     * Starts with a fixed default title and an empty message, which setMyTitle and setMyMessage
     * replace. Touches outside the dialog do not close it.
     */
    public CommonHintDialg(@NonNull Context context) {
        super(context);
        View view = View.inflate(context, R.layout.yozo_ui_desk_alertdialog,null);
        bt1 = view.findViewById(R.id.first_btn);
        bt2 = view.findViewById(R.id.mid_btn);
        bt3 = view.findViewById(R.id.last_btn);
        title = view.findViewById(R.id.title);
        bt1.setOnClickListener(this);
        bt3.setOnClickListener(this);
        bt2.setOnClickListener(this);
        message = view.findViewById(R.id.message_content);
        title.setText("提示");

        // getFileTypeColor yields a color resource id, resolved here through the dialog's
        // resources.
        bt1.setTextColor(getContext().getResources().getColor(YozoApplication.getInstance().getFileTypeColor()));
        bt2.setTextColor(getContext().getResources().getColor(YozoApplication.getInstance().getFileTypeColor()));
        bt3.setTextColor(getContext().getResources().getColor(YozoApplication.getInstance().getFileTypeColor()));
        message.setText("");
        setCanceledOnTouchOutside(false);


        setContentView(view);

    }

    public void setMyTitle(String str){
        title.setText(str);
    }
    public void setMyMessage(String str){
        message.setText(str);
    }
    @Override
    public void show() {
        super.show();
        // Sets the window to 300 by 200 dp, converted to pixels, after super.show().
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = DensityUtil.dp2px(getContext(), 300);
        layoutParams.height  = DensityUtil.dp2px(getContext(), 200);
        getWindow().setAttributes(layoutParams);

    }


    public TextView getBt2() {
        return bt2;
    }

    public TextView getBt3() {
        return bt3;
    }

    protected abstract void bt2Clicked(Dialog dialog);
    protected abstract void bt3Clicked(Dialog dialog);
    protected abstract void bt1Clicked(Dialog dialog);
    /**
     * Matches the clicked view by identity against the three buttons; clicks from any other view
     * are ignored.
     */
    @Override
    public void onClick(View v) {
        if(v == bt1){
            bt1Clicked(this);
        }else if(v == bt2){
            bt2Clicked(this);
        }else if(v == bt3){
            bt3Clicked(this);
        }
    }
}
