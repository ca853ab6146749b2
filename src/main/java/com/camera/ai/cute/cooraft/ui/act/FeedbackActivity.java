/*
 * Runs a feedback form that collects a subject, a message, contact details and photos, then sends
 * them through the presenter. Photos come from the picker in onSelectedPhoto; uploadImage shrinks
 * and uploads each one, and the upload callback adds the returned server path to the photo grid.
 * On submit, onClick reads the three text fields and the grid's uploaded paths into a
 * FeedbackParams request. Each request opens a loading dialog, and the matching callback in
 * getContract closes it, shows the server message, and closes the screen only after feedback
 * succeeds.
 */
package com.camera.ai.cute.cooraft.ui.act;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.databinding.ActivityFeedbackBinding;
import com.camera.ai.cute.cooraft.eventmsg.RefreshTokenEvent;
import com.camera.ai.cute.cooraft.ins.OnSelectedPhotoListener;
import com.camera.ai.cute.cooraft.params.FeedbackParams;
import com.camera.ai.cute.cooraft.ui.act.feedback.FeedbackContract;
import com.camera.ai.cute.cooraft.ui.act.feedback.FeedbackPresenter;
import com.camera.ai.cute.cooraft.ui.adapter.PhotoAdapter;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.ui.weight.GridItemDecoration;
import com.camera.ai.cute.cooraft.utils.ImageSaver;
import com.camera.ai.cute.cooraft.utils.PictureSelectorUtil;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.ToastUtil;
import com.camera.ai.cute.cooraft.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class FeedbackActivity extends BaseActView<FeedbackPresenter, FeedbackContract.View> implements View.OnClickListener, OnSelectedPhotoListener {
    ActivityFeedbackBinding binding;
    PhotoAdapter adapter;

    @Override
    public FeedbackContract.View getContract() {
        // Presenter callbacks: each result handler first closes the dialog opened before its
        // request, then toasts the message whether or not the call succeeded.
        return new FeedbackContract.View() {
            @Override
            public void handlerResultFeedback(boolean ret, String msg) {
                dissmissLoadingDialog();
                ToastUtil.showToast(p.getView(), msg);
                if (!ret) {
                    return;
                }
                // Only a successful submit closes the screen, so a failed submit keeps what the
                // user typed.
                finish();
            }

            @Override
            public void updateApp(String msg) {

            }

            @Override
            public void handlerResultUploadFile(boolean ret, String msg, UploadFileResult result) {
                dissmissLoadingDialog();
                ToastUtil.showToast(p.getView(), msg);
                if (!ret) {
                    return;
                }
                // A failed upload returns above, so only paths the server accepted reach the grid
                // and later the submitted URLs.
                adapter.addList(result.getFile_path());
            }

            // Posts a RefreshTokenEvent on the default EventBus rather than opening a login screen
            // here; whatever subscribes to that event decides what happens next.
            @Override
            public void goLogin() {
                RefreshTokenEvent msg = new RefreshTokenEvent();
                EventBus.getDefault().post(msg);
            }
        };
    }

    @Override
    public FeedbackPresenter getPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public View getContentViewResId() {
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.tvSubmit.setOnClickListener(this);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Passing this as the listener lets the adapter call onSelectedPhoto when the user wants
        // to add a picture.
        adapter = new PhotoAdapter(p.getView(), this);
        binding.recyclerView.setAdapter(adapter);
        adapter.setList(null);
        // The same 12dp gap is used both across and down the grid.
        int padding = SizeUtils.dp2px(12);//间距，左右上下等量
        // The column count 3 must match the GridLayoutManager span below, or the spacing will not
        // line up with the columns.
        GridItemDecoration mLineDecoration = new GridItemDecoration(padding, padding, 3);
        binding.recyclerView.addItemDecoration(mLineDecoration);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(p.getView(), 3));
        // Both inputs share the watcher class, so an edit in either one re-checks both fields.
        binding.inputSubject.addTextChangedListener(new MyTextWatcher());
        binding.inputContent.addTextChangedListener(new MyTextWatcher());
    }

    /**
     * Sets the submit text color to one value when subject and content are both non-empty and to
     * another when they are not. It only changes the color; onClick still sends a request either
     * way.
     */
    private void checkBtn() {
        String subject = binding.inputSubject.getText().toString();
        String content = binding.inputContent.getText().toString();
        if (!TextUtils.isEmpty(subject) && !TextUtils.isEmpty(content)) {
            binding.tvSubmit.setTextColor(            0xFFFFD200);
        } else {
            binding.tvSubmit.setTextColor(            0x99FFFFFF);
        }
    }

    @Override
    public void onClick(View v) {
        // Leaves early when Utils.isInvalidClick rejects the click, before any dialog or request
        // starts.
        if (Utils.isInvalidClick(v)) return;
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.tv_submit) {
            showLoadingDialog(getString(R.string.dialog_uploading));
            String subject = binding.inputSubject.getText().toString();
            String content = binding.inputContent.getText().toString();
            String contact_info = binding.inputContactInfo.getText().toString();
            // Collects the paths of photos that finished uploading; photos still uploading are not
            // included.
            String urls = getUrls();
            FeedbackParams model = new FeedbackParams(subject, content, urls, contact_info);
            p.getContract().requestFeedback(model);
        }
    }

    @Override
    public void onSelectedPhoto(int maxSize) {
        // Passes maxSize straight to the picker as its selection limit. Each chosen item is
        // uploaded separately, so picking three photos makes three requests and three dialogs.
        PictureSelectorUtil.pickManyPhoto(p.getView(), maxSize, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                for (LocalMedia l : result) {
                    uploadImage(l);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Only afterTextChanged does any work, re-checking the submit color after each edit.
     */
    public class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkBtn();
        }
    }

    @Override
    public void setStatusBar() {
        // SYSTEM_UI_FLAG_VISIBLE clears the other system UI flags, so the status bar shows
        // normally.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_VISIBLE);
    }

    private String getUrls() {
        return adapter.getSelectedUrl();
    }

    /**
     * Uploads a reduced bitmap instead of the original file bytes. The File object only supplies
     * the file name.
     */
    public void uploadImage(LocalMedia uri) {
        String realPath = uri.getRealPath();
        Bitmap bitmap = ImageSaver.getSmallBitmap(realPath);
        // Silently skips any image that ImageSaver cannot decode, without showing a dialog or
        // toast.
        if (bitmap == null) {

            return;
        }
        File sdcardTempFile = new File(realPath);
        try {
            showLoadingDialog(getString(R.string.dialog_uploading));
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), ImageSaver.Bitmap2Bytes(bitmap));
            // URL-encodes the file name as UTF-8 so non-ASCII names are safe in the multipart
            // header of the "file" part.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", URLEncoder.encode(sdcardTempFile.getName(), "UTF-8"), requestFile);
            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), "your file description");
            p.getContract().requestUploadFile(body, description);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
