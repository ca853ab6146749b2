package com.camera.ai.cute.cooraft.ui.act;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;

/**
 * Shows the web page whose URL arrives as the String extra "path" (privacy policy, user
 * agreement). The title bar shows the page's own title. Raw BaseActView with no contract or model.
 */
public class WebActivity extends BaseActView {

    String path;
    WebView webView;
    TextView tvTitle;

    @Override
    public View getContentViewResId() {
        return getLayoutInflater().inflate(R.layout.activity_web, null);
    }

    @Override
    public void getIntentData() {
        path = getIntent().getStringExtra("path");
    }

    @Override
    public void initView() {
        ImageView imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(view -> finish());
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webview);
        // Links open inside this WebView instead of handing off to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tvTitle.setText(title);
            }
        });
    }

    @Override
    public void initData() {
        if (path != null) {
            webView.loadUrl(path);
        }
    }

    @Override
    public void setStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public Object getContract() {
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        return new BasePresenter() {
            @Override
            public Object getContract() {
                return null;
            }

            @Override
            public BaseModel getModel() {
                return null;
            }
        };
    }
}
