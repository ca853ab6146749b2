/*
 * Shows a bottom-anchored dialog listing gender options in a RecyclerView. The constructor only
 * stores the current choice and the callback, and onCreate builds the views and passes both to
 * DialogSexAdapter; the dialog itself never calls the callback.
 */
package com.camera.ai.cute.cooraft.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.databinding.DialogSexBinding;
import com.camera.ai.cute.cooraft.ins.SexSelectedCallBack;
import com.camera.ai.cute.cooraft.ui.adapter.DialogSexAdapter;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

public class SexDialog extends Dialog{
    private Context context;
    private boolean iscancelable;
    private boolean isBackCancelable;
    DialogSexBinding binding;
    DialogSexAdapter adapter;
    SexSelectedCallBack callBack;

    int selectedGender;

    public SexDialog(Context context,int selectedGender,SexSelectedCallBack callBack) {
        // The ButtomDialog theme styles the window; both flags are fixed to true, so back and
        // touches outside dismiss the dialog.
        super(context, R.style.ButtomDialog);
        this.context = context;
        this.iscancelable = true;
        this.isBackCancelable = true;
        this.callBack = callBack;
        this.selectedGender = selectedGender;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        // Anchors the window to the bottom and stretches it to the screen width from ScreenUtils,
        // with the height wrapping the list.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = ScreenUtils.getInstance(getContext()).getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        adapter = new DialogSexAdapter(context,selectedGender,callBack);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        int dp2px = SizeUtils.dp2px(16);
        // A single column with 16dp spacing converted to pixels; the true argument includes the
        // outer edges.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dp2px, true));
    }

}
