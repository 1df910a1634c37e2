/*
 * Shows a full-screen weather web page over a given parent view and tears it down again. show()
 * inflates the layout, blocks touches with a dim overlay, picks a title for the current position,
 * the route goal or a detail location, builds the page URL with buildUrl() and loads it into the
 * WebView. The WebView stays invisible until the page client reports a finish with no error. The
 * page client keeps loading and error state across its callbacks and calls hide() when a load ends
 * with an error. hide() detaches and destroys the inflated views, so show() must run again to load
 * anything; handleBack() walks web history before closing.
 */
package kr.cyretro.atlantruck.weather;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import kr.cyretro.atlantruck.manager.AppState;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basecontrol.TextViewEx;
import kr.cyretro.atlantruck.common.AesCipher;
import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.common.Point2f;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;
import kr.cyretro.atlantruck.mgrconfig.MgrConfigCourseInfo;
import kr.cyretro.atlantruck.utils.DialogManager;

public class WeatherDetailView {

    /**
     * Data types for show() and buildUrl(). buildUrl() treats any value other than TYPE_CURRENT
     * and TYPE_DETAIL as the goal, while show() treats any value other than TYPE_GOAL and
     * TYPE_DETAIL as the current position.
     */
    public static final int TYPE_CURRENT = 0;
    public static final int TYPE_GOAL = 1;
    public static final int TYPE_DETAIL = 2;

    /**
     * Period passed to buildUrl(): REF_WEEK appends ref=w and any other value appends ref=d.
     */
    public static final int REF_WEEK = 0;
    public static final int REF_DAY = 1;

    /**
     * Container that received weatherView in show(); hide() removes weatherView from it.
     */
    ViewGroup parentView;


    //날씨 웹, 해당 뷰 종류
    WebView webView;
    /**
     * Root of the inflated layout. hide() sets it to null, so a second hide() skips the teardown.
     */
    ViewGroup weatherView;

    //상단부
    RelativeLayout topLayout;
    ImageView backButton;
    TextViewEx locationText;

    //status, navigation 눌리는거 방지용 dim 레이아웃
    View dimView;

    //웹뷰 화면 표시 여부
    boolean showing = false;

    //웹뷰 클라이언트
    private WebViewClient pageClient = new WebViewClient() {

        // True between onPageStarted and onPageFinished, so onReceivedError raises the loading
        // dialog again only during an active load.
        boolean loading = false;
        // Last error for the current load, either a WebView error code or an HTTP status; 0 means
        // none. onPageFinished reads it and resets it.
        int errorCode = 0;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Sets the app-wide loading flag and shows the info dialog; onPageFinished clears
            // both.
            AppState.getInstance().isWebLoading = true;
            DialogManager.showInfoDialogOnUiThread();
            loading = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            loading = false;

            // Copied before the reset so the next load starts clean while this finish still
            // decides between showing and closing.
            int lastError = errorCode;
            errorCode = 0;

            AppState.getInstance().isWebLoading = false;
            DialogManager.dismissAllOnUiThread();

            if(lastError == 0) {
                // show() left the WebView INVISIBLE; it is revealed 200 ms after a finish with no
                // error.
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webView.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
            else {

                errorCode = 0;

                // Any recorded error closes the whole view instead of showing the page, e.g. an
                // HTTP 404 stored by onReceivedHttpError.
                hide();
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // Errors can arrive after onPageStarted, so the dialog and flag are raised again to
            // cover the rest of the load.
            if(loading) {
                AppState.getInstance().isWebLoading = true;
                DialogManager.showInfoDialogOnUiThread();
            }
            // Overwrites any earlier code, so the last error before onPageFinished is the one that
            // counts.
            errorCode = error.getErrorCode();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // WebView reports HTTP errors for any resource on the page, not only the main
            // document, so a failing sub-request also makes onPageFinished hide the view.
            errorCode = errorResponse.getStatusCode();
        }

        //SSL 에러 발생 시 접속차단을 하는 함수이다.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    };

    /**
     * Returns an empty string if reading or encrypting the coordinates throws, and show() treats
     * that as a failure. When useEncryption is set, each coordinate goes through the shared
     * cipher's padToBlock and encryptEcbHex and isCipher becomes 1; otherwise the plain decimal
     * text is used.
     */
    private String buildUrl(int type, int ref) {

        //암호화 문자
        String longitude = "";
        String latitude = "";
        String isCipher = "";

        // Shared cipher from MgrConfig; it is used only when useEncryption is true.
        AesCipher cipher = MgrConfig.getInstance().m_cipher;

        //좌표처리
        if (type == TYPE_CURRENT) {

            try {

                // The map position is converted to fixed-point map coordinates and then divided by
                // 524288.0, giving X as longitude and Y as latitude.
                Point2f mapFloatPoint = ModuleDraw.getInstance().fetchMapFloatPoint();
                FixedPoint convertToMapPoint = ModuleDraw.getInstance().convertToMapPoint(mapFloatPoint);
                double ptX = (convertToMapPoint.getX() / 524288.0f);
                double ptY = (convertToMapPoint.getY() / 524288.0f);

                if (MgrConfig.getInstance().useEncryption) {
                    // Each coordinate's Double.toString text is padded, encrypted to hex and
                    // copied into a new String through its UTF-8 bytes.
                    longitude = new String(cipher.encryptEcbHex(cipher.padToBlock(Double.toString(ptX))).getBytes("utf-8"));
                    latitude = new String(cipher.encryptEcbHex(cipher.padToBlock(Double.toString(ptY))).getBytes("utf-8"));
                    isCipher = "1";
                } else {
                    longitude = String.valueOf(ptX);
                    latitude = String.valueOf(ptY);
                    isCipher = "0";
                }

            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        else if (type == TYPE_DETAIL) {

            try {

                if (MgrConfig.getInstance().useEncryption) {
                    // Reading m_stDetailLocInfo while it is null throws; the catch below turns
                    // that into an empty URL.
                    longitude = new String(cipher.encryptEcbHex(cipher.padToBlock(Double.toString(MgrConfig.getInstance().m_stDetailLocInfo.m_nPoiCoordX))).getBytes("utf-8"));
                    latitude = new String(cipher.encryptEcbHex(cipher.padToBlock(Double.toString(MgrConfig.getInstance().m_stDetailLocInfo.m_nPoiCoordY))).getBytes("utf-8"));
                    isCipher = "1";
                } else {
                    longitude = String.valueOf(MgrConfig.getInstance().m_stDetailLocInfo.m_nPoiCoordX);
                    latitude = String.valueOf(MgrConfig.getInstance().m_stDetailLocInfo.m_nPoiCoordY);
                    isCipher = "0";
                }

            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        else {

            try {

                if (MgrConfig.getInstance().useEncryption) {
                    // The goal comes from the course info singleton; a null m_GoalPosInfo ends in
                    // the catch and an empty URL.
                    longitude = new String(cipher.encryptEcbHex(cipher.padToBlock(Double.toString(MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nPoiCoordX))).getBytes("utf-8"));
                    latitude = new String(cipher.encryptEcbHex(cipher.padToBlock(Double.toString(MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nPoiCoordY))).getBytes("utf-8"));
                    isCipher = "1";
                } else {
                    longitude = String.valueOf(MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nPoiCoordX);
                    latitude = String.valueOf(MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_nPoiCoordY);
                    isCipher = "0";
                }

            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        // The parameters follow weatherWebUrlNew with no separator, and regId is sent with no
        // value. With encryption off and REF_DAY the result is base +
        // "regId=&latitude=37.5&longitude=127.0&ref=d".
        StringBuilder url = new StringBuilder();
        url.append(MgrConfig.getInstance().weatherWebUrlNew);
        url.append("regId=");
        url.append("&");
        url.append("latitude=");
        url.append(latitude);
        url.append("&");
        url.append("longitude=");
        url.append(longitude);

        // 암호화 사용
        if(MgrConfig.getInstance().useEncryption) {
            url.append("&");
            url.append("isCipher=");
            url.append(isCipher);
        }

        //주간/일간 구분
        if(ref == REF_WEEK) {
            url.append("&ref=");
            url.append("w");
        }
        else {
            url.append("&ref=");
            url.append("d");
        }


        return url.toString();

    }

    /**
     * Each call inflates and attaches a new tree and overwrites the view fields. If the title or
     * the URL cannot be produced, it shows a toast and calls hide() without setting showing.
     */
    @SuppressLint("JavascriptInterface")
    public void show(ViewGroup parentView, int dataType, int refType) {


        // A new tree is created on every call; hide() removes only the tree held in weatherView.
        weatherView = (ViewGroup) LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.weather_webview, null);

        parentView.addView(weatherView);

        this.parentView = parentView;

        webView = weatherView.findViewById(R.id.weather_webview);
        topLayout = weatherView.findViewById(R.id.weather_toplayout);
        backButton = weatherView.findViewById(R.id.weather_back);
        locationText = weatherView.findViewById(R.id.location_textview);

        dimView = weatherView.findViewById(R.id.weather_dim);

        //딤 표시 및 터치 차단, 위치 제목 설정
        dimView.setVisibility(View.VISIBLE);
        // Returning true consumes every touch on the overlay, so nothing beneath it reacts while
        // the weather view is up.
        dimView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        String title = "";

        // Fallback order for the goal title: AppState.goalTitle, then the goal's m_szLocTitle,
        // then currentLocTitle, then the current address. If the address is empty too, the view
        // closes.
        if(dataType == TYPE_GOAL) {

            if(AppState.getInstance().goalTitle != null && ! AppState.getInstance().goalTitle.isEmpty()) {
                title = AppState.getInstance().goalTitle;
            }
            else {

                if(MgrConfigCourseInfo.getInstance().m_GoalPosInfo != null && MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_szLocTitle != null) {

                    title = MgrConfigCourseInfo.getInstance().m_GoalPosInfo.m_szLocTitle;

                } else {

                    if(AppState.getInstance().currentLocTitle.isEmpty()) {

                        title = AppState.getInstance().getCurrentAddress();

                        if(title.isEmpty()) {

                            Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.error_current_location), Toast.LENGTH_LONG).show();
                            hide();
                            return;
                        }
                    }
                    else {
                        title = AppState.getInstance().currentLocTitle;
                    }
                }
            }
        }
        else if(dataType == TYPE_DETAIL) {

            // The detail type uses the detail location title as it is, with no fallback.
            title = MgrConfig.getInstance().m_stDetailLocInfo.m_szLocTitle;
        }

        else // 현재위치
        {

            // Prefers currentLocTitle and falls back to the current address; an empty address
            // closes the view.
            if(AppState.getInstance().currentLocTitle.isEmpty()) {

                title = AppState.getInstance().getCurrentAddress();

                if(title.isEmpty()) {

                    Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.error_current_location), Toast.LENGTH_LONG).show();
                    hide();
                    return;
                }
            }
            else {
                title = AppState.getInstance().currentLocTitle;
            }
        }

        //괄호를 포함한 위치의 경우 타이틀
        //괄호 이후부터 제거
        if(title.lastIndexOf("(") > 0) {
            // Cuts from the last "(" onward unless it is the first character. "Harbor Gate
            // (North)" has "(" at index 12 and becomes "Harbor Gate " with its trailing space;
            // "(North)" alone stays whole.
            title = title.substring(0, title.lastIndexOf("("));
        }

        //위치 설정
        locationText.setText(title);

        //뒤로가기 버튼 처리
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing from the back button also clears showing, which hide() itself leaves
                // unchanged.
                hide();
                showing = false;
            }
        });

        //전달할 URL
        String url = buildUrl(dataType, refType);

        Log.d("createWeatherDetail", "Url = " + url);

        // An empty URL means buildUrl() could not read or encrypt the coordinates.
        if(! url.isEmpty()) {

            // The cache is cleared and disabled so each opening fetches the weather again rather
            // than reusing a stored page.
            webView.clearCache(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setTextZoom(100);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // The client is set before loadUrl so that onPageStarted and the error callbacks see
            // this load.
            webView.setWebViewClient(pageClient);
            // Stays invisible until pageClient reveals it after a finish with no error.
            webView.setVisibility(View.INVISIBLE);
            webView.loadUrl(url);

            showing = true;
        }
        else {

            Toast.makeText(AtlanSmart.appContext, AtlanSmart.getStringRes(R.string.error_current_location), Toast.LENGTH_LONG).show();
            hide();
        }
    }

    /**
     * Repeated calls only hide dimView again, because the first teardown sets weatherView to null.
     */
    public void hide() {

        //dim 만 풀고 화면은 날려버림
        if (dimView != null) {
            dimView.setVisibility(View.GONE);
        }

        //완전 초기화를 위해 전체 레이아웃 날려버림
        if(weatherView != null) {

            if(parentView != null) {
                parentView.removeView(weatherView);
            }
            // Children are removed first, then the WebView is destroyed; loading again needs a new
            // show().
            weatherView.removeAllViews();
            if(webView != null) {
                webView.destroy();
            }
            weatherView = null;
        }

    }

    /**
     * True from a successful load start in show() until the back button or handleBack() closes the
     * view; hide() alone does not clear it.
     */
    public boolean isShowing() {
        return showing;
    }

    //웹 히스토리가 있으면 뒤로가기, 없으면 닫기
    public boolean handleBack() {

        // Returns false if show() has never created a WebView.
        if(webView == null) { return false; }

        // With history, goes back one page and reports the back press as handled.
        if(webView.canGoBack()) {

            webView.goBack();

            return true;
        }

        // Without history the view closes, yet false is returned, so the caller also treats the
        // back press as not handled.
        hide();
        showing = false;

        return false;
    }
}
