/*
 * Home screen view hosted by an activity. onCreate inflates the layout named main by resource
 * name, then branches on the intent's viewClassName extra. With no extra it creates a MainHandler
 * and initializes the offer wall with a ScoreWallCallback; otherwise it may show an interstitial
 * ad. Reader settings are loaded on create and saved on destroy. The score manager is registered
 * on resume and released on destroy, and the back key asks for confirmation before leaving.
 */
package info.reader.plant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.framework.singleinstance.BaseLinearLayout;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.ads.InterstitialAd;
import com.android.common.android.utils.ResourceUtil;

import sdk.offer.core.OfferWall;
import sdk.offer.core.config.AdConfig;
import sdk.offer.core.score.manager.ScoreManager;
import sdk.offer.core.score.manager.ScoreNotifier;

public class MainView extends BaseLinearLayout {
	private static final String tag = MainView.class.getSimpleName();

	/**
	 * Message code that ScoreWallCallback sends and MainHandler handles.
	 */
	static final int INIT_SCORE_WALL = 10001;

	Handler handler;
	ScoreNotifier scoreNotifier;
	private View contentView;
	private RelativeLayout m_ad_relative_layout;

	private Button mainBtnKsyd;
	private TextView mainTxtKsyd;
	private RelativeLayout mainRelativeLayoutKsyd;
	private OnClickListener onClickListenerKsyd;

	// 精选阅读
	private Button mainBtnJxyd;
	private TextView mainTxtJxyd;
	private RelativeLayout mainRelativeLayoutJxyd;

	private Button mainBtnQhjf;
	private TextView mainTxtQhjf;
	private RelativeLayout mainRelativeLayoutQhjf;

	private Button mainBtnWsgd;
	private TextView mainTxtWsgd;
	private RelativeLayout mainRelativeLayoutWsgd;

	private TextView headerTitle;

	public MainView(Activity activity, Intent intent) {
		super(activity, intent);
	}
	
	/**
	 * Views are looked up by name through ResourceUtil and each is null-checked, so a layout
	 * missing one of these ids still builds. Only the container gets the click listener; the
	 * button and text inside are made non-clickable so their taps pass to it.
	 */
	private void initViewKsyd() {
		mainRelativeLayoutKsyd = (RelativeLayout) contentView
				.findViewById(ResourceUtil.getId(getContext(),
						"mainRelativeLayoutKsyd"));

		mainBtnKsyd = (Button) contentView.findViewById(ResourceUtil.getId(
				getContext(), "mainBtnKsyd"));
		mainTxtKsyd = (TextView) contentView.findViewById(ResourceUtil.getId(
				getContext(), "mainTxtKsyd"));

		if (mainRelativeLayoutKsyd != null) {
			mainRelativeLayoutKsyd.setClickable(true);
			mainRelativeLayoutKsyd.setOnClickListener(onClickListenerKsyd);
		}
		if (mainBtnKsyd != null) {
			mainBtnKsyd.setClickable(false);
		}
		if (mainTxtKsyd != null) {
			mainTxtKsyd.setClickable(false);
		}
	}

	public void alertExitActivity() {
		DialogInterface.OnClickListener finishListener = new FinishDialogListener(
				MainView.this);
		DialogInterface.OnClickListener cancelListener = new CancelDialogListener(
				MainView.this);

		AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
		ab.setTitle("温馨提示");
		ab.setMessage("您真的要退出么？");
		ab.setPositiveButton("退出", finishListener);
		ab.setNegativeButton("再看一会", cancelListener);
		ab.create().show();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		LinearLayout.LayoutParams layoutParams = 
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		setLayoutParams(layoutParams);
		setOrientation(LinearLayout.VERTICAL);

		int layoutId = ResourceUtil.getLayoutId(getContext(), "main");
		contentView = LayoutInflater.from(getContext()).inflate(layoutId,
				null);
		addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		String classname = getIntent() != null ? 
				getIntent().getStringExtra("viewClassName") : "";
		// A null intent yields an empty name and also counts as the main view; only this branch
		// creates the handler that ScoreWallCallback posts to.
		boolean isMainView=classname==null||classname.length()==0;
		if(isMainView){
			handler = new MainHandler(MainView.this);
			OfferWall.init(getActivity(), new ScoreWallCallback(MainView.this));
		}else{
			if (AdConfig.interstitialSwitch > 0
					&& AdConfig.canShowInterstitial(getActivity())) {
				InterstitialAd interstitialAd = new InterstitialAd(
						getActivity(), AdConfig.adAppId, AdConfig.adAppKey, AdConfig.adSlotId);
				interstitialAd.show();
			}
		}
		
		// Created before initViewKsyd, which attaches this listener to the container; if it were
		// assigned later, the container would get null.
		onClickListenerKsyd = new UnlockClickListener(MainView.this);
		
		headerTitle = (TextView) contentView.findViewById(ResourceUtil.getId(
				getContext(), "headerTitle"));
		initViewKsyd();
		// The same listener also handles taps on the whole view.
		setOnClickListener(onClickListenerKsyd);
		
		ReaderConfig.loadConfig(getContext());
	}

	@Override
	public void onDestroy() {
		// Pairs with the register call in onResume, and saveConfig here matches loadConfig in
		// onCreate.
		ScoreManager.release(this.getContext());
		
		ReaderConfig.saveConfig(getContext());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Consumes the back key so the exit dialog decides whether to leave; every other key goes
		// to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			alertExitActivity();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onResume() {
		// scoreNotifier is never assigned in this class, so it is registered as null unless set
		// elsewhere.
		ScoreManager.register(getActivity(),
				AdConfig.getScoreKey(this.getContext()),
				scoreNotifier);
	}
}
