/*
 * Shows a swipeable full-screen pager over the photo list held by AppUtils, opening at the index
 * passed in the launching intent. onCreate themes the title bar, reads the extras and the source
 * list, then wires the back control and builds the pager. initPager depends on titleText,
 * sourceList and currentIndexText being set first. Each ProductItem is copied into a ViewHolder
 * for PhotoPagerAdapter, and a page-change listener is given the page total to keep the "n of
 * total" title current.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ProductItem;
import com.seldeto.index.aceracn.menu.ViewHolder;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.LBImageTouchViewPager;

import java.util.ArrayList;

public class IndexPhotoPagerActivity extends Activity
{
    ArrayList photoList = null; 
    public IndexPhotoPagerActivity photoActivity;
    LBImageTouchViewPager viewPager;
    TextView titleText;
    int currentPosition;
	private RelativeLayout titleLayout;
	private RelativeLayout backLayout;
	private ImageView backImage = null;
    private String currentIndexText;
    private String functionCode;
    
    /**
     * Clears photoList when it already exists, so running this again rebuilds the pages instead of
     * appending duplicates. Example: with CurrentIndex "2" and five source items, the pager opens
     * on the third page and the title reads "3 of 5". A non-numeric index makes Integer.parseInt
     * throw NumberFormatException.
     */
    private void initPager( )
    {
        if ( photoList == null ) {
        	photoList = new ArrayList();
        } else {
            photoList.clear( );
        }
        
        viewPager = ( LBImageTouchViewPager )findViewById( R.id.viewPager );
        int count = sourceList.size( );
        for ( int i = 0; i < count; i++ )		
		{
			// The ProductItem fields map onto the holder as category to caption, brand to hint,
			// subtitle to label and title to tooltip.
			ProductItem item = ( ProductItem )sourceList.get( i );
			ViewHolder holder = new ViewHolder( );
			holder.setCaption( item.getCategory( ) );			
			holder.setHint( item.getBrand( ) );			
			holder.setLabel( item.getSubtitle( ) );
			holder.setTooltip( item.getTitle( ) );
			photoList.add( holder );
		}
        
        Display display = getWindowManager( ).getDefaultDisplay( );
        DisplayMetrics metrics = new DisplayMetrics( );
        display.getMetrics( metrics );

        adapter		  = new PhotoPagerAdapter( photoActivity, functionCode, photoList, metrics );
        viewPager.setAdapter( adapter );
        currentPosition = Integer.parseInt( currentIndexText );
        viewPager.setCurrentItem( currentPosition );
        
        final int total = photoList.size(); 
        titleText.setText( ( currentPosition + 1 ) + " of " + photoList.size( ) );
        viewPager.setOnPageChangeListener( new PagerPageChangeListener( photoActivity, total ) );
    }
    
    private void initBackButton( )
	{
	    backLayout = ( RelativeLayout )findViewById( R.id.back_layout );
		backImage = ( ImageView )findViewById( R.id.image_back );
		backImage.setColorFilter( AppUtils.getThemeColors().getForegroundColor() );
		backImage.setVisibility( View.VISIBLE );
	    backLayout.setOnClickListener( new PagerBackClickListener(photoActivity) );
		backLayout.setOnTouchListener( new PagerTouchListener(photoActivity) );	        
	}

	/** Called when the activity is first created. */
	@Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.index_photo_pager_activity );
        // Set before initBackButton and initPager, which hand this reference to their listeners
        // and the adapter.
        photoActivity = this;
        titleLayout = ( RelativeLayout )findViewById( R.id.title_layout );
    	titleLayout.setBackgroundColor( AppUtils.getThemeColors().getBackgroundColor() );	        
        Bundle extras = getIntent( ).getExtras( );
        titleText = ( TextView )findViewById( R.id.title_text );
        titleText.setTextColor( AppUtils.getThemeColors().getForegroundColor() );
        functionCode = extras.getString( "functionCode" );
        currentIndexText = extras.getString("CurrentIndex");
        // A missing or empty CurrentIndex falls back to the first page.
        if(currentIndexText == null || currentIndexText.equals("")){
        	currentIndexText = "0";
        }
        sourceList = AppUtils.getPhotoList();
        initBackButton();
        initPager( );
    }
	
	private ArrayList sourceList = null;
	private PhotoPagerAdapter adapter;

    @Override
    protected void onStart( )
    {
        super.onStart( );
        // Analytics start and stop reports follow the activity's visible lifetime, paired with
        // onStop below.
        GoogleAnalytics.getInstance( this ).reportActivityStart( this );
    }

    @Override
    protected void onStop( )
    {
        super.onStop( );
        GoogleAnalytics.getInstance( this ).reportActivityStop( this );
    }
}
