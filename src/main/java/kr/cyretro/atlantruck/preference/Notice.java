/*
 * Shows the server's notice page in a WebView under a tinted status bar. onCreate binds the views
 * and reads an optional notice id from the launching intent, then loadNoticeList builds the URL
 * from MgrConfig's dynamic host and loads it behind a progress dialog. webClient closes that
 * dialog when the page finishes. On a main-frame error it instead shows a timeout toast and closes
 * the screen, and onDestroy closes the dialog if it is still open.
 */
package kr.cyretro.atlantruck.preference;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.utils.RotatingProgressDialog;

public class Notice extends AppCompatActivity {

    private SystemBarTintManager systemBarTint;
    private ImageView topPrevButton;							//상단 이전화면 아이콘
    private TextView topTitleView;								//Top 타이틀
    private WebView noticeWebView;
    /**
     * Non-null only while a load is pending; every dismiss also nulls it, so it is never dismissed
     * twice.
     */
    private RotatingProgressDialog loadingDialog = null;
    private boolean goEventSeq = false;
    /**
     * Notice to open directly; 0 or less falls back to the banner notice or the full list.
     */
    private int noticeId = -1;

    private void setupListeners() {

        //이전화면
        topPrevButton.setOnClickListener(view -> onBackClicked(view));

    }

    private void onBackClicked(View view) {
        finish();
    }

    private void loadNoticeList() {
        StringBuilder versionServer = new StringBuilder();

        topTitleView.setText(R.string.prefInfo_notice);
        // Example: noticeId 15 loads <dynamic host>/v/notice/list.do?seq=15; resetting it to -1
        // sends any later call to the banner or the list.
        if (noticeId > 0) {
            versionServer.append(MgrConfig.getInstance().getDynamicHost());
            versionServer.append("/v/notice/list.do?seq=");
            versionServer.append(noticeId);
            noticeId = -1;
        } else {
            // The banner notice is shown once: clearing showBannerEvent sends the next visit to
            // the plain list.
            if (MgrConfig.getInstance().showBannerEvent) {
                versionServer.append(MgrConfig.getInstance().getDynamicHost());
                versionServer.append("/v/notice/list.do?seq=");
                versionServer.append(MgrConfig.getInstance().bannerEventNoticeId);
                MgrConfig.getInstance().showBannerEvent = false;
            } else {
                versionServer.append(MgrConfig.getInstance().getDynamicHost());
                versionServer.append("/v/notice/list.do");
            }
        }

        // Applied before loadUrl so the first page already runs scripts at a fixed 100 percent
        // text zoom.
        noticeWebView.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = noticeWebView.getSettings();
        settings.setTextZoom(100);
        noticeWebView.setBackgroundColor(Color.TRANSPARENT);
        noticeWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        noticeWebView.setWebViewClient(webClient);

        // Shown before loadUrl so the dialog is up before any webClient callback can arrive.
        this.loadingDialog = new RotatingProgressDialog(this, 0, 0);
        this.loadingDialog.show();

        noticeWebView.loadUrl(versionServer.toString());
    }

    private WebViewClient webClient = new WebViewClient(){

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if(loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failed images, scripts and other sub-resources are ignored; only a failed page
            // closes the screen.
            if (!request.isForMainFrame()) {
                return;
            }

            if(loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }


            Toast.makeText(Notice.this, R.string.network_timeout_error, Toast.LENGTH_LONG).show();
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice);

        systemBarTint = new SystemBarTintManager(this);
        systemBarTint.setStatusBarTintEnabled(true);
        systemBarTint.setNavigationBarTintEnabled(true);
        SystemBarTintManager.SystemBarConfig config = systemBarTint.getConfig();

        View mainLayout = findViewById(R.id.mainLayout);
        // The insets keep the content clear of the tinted status and navigation bars.
        mainLayout.setPadding(0, config.getPixelInsetTop(false), config.getPixelInsetRight(), config.getPixelInsetBottom());
        systemBarTint.setTintColor(getResources().getColor(R.color.statusbar_color_main3));

        topPrevButton = findViewById(R.id.TOP_PREV);
        topTitleView = findViewById(R.id.TOP_TITLE);
        noticeWebView = findViewById(R.id.chapter_notice_webview);

        Intent intent = getIntent();
        if (intent.getExtras()!= null) {
            goEventSeq = intent.getExtras().getBoolean("GO_EVENT_SEQ");
            // getInt returns 0 when the key is absent, which loadNoticeList treats as no requested
            // notice.
            noticeId = intent.getExtras().getInt("noticeId");
        }

        // Runs after the views are bound, since it writes the title and configures noticeWebView.
        loadNoticeList();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers the activity ending before the page finishes or fails.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
