/*
 * Lists profiles parsed from JSON, either grouped into categories or as a flat list, as a child
 * screen of IndexProfileActivityStack. onCreate reads Title, functionCode and Category from the
 * intent and starts ProfileLoadThread2 on a separate thread. parseCategories groups rows by
 * category_seq into profilesByCategory and categoryList, which showCategories counts, sorts and
 * shows. parseProfiles (one category) and parseItems (all rows) fill profileList and attach photos
 * from the ProfilePhoto array, and showProfiles shows that list. The two list views are toggled so
 * only one is visible, and openProfileList and openProfileInformation push further child screens
 * through the stack.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.MediaItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexProfileActivity extends Activity
{	
	/**
	 * Self reference set in onCreate and handed to the adapters.
	 */
	IndexProfileActivity profileActivity;    
	boolean isOneStore;
	String functionCode = null; 
	String category = null;
    String categorySeqKey = "category_seq";
    /**
     * Maps each category_seq string to the ArrayList of profile MediaItems in that category;
     * rebuilt from scratch by parseCategories.
     */
    HashMap profilesByCategory;
    private DisplayMetrics displayMetrics;
    private ListView  categoryListView;
    private ListView  profileListView;
    /**
     * categoryList holds one MediaItem per distinct category; profileList is the list the show
     * methods bind, and each parse method reassigns it.
     */
    ArrayList categoryList;
    ArrayList profileList;
    
	ProgressBar progressBar;

	/**
	 * Created while the activity is constructed on the main thread, so it is bound to the main
	 * looper and can post work back to the UI.
	 */
	Handler handler = new Handler();
    
	/**
	 * Returns the profile list for categorySeq, creating it on first sight. Only the first row of
	 * each category contributes its holder to categoryList, so categoryList keeps first-seen order
	 * without duplicates. Example: rows with seq "1", "2", "1" give two categories, and the list
	 * for "1" ends with two profiles.
	 */
	private ArrayList getOrAddCategory( String categorySeq, MediaItem holder )
    {
    	ArrayList categoryItems = ( ArrayList )profilesByCategory.get( categorySeq );
        
    	if ( categoryItems == null )
        {
    		categoryItems = new ArrayList( );
            profilesByCategory.put( categorySeq, categoryItems );
            categoryList.add( holder );
        }
        
    	return categoryItems;
    }
	
	/**
	 * Loading runs on a separate thread, so onCreate returns before any list is shown.
	 */
	private void loadProfiles( )
    {
        Thread profileThread = new ProfileLoadThread2( this );
        profileThread.start( );
    }
	
	/**
	 * The child id joins title and index, so two entries with the same title at different
	 * positions get separate child screens.
	 */
	void openProfileInformation( MediaItem item )
    {
        Intent intent = new Intent( IndexProfileActivity.this, IndexProfileInformationActivity.class );
        String title = item.getTitle( );
        int index = item.getIndex( );
        Bundle extras = new Bundle( );
        extras.putString( "functionCode", functionCode );
        extras.putString( "Title", title );
        extras.putInt( "Index", index );
        intent.putExtras( extras );
        IndexProfileActivityStack.getInstance( ).startChildActivity( "IndexProfileInformationActivity" + title + index, intent );
    }
    
    /**
     * Opens another instance of this activity for one category: the item's codec carries its
     * category_seq and arrives there as Category, which parseProfiles filters on.
     */
    void openProfileList( MediaItem item, int index )
    {
        Intent intent = new Intent( IndexProfileActivity.this, IndexProfileActivity.class );
        String title = item.getTitle( );
        String category = item.getCodec( );
        Bundle extras = new Bundle( );
        extras.putString( "functionCode", functionCode );
        extras.putString( "Title", title );
        extras.putString( "Category", category );
        extras.putInt( "Index", index );
        intent.putExtras( extras );
        IndexProfileActivityStack.getInstance( ).startChildActivity( "IndexProfileActivity" + title + index, intent );
    }

    /**
     * Each row carries both category and profile fields, so one pass builds the categories and
     * their members. A JSONException stops the loop and keeps the rows already parsed. Index is
     * the row's position in the whole array, not within its category.
     */
    void parseCategories( JSONArray array )
    {
        profilesByCategory = new HashMap( );
        categoryList = new ArrayList( );

        try
        {
            int count = array.length( );
            
            for ( int i = 0; i < count; i++ )
            {
                JSONObject item = array.getJSONObject( i );
                MediaItem categoryHolder = new MediaItem();
                categoryHolder.setTitle( item.getString( "category_name" ) );
                categoryHolder.setCaption( item.getString( "category_description" ) );
                
                String categorySeq = item.getString( categorySeqKey );
                
                categoryHolder.setCodec( categorySeq );
                categoryHolder.setQuality( item.getString( "id" ) );
                categoryHolder.setLanguage( item.getString( "category_md5" ) );
                categoryHolder.setFormat( item.getString( "category_image_url" ) );
                categoryHolder.setExtension( item.getString( "category_hide" ) );
                
                // profileList is pointed at the current category's list so the new item can be
                // appended; after the loop it refers to the last row's category.
                profileList = getOrAddCategory( categorySeq, categoryHolder );
                MediaItem itemHolder = new MediaItem( );
                itemHolder.setIndex( i );
                itemHolder.setTitle( item.getString( "name" ) );
                // A non-empty comment is shown wrapped in parentheses, for example "( note )"; an
                // empty one leaves the subtitle unset.
                if( !item.getString( "comment" ).equals( "" ) ) {
                	itemHolder.setSubtitle( "( "+item.getString( "comment" )+" )" );
                }
                // formatPhone is called twice with different arguments: once on the row for the
                // caption, then on that caption string for the duration.
                String urlString = AppUtils.formatPhone(item);
                itemHolder.setCaption( urlString );
                itemHolder.setPlaying( true );
                String duration = AppUtils.formatPhone(urlString);
                itemHolder.setDuration( duration );

                // The source line joins city, district and address with no separator.
                itemHolder.setSource( item.getString( "city" )+item.getString( "district" )+item.getString( "address" ) );
                
                profileList.add( itemHolder );
                
            }
        }
        catch ( JSONException e )
        {
            Log.e( "IndexProfileActivity" ,  "JSONException" + e);
        }

    }
    
    /**
     * Only the first element is checked. Returns false when its value is empty, and also when the
     * array is empty or the key is missing, since those throw a JSONException that is caught and
     * logged.
     */
    boolean hasValue( JSONArray array, String key )
    {
        boolean has = false;
        
    	try
        {
    		JSONObject item = array.getJSONObject( 0 );
            String value = item.getString( key );
            
            if ( !value.equals( "" ) )
            {
                has = true;
            }
        }
        catch ( JSONException e )
        {
            Log.e( "IndexProfileActivity", "JSONException" + e);
        }

        return has;
    }
    
    final void initBackButton( )
    {
        RelativeLayout layout = ( RelativeLayout )findViewById( R.id.back_layout );
        ImageView imageView = ( ImageView )findViewById( R.id.image_back );
        imageView.setColorFilter( AppUtils.getThemeColors().getForegroundColor() );
        
        // The tint is applied in every case, but the back control is shown and made clickable only
        // when isOneStore or the app-wide back button setting is on.
        if ( isOneStore || AppUtils.isBackButtonEnabled() )
        {
            imageView.setVisibility( View.VISIBLE );
            layout.setOnClickListener( new ProfileBackClickListener( this ) );
            layout.setOnTouchListener( new ProfileTouchListener( this ) );
        }        
    }
    
    /**
     * Keeps only rows whose category_seq equals the Category extra; a null Category matches
     * nothing and gives an empty list. Each kept item keeps its index in the full array.
     */
    final void parseProfiles( JSONArray array )
    {
        MediaItem detail = null;
        String category;
        int itemCount;
        
        try
        {
        	profileList = new ArrayList( );
        	
        	// When ProfilePhoto is absent, photoCount is 0 and no item gets a photo.
        	JSONArray photoArray = AppUtils.loadJsonArray("ProfilePhoto");
            int photoCount = photoArray == null ? 0 : photoArray.length();
            itemCount = array.length( );
            
            for ( int i = 0; i < itemCount; i++ )
            {
                JSONObject item = array.getJSONObject( i );
                category = item.getString( "category_seq" );
                if ( category.equals( this.category ) )
                {
                    detail = new MediaItem( );
                    detail.setIndex( i );
                    String profileId = item.getString( "id" );
                    detail.setTitle( item.getString( "name" ) );
                    if( !item.getString( "comment" ).equals( "" ) ) {
                    	detail.setSubtitle( "( "+item.getString( "comment" )+" )" );
                    }
                    String urlString = AppUtils.formatPhone(item);
                    detail.setCaption( urlString );
                    detail.setPlaying( true );
                    String duration = AppUtils.formatPhone(urlString);
                    detail.setDuration( duration );
                    String source = item.getString( "city" )+item.getString( "district" )+item.getString( "address" );
                    detail.setSource(source);
                    // Linear scan for the first photo whose profile_id matches; it sets path,
                    // image URL and md5. The work grows as rows times photos.
                    for ( int k = 0; k < photoCount; k++)
                    {
                    	JSONObject photoItem = photoArray.getJSONObject( k );
                    	if ( profileId.equals( photoItem.getString("profile_id") ) )
                    	{
                    		detail.setPath( photoItem.getString("id") );
                    		detail.setFormat( photoItem.getString("image_url") );
                    		detail.setLanguage( photoItem.getString("md5") );
                    		break;
                    	}
                    }
                    profileList.add( detail );
                }
            }
        }
        catch ( JSONException e )
        {
            Log.e( "IndexProfileActivity" , "JSONException" + e );
        }    	
    }
    
    final void showCategories( )
    {
        ProfileCategoryListAdapter adapter = null;
        // Sorting happens before the counts are set, with the order given by
        // ProfileNameComparator.
        Collections.sort( categoryList, new ProfileNameComparator(this) );
        int count = categoryList.size( );
        for ( int i = 0; i < count; i++ )
        {
            MediaItem item = ( MediaItem )categoryList.get( i );
            // Each entry added by parseCategories was added together with its map entry in
            // getOrAddCategory, so this lookup finds a list.
            ArrayList items = ( ArrayList )profilesByCategory.get( item.getCodec( ) );
            profileList = items;
            int itemCount = items.size( );
            item.setCount( itemCount );
			// Categories whose category_hide value is "Y" get no count text; the others get the
			// profile_category_content_count string followed by the count, for example that text
			// plus "3".
			if ( !item.getExtension().equals("Y") )
			{
				item.setSource( profileActivity.getResources().getString(R.string.profile_category_content_count) + String.valueOf(itemCount) );
			}            
        }
        adapter = new ProfileCategoryListAdapter( profileActivity, functionCode, categoryList, displayMetrics );
        // Only one of the two list views is visible at a time; showProfiles does the reverse.
        categoryListView.setVisibility( View.VISIBLE );
        profileListView.setVisibility( View.GONE );
        categoryListView.setAdapter( adapter );
        categoryListView.setOnItemClickListener( new ProfileItemClickListener(this) );
    }
    
    /**
     * Same per-row build as parseProfiles but without the category filter, so every row becomes an
     * item.
     */
    final void parseItems( JSONArray array )
    {
        MediaItem detail = null;
        int count;
        
        try
        {
        	profileList = new ArrayList( );
        	
            count = array.length( );
            
            JSONArray photoArray = AppUtils.loadJsonArray("ProfilePhoto");
            int photoCount = photoArray == null ? 0 : photoArray.length();
            
            for ( int i = 0; i < count; i++ )
            {
                JSONObject item = array.getJSONObject( i );
                detail = new MediaItem( );
                detail.setIndex( i );
                String profileId = item.getString( "id" );
                detail.setTitle( item.getString( "name" ) );
                if( !item.getString( "comment" ).equals( "" ) ) {
                	detail.setSubtitle( "( "+item.getString( "comment" )+" )" );
                }
               String urlString = AppUtils.formatPhone(item);
                detail.setCaption( urlString );
                detail.setPlaying( true );
                String duration = AppUtils.formatPhone(urlString);
                detail.setDuration( duration );
                String source = item.getString( "city" )+item.getString( "district" )+item.getString( "address" );
                detail.setSource(source);
                for ( int k = 0; k < photoCount; k++)
                {
                	JSONObject photoItem = photoArray.getJSONObject(k);
                	if (profileId.equals(photoItem.getString("profile_id")))
                	{
                		detail.setPath(photoItem.getString("id"));
                		detail.setFormat(photoItem.getString("image_url"));
                		detail.setLanguage(photoItem.getString("md5"));
                		break;
                	}
                }
                profileList.add( detail );
            }
        }
        catch ( JSONException e )
        {
            Log.e( "IndexProfileActivity" , "JSONException" + e );
        }
    }
    
    final void showProfiles( )
    {
        ProfileListAdapter adapter = null;
        // Also passes the parent activity, since this activity runs as a child of the stack.
        adapter = new ProfileListAdapter( profileActivity, profileActivity.getParent( ), profileList );
        profileListView.setVisibility( View.VISIBLE );
        categoryListView.setVisibility( View.GONE );
        profileListView.setAdapter( adapter );
        profileListView.setOnItemClickListener( new ProfileGroupClickListener(this) );
    }

	/** Called when the activity is first created. */
	@Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.index_profile_activity );
        this.profileActivity = this;
        progressBar = ( ProgressBar )findViewById( R.id.progressbar );
        categoryListView = ( ListView )findViewById( R.id.category_list );
        profileListView = ( ListView )findViewById( android.R.id.list );
        displayMetrics = new DisplayMetrics( );
        this.getWindowManager( ).getDefaultDisplay( ).getMetrics( displayMetrics );
        
        Bundle extras = getIntent( ).getExtras( );
        TextView titleTextView = ( TextView )findViewById( R.id.title_text );
        titleTextView.setTextColor( AppUtils.getThemeColors().getForegroundColor() );
        titleTextView.setText( extras.getString( "Title" ) );
        functionCode = extras.getString( "functionCode" );
        category = extras.getString( "Category" );
        this.loadProfiles( );
    }
	
	/**
	 * Back is consumed and handed to the stack's goBack instead of finishing this child; other
	 * keys get the default handling.
	 */
	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
    {
		boolean onKeyDown = true;
    	
        switch ( keyCode )
        {
		    case KeyEvent.KEYCODE_BACK:
		        IndexProfileActivityStack.getInstance( ).goBack( );
		        break;            
            default: 
                onKeyDown = super.onKeyDown( keyCode, event );
		        break;
        }
        
        return onKeyDown;
    }
	
    @Override
    protected void onStart( )
    {
        super.onStart( );
        GoogleAnalytics.getInstance( this ).reportActivityStart( this );
    }

    @Override
    protected void onStop( )
    {
        super.onStop( );
        GoogleAnalytics.getInstance( this ).reportActivityStop( this );
    }
	
}
