/*
 * Hosts the profile screens as a stack of child activities and exposes itself through a static
 * instance so children can push screens and go back. onCreate registers two fresh lists with
 * setStacks, reads the extras and title, and starts StackDataLoader on a separate thread.
 * openProfileActivity and openProfileInformation then start the first child with the stack's own
 * extras.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.LBActivityStack;

import java.util.ArrayList;

public class IndexProfileActivityStack extends LBActivityStack
{
	/**
	 * Set in onCreate; getInstance returns null before that.
	 */
	public static IndexProfileActivityStack instance;
	private Bundle extras;
	RelativeLayout noDataView;
	ProgressBar progressBar;

	Handler handler = new Handler( );
	String functionCode;
	
	boolean isOneStore;
	private ArrayList pageList;
	private ArrayList nameList;
	
	private void loadData( )
    {
        Thread activityThread = new StackDataLoader( this );
        activityThread.start( );
    }

	final void openProfileActivity( )
    {
        Intent intent = new Intent( IndexProfileActivityStack.this, IndexProfileActivity.class );
        
        // The child gets this same Bundle, so it sees the stack's Title and functionCode, plus
        // Category if present.
        intent.putExtras( extras );
        startChildActivity( "IndexProfileActivity", intent );
    }
    
    final void openProfileInformation( )
    {
        Intent intent = new Intent( IndexProfileActivityStack.this, IndexProfileInformationActivity.class );
        // These puts change the shared extras Bundle itself, so later intents built from it also
        // carry Index 0 and IsOneStore. The child id follows the title-plus-index pattern that
        // IndexProfileActivity uses, here with index 0.
        extras.putInt( "Index", 0 );
        extras.putBoolean( "IsOneStore", isOneStore );
        intent.putExtras( extras );
        startChildActivity( "IndexProfileInformationActivity" + extras.getString( "Title" ) + "0", intent );
    }
	
	public static IndexProfileActivityStack getInstance( )
    {
        return instance;
    }
	
	 
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
	    super.onCreate( savedInstanceState );
	    setContentView( R.layout.index_activity_stack );
	    instance = this;
	    pageList = new ArrayList();
	    nameList = new ArrayList();
	    setStacks(pageList, nameList);

	    noDataView = ( RelativeLayout )findViewById( R.id.rel_no_data_view );
	    progressBar = ( ProgressBar )findViewById( R.id.progressbar );
	    
	    extras = getIntent( ).getExtras( );
	    functionCode = extras.getString( "functionCode" );
	    
	    TextView titleTextView = ( TextView )findViewById( R.id.title_text );
	    titleTextView.setTextColor( AppUtils.getThemeColors().getForegroundColor() );
	    titleTextView.setText( extras.getString( "Title" ) );
	    loadData();
	}
    
	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
    {
        boolean onKeyDown = true;
        
        switch( keyCode )
        {
            case KeyEvent.KEYCODE_BACK:
                // Back pops the child stack through goBack and is reported as handled.
                goBack( );
            break;
            
            default: onKeyDown = super.onKeyDown( keyCode, event);
            break;
        }
        
        return onKeyDown;
    }
}
