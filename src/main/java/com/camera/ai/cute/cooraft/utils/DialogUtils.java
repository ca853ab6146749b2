/*
 * Builds a bottom dialog from the layout_normal_dailog layout and fills in the title and both
 * button texts. Cancel only dismisses it. Ok first runs the caller's callback and then dismisses
 * it, so a callback that throws leaves the dialog open. Each call inflates a fresh view and
 * creates a new ButtomDialog; nothing is kept between calls, so repeated calls stack separate
 * dialogs.
 */
package com.camera.ai.cute.cooraft.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.ins.DialogClickCallBack;
import com.camera.ai.cute.cooraft.ui.weight.ButtomDialog;

public class DialogUtils {
    /*删除对话框*/
    public static void showDeleteDialgo(Activity act, String title, String okTxt, String cancelTxt, DialogClickCallBack callBack) {
        View root = act.getLayoutInflater().inflate(R.layout.layout_normal_dailog, null);
        TextView tv_cancel = root.findViewById(R.id.tv_cancel);
        TextView tv_ok = root.findViewById(R.id.tv_ok);
        TextView tv_title = root.findViewById(R.id.tv_title);
        ButtomDialog dialog = new ButtomDialog(act, root);
        tv_title.setText(title);
        tv_ok.setText(okTxt);
        tv_cancel.setText(cancelTxt);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onItemClick();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
