/*
 * Adapts a list of recommended apps into rows with a title, file size, a derived download figure,
 * a cached icon, a hot badge, a score image and a download button. Rows are recycled through a
 * holder in the view tag, so every bind resets text, visibility and listeners. The icon loading
 * placeholder is picked once in the constructor from a digit sum of the app's English name.
 */
package info.reader.plant;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.android.util.AppInfo;
import com.android.common.android.util.ImageLoader;
import com.android.common.android.utils.StorageUtil;
import com.android.common.utils.FileUtil;
import com.android.common.utils.KeyUtil;
import com.android.common.util.Logger;

import java.util.List;

public class RecommendListAdapter extends BaseAdapter {

	private static final String tag = "RecommendListAdapter";

	private LayoutInflater inflater;

	Context context;
	Handler handler;

	private List<RecommendItem> recommendList;

	int loadingResId=0;
	private int[] loadingResIds={R.drawable.m_i_loading1,R.drawable.m_i_loading2,R.drawable.m_i_loading3};

	public RecommendListAdapter(Context context,Handler handler,List<RecommendItem> recommendList) {
		super();

		this.inflater = LayoutInflater.from(context);
		this.context=context;
		this.handler=handler;
		this.recommendList=recommendList;
		// Runs after context is set, since initSrc reads the app name through it.
		this.initSrc();
	}

	@Override
	public int getCount() {
		return recommendList==null?0:recommendList.size();
	}

	@Override
	public RecommendItem getItem(int position) {
		return recommendList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Logger.debug(tag, "getView-------position="+position);
		RecommendItemHolder holder = null;
		if (convertView == null) {
			// Creates a ViewHolder and stores references to the item's child views.
			holder = new RecommendItemHolder();
			convertView = inflater.inflate(R.layout.recommend_list_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.itemTextTitle);
			holder.intro = (TextView) convertView.findViewById(R.id.itemTextIntro);
			holder.desc = (TextView) convertView.findViewById(R.id.itemTextDesc);
			holder.image = (ImageView) convertView.findViewById(R.id.itemImage);
			holder.score = (ImageView) convertView.findViewById(R.id.itemImageScore);
			holder.download = (ImageView) convertView.findViewById(R.id.itemImageDownload);
			holder.hot = (ImageView) convertView.findViewById(R.id.itemImageHot);

			// Binds the Holder to the view for later.
			convertView.setTag(holder);
		} else {
			// Reuses the ViewHolder from before.
			holder = (RecommendItemHolder) convertView.getTag();
		}

		RecommendItem item = getItem(position);// 获取当前项的Item数据

		holder.title.setText(ReaderConfig.convertText(item.getTitle()));
		holder.intro.setText(ReaderConfig.convertText(item.getApkFileSize()));
		// The file size field is parsed as a byte count; non-numeric text throws
		// NumberFormatException.
		long fsize=Long.parseLong(item.getApkFileSize());
		// The download figure comes from the file size alone: 100 divided by the square root of
		// the size in millions, rounded to one decimal. For example, 4,000,000 bytes gives 100 / 2
		// = 50.0.
		float f=(float)(100.0/Math.sqrt(((float)fsize)/1E06f));
		f=(Math.round(f*10))/10f;
		String df=String.valueOf(f)+"万次下载"+"\t"+FileUtil.formatSize(fsize);
		holder.desc.setText(ReaderConfig.convertText(df));

		ImageView imageIcon = holder.image;

		String imgkey = KeyUtil.toFileKey(item.getIconUrl());
		String imagePath = null;
		// The icon cache lives under baike/<English app name>/recommend/images on external
		// storage, or under /recommend/images in internal storage, keyed by a file key made from
		// the icon URL.
		if (StorageUtil.isExternalAvailable()) {
			imagePath = StorageUtil.getExternalFile("baike/"
					+ AppInfo.getAppNameEn(context)
					+ "/recommend/images/"
					+ imgkey);
		} else {
			imagePath = StorageUtil.getInternalFile(context,
					"/recommend/images/" + imgkey);
		}
		ImageLoader.load(imageIcon, loadingResId, imagePath,
				item.getIconUrl(), new RecommendImageCallback(RecommendListAdapter.this,imagePath));

		// Both branches set visibility because a recycled view may still show the previous item's
		// badge.
		if(item.getIsHot()>0){
			holder.hot.setVisibility(View.VISIBLE);
		}else{
			holder.hot.setVisibility(View.GONE);
		}
		holder.score.setImageResource(getScoreResId(item.getScore()));

		convertView.setFocusable(false);

		// A new listener on each bind ties the button to this position's item, not the one the
		// recycled view last held.
		holder.download.setOnClickListener(new RecommendItemClickListener(RecommendListAdapter.this,item));

		return convertView;
	}

	public void initSrc(){
		// Reduces the name to an index into three loading drawables; values of 3 and up wrap by
		// modulo, so 6 picks the first.
		int availableImgIndex=addAsciiToOneNum(AppInfo.getAppNameEn(context));
		availableImgIndex=availableImgIndex>=loadingResIds.length?availableImgIndex%loadingResIds.length:availableImgIndex;
		loadingResId=loadingResIds[availableImgIndex];
	}

	/**
	 * Sums a string's characters, counting digits by value and others by char code, then repeats
	 * on the decimal digits of the total until it is below 14. Empty text gives 0. A single
	 * non-digit is replaced by its code, so 'a' becomes 97, then 9 + 7 = 16, then 1 + 6 = 7.
	 * Results lie in 0 to 13.
	 */
	public int addAsciiToOneNum(String text) {
		int sum = 0;

		if (text.length() != 0) {
			if (text.length() == 1) {
				sum = text.charAt(0);
				if (sum >= '0' && sum <= '9') {
					sum = sum - '0';
				} else {
					sum = addAsciiToOneNum(String.valueOf(sum));
				}

			} else {
				for (int i = 0; i < text.length(); i++) {
					int ch = text.charAt(i);
					if (ch >= '0' && ch <= '9') {
						ch = ch - '0';
						sum += ch;
					} else {
						sum += ch;
					}
				}
				if (sum >= 14) {
					sum = addAsciiToOneNum(String.valueOf(sum));
				}
			}

		}

		return sum;
	}

	static int getScoreResId(int score){
		return R.drawable.score3;
	}

	/**
	 * Replaces the list without notifying observers, so the caller must call notifyDataSetChanged
	 * for the rows to redraw.
	 */
	public void setRecommendList(List<RecommendItem> recommendList) {
		this.recommendList = recommendList;
	}

}
