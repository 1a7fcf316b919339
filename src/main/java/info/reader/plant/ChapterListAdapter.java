/*
 * Adapts one Category's chapter list into rows of a ListView, each row an icon and a title. Views
 * are recycled through a holder stored in the view's tag. Every bind resets the icon's size,
 * margins and drawable, so nothing carries over from the row a recycled view last showed. Icon
 * size and left margin come from the caller in pixels.
 */
package info.reader.plant;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.android.utils.DisplayUtil;
import com.android.common.util.Logger;
import com.android.common.util.StringUtil;

public class ChapterListAdapter extends BaseAdapter{

	private static final String tag = ChapterListAdapter.class.getSimpleName();

	private LayoutInflater inflater;

	private Category catagory;
	private Context context;
	private int iconWidth=100;
	private int leftMargin=20;

	public ChapterListAdapter(Context context,Category catagory,int iconWidth,int leftMargin) {
		super();

		this.inflater = LayoutInflater.from(context);
		this.context=context;
		this.catagory=catagory;
		this.iconWidth=iconWidth;
		this.leftMargin=leftMargin;
	}

	@Override
	public int getCount() {
		// A category whose chapter list is null counts as empty, so getItem is not asked for a
		// position in that case.
		return catagory.getChapters()==null?0:catagory.getChapters().size();
	}

	@Override
	public ArticleItem getItem(int position) {
		return catagory.getChapters().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Logger.debug(tag, "getView-------position="+position);
		ExpandableItemViewHolder holder = null;
		if (convertView == null) {
			// Creates a ViewHolder and stores references to the two child views.
			holder = new ExpandableItemViewHolder();
			convertView = inflater.inflate(R.layout.chapter_list_child, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.child_image);
			holder.title = (TextView) convertView.findViewById(R.id.child_name);

			// Binds the Holder to the view for later.
			convertView.setTag(holder);
		} else {
			// Reuses the ViewHolder from before.
			holder = (ExpandableItemViewHolder) convertView.getTag();
		}

		ArticleItem item = getItem(position);// 获取当前项的Item数据

		holder.title.setText(item.getTitle());

		// Layout params are rebuilt on each bind: a square of iconWidth pixels, with leftMargin on
		// the left and 3 dip on the other three sides.
		LinearLayout.LayoutParams iconlayoutParams = new LinearLayout.LayoutParams(iconWidth, iconWidth);
	    int margin = DisplayUtil.dipToPx(context, 3);
	    iconlayoutParams.setMargins(leftMargin, margin, margin, margin);
	    holder.icon.setLayoutParams(iconlayoutParams);

		holder.icon.setVisibility(View.VISIBLE);
		// Chapters with no source get a blank bitmap of the same size, which replaces any icon a
		// recycled view still holds.
		if (StringUtil.isEmpty(item.getSource())) {
			Bitmap b = Bitmap.createBitmap(iconWidth, iconWidth, Bitmap.Config.ARGB_8888);
			BitmapDrawable db=new BitmapDrawable(b);
			holder.icon.setImageDrawable(db);
		}else{
			Drawable d = AssetImages.loadAssetDrawable(context, iconWidth, iconWidth, item.getSource());
			holder.icon.setImageDrawable(d);
		}

		return convertView;
	}

}
