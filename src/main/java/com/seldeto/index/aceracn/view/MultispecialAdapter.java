/*
 * List adapter for CardItem rows that shows each card's image, subtitle and badge in
 * multispecial_list_item views. A card without a cached bitmap starts an ImageLoadTask sized to
 * iconSize. A MultispecialImageCallback bound to the row's holder later draws the result and
 * stores it on the card, so later binds reuse it. The holder's position field lets the callback
 * drop results for rows that were recycled to another position in the meantime.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.CardItem;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class MultispecialAdapter extends BaseAdapter {

	private Context context;
	private DisplayMetrics displayMetrics;
	private ArrayList items;
    /**
     * Square icon edge in pixels passed to the image loader, chosen in the constructor.
     */
    private int iconSize = 0;
	
	/**
	 * loading background image
	 */
	public ImageCallback imageCallback;
	
	/**
	 * Holder of the row bound most recently; every getView call overwrites it.
	 */
	public MultispecialViewHolder currentHolder;
	
	public MultispecialAdapter(Context context, ArrayList items, DisplayMetrics dm) {		
		this.context = context;
		// Metrics come from the context's resources; the dm argument only drives the size choice
		// below.
		this.displayMetrics = this.context.getResources().getDisplayMetrics();
		this.items = items;
		
		// Screens taller than 900 dp get 100 dp icons, others 80 dp, e.g. 1920 px at density 2.0
		// is 960 dp, giving 200 px icons.
		if (dm.heightPixels / dm.density > 900)
			this.iconSize = (int)(100 * dm.density);
		else
			this.iconSize = (int)(80 * dm.density);
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MultispecialViewHolder holder;
		if (convertView == null)
		{
			LayoutInflater inflater = LayoutInflater.from(this.context);
			convertView = inflater.inflate(R.layout.multispecial_list_item, null);
			
			holder = new MultispecialViewHolder();
			holder.icon = (ImageView)convertView.findViewById(R.id.icon);
			holder.title = (TextView)convertView.findViewById(R.id.title);
			// The title colour is the same for every row, so it is set once at inflation.
			holder.title.setTextColor(AppUtils.getThemeColors().getPrimaryColor());
			holder.content = (TextView)convertView.findViewById(R.id.content);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (MultispecialViewHolder)convertView.getTag();
			// Clear the recycled row's old picture so it does not show while this card's image
			// loads.
			holder.icon.setImageBitmap(null);
		}
		
		// Record which position this row now shows; the image callback compares it with the
		// position it loaded.
		holder.position = position;
		CardItem card = (CardItem)this.items.get(position);
		
		// load image from url
		Bitmap localimage = card.getImage();
		ImageView iconImageView = holder.icon;
		currentHolder = holder;
		if (localimage == null)
		{
			// A new callback for each request captures this card, so the loaded bitmap is cached
			// on the right item.
			imageCallback = new MultispecialImageCallback(this, card);
			imageCallback.setHolder(currentHolder);
			
			String key = "Multispecial_Category_" + card.getCaption();

			// load image  
			ImageLoadTask imageLoad = new ImageLoadTask(context, "Multispecial", key, card.getExtra(), card.getFooter(), 
            			this.iconSize, this.iconSize, position, imageCallback);
            
            try { 
            	// From Honeycomb on, AsyncTask.execute runs tasks one after another, so
            	// executeOnExecutor with a thread pool lets several row images load in parallel;
            	// older versions use plain execute.
            	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            		//另外起执行序,可多持行
            		imageLoad.executeOnExecutor(Executors.newCachedThreadPool(), 
            				new Void[0]);
            		
            	} else {
            		imageLoad.execute(new Void[0]); 
            		
            	}
				
			} 
            catch (Exception e) {
            	// A start failure is only logged; the card still has no image, so its next bind
            	// tries again.
            	Log.e("MultispecialListAdapter", "Exception e = " + e);
			}  
		}
		else
		{
			//reuse image from list
            holder.icon.setImageBitmap(localimage);  
		}
		
		String title = card.getSubtitle();
		if (title != null) {
			// Visibility is reset in both branches because a recycled row may have been hidden for
			// a card without subtitle.
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(title);
		}
		else
		{
			holder.title.setVisibility(View.INVISIBLE);
		}
		
		String content = card.getBadge();
		// Same visibility reset for the badge line as for the title.
		if (content != null) {
			holder.content.setVisibility(View.VISIBLE);
			holder.content.setText(content);
		}
		else
		{
			holder.content.setVisibility(View.INVISIBLE);
		}
		
		
		return convertView;
	}

	
	
}
