/*
 * Drives the favorites list, where each row shows a BookDetail's image, a title path, extra text,
 * a remove button and, when ordering is on, an order button. Row images load on an ImageLoadThread
 * and are posted back through the shared handler. Row listeners call back into this adapter to
 * remove rows, open an image dialog, or add to order counts kept in the shared itemMap. The
 * constructor also fills the empty-state texts and reads the order flag, so it must run after the
 * activity's layout is set, since it looks up views there.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.BookDetail;
import com.seldeto.index.aceracn.menu.ScoreInfo;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.touchimage.ImageViewTouch;

import java.util.ArrayList;
import java.util.HashMap;

public class FavoriteListAdapter extends BaseAdapter {
	/**
	 * Bound to the looper of the thread that creates the adapter; image threads post their view
	 * updates through it.
	 */
	Handler handler = new Handler();
	private Toast toast;
	Toast orderToast;
	private DisplayMetrics metrics;
	RelativeLayout emptyView, listLayout;
	private TextView emptyText2, emptyText3, emptyText4;
	ImageButton shareButton, reorderButton, previewButton;
	
	private View toastView;
	int toastWidth, toastHeight;
	
    private boolean selectMode;
    /**
     * Decode options shared by all image threads, with no scaling and the density taken from the
     * screen.
     */
    BitmapFactory.Options decodeOptions;
	
	private String prefsName = "Init";

	/**
	 * Used by RemoveClickListener to call notifyDataSetChanged on this adapter.
	 */
	FavoriteListAdapter self = this;
	
	IndexFavoriteActivity activity;
	
	ArrayList items;
	ArrayList checkedItems;
	/**
	 * Order counts keyed by BookDetail date, filled and updated by incrementCount.
	 */
	private HashMap itemMap;
	
	/**
	 * Static, so the flag read by the most recently built adapter applies to every instance.
	 */
	private static boolean orderEnabled;

	public FavoriteListAdapter(IndexFavoriteActivity activity, ArrayList items, ArrayList checkedItems, HashMap itemMap, DisplayMetrics metrics) {
		this.activity = activity;
		
		this.items = items;
		this.checkedItems = checkedItems;
		this.itemMap = itemMap;
		this.metrics = metrics;
		
        this.decodeOptions = new BitmapFactory.Options();
        this.decodeOptions.inScaled = false;
        this.decodeOptions.inDensity = metrics.densityDpi;

        this.emptyView = (RelativeLayout) activity.findViewById(R.id.rel_no_data_view);

        String order = activity.getResources().getString(
        		R.string.no_data_view_favorite_message1);

        String scheme1 = AppUtils.getTabName("Favorite");
        String scheme2 = AppUtils.getTabName("Catalog");
        
        // The template gets the Favorite tab name and then the Catalog tab name as its two
        // arguments.
        String message2 = String.format(order, scheme1, scheme2);
        this.emptyText2 = (TextView) this.emptyView.findViewById(R.id.no_data_text2);
        this.emptyText2.setText(message2);
        this.emptyText2.setVisibility(View.VISIBLE);

        String message3 = String.format(
        			activity.getResources().getString(
                        R.string.no_data_view_favorite_message2), scheme1);
        this.emptyText3 = (TextView) this.emptyView.findViewById(R.id.no_data_text3);
        this.emptyText3.setText(message3);
        this.emptyText3.setVisibility(View.VISIBLE);

        this.emptyText4 = (TextView) this.emptyView.findViewById(R.id.no_data_text4);
        this.emptyText4.setVisibility(View.VISIBLE);
        
        this.listLayout = (RelativeLayout) activity.findViewById(R.id.list_layout);

        this.reorderButton = (ImageButton) activity.findViewById(R.id.button_reorder);
        this.shareButton = (ImageButton) activity.findViewById(R.id.button_share);
        this.previewButton = (ImageButton) activity.findViewById(R.id.button_preview);

		// 주문기능 사용여부 확인
		SharedPreferences prefs = activity.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
		prefs.edit();

		// Ordering is on only when the stored isOrder value is the string Y; a missing key or any
		// other value turns it off.
		HashMap map = (HashMap) prefs.getAll();

		String isOrder = (String)map.get("isOrder");
		
		if(isOrder != null && isOrder.equals("Y"))
			FavoriteListAdapter.orderEnabled = true;
		else
			FavoriteListAdapter.orderEnabled = false;
		
		// Toast 설정
		this.initToasts();
	}
	
	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
	}

	public boolean isSelectMode() {
		return this.selectMode;
	}
	
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) { 
    	BookDetail item = (BookDetail)this.items.get(position);
    	View view = convertView;
    	PhotoDialogViewHolder holder;
    	
    	// A new row is inflated and its child views cached in a holder; the drag handle is tinted
    	// gray once here.
    	if(convertView == null){
    		view = LayoutInflater.from(this.activity).inflate(R.layout.favorite_list_item, null);
		    
			holder = new PhotoDialogViewHolder();
			holder.titleView = (TextView)view.findViewById(R.id.text_title);
			holder.subtitleView = (TextView)view.findViewById(R.id.text_foreign);
			holder.confirmButton = (Button)view.findViewById(R.id.button_remove);
			holder.cancelButton = (Button)view.findViewById(R.id.button_order);
			holder.photoView = (ImageView)view.findViewById(R.id.image);
			holder.thumbView = (ImageView)view.findViewById(R.id.image_drag);
			holder.thumbView.setColorFilter(Color.GRAY);
			holder.progressBar = (ProgressBar)view.findViewById(R.id.progressbar);
			holder.container = view.findViewById(R.id.bottom_divider);

			view.setTag(holder);
		} else {
			holder = (PhotoDialogViewHolder)view.getTag();

			// 이전 상태 이미지 초기화
			holder.photoView.setImageBitmap(null);
		}

		// /// 사진 /////////////////////////////////////////////
		String thumbnail = item.getTitle();
		// A null or empty getTitle means the row has no image, so the image view is hidden.
		if(thumbnail == null || thumbnail.equals("")) {
			holder.photoView.setVisibility(View.GONE);
		} else {
			final ImageView image = holder.photoView;
			final ProgressBar loadingBar = holder.progressBar;

			final Bitmap bitmap = item.getImage();
			
			// With no cached bitmap the spinner shows and a background thread loads the image,
			// storing it on the item so later binds skip the load.
			if(bitmap == null) {
				loadingBar.setVisibility(View.VISIBLE);
				image.setVisibility(View.VISIBLE);

				new ImageLoadThread(this, item, loadingBar, image).start();
			} else {
				holder.photoView.setImageBitmap(bitmap);
				holder.photoView.setVisibility(View.VISIBLE);
			}

			holder.photoView.setOnClickListener(new ItemImageClickListener(this, item));
		}

		// /// 제목 /////////////////////////////////////////////
		String title = item.getSize();
		// getSize caches the row title. When it is null, a title is built from language, category,
		// subtitle and getThumbnail, skipping empty parts and joining with " > ", for example "EN
		// > Novel > Cover", and stored back.
		if(title != null) {
			holder.titleView.setText(title);
		} else {
			StringBuilder sb = new StringBuilder();

			String language = item.getLanguage();

			if(language != null && !language.equals(""))
				sb.append(language).append(" > ");

			String category = item.getCategory();

			if(category != null && !category.equals(""))
				sb.append(category).append(" > ");

			String subtitle = item.getSubtitle();

			if(subtitle != null && !subtitle.equals(""))
				sb.append(subtitle).append(" > ");

			String thumbtitle = item.getThumbnail();

			if(thumbtitle != null && !thumbtitle.equals(""))
				sb.append(thumbtitle);

			item.setSize(sb.toString());
			holder.titleView.setText(item.getSize());
		}

		// /// 내용 /////////////////////////////////////////////
		String subtitle = item.getExtra();
		if(subtitle != null) holder.subtitleView.setText(subtitle);

		// Listeners are created again on each bind so a recycled row acts on its current position
		// and item.
		holder.confirmButton.setOnClickListener(new RemoveClickListener(this, position));

		holder.confirmButton.setOnTouchListener(new RemoveTouchListener(this, holder));

		// The order button shows only when ordering is on and getCode is Y; with a null code its
		// visibility stays as the recycled row left it.
		if(item.getCode() != null) {
			if(FavoriteListAdapter.orderEnabled && item.getCode().equals("Y"))
				holder.cancelButton.setVisibility(View.VISIBLE);
			else
				holder.cancelButton.setVisibility(View.GONE);
		}

		holder.cancelButton.setOnClickListener(new OrderClickListener(this, item));

		holder.cancelButton.setOnTouchListener(new OrderTouchListener(this, holder));

		// The drag handle shows only in select mode; INVISIBLE keeps its space so the row layout
		// does not shift.
		if(this.selectMode) {
			holder.thumbView.setVisibility(View.VISIBLE);
		} else {
			holder.thumbView.setVisibility(View.INVISIBLE);
		}

		// Only the last row shows the bottom divider.
		if(position < this.items.size() - 1) {
			holder.container.setVisibility(View.GONE);
		} else {
			holder.container.setVisibility(View.VISIBLE);
		}

    	return view;    	
    }
    
	/**
	 * Shows the names of the item's ScoreInfo entries in a themed dialog; a row tap goes to
	 * AttrsItemClickListener, which counts the entry at that position.
	 */
	void showAttrsDialog(Context context, BookDetail item) {
		LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.attrs_dialog, null);

		ListView listView = (ListView) layout.findViewById(android.R.id.list);

		ArrayList attrList = item.getItems();
		ArrayList<String> attrs = new ArrayList<String>();

		for(int i = 0; i < attrList.size(); i++) {
			ScoreInfo info = (ScoreInfo)attrList.get(i);
			attrs.add(info.getName());
		}

		AttrsListAdapter adapter = new AttrsListAdapter(this, attrs, context);
		ContextThemeWrapper context2 = new ContextThemeWrapper(context, R.style.DialogTheme);
		final AlertDialog.Builder builder = new AlertDialog.Builder(context2);
		builder.setView(layout);

		final AlertDialog dialog = builder.create();
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AttrsItemClickListener(this, context, item, dialog));

		dialog.show();
	}

	void showImageDialog(BookDetail item) {
		try {
			// The builder, the inflated layout and the image view are passed to a
			// CatalogImageLoader thread started here. An OutOfMemoryError is logged and a
			// collection requested instead of crashing.
			AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.getParent());
			LayoutInflater inflater = this.activity.getLayoutInflater();
			View view = inflater.inflate(R.layout.catalog_showimage, null);

		    ImageViewTouch image = (ImageViewTouch)view.findViewById(R.id.image);

		    CatalogImageLoader loader = new CatalogImageLoader(this, item, image, builder, view);

		    loader.start();
		} catch(OutOfMemoryError e) {
			Log.d("FavoriteListAdapter", "Catch Out Of Memory error");
			System.gc();
		}
	}

	/**
	 * Adds one order, keyed by getDate. For items whose getNote is Y, the count of the ScoreInfo
	 * at position rises; otherwise the rating does and position is ignored, which lets
	 * OrderClickListener pass -1. A stored "2" becomes "3", and a null or empty value becomes "1".
	 * On an item's first order its value is set to "1" and the passed item itself is stored in
	 * itemMap.
	 */
	void incrementCount(BookDetail item, int position) {
		String key = item.getDate();

		if(this.itemMap.containsKey(key)) {
			BookDetail Ndetail = (BookDetail)this.itemMap.get(key);

			if(Ndetail.getNote().equals("Y")) {
				ScoreInfo info = (ScoreInfo)Ndetail.getItems().get(position);
				String count = info.getCount();

				if(count == null || count.equals("")) {
					info.setCount("1");
				} else {
					info.setCount(String.valueOf(Integer.parseInt(count) + 1));
				}
			} else {
				String rating = Ndetail.getRating();

				if(rating == null || rating.equals("")) {
					Ndetail.setRating("1");
				} else {
					Ndetail.setRating(String.valueOf(Integer.parseInt(rating) + 1));
				}
			}
		} else {
			if(item.getNote().equals("Y")) {
				ScoreInfo info = (ScoreInfo)item.getItems().get(position);

				info.setCount("1");
			} else {
				item.setRating("1");
			}

			this.itemMap.put(key, item);
		}
	}
	
	/**
	 * Builds the plain and order toasts from their layouts with theme-tinted icons, both centered
	 * and moved down by the same offset.
	 */
	private void initToasts() {
		float density = this.metrics.density;
		float height = (float)this.metrics.heightPixels;
		
		// Height in dp picks the size class. For example, 1920 pixels at density 3.0 is 640 dp,
		// which is not over 900, so the offset is 75 px and the toast size 270x180 dp rounds to
		// 810x540 pixels.
		height = height / density;
		
		// 기본 Toast 설정
		this.toast = new Toast(this.activity.getParent());
		
		LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// toastView is reassigned for the second layout, so afterwards it refers to the order
		// toast's view.
		this.toastView = inflater.inflate(R.layout.catalog_toast_layout, null);
		((ImageView)this.toastView.findViewById(R.id.image)).setColorFilter(AppUtils.getThemeColors().getIconColor());
		toast.setView(this.toastView);
		
		this.orderToast = new Toast(this.activity.getParent());
		
		inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.toastView = inflater.inflate(R.layout.catalog_order_toast_layout, null);
		((ImageView)this.toastView.findViewById(R.id.image)).setColorFilter(AppUtils.getThemeColors().getIconColor());
		orderToast.setView(this.toastView);
		
		int yOffset = 0;
		
		if(height > 900.0f) {
			yOffset = (int)(30.0f * this.metrics.density);
			this.toastWidth = (int)(540.0f * this.metrics.density + 0.5f);
			this.toastHeight = (int)(360.0f * this.metrics.density + 0.5f);
		} else {
			yOffset = (int)(25.0f * this.metrics.density);
			this.toastWidth = (int)(270.0f * this.metrics.density + 0.5f);
			this.toastHeight = (int)(180.0f * this.metrics.density + 0.5f);
		}
		
		this.toast.setGravity(Gravity.CENTER, 0, yOffset);
		this.orderToast.setGravity(Gravity.CENTER, 0, yOffset);
	}
}
