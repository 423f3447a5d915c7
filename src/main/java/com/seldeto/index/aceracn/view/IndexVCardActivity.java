/*
 * Lets the user pick a card background theme, attach a photo or video, and type an email and a
 * message. onCreate binds the views, reads the "Title", "functionCode" and "token" extras, and
 * starts a VCardLoadTask. loadThemes turns the JSON list for functionCode into parallel themes and
 * titles lists; applyThemeStyles feeds titles to the spinner, and selectTheme indexes themes by
 * spinner position. The upload button's context menu starts a camera capture, a video screen or a
 * file picker under request codes 90, 0 and 99. onActivityResult turns each result into filePath,
 * resolving content URIs through getRealPathFromUri and getDataColumn.
 */
package com.seldeto.index.aceracn.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexVCardActivity extends Activity {

	static String TAG = IndexVCardActivity.class.getSimpleName();
	
    IndexVCardActivity activity;

    private Handler handler = new Handler();
    /**
     * Key passed to AppUtils.loadJsonArray to fetch the theme list; onCreate reads it from the
     * "functionCode" extra.
     */
    private String functionCode = null;
    /**
     * Spinner labels, kept the same length and order as themes so that one spinner position
     * indexes both lists.
     */
    private String[] titles = null;
    /**
     * Target file for a camera capture; createImageFile sets it just before the capture intent,
     * and onActivityResult reads it back when request 90 returns.
     */
    private File photoFile;
    private ImageView backImage = null;
    private RelativeLayout vcardLayout;
	
	DisplayMetrics displayMetrics = null;
	int screenWidth;
	int screenHeight;
	
	/**
	 * ItemInfo entries built by loadThemes, one per JSON object that parsed fully.
	 */
	ArrayList themes = null;
	private ArrayAdapter spinnerAdapter;
	private Spinner backgroundSpinner = null;
	
	EditText emailEdit = null;
	EditText messageEdit = null;
	Button uploadVideoButton;
	Button previewButton;
	
	private PhotoGridAdapter2 helper = null;
	boolean isLoading = false;
	String pendingPath = null;
    ProgressBar progressBar;
    String emailPattern = "[a-zA-Z0-9._%-]+@[a-zA-Z0-9._%-]+\\.[a-zA-Z]{2,4}";
   	ItemInfo selectedTheme;
   	/**
   	 * The chosen theme's "id" value, which loadThemes stores through setName.
   	 */
   	private String selectedId;
   	String token = null;
       
    private RelativeLayout backLayout;
    
    /**
     * Must run right after setContentView because every later step reads these fields. The three
     * theme images show bundled drawables until selectTheme replaces them.
     */
    private void bindViews() {
    	vcardLayout = (RelativeLayout) findViewById(R.id.vcard_layout);
    	backgroundSpinner = (Spinner) findViewById(R.id.BackgroungStyle);      
        emailEdit = (EditText) findViewById(R.id.text_Email);
        messageEdit = (EditText) findViewById(R.id.text_Message);
        uploadVideoButton = (Button) findViewById(R.id.btnUploadVideo);
        previewButton = (Button) findViewById(R.id.btnPreview);
        
        topImage = (ImageView) findViewById(R.id.theme_top);
    	bottomImage = (ImageView) findViewById(R.id.theme_btm);
    	sideImage = (ImageView) findViewById(R.id.theme_side);
    	
    	topImage.setImageResource(R.drawable.background_cicletop);
    	bottomImage.setImageResource(R.drawable.background_ciclebtm);
    	sideImage.setImageResource(R.drawable.background_ciclerepeat);
    }
        
    final void loadThemes() {
        try{
        	JSONArray jsonArr = AppUtils.loadJsonArray(functionCode);
        	// A null array counts as length zero, which leaves both themes and titles empty.
        	int len = jsonArr == null ? 0 : jsonArr.length();
        	// The list is reused and cleared, so a reload does not append to old entries.
        	if(themes == null)
        		themes = new ArrayList();
        	else
        		themes.clear();
        	
        	titles = new String[len];
        	for(int i=0;i<len;i++) {
        		JSONObject jsonObj = jsonArr.getJSONObject(i);
        		ItemInfo item = new ItemInfo();
        		// Each JSON key goes into an ItemInfo setter with a different name: "id" into
        		// name, "seq" into description and "title" into address. The three image values
        		// and their md5 values go into phone, hours, website, email, category and tag.
        		item.setName(jsonObj.getString("id"));
        		item.setDescription(jsonObj.getString("seq"));
        		item.setAddress(jsonObj.getString("title"));
        		item.setPhone(jsonObj.getString("theme_top"));
        		item.setHours(jsonObj.getString("theme_top_md5"));
        		item.setWebsite(jsonObj.getString("theme_btm"));
        		item.setEmail(jsonObj.getString("theme_btm_md5"));
        		item.setCategory(jsonObj.getString("theme_side"));
        		item.setTag(jsonObj.getString("theme_side_md5"));
        		themes.add(item);
        		titles[i] = jsonObj.getString("title");
            }    		
        }catch (JSONException e) {        			
        	// A missing key stops the loop before that item is added, so titles is cut to
        	// themes.size() to keep the lists aligned. Example: a failure on entry 3 of 5 leaves
        	// three themes, and the five-slot titles array is trimmed to its three filled slots.
        	Log.e(TAG, "Theme list could not be read: " + e);
        	if(themes == null)
        		themes = new ArrayList();
        	titles = Arrays.copyOf(titles == null ? new String[0] : titles, themes.size());
        }
    }

    /**
     * Builds the normal and pressed backgrounds for both buttons and binds the spinner. It reads
     * displayMetrics, activity and titles, so onCreate and loadThemes must set them first.
     */
    final void applyThemeStyles() {
    	GradientDrawable normal = new GradientDrawable();
    	GradientDrawable over = new GradientDrawable();
    	int uploadNormalColor = AppUtils.getThemeColors().getButtonTextColor();
    	// The pressed color scales each channel to 80% and truncates: rgb(200, 100, 50) becomes
    	// rgb(160, 80, 40).
    	int uploadOverColor = Color.rgb((int)(Color.red(uploadNormalColor) * .8f), (int)(Color.green(uploadNormalColor) * .8f), (int)(Color.blue(uploadNormalColor) * .8f));
    	
        final float scale = displayMetrics.density;
        // One density-independent pixel, rounded to whole pixels for the stroke width: density 2.0
        // gives (int) 2.5 = 2, and density 0.75 gives (int) 1.25 = 1.
        int pixels = (int) (1 * scale + 0.5f);
        
    	normal.setStroke(pixels, uploadNormalColor);
    	normal.setColor(AppUtils.getThemeColors().getButtonBackgroundColor());
    	
    	over.setStroke(pixels, uploadOverColor);
    	over.setColor(Color.rgb((int)(Color.red(AppUtils.getThemeColors().getButtonBackgroundColor()) * .8f), (int)(Color.green(AppUtils.getThemeColors().getButtonBackgroundColor()) * .8f), (int)(Color.blue(AppUtils.getThemeColors().getButtonBackgroundColor()) * .8f)));

    	// Spinner position i shows titles[i], which selectTheme maps to themes.get(i).
    	spinnerAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, titles);
         spinnerAdapter.setDropDownViewResource(R.layout.spinner_list_item);
         backgroundSpinner.setAdapter(spinnerAdapter);
         backgroundSpinner.setOnItemSelectedListener(new ThemeSelectedListener(this));
                
         // Both buttons share the same two drawable instances.
         uploadVideoButton.setBackgroundDrawable(normal);
         uploadVideoButton.setTextColor(uploadNormalColor);
         uploadVideoButton.setOnClickListener(new ShowContextMenuClickListener(this));
         // Each touch listener gets both the pressed and the normal color and drawable.
         uploadVideoButton.setOnTouchListener(new VCardTextTouchListener(this, uploadOverColor, over, uploadNormalColor, normal));

         previewButton.setBackgroundDrawable(normal);
         previewButton.setTextColor(uploadNormalColor);         
         previewButton.setOnClickListener(new VCardSendClickListener(this));
         previewButton.setOnTouchListener(new VCardButtonTouchListener(this, uploadOverColor, over, uploadNormalColor, normal));
    }
          
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera wrote the capture to photoFile, so its path becomes filePath only when the
        // capture succeeded and photoFile was set.
        if (requestCode == 90 && resultCode == RESULT_OK && photoFile != null)
        	filePath = photoFile.toString();

        super.onActivityResult(requestCode, resultCode, data);
        
        // Request 0 comes from IndexVCardVideoActivity, which returns the path in its "filePath"
        // extra.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK)
                filePath = data.getStringExtra("filePath");
        }

        if (requestCode == 99) {
        	if(data != null) {
	        	Uri uri = data.getData();
		        // From API 19 a picked URI may be a document URI, so it goes through
		        // getRealPathFromUri. Older versions see only content or file schemes.
		        if (Build.VERSION.SDK_INT >= 19)
		        	filePath = getRealPathFromUri(activity, uri);
		        else {
			        // MEDIA GALLERY
		        	if ("content".equalsIgnoreCase(uri.getScheme()))
		        		filePath = getDataColumn(activity, uri, null, null);
		        	else if ("file".equalsIgnoreCase(uri.getScheme()))
		        		filePath = uri.getPath();
		        }
		        
		        // an unresolved path counts as an unsupported file
		        String extention = filePath == null ? "" : filePath.substring(filePath.lastIndexOf('.') + 1);
		        // Only these lowercase extensions are accepted, and the match is case-sensitive:
		        // "clip.MP4" gives "MP4" and is rejected. With no dot, lastIndexOf returns -1, so
		        // the whole path becomes the extension and is rejected as well.
		        if(extention.equals("mp4") || extention.equals("3gp") || extention.equals("avi") || extention.equals("asf") || extention.equals("jpg") || extention.equals("jpeg") || extention.equals("png")){
		        }else{
		        	// On rejection filePath is cleared, and the same result intent is reused to
		        	// open the picker again under request 99. This repeats until a supported file
		        	// is picked or the picker returns no data.
		        	filePath = null;
		        	 Toast.makeText(activity, getResources().getString(R.string.vcard_err_file_extension), Toast.LENGTH_SHORT).show();                
		        	data.setType("*/*");
		        	data.setAction(Intent.ACTION_GET_CONTENT);
		        	startActivityForResult(data, 99);
		        }
		        Log.e(TAG, "Dev test:filePath("+filePath+")");
        	}
        }
    }

    /**
     * Path of the attached photo or video; null when nothing usable has been chosen.
     */
    String filePath = null;
    
    @TargetApi(19)
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Uri uri = contentUri;
        String filePath = null;          	
        if ((Build.VERSION.SDK_INT >= 19) && DocumentsContract.isDocumentUri(context, uri)) {            
	        // ExternalStorageProvider
            if (isExternalStorageDocument(uri))
            {
            	final String docId = DocumentsContract.getDocumentId(uri);
            	// External storage ids look like "primary:DCIM/a.jpg". Only the primary volume is
            	// mapped, to the external storage directory plus the part after the colon; other
            	// volumes leave the path null.
            	final String[] split = docId.split(":");
            	final String type = split[0];
	    
            	if ("primary".equalsIgnoreCase(type))
            		filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            // DownloadsProvider
            else if (isDownloadsDocument(uri))
            {	           		
            	final String id = DocumentsContract.getDocumentId(uri);
            	// Only a numeric downloads document id is looked up; any other id leaves the
            	// path null.
            	try {
            	// A numeric id is appended to the public downloads URI, and that row's _data
            	// column is read.
            	final Uri contentUri2 = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));	    
            	filePath = getDataColumn(context, contentUri2, null, null);
            	} catch (NumberFormatException e) {
            		Log.e(TAG, "Non-numeric downloads document id: " + e);
            	}
            }
	            // MediaProvider
            else if (isMediaDocument(uri))
            {
            	final String docId = DocumentsContract.getDocumentId(uri);
            	final String[] split = docId.split(":");
            	// Media ids look like "image:42": the prefix picks the image, video or audio
            	// table, and the number becomes the _id selection argument.
            	final String type = split[0];
	    
            	Uri contentUri2 = null;
            	if ("image".equals(type)) contentUri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            	else if ("video".equals(type)) contentUri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            	else if ("audio".equals(type)) contentUri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
	    
            	// An unknown media type returns null at once.
            	if (contentUri2 == null) return null;
            	final String selection = "_id=?";
            	final String[] selectionArgs = new String[] {split[1]};
            	filePath = getDataColumn(context, contentUri2, selection, selectionArgs);	    
                 }
        }
        // MediaStore (and general)
        else if ("content".equalsIgnoreCase(uri.getScheme()))
        	filePath = getDataColumn(context, uri, null, null);
        // File
        else if ("file".equalsIgnoreCase(uri.getScheme()))
        	filePath = uri.getPath();
        
        return filePath;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }
    
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
    
    /**
     * Queries only the _data column and returns the first row's value. It returns null when there
     * is no cursor, no row or no such column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String column = "_data";
        final String[] projection = {column};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null) return null;

            if (!cursor.moveToFirst()) return null;

            // Returns null if the provider has no "_data" column.
            final int index = cursor.getColumnIndex(column);
            if (index < 0) return null;
            return cursor.getString(index);
        } finally {            
        	if (cursor != null)
                cursor.close();
        }
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
    	// Item ids 0, 1 and 2 match those added in onCreateContextMenu, and each maps to a request
    	// code that onActivityResult handles.
    	switch (item.getItemId()) {
    		case 0:
            	Intent i0 = new Intent("android.media.action.IMAGE_CAPTURE");            	
            	// photoFile must be set before it is passed as EXTRA_OUTPUT, and it is read again
            	// when request 90 returns.
            	createImageFile();
            	i0.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            	startActivityForResult(i0, 90);            	
            	return true;
	        
	        case 1:
	        	Intent i = new Intent(activity, IndexVCardVideoActivity.class);
	        	startActivityForResult(i, 0);                
	        	return true;
	        	
	        case 2:
	        	Intent i2 = new Intent();
	        	i2.setType("*/*");
	        	i2.setAction(Intent.ACTION_GET_CONTENT);
	        	startActivityForResult(i2, 99);                
	        	return true;
	        	
	        default:
	        	return super.onContextItemSelected(item);
    	}
    }
        
    /**
     * position must be a valid index into themes. The method records the theme id, then requests
     * the side, top and bottom images.
     */
    final void selectTheme(int position) {
    	selectedTheme = (ItemInfo) themes.get(position);
    	selectedId = selectedTheme.getName();
    	loadThemeImage("side", position);
    	loadThemeImage("top", position);
    	loadThemeImage("btm", position);
    }
    
    private void createImageFile() {
    	File externalDir = Environment.getExternalStorageDirectory();
    	File appDir = new File(externalDir, "VCard");
    	if(!appDir.exists()){
    		appDir.mkdir();
       }
    	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    	// Names the file with a yyyyMMddHHmmss timestamp inside a VCard folder on external
    	// storage.
    	File imageFile = new File(appDir, dateFormat.format(System.currentTimeMillis()) + ".jpg");
    	photoFile = imageFile;
    }
    
    ImageView topImage;
	ImageView bottomImage;
	ImageView sideImage;
	
    /**
     * Shows the theme item's bitmap if it is already present; otherwise it starts a ThemeImageTask
     * with the view, position and tag. Tag "top" uses getImage, "side" uses getBanner and "btm"
     * uses getThumbnail.
     */
    public void loadThemeImage(String imageTag, int position) {
        ItemInfo item = (ItemInfo) themes.get(position);
        Bitmap bm = null;
        ImageView imageView = null;

		if (imageTag == "top") {
        	bm = item.getImage();
			imageView = topImage;
       } else if (imageTag == "side") {
        	bm = item.getBanner();
			imageView = sideImage;
       } else if (imageTag == "btm") {
    	bm = item.getThumbnail();
			imageView = bottomImage;
       }

        if (bm == null) {
            ThemeImageTask task = new ThemeImageTask(this, imageView, position, imageTag);
            try {
            	// From Honeycomb on, plain execute() runs tasks one at a time, so an executor lets
            	// the three loads from selectTheme run in parallel.
            	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            		task.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
            	else
            		task.execute(new Void[0]);
            } catch (Exception e) {
                // A failure to start the task is only logged, and the image is left unchanged.
                Log.e(TAG, "Exception e = " + e);
            }
        }
        else
       		imageView.setImageBitmap(bm);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                
        // setContentView and bindViews come first because everything below reads the bound views.
        setContentView(R.layout.index_v_card_activity);
        bindViews();
        activity = this;  
               
        Bundle extras = getIntent().getExtras();
        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setTextColor(AppUtils.getThemeColors().getTitleTextColor());
        titleText.setText(extras.getString("Title"));
        functionCode = extras.getString("functionCode");

        RelativeLayout title_layout = (RelativeLayout) findViewById(R.id.title_layout);
		title_layout.setBackgroundColor(AppUtils.getThemeColors().getTitleBackgroundColor());
        
		displayMetrics = new DisplayMetrics();
        // Fills displayMetrics here; applyThemeStyles reads its density later.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        token = getIntent().getStringExtra("token");
        
        // The back control is shown and wired only when AppUtils enables it; otherwise backLayout
        // and backImage stay null.
        if(AppUtils.isBackButtonEnabled()) {
        	backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        	backImage = (ImageView) findViewById(R.id.image_back);
			backImage.setColorFilter(AppUtils.getThemeColors().getTitleTextColor());
			backImage.setVisibility(View.VISIBLE);
			
        	backLayout.setOnClickListener(new VCardBackClickListener(this));
        	backLayout.setOnTouchListener(new VCardLayoutTouchListener(this));	        
        }

    	// Starts the loader task only after the views and fields above are ready.
    	new VCardLoadTask(this).execute();
        Button btnUpload = (Button) findViewById(R.id.btnUploadVideo);
        // Gives the upload button the three-item context menu built in onCreateContextMenu.
        registerForContextMenu(btnUpload);
        
		// The keyboard starts hidden, and the window resizes when the keyboard opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
        
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);        
        // Add menu items
        menu.add(0, 0, 0, getResources().getString(R.string.vcard_picture));
        menu.add(0, 1, 0, getResources().getString(R.string.vcard_video));
        menu.add(0, 2, 0, getResources().getString(R.string.vcard_select_image));
    }
    
    @Override
    protected void onPause() {
		super.onPause();
	}

    @Override
    public void onResume() {
        super.onResume();
    }
        
   @Override
   protected void onStart() {
        super.onStart();
     	// Analytics start and stop reports are paired across onStart and onStop.
     	GoogleAnalytics.getInstance(this).reportActivityStart(this);
   }

   @Override
   protected void onStop() {
        super.onStop();
     	GoogleAnalytics.getInstance(this).reportActivityStop(this);
   }

}
