/*
 * Lets the user pick a face photo, checks it, and opens pack creation. A picked photo is
 * downsampled and uploaded while a loading dialog shows. The returned file path is sent for face
 * detection, and the dialog stays open until that step answers. A detection result with faces
 * large enough for the stored image size opens PackCreationActivity with the file url, style code,
 * detect id and gender. A RESULT_OK coming back from that screen closes this one with RESULT_OK as
 * well. Each request goes through PacksDemoPresenter to PacksDemoModel and returns through the
 * View contract built in getContract.
 */
package com.camera.ai.cute.cooraft.ui.act.packdemo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.PackCreationParams;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.databinding.ActivityPacksDemoBinding;
import com.camera.ai.cute.cooraft.eventmsg.RefreshTokenEvent;
import com.camera.ai.cute.cooraft.ins.PictureCallBack;
import com.camera.ai.cute.cooraft.ui.act.packcreation.PackCreationActivity;
import com.camera.ai.cute.cooraft.ui.adapter.PacksDemoAdapter;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.utils.ImageSaver;
import com.camera.ai.cute.cooraft.utils.PictureSelectorUtil;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.ToastUtil;
import com.camera.ai.cute.cooraft.utils.Utils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PacksDemoActivity extends BaseActView<PacksDemoPresenter, PacksDemoContract.View> {


    @Override
    public PacksDemoContract.View getContract() {
        return new PacksDemoContract.View() {

            @Override
            public void goLogin() {
                EventBus.getDefault().post(new RefreshTokenEvent());
            }

            @Override
            public void updateApp(String msg) {
                // Reached on code 900000 from the upload. The loading dialog is closed before the
                // update dialog opens.
                dissmissLoadingDialog();
                showUpdateAppDialog(msg);
            }

            @Override
            public void handlerResultUploadFile(boolean isSuccess, String msg, UploadFileResult result) {
                if (!isSuccess) {
                    ToastUtil.showToast(p.getView(), msg);
                    dissmissLoadingDialog();
                    return;
                }
                String fileUrl = result.getFile_path();
                p.getContract().requestFaceDetect(fileUrl);
            }


            @Override
            public void handlerResultFaceDetect(boolean isSuccess, String msg, String fileUrl, FaceDetectResult result) {
                // The dialog is closed first because every branch below ends the upload flow.
                dissmissLoadingDialog();
                if (!isSuccess) {
                    ToastUtil.showToast(p.getView(), msg);
                    return;
                }
                String detect_id = result.getDetect_id();
                List<List<Float>> face_list = result.getFace_list();
                // A result with no faces stops here with the face_error toast.
                if (face_list.isEmpty()) {
                    ToastUtil.showToast(p.getView(), getString(R.string.face_error));
                    return;
                }
                // Width and height were stored by uploadPhoto from the downsampled bitmap, so the
                // faces are checked against the image that was actually uploaded.
                int[] size = AppMain.getInstance().getImgSize();
                // When Utils.checkFack answers false, face_small is shown and the next screen is
                // not opened.
                if (!Utils.checkFack(face_list, size[0], size[1])){
                    ToastUtil.showToast(p.getView(), getString(R.string.face_small));
                    return;
                }
                Intent intent = new Intent(p.getView(), PackCreationActivity.class);
                intent.putExtra("data", new PackCreationParams(fileUrl, style_code, detect_id,gendex));
                // onActivityResult checks request code 1 to close this screen after pack creation.
                startActivityForResult(intent, 1);
            }


        };
    }

    ActivityPacksDemoBinding binding;
    PacksDemoAdapter adapter;
    /**
     * Gender and style code from the intent, or -1 when absent. Both go into PackCreationParams
     * unchanged.
     */
    int gendex = -1;
    int style_code = -1;

    @Override
    public PacksDemoPresenter getPresenter() {
        return new PacksDemoPresenter();
    }

    /**
     * Opens the picture selector and uploads the picked photo. The encoding exception is only
     * printed, since UTF-8 is always supported.
     */
    private void pickPhoto() {
        PictureSelectorUtil.pickPhoto(p.getView(), new PictureCallBack() {
            @Override
            public void onPictureSelected(LocalMedia localMedia) {
                try {
                    uploadPhoto(localMedia);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void uploadPhoto(LocalMedia localMedia) throws UnsupportedEncodingException {
        // Reads the file at the real path, downsamples it with ImageSaver.getSmallBitmap, and
        // uploads the bitmap's bytes rather than the original file. If decoding fails, the dialog
        // closes and nothing is sent.
        showLoadingDialog("Uploading...");
        String path = localMedia.getRealPath();
        Bitmap bitmap = ImageSaver.getSmallBitmap(path);
        if (bitmap == null) {
            dissmissLoadingDialog();
            return;
        }
        File file = new File(path);
        int[] resolutin = new int[]{bitmap.getWidth(), bitmap.getHeight()};
        // The stored size feeds the face size check that runs after detection.
        AppMain.getInstance().setImgSize(resolutin);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), ImageSaver.Bitmap2Bytes(bitmap));
        // The part is named file and carries the URL-encoded name of the original file.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), "your file description");
        p.getContract().requestUploadFile(body, description);
    }

    @Override
    public View getContentViewResId() {
        binding = ActivityPacksDemoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        // The extras are read under the names gender and style_code.
        gendex = getIntent().getIntExtra("gender", -1);
        style_code = getIntent().getIntExtra("style_code", -1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new PacksDemoAdapter(p.getView());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(p.getView()));
        int res = SizeUtils.dp2px(16);
        // Gives one column with 16dp spacing between list items.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, res, true));
        binding.tvPack.setOnClickListener(v -> pickPhoto());
        String str = "";
        // A value of 1 adds the male label to the button text and 2 adds the female label. Any
        // other value leaves the plain label.
        if (1 == gendex) {
            str = getString(R.string.dialog_item_male);
        } else if (2 == gendex) {
            str = getString(R.string.dialog_item_female);
        }
        if (!TextUtils.isEmpty(str)) {
            binding.tvPack.setText(Utils.getStr(getString(R.string.btn_pick_a_face_photo), " (", str, ")"));
        } else {
            binding.tvPack.setText(Utils.getStr(getString(R.string.btn_pick_a_face_photo)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the request started in handlerResultFaceDetect closes this screen,
        // and it passes RESULT_OK on to the caller.
        if (1 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
    }
}
