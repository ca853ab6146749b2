/*
 * The constructor only stores its arguments. onCreate inflates the view binding, applies the one
 * cancel flag to both the back key and outside touches, starts the GIF through Glide, and then
 * sets or hides the message.
 */
package com.camera.ai.cute.cooraft.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.databinding.ViewLoadingBinding;

/**
 * Centered loading dialog: the animated R.drawable.loading GIF above an optional message. An empty
 * message hides the text line.
 */
public class LoadingView extends Dialog {
    private Context context;
    private String message;
    private boolean iscancelable;
    ViewLoadingBinding binding;

    public LoadingView(Context context, String message, boolean cancelable) {
        // Same style as ButtomDialog.
        super(context, R.style.ButtomDialog);
        this.context = context;
        this.message = message;
        this.iscancelable = cancelable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(iscancelable);
        // Glide.with ties this load to the stored context's lifecycle, so an Activity context
        // stops the GIF when the activity is destroyed.
        Glide.with(context).asGif().load(R.drawable.loading).into(binding.progressBar);
        // TextUtils.isEmpty treats null like an empty string, so a null message also hides the
        // line.
        if (TextUtils.isEmpty(message)) {
            binding.tvMsg.setVisibility(View.GONE);
        } else {
            binding.tvMsg.setText(message);
        }
    }
}
