/*
 * Plays one of three bundled raw videos, picked by actionId, on its own surface view, and opens
 * the photo picker when the pick image is tapped. The picked LocalMedia goes out on the default
 * EventBus and is not returned to a caller. newInstance stores actionId in the arguments, onCreate
 * reads it back, and onCreateView inflates the layout and runs initView to start playback.
 * onDestroyView hands the player back.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.pickphoto;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.databinding.FragmentPickPhotosBinding;
import com.camera.ai.cute.cooraft.ins.PictureCallBack;
import com.camera.ai.cute.cooraft.utils.MediaPlayerManager;
import com.camera.ai.cute.cooraft.utils.PictureSelectorUtil;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 图片选择
 */
public class PickPhotosFragment extends Fragment implements View.OnClickListener {

    FragmentPickPhotosBinding binding;
    /**
     * Stays 1 when the fragment has no arguments. Values 0, 1 and 2 each select a video and a
     * surface; any other value plays nothing and changes no visibility.
     */
    int actionId = 1;

    /**
     * A new player is created for each view in initView, and onDestroyView clears it, so a
     * recreated view never reuses the old instance.
     */
    MediaPlayerManager manager;

    private void initView() {
        binding.imgPickPhoto.setOnClickListener(this);
        manager = new MediaPlayerManager();
        if (0 == (actionId)) {
            // An android.resource URI built from the package name and the raw resource id, so the
            // video is read from the app's own resources.
            Uri videoUri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.coomoji);
            manager.play(getContext(), videoUri, binding.surfaceViewA);
        } else if (1 == (actionId)) {
            Uri videoUri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.style);
            manager.play(getContext(), videoUri, binding.surfaceViewB);
        } else if (2 == (actionId)) {
            Uri videoUri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.motion);
            manager.play(getContext(), videoUri, binding.surfaceViewC);
        }
        // Runs after play so the surface that just received the video is made visible.
        showView();
    }

    /**
     * Keeping actionId in the arguments bundle lets the framework restore it when it recreates the
     * fragment.
     */
    public static PickPhotosFragment newInstance(int actionId) {
        PickPhotosFragment fragment = new PickPhotosFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("actionId", actionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_pick_photo) {
            // Any subscriber for LocalMedia on the default bus receives the picked photo.
            PictureSelectorUtil.pickPhoto(getContext(),new PictureCallBack() {
                @Override
                public void onPictureSelected(LocalMedia media) {
                    EventBus.getDefault().post(media);
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            actionId = getArguments().getInt("actionId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // initView reads binding, so binding has to be assigned before that call.
        binding = FragmentPickPhotosBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (manager != null) {
            // Clearing the field after replace() means a repeated onDestroyView skips the call.
            manager.replace();
            manager = null;
        }
    }

    public void showView(){
        // Each branch makes visible the surface that initView used for the same actionId.
        if (0 == (actionId)) {
            binding.surfaceViewA.setVisibility(View.VISIBLE);
            binding.surfaceViewB.setVisibility(View.INVISIBLE);
            binding.surfaceViewC.setVisibility(View.INVISIBLE);
        } else if (1 == (actionId)) {
            binding.surfaceViewB.setVisibility(View.VISIBLE);
            binding.surfaceViewC.setVisibility(View.INVISIBLE);
        } else if (2 == (actionId)) {
            binding.surfaceViewC.setVisibility(View.VISIBLE);
        }
    }
}
