/*
 * Feeds a ViewPager with one page per ViewCoverData item, showing cover image, title, a position
 * indicator, name and description. Each item caches its built view and bitmap. instantiateItem
 * builds a page only when the item has no view, and starts an ImageLoadTask whose
 * ExpertImageCallback fills in the image later. destroyItem clears both, so a returning page is
 * rebuilt and reloaded.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ViewCoverData;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;
import com.seldeto.index.aceracn.utils.LBAutoResizeTextView;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class ExpertPagerAdapter extends PagerAdapter {
	private Context context;
	/**
	 * Raw list of ViewCoverData, also read directly by ExpertImageCallback.
	 */
	ArrayList items = null;
	private String catalogId = null;
	/**
	 * Holds only the callback of the latest load; each newly built page replaces it.
	 */
	public ImageCallback currentLoader;
	private DisplayMetrics metrics;
	private int imageSize = 0;


	
	public ExpertPagerAdapter(Context context, String catalogId, ArrayList items, DisplayMetrics metrics) {
		this.context = context;
		this.items = items;
		this.catalogId = catalogId;
		this.metrics = context.getResources().getDisplayMetrics();

		// Screen height in dp picks the square decode size. For example, 1280 pixels at density
		// 2.0 is 640 dp, which is not over 900, so images are 120 dp, that is 240 pixels.
		if(metrics.heightPixels / metrics.density > 900f) {
			imageSize = (int)(240f * metrics.density);
		} else {
			imageSize = (int)(120f * metrics.density); 
		}
	}

    @Override
    public int getCount() {
        return items.size();
    }

	@Override
    public Object instantiateItem(View collection, int position) {
		ViewCoverData data = (ViewCoverData)this.items.get(position);
		View view = data.getView();

		// A view kept on the item is reused as is and only re-added to the pager; a new view is
		// built and bound just once.
		if(view == null) {
			view = LayoutInflater.from(this.context).inflate(R.layout.index_expert_pager_layout, null);
			data.setView(view);

			Bitmap image = data.getImage();

			ImageView imageView = (ImageView)view.findViewById(R.id.image);
			RelativeLayout imageLayout = (RelativeLayout)view.findViewById(R.id.image_layout);

			if(image == null) {
				this.currentLoader = new ExpertImageCallback(this);
				this.currentLoader.setHolder(position);

				// The key joins catalog id and item id, so equal item ids in different catalogs
				// stay apart.
				String key = this.catalogId + "_" +data.getId();

				ImageLoadTask task = new ImageLoadTask(this.context, this.catalogId, key, data.getImageUrl(), data.getMd5(), this.imageSize, this.imageSize, position, this.currentLoader);

				try {
					// From API 11 the task runs on a new cached thread pool so page loads can
					// overlap; older versions use plain execute.
					if(Build.VERSION.SDK_INT >= 11) {
						task.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
					} else {
						task.execute(new Void[0]);
					}
				} catch(Exception e) {
					Log.e("ExpertViewPagerAdapter", "Exception e = " + e);
				}

			} else {
				imageLayout.setVisibility(View.VISIBLE);
				imageView.setImageBitmap(image);
			}

			// 제목 설정
			String title = data.getTitle();
			LBAutoResizeTextView titleView = (LBAutoResizeTextView)view.findViewById(R.id.text_title);
			if(title != null) {
				titleView.setTextColor(AppUtils.getThemeColors().getTitleColor());
				titleView.setText(title);
			}
			
			// 인디케이터 설정
			TextView indicatorView = (TextView)view.findViewById(R.id.indicator_text);
			StringBuilder sb = new StringBuilder();
			// The indicator is one-based, so the first of five pages reads 1/5.
			sb.append(position + 1).append("/").append(this.items.size());
			indicatorView.setText(sb.toString());
			
			// 이름 설정
			String subtitle = data.getName();
			TextView nameView = (TextView)view.findViewById(R.id.text_name);
			if(subtitle != null) nameView.setText(subtitle);
			// 설명 설정
			String description = data.getDescription();
			TextView descriptionView = (TextView)view.findViewById(R.id.text_description);
			if(description != null) descriptionView.setText(description);
			// 구분선 설정
			RelativeLayout divider = (RelativeLayout)view.findViewById(R.id.divider_layout);
			divider.setVisibility(View.VISIBLE);
		}

		((ViewPager)collection).addView(view);
		
		return view;
	}
	
	@Override
	public void destroyItem(View collection, int position, Object view) {
		ViewCoverData data = (ViewCoverData)items.get(position);
		
		// Dropping the view and bitmap lets them be freed and forces the next instantiateItem to
		// rebuild the page and reload its image.
		if(data.getView() != null) {
			data.setView(null);
		}
			
		if(data.getImage() != null) {
			data.setImage(null);
		}
		
        ((ViewPager)collection).removeView((View)view);        
	}

    @Override 
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so comparing view and key is
		// enough.
		return view.equals(object);
	}
    
}
