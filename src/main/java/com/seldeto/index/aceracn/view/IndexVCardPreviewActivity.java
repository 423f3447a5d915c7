/*
 * Shows a preview of a card message: a themed frame of three images (top, bottom, side), the
 * message text and up to six buttons whose visibility depends on whether the screen shows a local
 * card (type "1") or a received one, and on whether a sender email and a media URL are present.
 * onCreate reads the intent's "type", binds and configures the views, then starts
 * VCardCleanupTask. loadThemes builds one ItemInfo from the intent's theme extras, and
 * loadThemeImage either shows a bitmap already held by it or starts VCardImageLoadTask. applyTheme
 * styles the buttons and installs their listeners, and uploadVCard posts a multipart request whose
 * outcome is left in the shared status and errorMessage fields instead of being returned.
 * loadThemes, applyTheme, uploadVCard and shareByEmail are not called within this class.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.menu.ItemInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class IndexVCardPreviewActivity extends Activity
{
    static String TAG = "IndexVCardPreviewActivity";
    /**
     * Set to this in onCreate before any helper runs; most methods read the intent and window
     * manager through it, so they must not be used before onCreate.
     */
    IndexVCardPreviewActivity activity;
    private RelativeLayout previewLayout;
    private RelativeLayout backLayout;
    private String previewType;

    private ImageView backImage;
    private ImageView topImage;
    private ImageView btmImage;
    private ImageView sideImage;

    int screenWidth;
    int screenHeight;
    ProgressBar progressBar;

    private String[] msgParts;
    private Handler handler = new Handler();
    private String functionCode = null;
    DisplayMetrics displayMetrics = null;
    private TextView messageText = null;
    /**
     * Raw list of ItemInfo; loadThemes leaves at most one entry, and index 0 is the only one read.
     */
    ArrayList themes = null;
    private String responseBody = null;
    private String resultMsg = null;
    Integer status = 0; 		// 0 has no error, otherwise errorMessage is set
    /**
     * Set by uploadVCard when status is non-zero: 1 when the msg value is empty, 2 with the msg
     * text itself when it is anything other than success, 3 when the body has no "msg", 4 with the
     * exception text.
     */
    String errorMessage = null;
    private PhotoGridAdapter2 themeLoader = null;
    private Handler uiHandler = new Handler();

    Button watchVideoButton;
    Button watchVideoButton2;
    Button sendButton;
    Button sendButton2;
    Button replyButton;
    Button replyButton2;

    /**
     * "local" for preview type "1", otherwise "url"; set in setupViews.
     */
    String mediaType = null;
    /**
     * Taken from video_url, falling back to image_url, with escaped "\/" sequences turned into
     * plain slashes.
     */
    String mediaUrl = null;
    /**
     * videoPath and imagePath get mediaUrl only when its extension matches their list; uploadVCard
     * attaches a file only when one exists at that path.
     */
    private String videoPath = null;
    private String imagePath = null;
    ProgressDialog progressDialog;

    /**
     * Shows the three theme bitmaps and gives the top and bottom views the same minimum height.
     * When the intent carries no imageHeight (default 100) and a top bitmap exists, the height is
     * scaled so the top image spans the preview width at its aspect ratio. The product is divided
     * in int arithmetic before Math.ceil, so the +1 is what rounds up: a 400x100 bitmap in a
     * 1080-pixel-wide layout gives 100*1080/400 = 270, then 271.
     */
    private void setPreviewImages(Bitmap top, Bitmap btm, Bitmap side)
    {
        int topImageHeight = activity.getIntent().getIntExtra("imageHeight", 100);
        if (topImageHeight == 100 && top != null)
        {
            int topImageWidth = top.getWidth();
            int topScaleImageHeight = top.getHeight();
            int topScaleImageWidth = (int) Math.ceil(topScaleImageHeight * topImage.getWidth() / topImageWidth) + 1;
            topImageHeight = (int) Math.ceil(topScaleImageHeight * previewLayout.getWidth() / topImageWidth) + 1;
        }
        topImage.setImageBitmap(top);
        topImage.setMinimumHeight(topImageHeight);
        btmImage.setImageBitmap(btm);
        btmImage.setMinimumHeight(topImageHeight);
        sideImage.setImageBitmap(side);
    }

    /**
     * Looks up every view this screen uses, colours the title bar from the app theme, and reads
     * Title and functionCode from the extras, so the launching intent must carry a non-null extras
     * bundle. It also records the screen size in pixels.
     */
    private void bindViews()
    {
        previewLayout = (RelativeLayout)findViewById(R.id.preview_layout);
        messageText = (TextView)findViewById(R.id.send_Message);
        watchVideoButton = (Button)findViewById(R.id.btnWatchVideo);
        watchVideoButton2 = (Button)findViewById(R.id.btnWatchVideo1);

        sendButton = (Button)findViewById(R.id.btnSend);
        sendButton2 = (Button)findViewById(R.id.btnSend1);

        replyButton = (Button)findViewById(R.id.btnReply);
        replyButton2 = (Button)findViewById(R.id.btnReply1);

        topImage = (ImageView)findViewById(R.id.theme_top1);
        btmImage = (ImageView)findViewById(R.id.theme_btm1);
        sideImage = (ImageView)findViewById(R.id.theme_side1);

        backLayout = (RelativeLayout)findViewById(R.id.back_layout);
        Bundle bundle = this.getIntent().getExtras();

        TextView titleText = (TextView)findViewById(R.id.title_text);
        titleText.setTextColor(AppUtils.getThemeColors().getTitleTextColor());
        titleText.setText(bundle.getString("Title"));
        functionCode = bundle.getString("functionCode");

        RelativeLayout title_layout = (RelativeLayout)findViewById(R.id.title_layout);
        title_layout.setBackgroundColor(AppUtils.getThemeColors().getTitleBackgroundColor());

        displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        // Lets long message text scroll inside its own TextView.
        messageText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Decides which of each button pair is shown. The second buttons start hidden and appear only
     * as the single button when its partner would be alone. Type "1": reply is hidden; with media
     * both send and watch show, without media only sendButton2 shows. Any other type: send is
     * hidden, and the email/media combination picks the rest, e.g. an email with no media shows
     * only replyButton2, and both present show reply and watch. previewType must be non-null here.
     */
    private void setupViews()
    {
        String senderEmailAddress = activity.getIntent().getStringExtra("sender_email");

        sendButton2.setVisibility(View.INVISIBLE);
        replyButton2.setVisibility(View.INVISIBLE);
        watchVideoButton2.setVisibility(View.INVISIBLE);

        mediaUrl = activity.getIntent().getStringExtra("video_url");
        if (mediaUrl == null || mediaUrl.isEmpty())
        {
            mediaUrl = activity.getIntent().getStringExtra("image_url");
        }
        if (mediaUrl != null && !mediaUrl.isEmpty())
        {
            mediaUrl = mediaUrl.replace(("\\/"), ("/"));
        }

        // Any value other than "1" takes the received-card branch.
        if (previewType.equals("1"))
        {
            mediaType = "local";
            replyButton.setVisibility(View.INVISIBLE);

            if (!(mediaUrl == null || mediaUrl.isEmpty()))
            {
                sendButton.setVisibility(View.VISIBLE);
                watchVideoButton.setVisibility(View.VISIBLE);
            }
            else
            {
                sendButton.setVisibility(View.INVISIBLE);
                sendButton2.setVisibility(View.VISIBLE);
                watchVideoButton.setVisibility(View.INVISIBLE);
            }
            messageText.setText(activity.getIntent().getStringExtra("content"));
        }
        else
        {
            mediaType = "url";
            sendButton.setVisibility(View.INVISIBLE);

            if ((senderEmailAddress == null || senderEmailAddress.isEmpty()) && (mediaUrl == null || mediaUrl.isEmpty()))
            {
                replyButton.setVisibility(View.INVISIBLE);
                watchVideoButton.setVisibility(View.INVISIBLE);
            }
            else if ((senderEmailAddress == null || senderEmailAddress.isEmpty()) && !(mediaUrl == null || mediaUrl.isEmpty()))
            {
                replyButton.setVisibility(View.INVISIBLE);
                watchVideoButton.setVisibility(View.INVISIBLE);
                watchVideoButton2.setVisibility(View.VISIBLE);
            }
            else if (!(senderEmailAddress == null || senderEmailAddress.isEmpty()) && (mediaUrl == null || mediaUrl.isEmpty()))
            {
                replyButton.setVisibility(View.INVISIBLE);
                replyButton2.setVisibility(View.VISIBLE);
                watchVideoButton.setVisibility(View.INVISIBLE);
            }
            else if (!(senderEmailAddress == null || senderEmailAddress.isEmpty()) && !(mediaUrl == null || mediaUrl.isEmpty()))
            {
                replyButton.setVisibility(View.VISIBLE);
                watchVideoButton.setVisibility(View.VISIBLE);
            }
            String content = activity.getIntent().getStringExtra("content");
            if (content != null && !content.isEmpty())
            {
                // Text from the server carries literal backslash-n pairs; they become real line
                // breaks, but only in this branch.
                content = content.replace("\\n", "\n");
            }
            messageText.setText(content);
        }

        // Both paths start empty so a URL with an unlisted extension leaves neither set and keeps
        // the button text from the layout.
        videoPath = "";
        imagePath = "";
        if (mediaUrl != null && !mediaUrl.isEmpty())
        {
            // the last four characters hold the file extension
            String extStr = mediaUrl.substring(mediaUrl.length() - 4, mediaUrl.length());
            // Matching is case-sensitive; "jpeg" has no dot because only four characters are
            // compared. For "clip.mp4" the buttons read as watch video and videoPath becomes the
            // URL.
            if (extStr.equals(".mp4") || extStr.equals(".3gp") || extStr.equals(".avi") || extStr.equals(".asf"))
            {
                watchVideoButton.setText(R.string.vcard_watch_video);
                watchVideoButton2.setText(R.string.vcard_watch_video);
                videoPath = mediaUrl;
            }
            else if (extStr.equals(".jpg") || extStr.equals("jpeg") || extStr.equals(".png"))
            {
                watchVideoButton.setText(R.string.vcard_watch_picture);
                watchVideoButton2.setText(R.string.vcard_watch_picture);
                imagePath = mediaUrl;
            }
        }

        // The back control is shown and wired only when the app enables it.
        if (AppUtils.isBackButtonEnabled())
        {
            backLayout = (RelativeLayout)findViewById(R.id.back_layout);
            backImage = (ImageView)findViewById(R.id.image_back);
            backImage.setColorFilter(AppUtils.getThemeColors().getTitleTextColor());
            backImage.setVisibility(View.VISIBLE);

            backLayout.setOnClickListener(new PreviewBackClickListener(this));
            backLayout.setOnTouchListener(new PreviewRowTouchListener(this));
        }
    }

    /**
     * Rebuilds themes with a single ItemInfo, storing the intent's theme fields in its generic
     * setters: id in name, seq in description, title in address, the top, bottom and side URLs in
     * phone, website and category, and their md5 values in hours, email and tag. Missing id, seq
     * or title default to "1", "1" and "A". If theme_top, theme_btm or theme_side is absent,
     * replace throws, the catch only logs it, and the list stays empty with no image loads
     * started.
     */
    final void loadThemes()
    {
        try
        {
            if (themes == null)
            {
                themes = new ArrayList<ItemInfo>();
            }
            else
            {
                themes.clear();
            }

            ItemInfo item = new ItemInfo();
            String themeID = null;
            if (activity.getIntent().getStringExtra("theme_id") != null)
            {
                themeID = activity.getIntent().getStringExtra("theme_id");
            }
            else
            {
                themeID = "1";
            }
            String themeSeq = null;
            if (activity.getIntent().getStringExtra("theme_seq") != null)
            {
                themeSeq = activity.getIntent().getStringExtra("theme_seq");
            }
            else
            {
                themeSeq = "1";
            }
            String themeTitle= null;
            if (activity.getIntent().getStringExtra("theme_title") != null)
            {
                themeTitle = activity.getIntent().getStringExtra("theme_title");
            }
            else
            {
                themeTitle = "A";
            }
            item.setName(themeID);
            item.setDescription(themeSeq);
            item.setAddress(themeTitle);
            item.setPhone(activity.getIntent().getStringExtra("theme_top").replace(("\\/"), ("/")));
            item.setHours(activity.getIntent().getStringExtra("theme_top_md5"));
            item.setWebsite(activity.getIntent().getStringExtra("theme_btm").replace(("\\/"), ("/")));
            item.setEmail(activity.getIntent().getStringExtra("theme_btm_md5"));
            item.setCategory(activity.getIntent().getStringExtra("theme_side").replace(("\\/"), ("/")));
            item.setTag(activity.getIntent().getStringExtra("theme_side_md5"));

            themes.add(item);

            // Requests the side, top and bottom images for the only entry, index 0.
            loadThemeImage("side", 0);
            loadThemeImage("top", 0);
            loadThemeImage("btm", 0);
        }
        catch (Exception e)
        {
            Log.e(TAG, "Exception e = " + e.toString());
        }
    }

    /**
     * Gives all six buttons the same bordered background and text colour, plus a pressed style
     * whose border and fill are each RGB channel at 80%, e.g. rgb(200,100,50) becomes
     * rgb(160,80,40). The same two drawable instances are shared by every button. Needs bindViews
     * (for displayMetrics) and loadThemes (for themes.get(0)) to have run first.
     */
    final void applyTheme()
    {
        GradientDrawable gdr = new GradientDrawable();
        GradientDrawable touchedgdr = new GradientDrawable();
        int color = AppUtils.getThemeColors().getButtonColor();
        int darkcolor = Color.rgb((int)(0.8f * Color.red(color)), (int)(0.8f * Color.green(color)), (int)(0.8f * Color.blue(color)));
        Integer mediumColor = AppUtils.getThemeColors().getButtonBackgroundColor();
        mediumColor = Color.rgb((int)(0.8f * Color.red(mediumColor)), (int)(0.8f * Color.green(mediumColor)), (int)(0.8f * Color.blue(mediumColor)));
        // One density-independent pixel, rounded: density 1.5 gives (int)2.0 = 2 pixels, density
        // 2.0 gives (int)2.5 = 2.
        int widthBorder = (int)(1 * displayMetrics.density + 0.5f);

        gdr.setStroke(widthBorder, color);
        gdr.setColor(AppUtils.getThemeColors().getButtonBackgroundColor());
        touchedgdr.setStroke(widthBorder, darkcolor);
        touchedgdr.setColor(mediumColor);
        watchVideoButton.setBackgroundDrawable(gdr);
        watchVideoButton.setTextColor(color);
        watchVideoButton.setOnClickListener(new PlayVideoClickListener(this));
        watchVideoButton.setOnTouchListener(new PlayVideoTouchListener(this, darkcolor, touchedgdr, color, gdr));

        watchVideoButton2.setBackgroundDrawable(gdr);
        watchVideoButton2.setTextColor(color);
        watchVideoButton2.setOnClickListener(new PlayVideoButtonListener(this));
        watchVideoButton2.setOnTouchListener(new PreviewHeaderTouchListener(this, darkcolor, touchedgdr, color, gdr));

        sendButton.setBackgroundDrawable(gdr);
        sendButton.setTextColor(color);
        sendButton.setOnClickListener(new PreviewUploadClickListener(this));
        sendButton.setOnTouchListener(new PreviewFooterTouchListener(this, darkcolor, touchedgdr, color, gdr));

        sendButton2.setBackgroundDrawable(gdr);
        sendButton2.setTextColor(color);
        sendButton2.setOnClickListener(new PreviewUploadButtonListener(this));
        sendButton2.setOnTouchListener(new PreviewTopTextTouchListener(this, darkcolor, touchedgdr, color, gdr));

        replyButton.setBackgroundDrawable(gdr);
        replyButton.setTextColor(color);
        replyButton.setOnClickListener(new PreviewFinishClickListener(this));
        replyButton.setOnTouchListener(new PreviewSideTextTouchListener(this, darkcolor, touchedgdr, color, gdr));

        replyButton2.setBackgroundDrawable(gdr);
        replyButton2.setTextColor(color);
        replyButton2.setOnClickListener(new PreviewFinishButtonListener(this));
        replyButton2.setOnTouchListener(new PreviewBottomTextTouchListener(this, darkcolor, touchedgdr, color, gdr));

        // A top bitmap on the theme means the three downloaded images are used (thumbnail for
        // bottom, banner for side); otherwise the built-in drawables fill the frame.
        if(((ItemInfo)themes.get(0)).getImage() != null)
        {
            setPreviewImages(((ItemInfo)themes.get(0)).getImage(),((ItemInfo)themes.get(0)).getThumbnail(),((ItemInfo)themes.get(0)).getBanner());
        }
        else
        {
            topImage.setImageResource(R.drawable.background_cicletop);
            btmImage.setImageResource(R.drawable.background_ciclebtm);
            sideImage.setImageResource(R.drawable.background_ciclerepeat);
        }
    }

    /**
     * Opens a chooser for an HTML send intent addressed to the sender_email extra with a fixed
     * subject; a toast is shown if no app can handle it.
     */
    final void shareByEmail()
    {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/html");

        String subject = getResources().getString(R.string.vcard_mail_title);
        String toMail = getIntent().getStringExtra("sender_email");
        String[] receivers = {toMail};
        try
        {
            sendIntent.putExtra(Intent.EXTRA_EMAIL, receivers);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.announce_share_sendmail)));
        }
        catch (android.content.ActivityNotFoundException ex)
        {
            Toast.makeText(activity, getResources().getString(R.string.announce_share_sendmailfail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the card to the upload URL from resources and records the result in status and
     * errorMessage. Only non-empty token, theme, sender_email and content values become text
     * parts, encoded as UTF-8. The HTTP request runs on the calling thread.
     */
    final void uploadVCard()
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String token = activity.getIntent().getStringExtra("token");
        String theme = activity.getIntent().getStringExtra("theme_id");
        String email = activity.getIntent().getStringExtra("sender_email");
        String content = activity.getIntent().getStringExtra("content");
        if (token != null && !token.isEmpty())
        {
            params.add(new BasicNameValuePair("token", token));
        }
        if (theme != null && !theme.isEmpty())
        {
            params.add(new BasicNameValuePair("theme", theme));
        }
        if (email != null && !email.isEmpty())
        {
            params.add(new BasicNameValuePair("sender_email", email));
        }

        if (content != null && !content.isEmpty())
        {
            params.add(new BasicNameValuePair("content", content));
        }

        MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        for (NameValuePair n: params)
        {
            try
            {
                reqEntity.addPart(n.getName(), new StringBody(n.getValue(), Charset.forName("UTF-8")));
                reqEntity.addPart("type", new StringBody("yourstring"));
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
        }

        if (videoPath != null && !videoPath.isEmpty())
        {
            File videoFile = new File(videoPath);
            if (videoFile.exists())
            {
                reqEntity.addPart("video", new FileBody(videoFile));
            }
        }

        if (imagePath != null && !imagePath.isEmpty())
        {
            File imageFile = new File(imagePath);
            if (imageFile.exists())
            {
                reqEntity.addPart("image", new FileBody(imageFile));
            }
        }

        HttpPost post = new HttpPost(getResources().getString(R.string.PhpVCardUpload));
        post.setEntity(reqEntity);

        // Logs an analytics event with the token as its label before the request is made.
        AnalyticsTracker.sendEvent("Vcard", "upload", token);
        try
        {
            HttpResponse response = new DefaultHttpClient().execute(post);
            HttpEntity resEntity = response.getEntity();
            responseBody = EntityUtils.toString(resEntity);

            // The body is read as a flat object string: the outer characters are dropped, it is
            // split on commas and the first piece is parsed. For {"msg":"success","id":"7"} the
            // first piece is "msg":"success"; two characters past the colon skips the colon and
            // opening quote, and dropping the last character leaves success, which is the only
            // value giving status 0.
            if (!responseBody.isEmpty() && responseBody.contains("msg"))
            {
                responseBody = responseBody.substring(1, responseBody.length() - 1);
                msgParts = responseBody.split(",");

                if (msgParts[0].length() > 0)
                {
                    resultMsg = msgParts[0].substring(msgParts[0].indexOf(":") + 2, msgParts[0].length() - 1);
                }
                else
                {
                    resultMsg = null;
                }

                status = 0;      // it's ok.
                if (resultMsg == null || resultMsg.isEmpty())
                {
                    status = 1;
                    errorMessage = "Return Msg is Null.";
                }
                else if (!resultMsg.equals("success"))
                {
                    status = 2;
                    errorMessage = resultMsg;
                }
            }
            else
            {
                status = 3;
                errorMessage = getResources().getString(R.string.vcard_err_http_result);
                msgParts = null;
            }
        }
        catch (Exception e)
        {
            status = 4;
            errorMessage = e.toString();
        }
    }

    /**
     * Chooses the bitmap and view by type: top uses getImage and topImage, side uses getBanner and
     * sideImage, btm uses getThumbnail and btmImage. A missing bitmap starts a VCardImageLoadTask
     * for that view and index.
     */
    public void loadThemeImage(String type, int index)
    {
        Bitmap image = null;
        ImageView iView = null;
        ItemInfo item = (ItemInfo)themes.get(index);
        if (type == "top")
        {
            image = item.getImage();
            iView = topImage;
        }
        else if (type == "side")
        {
            image = item.getBanner();
            iView = sideImage;
        }
        else if (type == "btm")
        {
            image = item.getThumbnail();
            iView = btmImage;
        }

        if (image == null)
        {
            VCardImageLoadTask loadTask = new VCardImageLoadTask(this, iView, index, type);
            try
            {
                // From API 11 AsyncTask.execute runs tasks one at a time, so a new cached thread
                // pool lets the three image loads proceed in parallel.
                if (android.os.Build.VERSION.SDK_INT >= 11)
                {
                    loadTask.executeOnExecutor(Executors.newCachedThreadPool());
                }
                else
                {
                    loadTask.execute();
                }
            }
            catch (Exception e)
            {
                Log.e(TAG, "Exception e = " + e);
            }
        }
        else
        {
            iView.setImageBitmap(image);
        }
    }

    /**
     * Order matters: activity must be set before bindViews and setupViews use it, and previewType
     * must be read before setupViews compares it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_v_card_preview_activity);
        activity = this;

        previewType = activity.getIntent().getStringExtra("type");
        // setup Google Analytic Tracker.
        AnalyticsTracker.restoreTracker(activity);

        this.bindViews();
        this.setupViews();

        VCardCleanupTask cleanup = new VCardCleanupTask(this);
        cleanup.execute();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Get an instance of the Google Analytics tracker and report
        // that the activity has started.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        // Stop the analytics tracking
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
}
