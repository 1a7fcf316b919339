/*
 * Screen that shows the application's current article in a WebView: onCreate inflates
 * article_view, configures the WebView with ArticleWebViewClient, JavaScript and a single-column
 * layout, titles the header, and then starts an ArticleLoadTask for the article or shows a toast
 * when there is none. loadData renders an HTML string against the server host as base URL and
 * relies on onCreate having assigned webView.
 */
package info.reader.plant;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.framework.singleinstance.BaseLinearLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.app.config.server.ServerConfig;
import com.android.common.android.util.ToastUtil;
import com.android.common.util.Logger;

/**
 * 文章内容视图
 */
public class ArticleViewView extends BaseLinearLayout {
    private static final String tag = ArticleViewView.class.getSimpleName();

    ProgressDialog mProgressDialog;
    DataApplication dataApplication;
    ArticleViewHandler articleViewHandler;

    private TextView headerTitle;
    WebView webView;

    private static final String ENCODING = "UTF-8";

    public ArticleViewView(Activity activity, Intent intent) {
        super(activity, intent);
    }

    public void loadData(String content) {
        String urlString = "http://" + ServerConfig.getHost() + "/";
        webView.loadDataWithBaseURL(urlString, content, null, ENCODING, null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        articleViewHandler = new ArticleViewHandler(this);
        // getContext() must return the DataApplication, or this cast throws.
        dataApplication = (DataApplication) getContext();
        setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        View baseView = LayoutInflater.from(getContext()).inflate(R.layout.article_view, null);
        addView(baseView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        headerTitle = (TextView) findViewById(R.id.headerTitle);
        // webView is used below without a null check, so article_view must contain R.id.webView.
        webView = (WebView) findViewById(R.id.webView);

        final DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 80% of the screen width truncated to an int, e.g. 864 for a 1080-pixel display; here it
        // goes to the log.
        int imgWidthMax = (int) (dm.widthPixels * 0.8f);

        Logger.debug(tag, "----dm.widthPixels=" + dm.widthPixels);
        Logger.debug(tag, "----imgWidthMax=" + imgWidthMax);

        //加载数据过程提示
        mProgressDialog = new ProgressDialog(this.getActivity());
        // The dialog is built here but not shown by this method.
        mProgressDialog.setMessage("努力加载中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // 设置自定义的WebViewClient
        webView.setWebViewClient(new ArticleWebViewClient(this));
        webView.getSettings().setDefaultTextEncodingName(ENCODING);
        //设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true); //设定支持缩放
        // Zoom is allowed while the built-in zoom controls are off; SINGLE_COLUMN fits content
        // into one column the width of the view.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //获取当前文章
        ArticleItem article = dataApplication.getCurrentArticle();
        if (headerTitle != null && article != null) {
            headerTitle.setText(article.getTitle());
        }

        // With no article only a toast appears, no load task starts and the WebView stays empty.
        if (article == null) {
            ToastUtil.show(this.getActivity(), "当前文章信息不存在");
        } else {
            //加载文章数据
            ArticleLoadTask articleLoadTask = new ArticleLoadTask(this);
            articleLoadTask.execute(new ArticleItem[] { dataApplication.getCurrentArticle() });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFont();
    }

    public void refreshFont() {

        ReaderConfig.convertTextViewText(headerTitle);
    }

}
