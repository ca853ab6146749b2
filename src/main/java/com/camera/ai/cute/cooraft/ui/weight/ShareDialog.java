/*
 * A full-width dialog anchored to the bottom that shows a title and a horizontal list of share
 * entries. The constructor only stores its inputs; the view binding and ShareAdapter are created
 * in onCreate, so changeView and onDestory do nothing before the dialog has been created.
 * Dismissing the dialog asks the adapter to release its video, and onDestory forwards a separate
 * teardown to the adapter.
 */
package com.camera.ai.cute.cooraft.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.ShareInfo;
import com.camera.ai.cute.cooraft.databinding.DialogShareBinding;
import com.camera.ai.cute.cooraft.ins.OnDialogItemSelectedListener;
import com.camera.ai.cute.cooraft.ui.adapter.ShareAdapter;
import com.camera.ai.cute.cooraft.utils.SizeUtils;

import java.util.List;

public class ShareDialog extends Dialog {
    DialogShareBinding binding;
    ShareAdapter adapter;
    /**
     * The initial 8 is replaced in the constructor by 8dp converted to pixels.
     */
    int radius = 8;
    String title;
    private boolean iscancelable;
    private boolean isBackCancelable;
    private Context context;
    List<ShareInfo> list;
    int[] sizeArray;
    OnDialogItemSelectedListener listener;

    public ShareDialog(Context context, String title, int[] sizeArray, List<ShareInfo> list, OnDialogItemSelectedListener listener) {
        super(context, R.style.ButtomDialog);
        this.context = context;
        this.title = title;
        // Both flags are always true, so a back press and a touch outside both close the dialog.
        iscancelable = true;
        isBackCancelable = true;
        this.list = list;
        this.listener = listener;
        this.sizeArray = sizeArray;
        this.radius = SizeUtils.dp2px(8);
    }

    /**
     * Replaces the title text with the given string and restarts adapter playback. Binding and
     * adapter are both set in onCreate, so the null check on binding covers both.
     */
    public void changeView(String url) {
        if (binding != null) {

            binding.tvTitle.setText(url);
            adapter.playStart();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);


        // BOTTOM gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog span the
        // screen width at the bottom, sized to its content.
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);


        adapter = new ShareAdapter(context, listener);
        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // 16dp is used both horizontally and vertically. SpaceItemDecoration gives the edge items
        // the full 16dp and neighbouring items half each, so each gap between items is also 16dp.
        int space = SizeUtils.dp2px(16);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(space, space));

        adapter.setList(sizeArray, list);
        binding.tvTitle.setText(title);
        // Releasing on dismiss stops video as soon as the user closes the dialog, without waiting
        // for onDestory.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                adapter.releaseVideo();
            }
        });
    }


    /**
     * Does nothing if onCreate has not run yet, because adapter is still null.
     */
    public void onDestory() {
        if (adapter != null) {
            adapter.onDestory();
        }
    }
}
